/*
 * Holds HTML and query type names in en and tr variants, plus a string-keyed map of FaqQuestion
 * values that it exposes as a list.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.synomex.trugoapp.model.entity.FaqQuestion

@Keep
data class Data(
    val html_en: String?,
    val html_tr: String?,
    @SerializedName("query_type_name_en")
    val query_type_name_en: String,
    @SerializedName("query_type_name_tr")
    val query_type_name_tr: String,
    @SerializedName("questions")
    var questions: HashMap<String, FaqQuestion>?
) {
    /**
     * A new list is built on each read in the HashMap's iteration order, which is undefined. A
     * null map yields an empty list.
     */
    val faqQuestionList: List<FaqQuestion>
        get() {
            val list: MutableList<FaqQuestion> = java.util.ArrayList<FaqQuestion>()
            questions?.entries?.forEach {
                list.add(it.value)
            }
            return list
        }
}
