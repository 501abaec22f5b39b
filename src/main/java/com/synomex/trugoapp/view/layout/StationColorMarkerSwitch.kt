/*
 * Maps color values to icon names: red, yellow and green give "red_marker", "yellow_marker" and
 * "green_marker", and any other value gives an empty string.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StationColorMarkerSwitch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.eq(RedMarkerColorMatch)
        builder.literal("red_marker")
        builder.eq(YellowStationColorMatch)
        builder.literal("yellow_marker")
        builder.eq(GreenStationColorMatch)
        builder.literal("green_marker")
        builder.literal("")
    }
}
