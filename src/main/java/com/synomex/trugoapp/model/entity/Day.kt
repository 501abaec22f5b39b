/*
 * Holds a day code and display name, and resolves the code to a localized day string from
 * resources.
 */
package com.synomex.trugoapp.model.entity

import android.content.Context
import com.synomex.trugoapp.R

data class Day(
    val code: String? = null,
    val name: String? = null
) {
    fun getName(context: Context): String {
        // Only code is matched, case-sensitively, and the name field is never read; a null or
        // unrecognized code falls through to an empty string, while for example "CARS" resolves to
        // the day_wednesday resource.
        return when(code) {
            "CARS" -> {
                context.getString(R.string.day_wednesday)
            }
            "CTESI" -> {
                context.getString(R.string.day_saturday)
            }
            "C" -> {
                context.getString(R.string.day_friday)
            }
            "PZ" -> {
                context.getString(R.string.day_sunday)
            }
            "PZT" -> {
                context.getString(R.string.day_monday)
            }
            "PERS" -> {
                context.getString(R.string.day_thursday)
            }
            "SAL" -> {
                context.getString(R.string.day_tuesday)
            }
            else -> ""
        }
    }
}
