/*
 * Gives eq the station_color property and "green" as operands, for the green branch of
 * BrandMarkerSwitch.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object GreenStationColorMatchAlt : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(StationColorGetterFourth)
        builder.literal("green")
    }
}
