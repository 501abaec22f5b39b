package app.storage

import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.synomex.trugoapp.view.layout.TrugoMapLayout

/**
 * A tap on a station's marker: the first feature found names the station (its "id" property),
 * which is then shown with its detail sheet. While a tap is being handled (initialLoad false) the
 * other layers' answers for the same tap are ignored.
 */
open class CircleQueryCallback(private val mapLayout: TrugoMapLayout) : QueryFeaturesCallback {
    override fun run(features: Expected<String, List<QueriedFeature>>) {
        if (!mapLayout.initialLoad || !features.isValue) return
        val id = features.value?.firstOrNull()?.feature?.properties()?.get("id")?.asInt ?: return
        val station = mapLayout.stations?.firstOrNull { it.id == id } ?: return
        mapLayout.lastBlueMarker(station, true, true)
        TrugoMapLayout.finishInitialLoad(mapLayout)
    }
}
