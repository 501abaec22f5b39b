// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

/** The map view's annotation managers, in creation order. */
class AnnotationPlugin internal constructor() {
    val managers = ArrayList<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin

data class AnnotationConfig(val annotationSourceOptions: AnnotationSourceOptions? = null)

data class AnnotationSourceOptions(val clusterOptions: ClusterOptions? = null)

data class ClusterOptions(
    val circleRadius: Double,
    val textColor: Int,
    val textSize: Double,
    val colorLevels: List<Pair<Int, Int>>
)
