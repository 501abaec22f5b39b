/*
 * Stores the received station logos on the map layout, then adds the map images and layers, then
 * starts the nearby request, in that order.
 */
package app.view.items

import com.synomex.trugoapp.model.entity.StationLogo
import com.synomex.trugoapp.view.layout.TrugoMapLayout

internal class StationLogosAction(
    private val mapLayout: TrugoMapLayout
) : (List<StationLogo>) -> Unit {
    override fun `invoke`(stationLogos: List<StationLogo>) {
        mapLayout.stationLogos = stationLogos
        mapLayout.addMapImagesAndLayers()
        mapLayout.makeNearbyRequest()
    }
}
