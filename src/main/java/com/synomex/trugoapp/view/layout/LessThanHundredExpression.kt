/*
 * Gives Mapbox two operands for a comparison: the value fetched with PointCountGetterThird,
 * followed by the literal 100.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object LessThanHundredExpression : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(expressionBuilder: Expression.ExpressionBuilder) {
        expressionBuilder.get(PointCountGetterThird)
        expressionBuilder.literal(100L)
    }
}
