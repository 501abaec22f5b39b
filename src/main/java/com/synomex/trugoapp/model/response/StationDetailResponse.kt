/*
 * Holds one station's full detail reply and derives display-ready values from its nullable raw
 * fields: the favourite icon, a restriction flag, typed amenities and their icons, a formatted
 * distance, per-type socket counts and devices, weekday and weekend opening hours, and usable
 * photo paths. Only is_favourite and favourite_count can be reassigned from outside. The derived
 * properties recompute on every read, so they reflect such changes at once.
 */
package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.R
import com.synomex.trugoapp.model.constant.AmenityType
import com.synomex.trugoapp.model.constant.ChargingType
import com.synomex.trugoapp.model.constant.LocationTypeLocalization
import com.synomex.trugoapp.model.entity.Amenity
import com.synomex.trugoapp.model.entity.Device
import com.synomex.trugoapp.model.entity.OperationHour
import com.synomex.trugoapp.model.entity.Photo
import base.BaseResponse
import java.text.DecimalFormat

class StationDetailResponse : BaseResponse() {

    var access_level: String? = null
        private set

    var AC: List<Device>? = null
        private set

    var ac_available_sockets_count: Int? = null
        private set

    var address: String? = null
        private set

    var amenities: HashMap<String, Amenity>? = null
        private set

    var city_name: String? = null
        private set

    var dc_available_sockets_count: Int? = null
        private set

    var DC: List<Device>? = null
        private set

    var device_max_powers: Int? = null
        private set

    var district_name: String? = null
        private set

    /**
     * Publicly settable, unlike the fields around it, so callers can adjust the count after
     * loading.
     */
    var favourite_count: Int? = null

    var fee: Double? = null
        private set

    var geometric_distance: Double? = null
        private set

    /**
     * Publicly settable; getFavoriteOrUnFavoriteResource treats null the same as false.
     */
    var is_favourite: Boolean? = null

    var latitude: Double? = null
        private set

    var location_icon: String? = null
        private set

    var location_name: String? = null
        private set

    var location_type: LocationTypeLocalization? = null
        private set

    var longitude: Double? = null
        private set

    var number_of_avaible_sockets: Int? = null
        private set

    var operating_hours: List<OperationHour>? = null
        private set

    var over_threshold: Boolean? = null
        private set

    var station_name: String? = null
        private set

    var station_notes: Any? = null
        private set

    var station_photos: List<Photo>? = null
        private set

    var station_socket_type: ChargingType? = null
        private set

    var tips: String? = null
        private set

    /*
    Helpers
     */

    val favoriteOrUnFavoriteResource: Int
        /**
         * The default getter would take the JVM name getFavoriteOrUnFavoriteResource and clash
         * with the function below; JvmName renames it to avoid that signature conflict.
         */
        @JvmName("favoriteOrUnFavoriteResource") get() = getFavoriteOrUnFavoriteResource()

    /** For showing icon on station detail**/
    fun getFavoriteOrUnFavoriteResource(): Int {
        // Only an explicit true gives the checked icon; false and null both give the unchecked
        // one.
        return if (is_favourite == true) {
            R.drawable.favorite_icon_checked
        }
        else {
            R.drawable.favorite_icon_unchecked
        }
    }

    /**
     * Case-sensitive match on the exact text; a null access_level yields false.
     */
    val isRestricted: Boolean
        get() = access_level == "Restricted"

    val amenitiesList: List<Amenity>
        get() {
            // The local copy lets the null check smart-cast, which the mutable property itself
            // does not allow.
            val amenities = amenities
            val list = arrayListOf<Amenity>()
            if(amenities != null) {
                // Iteration follows HashMap order, so the list order is not tied to the order of
                // keys in the reply.
                for(amenity in amenities.entries) {
                    if(amenity.value.status == true) {
                        // Side effect: each read writes the type resolved from the map key back
                        // into the shared Amenity object. Only entries whose status is exactly
                        // true are kept.
                        amenity.value.amenityType = AmenityType.getByKey(amenity.key)
                        list.add(amenity.value)
                    }
                }
            }
            return list
        }

    /**
     * Amenities whose key resolves to no type, or whose type has no icon, are left out, so this
     * list can be shorter than amenitiesList.
     */
    val amenitiesImageList: List<Int>
        get() = amenitiesList.mapNotNull { it.amenityType?.icon }

    val formattedDistance: String get() {
        // A null distance gives an empty string rather than a unit-only label.
        val distance = geometric_distance ?: return ""
        // Up to two decimals, trailing zeros dropped, using the default locale's separator:
        // 3.14159 gives "3.14 km" and 5.0 gives "5 km".
        return DecimalFormat("#.##").format(distance) + " km"
    }

    val stationTypeIcon: String get() {
        // location_icon is interpolated as is onto a fixed base path; a null becomes the text
        // null.
        return "https://static-files.example/location_icons/${location_icon}"
    }

    fun getAcSocketCount(): Int {
        // A missing count reads as zero, which totalSocketCount relies on.
        return ac_available_sockets_count ?: 0
    }

    fun getAcDevice(): Device? {
        // Only the first AC device is exposed; the result is null when the list is missing or
        // empty.
        return AC?.firstOrNull()
    }

    fun getDcSocketCount(): Int {
        return dc_available_sockets_count ?: 0
    }

    fun getDcDevice(): Device? {
        // Follows the same rule as getAcDevice: the first DC device, or null.
        return DC?.firstOrNull()
    }

    /**
     * Sums with nulls counted as zero: an AC count of 2 and a null DC count give 2.
     */
    val totalSocketCount: Int
        get() = getAcSocketCount() + getDcSocketCount()

    val midWeekOperationHour: OperationHour?
        get() {
            // A "GA" entry wins; only when there is none does it fall back to the first "HI" or
            // "YYS" entry. The result is null when operating_hours is null or nothing matches.
            return operating_hours?.find {
                it.code == "GA"
            }
                ?: operating_hours?.find {
                    it.code == "HI" || it.code == "YYS"
                }
        }

    val weekendOperationHour: OperationHour?
        get() {
            val allWeekHour = operating_hours?.find {
                it.code == "GA"
            }
            // An all-week entry only counts for the weekend when it starts on "PZ"
            if (allWeekHour != null) {
                // Once a "GA" entry exists, "HS" and "YYS" entries are never consulted: the result
                // is that entry or null, depending on its sDay code.
                return allWeekHour.takeIf {
                    it.sDay?.code == "PZ"
                }
            }
            // Reached only when there is no "GA" entry; takes the first "HS" or "YYS" entry.
            return operating_hours?.find {
                it.code == "HS" || it.code == "YYS"
            }
        }

    val stationPhotosStringList: List<String> get() {
        val list = mutableListOf<String>()
        station_photos?.forEach {
            // Null or blank file paths are skipped, so the !! below only runs on non-null values.
            if (it.file.isNullOrBlank().not()) {
                list.add(it.file!!)
            }
        }
        // Returns a read-only copy that is rebuilt on each read.
        return list.toList()
    }

}
