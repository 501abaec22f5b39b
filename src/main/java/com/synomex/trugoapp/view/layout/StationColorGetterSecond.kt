/*
 * Adds the literal key "station_color", read through get by RedStationColorMatch in the brand
 * selection.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StationColorGetterSecond : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("station_color")
    }
}
