/*
 * Holds one unpaid charging invoice and formats its timestamps for display. getDay gives the
 * request date, and startTime and endTime give the clock times of the charge. Each returns null
 * when parsing fails.
 */
package com.synomex.trugoapp.model.entity

import com.synomex.trugoapp.model.constant.LanguageType
import java.text.SimpleDateFormat

data class UnpaidInvoice(
        val id: String? = null,
        val username: String? = null,
        val transaction_id: String? = null,
        val station_name: String? = null,
        val station_address: String? = null,
        val total_amount: Double? = null,
        val request_start_time: String? = null,
        val charge_start_time: String? = null,
        val charge_end_time: String? = null,
        var payment_status: Int? = null,
        val unit_kwh_currency: String? = null,
        val currency: String? = "TRY"
) {
    /**
     * There is no whole-second fallback here: a timestamp without fractional digits returns
     * null, as does a null input.
     */
    fun getDay(selectedLanguage: LanguageType): String? {
        try {
            // Unlike the transaction entity, X reads the zone from the string (Z or an offset such
            // as +03). Fractions longer than three digits are cut to three before parsing.
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX").parse(request_start_time?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
            // Month names follow the default locale. The language only swaps the day and month
            // order.
            val sdf2 = if (selectedLanguage == LanguageType.TURKISH) SimpleDateFormat("dd MMMM yyyy") else SimpleDateFormat("MMMM dd yyyy")
            val output = sdf2.format(date)
            return output
        } catch (e: Exception) {
            return null
        }

    }

    val startTime: String?
        get() {
            try {
                // A value with fractional seconds or no offset fails to parse and yields null.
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
