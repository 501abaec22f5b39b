/*
 * Immutable holder of six nullable paging fields, each defaulting to null when omitted.
 */
package com.synomex.trugoapp.model.entity

data class Options(
    val next: String? = null,
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val previous: String? = null,
    val totalCount: Int? = null,
    val totalPageCount: Int? = null
)
