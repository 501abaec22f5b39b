// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String)

/** Adds the layer on top of the style's layers. */
fun Style.addLayer(layer: Layer) {
    layers.add(layer)
}
