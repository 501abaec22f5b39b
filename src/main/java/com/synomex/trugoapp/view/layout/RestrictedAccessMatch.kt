/*
 * Gives eq the access_level property and "Restricted" as operands; the comparison is
 * case-sensitive, so "restricted" does not match.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object RestrictedAccessMatch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(AccessLevelGetter)
        builder.literal("Restricted")
    }
}
