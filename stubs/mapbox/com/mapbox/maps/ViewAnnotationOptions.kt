// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

class ViewAnnotationOptions private constructor(val geometry: Geometry?, val allowOverlap: Boolean?) {
    class Builder {
        private var geometry: Geometry? = null
        private var allowOverlap: Boolean? = null

        fun geometry(geometry: Geometry?) = apply { this.geometry = geometry }
        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }
        fun build() = ViewAnnotationOptions(geometry, allowOverlap)
    }
}
