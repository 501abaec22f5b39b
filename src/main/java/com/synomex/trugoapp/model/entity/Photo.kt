/*
 * Immutable holder of one optional file string, null when absent.
 */
package com.synomex.trugoapp.model.entity

data class Photo(
    val file: String? = null
)
