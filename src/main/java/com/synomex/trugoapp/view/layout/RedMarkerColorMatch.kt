/*
 * Gives eq two operands for the red branch of StationColorMarkerSwitch: a get built from
 * StationColorExpression, and "red".
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object RedMarkerColorMatch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(StationColorExpression)
        builder.literal("red")
    }
}
