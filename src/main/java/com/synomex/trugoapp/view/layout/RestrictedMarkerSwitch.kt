/*
 * Chooses the icon name "restricted_marker" when access_level equals "Restricted", and an empty
 * string for any other value or a missing property.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object RestrictedMarkerSwitch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.eq(RestrictedAccessMatch)
        builder.literal("restricted_marker")
        builder.literal("")
    }
}
