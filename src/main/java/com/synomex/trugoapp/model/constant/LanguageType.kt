/*
 * App languages, each linking a label resource to a locale code, with lookups by shown label or by
 * code.
 */
package com.synomex.trugoapp.model.constant

import android.content.Context
import androidx.annotation.StringRes
import com.synomex.trugoapp.R

enum class LanguageType(@StringRes val text: Int, @JvmField val locale: String) {
    TURKISH(R.string.language_turkish, "tr"),
    ENGLISH(R.string.language_english, "en");

    fun getLocale() = locale

    companion object {
        fun getAppearanceByResources(context: Context) = values().map { context.getString(it.text) }
        /**
         * With a null context every comparison is false, so the result is null.
         */
        fun getByTitle(context: Context?, title: String) =
            values().find { context?.getString(it.text) == title }
        /**
         * Unknown codes fall back to ENGLISH, so "de" gives ENGLISH and never null.
         */
        fun getByLocale(locale: String) = values().find { it.locale == locale } ?: ENGLISH
    }
}
