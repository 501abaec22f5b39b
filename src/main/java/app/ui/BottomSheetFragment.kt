/*
 * Builds a Material bottom sheet dialog and configures its behavior once the dialog is shown.
 * onCreateDialog creates the dialog, and the show listener then finds the sheet container and
 * applies the settings supplied by the open hooks: the initial state, the peek height and the
 * expanded height. Sheet state and slide events are forwarded through one callback object to the
 * overridable onStateChanged and onSlide methods.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synomex.trugoapp.R
import androidx.viewbinding.ViewBinding as BaseModel

open class BottomSheetFragment<T : BaseModel> : BaseDialogFragment<T>() {
    private var mBottomSheetParentLayout: View? = null
    private var mBottomSheetDialog: BottomSheetDialog? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Setup runs in the show listener rather than here, once the dialog's container view can
        // be looked up; if it is not found, the sheet keeps its defaults.
        mBottomSheetDialog!!.setOnShowListener { dialog ->
            mBottomSheetParentLayout = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            if (mBottomSheetParentLayout != null) {
                BottomSheetBehavior.from(mBottomSheetParentLayout!!).apply {
                    // The collapsed state stays reachable when dragging down from expanded, and
                    // dragging further can hide the sheet.
                    this.skipCollapsed = false
                    this.isHideable = true
                    // Set before the peek height, so a collapsed start uses the default peek
                    // height until the hook's value is applied just after.
                    state = getInitialExpandCollapseState()
                    addBottomSheetCallback(mBottomSheetCallback)
                    // A null result keeps the behavior's default peek height.
                    getCollapsedHeight()?.let { height ->
                        peekHeight = height
                    }
                    // The expanded height goes into the container's layout params in pixels, and
                    // reassigning them makes the new height take effect; null leaves the
                    // container's own height.
                    getExpandedHeight()?.let { height ->
                        mBottomSheetParentLayout!!.apply {
                            val layoutParams = this.layoutParams
                            layoutParams.height = height
                            this.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
        return mBottomSheetDialog!!
    }

    open fun getInitialExpandCollapseState(): Int = BottomSheetBehavior.STATE_COLLAPSED

    open fun getExpandedHeight(): Int? = null

    open fun getCollapsedHeight(): Int? = null

    /**
     * Forwards to the open methods below, so subclasses can override them without writing their
     * own callback.
     */
    private val mBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            this@BottomSheetFragment.onStateChanged(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            this@BottomSheetFragment.onSlide(bottomSheet, slideOffset)
        }
    }
    open fun onStateChanged(bottomSheet: View, newState: Int) {}
    open fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
