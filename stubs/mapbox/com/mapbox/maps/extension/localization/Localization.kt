// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

/** Records the label language; there are no labels to rewrite. */
fun Style.localizeLabels(locale: Locale) {
    labelLocale = locale
}
