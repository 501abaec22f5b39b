/*
 * Adds the literal key "point_count", read through get by the under-11 test in
 * PointCountBelowEleven.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object PointCountGetterSecond : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("point_count")
    }
}
