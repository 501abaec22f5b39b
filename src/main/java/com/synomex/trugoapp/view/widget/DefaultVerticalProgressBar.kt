/*
 * Draws a vertical fill anchored at the bottom, whose height is the progress percentage of the
 * view's height, using a top-to-bottom gradient. The fill uses the red color pair up to 20 and the
 * green pair above it, and its bottom corners are rounded. setProgress stores the value, rebuilds
 * the gradient and invalidates, so onDraw repaints.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.synomex.trugoapp.R
import androidx.core.content.ContextCompat

class DefaultVerticalProgressBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val gradient = GradientDrawable()
    private var progress = 0
    private lateinit var greenColors: IntArray
    private lateinit var redColors: IntArray

    init {
        greenColors = intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_green_end),
            ContextCompat.getColor(context, R.color.gradient_green_start),
        )
        redColors = intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_red_end),
            ContextCompat.getColor(context, R.color.gradient_red_start),
        )
        updateGradient()
    }

    private fun updateGradient() {
        gradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        // 20 is inclusive: progress 20 draws red and 21 draws green.
        gradient.colors = if (progress <= 20) redColors else greenColors
        val r1 = resources.getDimension(R.dimen.medium_corner_radius)
        val r2 = resources.getDimension(R.dimen.medium_corner_radius)
        // The radii go in x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // first four values are zero, so only the bottom corners are rounded.
        gradient.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r1, r1, r2, r2)
        // Makes the FrameLayout run onDraw, which it otherwise skips. The gradient is drawn there
        // alone, at the filled bounds, and not as a full-size background.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // For a height of 200 and progress 30 the fill is 60 tall, so its bounds run from 140 to
        // 200.
        val progressHeight = height * (progress / 100f)

        gradient.setBounds(0, (height - progressHeight).toInt(), width.toInt(), height.toInt())
        gradient.draw(canvas)
    }

    fun setProgress(newProgress: Int) {
        // Values outside 0 to 100 are ignored, and the previous progress stays in place.
        if (newProgress < 0 || newProgress > 100) {
            return
        }
        progress = newProgress
        updateGradient()
        invalidate()
    }
}
