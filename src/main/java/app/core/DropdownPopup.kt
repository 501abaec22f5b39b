/*
 * Shows a list of strings as a scrollable popup anchored under a given view and reports the tapped
 * item's position to a callback. showDropdown builds a ScrollView holding a vertical LinearLayout
 * and adds one styled TextView per string. It then shows the popup. Each row's click handler calls
 * the callback with that row's index and then dismisses the popup.
 */
package app.core

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.AppStatics
import app.base2.BaseScreen
import app.ui.util.ClickActionListener
import com.synomex.trugoapp.R
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class DropdownPopup : BaseScreen() {
    fun showDropdown(view : View, itemList: List<String>, onItemClick: (Int) -> Unit) {
        val scrollView = ScrollView(view.context)
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val layout = LinearLayout(view.context)
        layout.orientation = LinearLayout.VERTICAL
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        scrollView.addView(layout)

        // The popup is exactly as wide as the anchor, so a 600 px wide anchor gives a 600 px
        // popup. An anchor that has not been laid out yet has width 0.
        val popupWindow = PopupWindow(scrollView, view.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_dropdown_bg))
        popupWindow.isFocusable = true

        // An empty list still shows the popup, just with no rows.
        itemList.forEachIndexed { index, s ->
            val itemView = TextView(getContext())
            itemView.typeface = ResourcesCompat.getFont(
                getContext(),
                R.font.fedra_sans_std_medium
            )
            itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.text))
            itemView.gravity = Gravity.CENTER_VERTICAL
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            itemView.setPadding(AppStatics.mediumPadding, AppStatics.mediumPadding, AppStatics.mediumPadding, AppStatics.mediumPadding)
            itemView.layoutParams = params
            itemView.text = s
            // Each row captures its own index, so tapping the third row passes 2. The callback
            // runs before the popup is dismissed.
            itemView.setOnClickListener(ClickActionListener {
                onItemClick.invoke(index)
                popupWindow.dismiss()
            })

            layout.addView(itemView)
        }


        // The popup appears below the anchor with no horizontal shift and a vertical gap of
        // verySmallPadding. The dismiss listener is attached only after the popup is shown.
        popupWindow.showAsDropDown(view, 0, AppStatics.verySmallPadding)
        popupWindow.setOnDismissListener(DismissListener(this))


    }
}
