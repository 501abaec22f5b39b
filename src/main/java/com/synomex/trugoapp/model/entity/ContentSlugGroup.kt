/*
 * Plain holder pairing a nullable slug with a nullable content slug.
 */
package com.synomex.trugoapp.model.entity

data class ContentSlugGroup(
    val slug: String?,
    val content__slug: String?
)
