/*
 * Restyles SwitchCompat with the app's track and thumb drawables and a transparent background, all
 * set once at construction; anything assigned later replaces them.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.synomex.trugoapp.R
import androidx.core.content.ContextCompat

class DefaultSwitchButton(context: Context, attrs: AttributeSet) : SwitchCompat(context, attrs) {

    init {
        trackDrawable = ContextCompat.getDrawable(context, R.drawable.switch_track_bg)
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.switch_thumb_bg)
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }
}
