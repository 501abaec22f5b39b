/*
 * Carries nullable charging-session values and reads the colon-separated charging_time as hours,
 * minutes and seconds, turning it into either a localized duration label or a progress percentage
 * against one hour; the two methods split the string separately and share no other state.
 */
package com.synomex.trugoapp.model.entity

import android.content.Context
import com.synomex.trugoapp.R

data class ChargingStatus(
    val transaction_id: String? = null,
    val soc: Int? = null,
    val price: Double? = null,
    val energy_active_import: Double? = null,
    val power_active_import: Double? = null,
    val charging_time: String? = null,
    val is_complete: Boolean? = null,
    val is_occupied: Boolean? = null,
    val occupation_rule_active: Boolean? = null,
    val currency: String? = "TRY",
    val power_type: String?,
    var occupation_unit_price:Double? = null,
    var delivered_total_kwh:Double? = null,
    var occupation_amount:Double? = null
    ) {
    fun getChargingTime(context: Context): String {
        val stringBuilder = StringBuilder()
        val stringArray: List<String>? = charging_time?.split(":")
        val hours: String? = stringArray?.getOrNull(0)
        val minutes: String? = stringArray?.getOrNull(1)
        val second: String? = stringArray?.getOrNull(2)
        // Hour and minute parts are skipped when missing or exactly "00", but seconds are appended
        // whenever present, so "00:05:09" yields only the minute and second strings, with "05" and
        // "09" passed unchanged as format arguments.
        if (hours != null && hours != "00") {
            stringBuilder.append(context.resources.getString(R.string.occupation_fee_activity_occupation_charging_time_hour, hours))
        }
        if (minutes != null && minutes != "00") {
            stringBuilder.append(context.resources.getString(R.string.occupation_fee_activity_occupation_charging_time_minute, minutes))
        }
        if (second != null) {
            stringBuilder.append(context.resources.getString(R.string.occupation_fee_activity_occupation_charging_time_second, second))
        }
        return stringBuilder.toString()
    }

    /**
     * Converts hours and minutes to total minutes and scales them to one hour with integer
     * division, capped at 100: "00:30:00" gives 3000/60 = 50 and "01:10:00" gives 70 minutes, so
     * 100; seconds are ignored and a null charging_time returns 0.
     */
    fun getChargingTimePercentage(): Int {
        val stringArray: List<String>? = charging_time?.split(":")
        if (stringArray != null) {
            val hours: Int? = stringArray[0].toInt()*60
            val minutes: Int? = stringArray[1].toInt()
            val time: Int? = hours?.plus(minutes!!)

            return if (time!! >= 60){
                100
            }else{
                ((100 * time)/60)
            }
        }
        return 0
    }
}
