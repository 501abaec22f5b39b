/*
 * Gives lt its operands, point_count and 6, so counts up to 5 pass and show as the count itself.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object PointCountBelowSix : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(PointCountGetter)
        builder.literal(6L)
    }
}
