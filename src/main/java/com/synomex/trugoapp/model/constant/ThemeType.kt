/*
 * Light and dark themes, each with a label resource used to fill and read a selection list.
 */
package com.synomex.trugoapp.model.constant

import android.content.Context
import androidx.annotation.StringRes
import com.synomex.trugoapp.R

enum class ThemeType(@StringRes val text: Int) {
    LIGHT(R.string.appearance_light_theme),
    DARK(R.string.appearance_dark_theme);

    companion object {
        /**
         * Labels come out in declaration order, LIGHT then DARK.
         */
        fun getAppearanceByResources(context: Context) = values().map { context.getString(it.text) }
        /**
         * Returns null when context is null or no label matches.
         */
        fun getByTitle(context: Context?, title: String) =
            values().find { context?.getString(it.text) == title }
    }
}
