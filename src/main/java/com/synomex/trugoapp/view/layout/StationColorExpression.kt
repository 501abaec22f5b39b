/*
 * Mapbox expression builder block that adds one operand, the string literal "station_color", and
 * nothing else.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object StationColorExpression : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(expressionBuilder: Expression.ExpressionBuilder) {
        expressionBuilder.literal("station_color")
    }
}
