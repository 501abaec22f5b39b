// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import java.util.Locale

/** A loaded style: what the app added to it (sources by id, layers in drawing order, images by id). */
class Style internal constructor(val styleURI: String) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    val sources = LinkedHashMap<String, Source>()
    val layers = ArrayList<Layer>()
    val images = LinkedHashMap<String, Bitmap>()

    /** Set by localizeLabels. */
    var labelLocale: Locale? = null
        internal set

    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)

    fun addImage(imageId: String, image: Bitmap) {
        images[imageId] = image
    }
}
