// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

/** A symbol layer over one source; properties holds every value set, by its style name. */
class SymbolLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    val properties = LinkedHashMap<String, Any>()

    val filter get() = properties["filter"] as Expression?
    val iconImage get() = properties["icon-image"] as Expression?
    val iconAnchor get() = properties["icon-anchor"] as IconAnchor?
    val textField get() = properties["text-field"] as Expression?
    val textSize get() = properties["text-size"] as Double?

    private fun set(name: String, value: Any) = apply { properties[name] = value }

    fun filter(filter: Expression) = set("filter", filter)
    fun iconImage(iconImage: Expression) = set("icon-image", iconImage)
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)
    fun iconAnchor(iconAnchor: IconAnchor) = set("icon-anchor", iconAnchor)
    fun textField(textField: Expression) = set("text-field", textField)
    fun textSize(textSize: Double) = set("text-size", textSize)
    fun textColor(textColor: Int) = set("text-color", textColor)
    fun textIgnorePlacement(textIgnorePlacement: Boolean) = set("text-ignore-placement", textIgnorePlacement)
    fun textAllowOverlap(textAllowOverlap: Boolean) = set("text-allow-overlap", textAllowOverlap)
    fun textFont(textFont: List<String>) = set("text-font", textFont)
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) =
    SymbolLayer(layerId, sourceId).apply(block)
