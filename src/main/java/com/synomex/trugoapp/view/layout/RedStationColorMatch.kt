/*
 * Gives eq the station_color property and "red" as operands, for the red branch of
 * BrandMarkerSwitch.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object RedStationColorMatch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(StationColorGetterSecond)
        builder.literal("red")
    }
}
