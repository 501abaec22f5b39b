// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun literal(value: String) = Expression("literal", value = value)

fun has(key: String) = Expression("has", listOf(literal(key)))

fun switchCase(block: Expression.ExpressionBuilder.() -> Unit) = Expression.ExpressionBuilder("case").apply(block).build()

fun toString(block: Expression.ExpressionBuilder.() -> Unit) = Expression.ExpressionBuilder("to-string").apply(block).build()

fun format(block: Expression.FormatBuilder.() -> Unit) = Expression.FormatBuilder().apply(block).build()
