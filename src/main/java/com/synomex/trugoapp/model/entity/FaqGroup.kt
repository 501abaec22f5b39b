/*
 * Groups FAQ questions under a title; isSelected and slug are marked transient, so serializers
 * honoring that flag skip them.
 */
package com.synomex.trugoapp.model.entity

data class FaqGroup(
    var title: String? = null,
    var questions: List<FaqQuestion>? = null,
    @Transient var isSelected: Boolean = false,
    @Transient var slug: String? = null
)
