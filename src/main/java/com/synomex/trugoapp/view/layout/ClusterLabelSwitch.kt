/*
 * Supplies three ordered point_count tests, each followed by its label, then the fallback label.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Label for a cluster: the exact count below 6, otherwise "5+", "9+" or "99+".
object ClusterLabelSwitch : (Expression.ExpressionBuilder) -> Unit {
    /**
     * The first test that passes wins: point_count 8 fails the first test and passes the second,
     * giving "5+".
     */
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.lt(PointCountBelowSix)
        builder.get(PointCountGetterAlt)
        builder.lt(PointCountBelowEleven)
        builder.literal("5+")
        builder.lt(LessThanHundredExpression)
        builder.literal("9+")
        builder.literal("99+")
    }
}
