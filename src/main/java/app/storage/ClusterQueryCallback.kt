package app.storage

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.synomex.trugoapp.view.layout.TrugoMapLayout
import location.GeoPoint

/**
 * A tap on a cluster zooms in two levels on it, so its stations come apart.
 */
class ClusterQueryCallback(private val mapLayout: TrugoMapLayout) : QueryFeaturesCallback {
    override fun run(features: Expected<String, List<QueriedFeature>>) {
        val point = features.value?.firstOrNull()?.feature?.geometry() as? Point ?: return
        val zoom = mapLayout.mapboxMap?.cameraState?.zoom ?: return
        mapLayout.mapboxMapLayout?.moveCameraTo(GeoPoint(point.latitude(), point.longitude()), zoom.toFloat() + 2, true)
    }
}
