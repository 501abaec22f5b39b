/*
 * Shows a list of image URLs in a ViewPager2 carousel with side pages peeking in, a page indicator
 * and auto-scroll every five seconds. setImageList stores the list and posts refreshImages. That
 * method attaches the adapter, jumps far from page zero, submits the list, styles the indicator
 * and replaces the page-change callback, or hides the carousel when the list is empty. Auto-scroll
 * uses the base class timer: it starts when this view and the carousel are both visible, stops on
 * touch down or when hidden, and restarts on release. Tapping an image opens ImageSliderActivity
 * with the adapter's current list.
 */
package com.synomex.trugoapp.view.layout

import app.adapters.CarouselAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.ImageSliderActivity
import com.synomex.trugoapp.databinding.LayoutCarouselImageBinding
import items.CarouselPageChangeCallback
import items.CarouselPageTransformer
import kotlin.math.roundToInt
import app.ui.util.setGone
import app.ui.util.setVisible

class CarouselImageLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCarouselImageBinding>(context, attrs) {

    companion object {

        const val DEFAULT_START_INDEX = 0

        // Public methods
        fun refreshImages(layout: CarouselImageLayout) {
            if (layout.imageList.isNullOrEmpty()) {
                // Hide layout
                layout.binding.rlMain.setGone()
            } else {
                // Add adapter to the view pager
                layout.binding.viewPager.adapter = layout.adapter
                // Jumps to list size times 100, page 500 for five images, which leaves room to
                // swipe backwards; ViewPager2 clamps the index to the item count the adapter
                // reports at this moment.
                layout.binding.viewPager.setCurrentItem(layout.imageList!!.size * 100, false)

                // Set item list
                layout.adapter?.submitList(layout.imageList)

                // Show layout
                layout.binding.rlMain.setVisible()

                // Initialize indicator view
                val color = ContextCompat.getColor(layout.binding.indicatorView.context, R.color.indicator_base_bg)
                val selectedColor = ContextCompat.getColor(layout.binding.indicatorView.context, R.color.indicator_selected_bg)
                layout.binding.indicatorView.a.apply {
                    e = color
                    f = selectedColor
                    // A 6 dp size converted to whole pixels; at density 2.75 this is 16.5, rounded
                    // to 17 px.
                    val indicatorSize = (6 * layout.binding.indicatorView.context.resources.displayMetrics.density).roundToInt().toFloat()
                    i = indicatorSize
                    j = indicatorSize
                    h = indicatorSize
                    g = indicatorSize
                    c = 2
                    b = 0
                    d = layout.imageList?.size ?: 0
                }
                layout.binding.indicatorView.b()

                // Add page change listener
                layout.pageChangeCallback?.let { layout.binding.viewPager.unregisterOnPageChangeCallback(it) }
                layout.pageChangeCallback = CarouselPageChangeCallback(layout).also {
                    layout.binding.viewPager.registerOnPageChangeCallback(it)
                }
            }
        }
    }


    // Properties
    private var imageList: List<String>? = null
    private var adapter: CarouselAdapter? = null
    private var pageChangeCallback: CarouselPageChangeCallback? = null

    /**
     * Pauses auto scroll while touched and restarts it on release
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (ev.action) {
                // Touch down stops auto-scroll so the page does not move under the finger.
                MotionEvent.ACTION_DOWN -> timer.cancelRepeating(this::setCurrentItemForAutoScroll)
                // On release or cancel, the timer restarts with a full five-second delay before
                // the next advance.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> timer.invokeRepeating(this::setCurrentItemForAutoScroll, 5000L, 5000L)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    // Overrides
    override fun setupViews() {
        // Initialize carousel adapter
        adapter = CarouselAdapter().apply {
            onItemClick = {
                ImageSliderActivity.start(getActivity(), adapter?.currentList!!, it)
            }
        }
    }

    override fun setupListeners() {
        binding.viewPager.apply {
            // Keeping three pages on each side laid out, with no clipping, lets the neighbouring
            // pages show through the side padding.
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false

            // Add margin page transformer
            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(this@CarouselImageLayout.context.resources.getDimension(R.dimen.small_padding).toInt()))
                addTransformer(CarouselPageTransformer)
            }
            // Equal left and right padding shrinks the current page so parts of its neighbours
            // stay visible.
            setPadding(this@CarouselImageLayout.context.resources.getDimension(R.dimen.very_large_padding).toInt(), 0, this@CarouselImageLayout.context.resources.getDimension(R.dimen.very_large_padding).toInt(), 0)
            setPageTransformer(compositePageTransformer)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // An empty list hides rlMain, so the timer only runs when there are images to scroll.
        if (visibility == VISIBLE && binding.rlMain.visibility == VISIBLE) {
            // Start the timer
            timer.invokeRepeating(this::setCurrentItemForAutoScroll, 5000L, 5000L)
        } else {
            // Cancel the timer
            timer.cancelRepeating(this::setCurrentItemForAutoScroll)
        }
    }


    // Methods
    fun setCurrentItemForAutoScroll() {
        // Advances one page and wraps: with 5 items and current page 4, (4 + 1) % 5 gives 0. With
        // no adapter the count is 1, so the target is always 0.
        val nextItem = binding.viewPager.currentItem + 1
        val itemCount = binding.viewPager.adapter?.itemCount ?: 1
        binding.viewPager.setCurrentItem(nextItem % itemCount)
    }

    fun setImageList(value: List<String>?) {
        imageList = value
        // The refresh is posted so that it runs later on the UI thread, after the current call
        // returns.
        post { refreshImages(this) }
    }
}
