// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** A camera change: the fields left null keep their current value. */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }
}

data class CameraState(val center: Point, val zoom: Double)

data class CoordinateBounds(val southwest: Point, val northeast: Point)

data class CoordinateBoundsZoom(val bounds: CoordinateBounds, val zoom: Double)

/** A point on the map view, in pixels from its top-left corner. */
data class ScreenCoordinate(val x: Double, val y: Double)
