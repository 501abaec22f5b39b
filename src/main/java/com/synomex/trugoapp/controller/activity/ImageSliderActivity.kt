package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.adapters.ImageSliderAdapter
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityImageSliderBinding

/**
 * A full-screen pager over image strings passed in through intent extras. The pager's touch
 * listener consumes direct touches on the pager itself. Any touch reaching the main layout
 * triggers a back press. A missing list extra becomes an empty list, and a missing position extra
 * stays -1.
 */
class ImageSliderActivity : ChargingBaseFragment<ActivityImageSliderBinding>() {

    // ------------------------------------------- Companion ---------------------------------------------

    companion object {
        // ------------------------------------------- Constants ---------------------------------------------

        // String - Extra Id - Image List
        private val EXTRA_IMAGE_LIST = BaseActivity.nextExtraId()
        // String - Extra Id - Position
        private val EXTRA_POSITION = BaseActivity.nextExtraId()

        // ------------------------------------------- Methods -----------------------------------------------

        // Start Activity Function
        fun start(activity: Activity, imageList: List<String>, position: Int) {
            // Create Intent
            val intent = Intent(activity, ImageSliderActivity::class.java)
            // Put ArrayList Extra
            intent.putExtra(EXTRA_IMAGE_LIST, ArrayList(imageList))
            // Put Int Extra
            intent.putExtra(EXTRA_POSITION, position)

            // Start Activity
            activity.startActivity(intent)
        }
    }

    // ------------------------------------------- Variables ---------------------------------------------

    // ImageSlider Adapter
    private lateinit var mAdapter: ImageSliderAdapter
    // List - String Object
    private lateinit var imageList: List<String>
    // Number (Integer) Object - Current Image Position
    private var mCurrentImagePosition: Int = -1

    // -------------------------------------- Class Methods ----------------------------------------

    // Create Callback
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Position is zero-based but the label is one-based. For example, page 0 of 5 images is
        // shown with the arguments 1 and 5.
        override fun onPageSelected(position: Int) {
            // Handle Locally
            super.onPageSelected(position)

            // Set Total Page Info
            binding.tvTotalCount.text = getString(
                R.string.image_slider_activity_image_of_total_count,
                position + 1,
                imageList.size
            )
        }
    }

    // ------------------------------- Override BaseActivity Methods -------------------------------

    // Assign Objects
    override fun assignObjects() {
        // Assign Locally
        super.assignObjects()
        // New Instances
        mAdapter = ImageSliderAdapter()

        // Retrieve ArrayList - String From Intent Extras
        imageList = intent.getStringArrayListExtra(EXTRA_IMAGE_LIST) ?: emptyList()
        // Retrieve Current Image Position
        mCurrentImagePosition = intent.getIntExtra(EXTRA_POSITION, -1)
    }

    // On Layout Ready
    override fun onLayoutReady() {
        // Handle Locally
        super.onLayoutReady()

        // Current Image Esiting
        if (mCurrentImagePosition != -1)
            // -1 means no start position was passed, so the pager stays on its first page. The
            // jump is made without animation. It only has an effect if the adapter already holds
            // the submitted list, because ViewPager2 cannot move to an item it does not have.
            binding.viewPager.run {
                // Set Current Item
                setCurrentItem(mCurrentImagePosition, false)
            }
    }

    // ------------------------------- Override BaseFragment Methods -------------------------------

    // Prepare UI
    override fun prepareUI() {
        // Prepare Locally
        super.prepareUI()
        // Set ImageSlider Adapter
        binding.viewPager.run {
            // Set Adapter
            adapter = mAdapter
        }

        // Submit Image List
        mAdapter.submitList(imageList)
    }

    // Set Listeners
    override fun setListeners() {
        // Set Listeners Locally
        super.setListeners()

        // ViewPager2 On Page Change Listener
        binding.viewPager.run {
            // Register Callback
            registerOnPageChangeCallback(onPageChangeCallback)
            // On Swipe Listener
            setOnTouchListener { _, _ -> true }
        }

        // ConstraintLayout - Setting Touch Listener
        binding.clMain.run {
            /// Touch Listener
            setOnTouchListener { _, _ -> triggerBackPress(); false }
        }
    }
}
