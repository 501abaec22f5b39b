package com.synomex.trugoapp.controller.dialog

import android.view.View
import app.ui.BaseBottomSheet
import com.synomex.trugoapp.databinding.BottomSheetImagePickerBinding
import com.synomex.trugoapp.model.constant.ImagePickerType

/**
 * Bottom sheet of image selection.
 */
class ImagePickerBottomSheet : BaseBottomSheet<BottomSheetImagePickerBinding>(), View.OnClickListener {

    /**
     * Stays null until setAction is called; camera and gallery taps then only dismiss the sheet.
     */
    private var mClickAction: ((ImagePickerType) -> Unit)? = null

    /* Implementation of View.OnClickListener interface. */
    override fun onClick(view: View?) {
        // Views are matched by identity against the bound buttons; any other view is ignored.
        when (view) {
            binding.btnFromCamera -> {
                // The action runs before dismiss, so the caller gets the choice while the sheet is
                // still attached.
                mClickAction?.invoke(ImagePickerType.CAMERA)
                dismiss() // Go back.
            }

            binding.btnFromGallery -> {
                mClickAction?.invoke(ImagePickerType.GALLERY)
                dismiss() // Go back.
            }

            binding.btnGiveUp -> {
                dismiss() // Go back.
            }
        }
    }

    /* It is used to listen click events. */
    override fun setListeners() {
        // Calling super keeps whatever listeners the base sheet registers.
        super.setListeners()
        binding.btnFromCamera.setOnClickListener(this)
        binding.btnFromGallery.setOnClickListener(this)
        binding.btnGiveUp.setOnClickListener(this)
    }

    /**
     * It sets click action of this bottom sheet.
     * @param action action to be done
     */
    fun setAction(action: (ImagePickerType) -> Unit): ImagePickerBottomSheet {
        mClickAction = action
        return this
    }

}
