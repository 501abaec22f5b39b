package com.synomex.trugoapp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.r0_2
import com.synomex.trugoapp.R
import r0.ContextResources

class DefaultSwitchButton(context: Context, attrs: AttributeSet) : r0_2(context, attrs) {

    init {
        // Set in code, so a track or thumb given in layout XML is replaced. The background is made
        // transparent.
        trackDrawable = ContextResources.DrawableAccess.getDrawable(context, R.drawable.switch_track_bg)
        thumbDrawable = ContextResources.DrawableAccess.getDrawable(context, R.drawable.switch_thumb_bg)
        this.setBackgroundColor(ContextResources.ColorAccess.getColor(context, R.color.transparent))
    }
}
