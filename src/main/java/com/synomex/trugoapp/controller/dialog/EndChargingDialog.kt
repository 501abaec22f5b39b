/*
 * Asks the user to confirm ending a charge. The end button runs the action set through
 * setEndChargingAction and closes the dialog, and the give-up button only closes it.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import app.ui.WideDialogFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.DialogEndChargingBinding

class EndChargingDialog : WideDialogFragment<DialogEndChargingBinding>(), View.OnClickListener {
    private var mEndChargingAction: (() -> Unit)? = null

    /**
     * The action runs before the dismiss. Views other than the two buttons are ignored, so they
     * leave the dialog open.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnEndCharging) {
            mEndChargingAction?.invoke()
            dismiss()
        } else if (view == binding.btnGiveUp) {
            dismiss()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnEndCharging.setClickListener(this)
        binding.btnGiveUp.setClickListener(this)
    }

    /**
     * This returns the dialog so the call can be chained into show.
     */
    fun setEndChargingAction(action: () -> Unit): EndChargingDialog {
        mEndChargingAction = action

        return this
    }
}
