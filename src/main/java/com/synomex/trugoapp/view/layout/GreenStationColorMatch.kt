/*
 * Gives eq its two operands, the station_color property and "green", for
 * StationColorMarkerSwitch's green branch.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object GreenStationColorMatch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(StationColorGetterAlt)
        builder.literal("green")
    }
}
