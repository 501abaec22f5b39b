/*
 * Gives eq the station_color property and "yellow" as operands, which select the brand in
 * BrandMarkerSwitch's second branch.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object YellowStationColorMatchAlt : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(StationColorGetterThird)
        builder.literal("yellow")
    }
}
