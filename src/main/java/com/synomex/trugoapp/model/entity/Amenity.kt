/*
 * An amenity's availability, its type and its opening hours, with the hours formatted as text.
 */
package com.synomex.trugoapp.model.entity

import android.content.Context
import com.synomex.trugoapp.model.constant.AmenityType

data class Amenity(
    val status: Boolean? = null,
    val operating_hours: List<OperationHour>? = null,
    var amenityType: AmenityType? = null
) {
    /**
     * Builds one line per entry, such as "Mon-Fri: 09-18", joined by newlines with none after the
     * last; null or empty hours give "".
     */
    fun getTimeText(context: Context): String {
        var output = ""
        operating_hours?.let {
            it.forEachIndexed { index, operating_hour ->
                output += ("${operating_hour.fDay?.getName(context)}-${operating_hour.sDay?.getName(context)}: ${operating_hour.fHour}-${operating_hour.sHour}")
                if (index != operating_hours.size - 1) {
                    output += "\n"
                }
            }
        }
        return output
    }
}
