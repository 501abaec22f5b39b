// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation(val point: Point)

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor(val annotationConfig: AnnotationConfig?) {
    val clickListeners = ArrayList<OnPointAnnotationClickListener>()

    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)
}

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null) =
    PointAnnotationManager(annotationConfig).also { managers.add(it) }
