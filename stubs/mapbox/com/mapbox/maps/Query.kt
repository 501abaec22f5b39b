// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps

import com.mapbox.maps.extension.style.expressions.generated.Expression

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/** layerIds null asks every layer; filter, when given, must evaluate to true for a feature. */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)
