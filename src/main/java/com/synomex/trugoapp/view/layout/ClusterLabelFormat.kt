/*
 * Makes one format section holding the cluster label converted to a string, so numeric counts
 * display as text.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.dsl.generated.toString
import com.mapbox.maps.extension.style.expressions.generated.Expression

object ClusterLabelFormat : (Expression.FormatBuilder) -> Unit {
    override fun invoke(builder: Expression.FormatBuilder) {
        builder.formatSection(toString(ClusterLabelExpression))
    }
}
