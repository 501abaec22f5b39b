/*
 * Turns a map tap into four rendered-feature queries at the tapped spot. The point is projected to
 * a screen pixel through the layout's map and wrapped as a point query geometry. Each result goes
 * to its own callback, which receives the layout. If the layout has no map, no pixel is found and
 * nothing is queried.
 */
package app.view.items

import app.map.BrandQueryCallback
import app.query.RestrictedQueryCallback
import app.storage.CircleQueryCallback
import app.storage.ClusterQueryCallback
import com.mapbox.geojson.Point
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.synomex.trugoapp.view.layout.TrugoMapLayout

internal class MapClickHandler(
    private val mapLayout: TrugoMapLayout
) : OnMapClickListener {
    override fun onMapClick(point: Point): Boolean {
        val pixel: ScreenCoordinate? = mapLayout.mapboxMap?.pixelForCoordinate(point)
        val queryShape: RenderedQueryGeometry? = pixel?.let { RenderedQueryGeometry(it) }
        if (queryShape != null) {
            // Each query names a single layer id and passes a null filter, so each callback only
            // sees features from its own layer.
            mapLayout.mapboxMap?.queryRenderedFeatures(
                queryShape,
                RenderedQueryOptions(listOf("clusters"), null),
                ClusterQueryCallback(mapLayout)
            )
            mapLayout.mapboxMap?.queryRenderedFeatures(
                queryShape,
                RenderedQueryOptions(listOf("brand_layer"), null),
                BrandQueryCallback(mapLayout)
            )
            mapLayout.mapboxMap?.queryRenderedFeatures(
                queryShape,
                RenderedQueryOptions(listOf("restricted_layer"), null),
                RestrictedQueryCallback(mapLayout)
            )
            mapLayout.mapboxMap?.queryRenderedFeatures(
                queryShape,
                RenderedQueryOptions(listOf("circle_layer"), null),
                CircleQueryCallback(mapLayout)
            )
        }

        // The click is always consumed, even when no point could be resolved
        return true
    }
}
