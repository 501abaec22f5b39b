/*
 * Maps each marker color name to its circle drawable resource id.
 */
package com.synomex.trugoapp.model.entity

import com.synomex.trugoapp.R

enum class StationColor(val resourceId: Int) {
    red(R.drawable.circle_marker_red),
    green(R.drawable.circle_marker_green),
    yellow(R.drawable.circle_marker_yellow)
}
