/*
 * Holds one charging transaction with its raw snake_case fields and builds display values from
 * them. The charging type and payment status getters turn nullable integer codes into enums with
 * defaults. getDay, startTime and endTime parse the stored timestamp strings and reformat them,
 * and each returns null instead of throwing when a string cannot be parsed.
 */
package com.synomex.trugoapp.model.entity

import com.synomex.trugoapp.model.constant.ChargingType
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.constant.PaymentStatus
import java.text.SimpleDateFormat

data class Transaction(
        val id: String? = null,
        val username: String? = null,
        val transaction_id: String? = null,
        val station_name: String? = null,
        val station_address: String? = null,
        val request_start_time: String? = null,
        val charge_start_time: String? = null,
        val charge_end_time: String? = null,
        val total_amount: Double? = null,
        val charging_type: Int? = null,
        var payment_status: Int? = null,
        val currency: String? = "TRY"
) {
    /**
     * Only code 1 maps to AC. Null and every other code, such as 0 or 2, give DC.
     */
    val chargingType: ChargingType
        get() = if (charging_type == null) {
            ChargingType.DC
        } else if (charging_type == 1) {
            ChargingType.AC
        } else {
            ChargingType.DC
        }

    val paymentStatus: PaymentStatus
        get() {
            // A null code gives UNKNOWN without calling getById.
            return if (payment_status != null) PaymentStatus.getById(payment_status!!) else PaymentStatus.UNKNOWN
        }

    fun getDay(selectedLanguage: LanguageType): String? {
        try {
            return try {
                // The regex cuts any fraction longer than three digits down to its first three,
                // e.g. .1234567 becomes .123, so SSS can match. The quoted Z is a literal, so the
                // time is read in the device's default zone.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(request_start_time?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
                // The language only picks the day and month order. Month names come from the
                // default locale.
                val sdf2 = if (selectedLanguage == LanguageType.TURKISH) SimpleDateFormat("dd MMMM yyyy") else SimpleDateFormat("MMMM dd yyyy")
                val output = sdf2.format(date)
                output
            } catch (e: Exception) {
                // Fall back to the timestamp format without fractional seconds
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(request_start_time)
                val sdf2 = if (selectedLanguage == LanguageType.TURKISH) SimpleDateFormat("dd MMMM yyyy") else SimpleDateFormat("MMMM dd yyyy")
                val output = sdf2.format(date)
                output
            }
        } catch (e: Exception) {
            // Reached when both patterns fail, including when the start time is null.
            return null
        }

    }

    val startTime: String?
        get() {
            try {
                // XXX accepts Z or an offset such as +03:00. A value with fractional seconds fails
                // to parse and gives null.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(charge_start_time)
                val sdf2 = SimpleDateFormat("HH:mm")
                val output = sdf2.format(date)
                return output
            } catch (e: Exception) {
                return null
            }

        }

    val endTime: String?
        get() {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(charge_end_time)
                val sdf2 = SimpleDateFormat("HH:mm")
                val output = sdf2.format(date)
                return output
            } catch (e: Exception) {
                return null
            }

        }
}
