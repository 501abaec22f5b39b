/*
 * Immutable search result whose nullable fields have no defaults, so callers pass each.
 */
package com.synomex.trugoapp.model.entity

data class SearchItem(
    val id: Int?,
    val addressName: String?,
    val address: String?,
    val isFavorite: Boolean?,
    val distance: Double?,
    val latitude: Double?,
    val longitude: Double?,
)
