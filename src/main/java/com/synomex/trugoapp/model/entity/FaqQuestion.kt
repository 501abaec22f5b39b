/*
 * Holds one FAQ entry: an id plus query and answer text in _en and _tr variants, all nullable.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class FaqQuestion(
    val id: Int?,
    val query_en: String?,
    val query_tr: String?,
    val answer_en: String?,
    val answer_tr: String?,
) : Serializable
