/*
 * Legal documents, each pairing a screen title resource with a key string.
 */
package com.synomex.trugoapp.model.constant

import androidx.annotation.StringRes
import com.synomex.trugoapp.R

enum class LegalTextType(
    @StringRes val title : Int,
    val key : String
) {
    MEMBERSHIP_AGREEMENT(R.string.legal_text_activity_membership_agreement_label, "uyelik-sozlesmesi"),
    ILLUMINATION_TEXT(R.string.legal_text_activity_illumination_text_label, "aydnlatma-metni")
}
