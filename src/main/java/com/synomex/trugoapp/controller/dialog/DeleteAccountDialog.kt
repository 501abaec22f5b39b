/*
 * Asks the user to confirm deleting the account. Approve runs the approve listener and then closes
 * the dialog, while cancel only closes it.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import app.ui.WideDialogFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.DialogDeleteAccountBinding

class DeleteAccountDialog : WideDialogFragment<DialogDeleteAccountBinding>(), View.OnClickListener {
    private var mApproveListener: (() -> Unit)? = null

    /**
     * Every click closes the dialog, but only approve runs the listener, and it runs before the
     * dismiss. A null listener just closes.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnApprove) {
            mApproveListener?.invoke()
        }

        dismiss()
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnApprove.setClickListener(this)
        binding.btnCancel.setClickListener(this)
    }

    fun setApproveListener(listener: () -> Unit): DeleteAccountDialog {
        this.mApproveListener = listener

        return this
    }
}
