/*
 * Holds a notification and turns its ISO-8601 time into localized "ago" text. Only the largest
 * non-zero unit of the elapsed time is shown.
 */
package com.synomex.trugoapp.model.entity

import android.content.Context
import com.synomex.trugoapp.R
import java.text.SimpleDateFormat
import java.util.Date

data class Notification(
    val id: String? = null,
    val message: String? = null,
    val title: String? = null,
    val time: String? = null
) {
    fun getTimeText(context: Context): String {
        // XXX accepts offsets such as Z or +03:00.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // Throws if time is null or does not match the pattern above. Fraction digits beyond
        // milliseconds are dropped before parsing.
        val date = simpleDateFormat.parse(time!!.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
        // Elapsed milliseconds; a future time makes this negative, so the seconds branch runs.
        val diff = Date().time - date.time
        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        val diffDays = diff / (24 * 60 * 60 * 1000)
        val diffHours = diff / (60 * 60 * 1000) % 24
        val diffMinutes = diff / (60 * 1000) % 60
        val diffSeconds = diff / 1000 % 60

        // Units are truncated, not rounded, so 2h59m shows as two hours.
        return when {
            diffDays > 0 -> {
                context.getString(R.string.notifications_activity_time_days_ago, diffDays)
            }
            diffHours > 0 -> {
                context.getString(R.string.notifications_activity_time_hours_ago, diffHours)
            }
            diffMinutes > 0 -> {
                context.getString(R.string.notifications_activity_time_mins_ago, diffMinutes)
            }
            else -> context.getString(R.string.notifications_activity_time_secs_ago, diffSeconds)
        }
    }
}
