/*
 * Yields the feature's brand when station_color is red, yellow or green, and an empty string
 * otherwise.
 */
package com.synomex.trugoapp.view.layout

import com.mapbox.maps.extension.style.expressions.generated.Expression

object BrandMarkerSwitch : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // Arguments alternate condition then result and end with the fallback, so the call order
        // matters.
        builder.eq(RedStationColorMatch)
        builder.get(BrandGetter)
        builder.eq(YellowStationColorMatchAlt)
        builder.get(BrandGetterAlt)
        builder.eq(GreenStationColorMatchAlt)
        builder.get(BrandGetterSecond)
        builder.literal("")
    }
}
