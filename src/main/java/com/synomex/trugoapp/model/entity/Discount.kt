package com.synomex.trugoapp.model.entity

import com.synomex.trugoapp.model.constant.LanguageType
import java.text.SimpleDateFormat

/**
 * It holds the details of a discount.
 */
data class Discount(
    val id: Int,
    val title: String,
    val campaign: String,
    val rate: String,
    val valid_until: String,
    @Transient
    var isSelected: Boolean = false
) {
    /**
     * It formats the validity date of this discount.
     * @param selectedLanguage language of the displayed date
     * @return formatted date, or null if the date can not be parsed
     */
    fun getDateTimeStr(selectedLanguage: LanguageType): String? {
        return try {
            // XXX accepts an ISO 8601 offset such as +03:00 or Z in valid_until.
            val originalFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
            val parsingDate = originalFormatter.parse(valid_until)
            // Turkish puts the day first; every other language puts the month first.
            val formatter = if (selectedLanguage == LanguageType.TURKISH) {
                SimpleDateFormat("dd MMMM yyyy")
            } else {
                SimpleDateFormat("MMMM dd yyyy")
            }
            formatter.format(parsingDate)
        } catch (e: Exception) {
            null
        }
    }
}
