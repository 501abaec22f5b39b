// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.viewannotation

import android.view.View
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationOptions

enum class ViewAnnotationUpdateMode { MAP_SYNCHRONIZED }

/** Keeps the shown view annotations (view to options); each view is a child of the map view while shown. */
class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    val annotations = LinkedHashMap<View, ViewAnnotationOptions>()

    var updateMode: ViewAnnotationUpdateMode? = null
        private set

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        if (annotations.put(view, options) == null) mapView.addView(view)
    }

    fun removeViewAnnotation(view: View): Boolean {
        mapView.removeView(view)
        return annotations.remove(view) != null
    }

    fun setViewAnnotationUpdateMode(mode: ViewAnnotationUpdateMode) {
        updateMode = mode
    }
}
