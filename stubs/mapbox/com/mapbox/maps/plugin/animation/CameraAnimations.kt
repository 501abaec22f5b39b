// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/** Nothing is animated: the camera lands on the target at once. */
fun MapboxMap.flyTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
