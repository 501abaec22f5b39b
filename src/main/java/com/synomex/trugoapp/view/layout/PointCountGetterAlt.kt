/*
 * Adds the literal key "point_count"; ClusterLabelSwitch reads it through get as the label for
 * small counts.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object PointCountGetterAlt : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("point_count")
    }
}
