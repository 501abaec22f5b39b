/*
 * Describes an operating-hours entry as code, text, two hour strings and two Days.
 */
package com.synomex.trugoapp.model.entity

data class OperationHour(
    val code: String? = null,
    val text: String? = null,
    val fHour: String? = null,
    val sHour: String? = null,
    val fDay: Day? = null,
    val sDay: Day? = null
)
