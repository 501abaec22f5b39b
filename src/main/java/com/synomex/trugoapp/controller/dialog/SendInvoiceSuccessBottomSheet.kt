/*
 * Shows a bottom sheet from its binding layout where the close icon is the only wired control;
 * tapping it dismisses the sheet.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import app.ui.BottomSheetFragment
import app.ui.util.setClickListener
import com.synomex.trugoapp.databinding.BottomSheetSendInvoiceSuccessBinding

class SendInvoiceSuccessBottomSheet : BottomSheetFragment<BottomSheetSendInvoiceSuccessBinding>(), View.OnClickListener {

    override fun onClick(view: View?) {
        if (view == binding.ivClose) {
            dismiss()
        }
    }

    override fun setListeners() {
        super.setListeners()
        // super.setListeners() runs first, so the base class listeners stay in place.
        binding.ivClose.setClickListener(this)
    }
}
