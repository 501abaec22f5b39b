/*
 * Gives lt its operands, point_count and 11, so the test holds for counts up to 10.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object PointCountBelowEleven : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(PointCountGetterSecond)
        builder.literal(11L)
    }
}
