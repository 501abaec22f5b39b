// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

/** A GeoJSON source: the features of the last data given, and its clustering settings. */
class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    val cluster = builder.cluster
    val clusterRadius = builder.clusterRadius

    var features: List<Feature> = emptyList()
        private set

    /** Takes a FeatureCollection in GeoJSON text. */
    fun data(value: String) = apply {
        features = FeatureCollection.fromJson(value).features().orEmpty()
    }

    class Builder(val sourceId: String) {
        var cluster = false
            private set
        var clusterRadius = 50L
            private set

        fun cluster(value: Boolean) = apply { cluster = value }
        fun clusterRadius(value: Long) = apply { clusterRadius = value }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit) = GeoJsonSource.Builder(id).apply(block).build()
