/*
 * Wraps ClusterLabelSwitch's tests, labels and fallback in one case expression that picks the
 * cluster label.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object ClusterLabelExpression : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.switchCase(ClusterLabelSwitch)
    }
}
