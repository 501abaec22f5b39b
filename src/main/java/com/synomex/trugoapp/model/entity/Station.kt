/*
 * Holds one station's data, with every field nullable and defaulting to null, and derives display
 * values from it. Socket counts fall back to zero, the distance becomes text such as "3.46 km",
 * and the coordinates become a GeoPoint only when both are present.
 */
package com.synomex.trugoapp.model.entity

import android.graphics.Bitmap
import location.GeoPoint
import java.text.DecimalFormat

data class Station(
    val id: Int? = null,
    val station_name: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val geometric_distance: Double?= null,
    val address: String?= null,
    val isNew: Boolean?=null,
    val keywords: Any?= Any(),
    var is_favourite: Boolean? = null,
    var favourite_count: Int? = null,
    val available_sockets_count: Int? = null,
    val dc_sockets_count: Int? = null,
    val ac_sockets_count: Int? = null,
    val ac_available_sockets_count: Int? = null,
    val dc_available_sockets_count: Int? = null,
    var dc_max_power: Int? = null,
    val ac_max_power: Int? = null,
    val station_color: StationColor? = null,
    val brand: String? = null,
    @Transient var logo: Bitmap? = null
) {
    val availableAcSocketCount: Int
        get() = ac_available_sockets_count ?: 0

    val availableDcSocketCount: Int
        get() = dc_available_sockets_count ?: 0

    val formattedDistance: String
        get() {
            // "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 gives "3.46"
            // and 2.0 gives "2".
            val decimalFormat = DecimalFormat("#.##")
            // Without geometric_distance the text is empty, since DecimalFormat cannot format null.
            val formatString = decimalFormat.format(geometric_distance ?: return "")
            return "${formatString} km"
        }

    val latLng: GeoPoint?
        get() {
            // Both coordinates are required, and this check lets them be passed as non-null
            // Doubles below.
            if (latitude == null || longitude == null) {
                return null
            }
            return GeoPoint(latitude, longitude)
        }
}
