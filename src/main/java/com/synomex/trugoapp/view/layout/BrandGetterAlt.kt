/*
 * Adds the literal key "brand", read through get as the result of BrandMarkerSwitch's yellow
 * branch.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object BrandGetterAlt : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("brand")
    }
}
