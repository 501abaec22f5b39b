package com.synomex.trugoapp.view.layout

import adapter.ImageAdapter
import dialog.MessageDialog
import android.content.Context
import android.util.AttributeSet
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.ImageSliderActivity
import com.synomex.trugoapp.controller.dialog.ImagePickerBottomSheet
import com.synomex.trugoapp.databinding.LayoutImagePickerBinding
import decoration.SpacingItemDecoration
import imagepicker.ImagePickerManager
import app.base.BaseLayout

/**
 * It contains ui components of image picker.
 */
class ImagePickerLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutImagePickerBinding>(context, attrs), ImagePickerManager.Listener {

    // RecyclerView adapter of the images
    lateinit var mAdapter: ImageAdapter
    /**
     * Both are assigned in initAdapter; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mImagePickerManager: ImagePickerManager
    lateinit var mSelectedImagePaths: ArrayList<String>

    /**
     * It creates the adapter of the images, the image picker manager and the list of selected image paths.
     */
    override fun initAdapter() {
        // The click lambdas read the manager and path list only when clicked, so assigning them
        // later in this method is fine.
        mAdapter = ImageAdapter().apply {
            // Remove image from list and notify adapter.
            onRemoveClick = {
                mSelectedImagePaths.remove(it)
                mAdapter.notifyDataSetChanged()
            }
            onAddClick = {
                // Pick new images.
                ImagePickerBottomSheet().setAction {
                    // The chosen type goes to the manager, and results come back through
                    // addImagePath.
                    mImagePickerManager.startAction(it)
                }.show(activity)
            }
            onItemClick = { position: Int ->
                // Show images in ImageSliderActivity.
                ImageSliderActivity.start(activity, mAdapter.currentList, position)
            }
        }
        with(ImagePickerManager(this)) {
            mImagePickerManager = this
        }
        mSelectedImagePaths = arrayListOf()
    }

    /**
     * It initialises RecyclerView for adding images.
     */
    override fun setupRecyclerView() {
        binding.apply {
            with(recyclerView) {
                adapter = mAdapter
                // The same list instance is later changed in place, so each change calls
                // notifyDataSetChanged instead of submitting a new list.
                mAdapter.submitList(mSelectedImagePaths)
                // Setup may run again, and this check stops the spacing decoration from being
                // added twice.
                if (itemDecorationCount == 0) {
                    with(
                        SpacingItemDecoration(
                        this@ImagePickerLayout.context, R.dimen.large_padding, R.dimen.smallest_padding
                    )
                    ) {
                        addItemDecoration(this)
                    }
                }
            }
        }
    }

    /**
     * It attaches manager.
     */
    override fun attachManager() {
        // The manager only reaches addImagePath and showManagerError after this assignment.
        mImagePickerManager.listener = this
    }

    /**
     * It receives the image path, adds to the list and displays on the recycler view.
     * @param imagePath path of the image
     */
    override fun addImagePath(imagePath: String) {
        mSelectedImagePaths.add(imagePath)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * It notifies image picking manager error.
     */
    override fun showManagerError() {
        with(MessageDialog()) {
            with(getLocalizedString(R.string.image_picker_manager_error)) {
                setMessage(this)
            }
            with(getLocalizedString(R.string.ok_button)) {
                setPositiveButton(this, null)
            }
            show(activity)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
