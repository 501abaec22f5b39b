/*
 * Gives eq the station_color property and "yellow" as operands, for the yellow branch of
 * StationColorMarkerSwitch.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object YellowStationColorMatch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(StationColorGetter)
        builder.literal("yellow")
    }
}
