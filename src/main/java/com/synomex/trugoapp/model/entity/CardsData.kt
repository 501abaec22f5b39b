/*
 * Parses expire_date as a UTC timestamp and derives a formatted end date and a days/hours/minutes
 * countdown from it. Both derived properties call getExpireDate again on every access. Failures
 * print a stack trace and fall back to an empty string or zeros.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class CardsData(

    val id: String? = null,
    val code: String? = null,
    val type: String? = null,
    val campaign_name: String? = null,
    val payable: Double? = null,
    val power: Double? = null,
    val username: String? = null,
    val bonus: Int? = null,
    val expire_date: String? = null,
) : Serializable {


    /**
     * If parsing yields null, format throws and the catch returns "".
     */
    val endDateString: String get() {
        try {
            val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            return sdf.format(getExpireDate())
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun getExpireDate(): Date? {
        try {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            // The 'Z' in the pattern is a literal, so UTC must be set here or the text is read as
            // local time.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.parse(expire_date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    val remainingTimeDaysHoursMins: IntArray get() {

        try {
            val result = IntArray(3)
            var remainder: Long

            val end = getExpireDate()
            val current = Date()
            if (end != null) {

                val diff = end.time - current.time

                // Example: a difference of 90,061,000 ms gives 1 day, then 3,661,000 ms left gives
                // 1 hour, then 61,000 ms gives 1 minute. After expiry all three values come out
                // zero or negative.
                val days = (diff / (24 * 60 * 60 * 1000)).toInt()
                remainder = diff - days.toLong() * 24 * 60 * 60 * 1000

                val hours =
                    (remainder / (60 * 60 * 1000)).toInt() % 24
                remainder -= hours * 60 * 60 * 1000

                val minutes = (remainder / (60 * 1000)).toInt() % 60
                result[0] = days
                result[1] = hours
                result[2] = minutes
                return result
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the date is missing or unparseable.
        return intArrayOf(0, 0, 0)
    }


}
