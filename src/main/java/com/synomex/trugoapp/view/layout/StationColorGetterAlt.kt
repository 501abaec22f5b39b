/*
 * Adds the literal key "station_color", read through get by GreenStationColorMatch for the green
 * marker test.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StationColorGetterAlt : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("station_color")
    }
}
