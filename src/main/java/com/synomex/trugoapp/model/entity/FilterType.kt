/*
 * Enumerates filter categories, each carrying two drawable resource ids so one entry can be drawn
 * differently when unselected or selected; values() returns them in declared order, PHARMACY first
 * and GROCERY last.
 */
package com.synomex.trugoapp.model.entity

import com.synomex.trugoapp.R

enum class FilterType(
    val unselectedIconId: Int,
    val selectedIconId: Int,
) {
    PHARMACY(R.drawable.pharmacy_unselected_icon, R.drawable.pharmacy_selected_icon),
    COFFEE_SHOP(R.drawable.coffeeshop_unselected_icon, R.drawable.coffeeshop_selected_icon),
    PLAYGROUND(R.drawable.playground_unselected_icon, R.drawable.playground_selected_icon),
    TOILETS(R.drawable.toilets_unselected_icon, R.drawable.toilets_selected_icon),
    FOOD(R.drawable.food_unselected_icon, R.drawable.food_selected_icon),
    GROCERY(R.drawable.grocery_unselected_icon, R.drawable.grocery_selected_icon),
}
