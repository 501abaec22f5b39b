/*
 * Adds the literal key "station_color", read through get in YellowStationColorMatch for the yellow
 * marker test.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StationColorGetter : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("station_color")
    }
}
