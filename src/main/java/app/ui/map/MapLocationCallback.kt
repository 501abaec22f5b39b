/*
 * Decides, for each location fix, whether the map camera follows. A pending request moves it once
 * and clears itself, follow mode moves it unless a finger is down, and every fix is forwarded to
 * the callback.
 */
package app.ui.map

import location.GeoPoint
import location.LocationFeature

internal class MapLocationCallback(private val map: AbstractMapLayout<*>) :
    LocationFeature.Callback() {
    override fun onCoordinatesReceived(coordinates: GeoPoint) {
        if (map.mIsMoveToMyLocationRequested) {
            map.mIsMoveToMyLocationRequested = false
            map.moveCameraTo(coordinates, 15f, true)
        } else if (map.mIsFollowMyLocationEnabled && !map.mIsTouchingToMap) {
            map.moveCameraTo(coordinates, 15f, true)
        }
        map.mCallback?.onLocationChanged(coordinates)
    }

}
