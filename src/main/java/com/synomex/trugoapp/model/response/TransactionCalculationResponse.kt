/*
 * Holds one charging transaction's calculated figures and turns them into display text: a
 * localized duration from the charging_time string, a progress percentage capped at one hour, an
 * AC or DC label, a formatted energy total, and the state of charge as an integer. The formatting
 * methods take a Context to read string resources. The time-based helpers swallow parsing errors
 * and fall back to empty text or zero.
 */
package com.synomex.trugoapp.model.response

import android.content.Context
import com.synomex.trugoapp.R
import base.BaseResponse
import java.text.DecimalFormat

class TransactionCalculationResponse : BaseResponse() {

    var charging_amount: Double? = null

    var charging_status: Int? = null
        private set

    var charging_time: String? = null

    var charging_type: Int? = null

    var credit_card_id: String? = null
        private set

    var currency: String? = null

    var delivered_total_kwh: Double? = null

    var fleet_id: String? = null
        private set

    var id: String? = null

    var occupation_amount: Double? = null

    var occupation_total_amount: Double? = null

    var occupation_unit_price: Double? = null

    var prepaid_card_id: String? = null
        private set

    var rfid: String? = null
        private set

    var soc: String? = null

    var station_name: String? = null
        private set

    var total_amount: Double? = null

    var transaction_id: String? = null


    fun getChargingTime(context: Context): String {
        try {
            val stringBuilder = StringBuilder()
            // charging_time is read as colon-separated hour, minute and second parts; any missing
            // part stays null and is skipped.
            val timeStrings = charging_time?.split(":")
            val hour = timeStrings?.getOrNull(0)
            val minute = timeStrings?.getOrNull(1)
            val second = timeStrings?.getOrNull(2)

            //saat 00 ise değeri yazdırma
            if (hour != null && hour != "00") {
                // Parts are passed as raw text, so "05" stays zero-padded in the output.
                stringBuilder.append(
                    context.resources.getString(
                        R.string.occupation_fee_activity_occupation_charging_time_hour,
                        hour
                    )
                )
            }

            //dakika 00 ise değeri yazdırma
            if (minute != null && minute != "00") {
                stringBuilder.append(
                    context.resources.getString(
                        R.string.occupation_fee_activity_occupation_charging_time_minute,
                        minute
                    )
                )
            }

            // Seconds are appended whenever they are present, even as "00", so "01:00:00" yields
            // only the hour and second parts.
            if (second != null) {
                stringBuilder.append(
                    context.resources.getString(
                        R.string.occupation_fee_activity_occupation_charging_time_second,
                        second
                    )
                )
            }

            return stringBuilder.toString()
        }
        catch (exception: Exception) {
            // Any exception gives an empty string, discarding the parts already built.
            return ""
        }
    }

    val chargingTimePercentage: Int get() {
        try {
            val timeStrings = charging_time?.split(":")
            if (timeStrings != null) {
                val minuteSize = 60
                // Hours and minutes become total minutes and seconds are ignored: "00:45:10" gives
                // 45.
                val minute = timeStrings[0].toInt() * minuteSize + timeStrings[1].toInt()
                // One hour or more caps the result at 100; below that, integer division truncates,
                // so 45 minutes gives 75 and 59 gives 98.
                return if (minute >= minuteSize) {
                    100
                }
                else {
                    (minute * 100) / minuteSize
                }
            }

            return 0
        }
        catch (exception: Exception) {
            // A non-numeric part, or a string with fewer than two parts, throws and yields 0.
            return 0
        }
    }

    fun getChargingType(context: Context): String {
        // Only the value 1 maps to the AC label; null and every other value get the DC label.
        if (charging_type != null && charging_type == 1) {
            return context.resources.getString(R.string.invoice_preview_activity_successfully_ac_charge_type)
        }
        else {
            return context.resources.getString(R.string.invoice_preview_activity_successfully_dc_charge_type)
        }
    }

    fun getFormattedDeliveredTotalKwh(): String {
        // A null total formats as "0"; otherwise up to two decimals are kept, so 12.3 gives "12.3"
        // before the suffix.
        return DecimalFormat("#.##").format(delivered_total_kwh ?: 0.0) + " kWs"
    }

    val socInt: Int get() {
        return if(soc.isNullOrEmpty()) {
            0
        }
        else {
            // Parsed as a double and then truncated toward zero: "87.9" gives 87.
            soc?.toDouble()?.toInt() ?: 0
        }
    }
}
