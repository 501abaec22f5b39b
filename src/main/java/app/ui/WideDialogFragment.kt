/*
 * Dialog base that clears the window background on creation and, each time the dialog starts, sets
 * the window width to 81% of the screen width.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.viewbinding.ViewBinding as BaseModel

open class WideDialogFragment<T : BaseModel> : DismissDeferredDialogFragment<T>() {
    override fun onCreated() {
        super.onCreated()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStarted() {
        super.onStarted()
        dialog?.window?.let {
            val params = it.attributes
            // For example, 1080 px gives 874.8, which toInt truncates to 874.
            params.width = (resources.displayMetrics.widthPixels * 0.81).toInt()
            it.attributes = params
        }
    }
}
