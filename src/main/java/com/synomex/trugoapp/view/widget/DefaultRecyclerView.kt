/*
 * Turns off the offscreen view cache, so every item that scrolls back into view is rebound.
 */
package com.synomex.trugoapp.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class DefaultRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    init {
        setItemViewCacheSize(0)
    }
}
