// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import kotlin.math.hypot

/**
 * The map view. A tap (down and up within the touch slop) is a map click at that point; view
 * annotations are added as its children.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val map = MapboxMap(this)
    val viewAnnotationManager = ViewAnnotationManager(this)
    internal val annotationPlugin = AnnotationPlugin()

    /** The last lifecycle call forwarded by the owner: created, started, stopped or destroyed. */
    var lifecycleState = "created"
        private set

    private var downX = 0f
    private var downY = 0f

    fun getMapboxMap(): MapboxMap = map

    fun onStart() {
        lifecycleState = "started"
    }

    fun onStop() {
        lifecycleState = "stopped"
    }

    fun onDestroy() {
        lifecycleState = "destroyed"
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> if (hypot(event.x - downX, event.y - downY) < ViewConfiguration.get(context).scaledTouchSlop) {
                map.performClick(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
            }
        }
        return true
    }
}
