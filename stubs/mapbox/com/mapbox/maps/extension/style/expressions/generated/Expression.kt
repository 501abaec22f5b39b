// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A style expression: an operator and its argument expressions, or a literal value. evaluate runs
 * it against a feature's properties; the operators are get, has, ==, <, case, to-string and format.
 * A failed evaluation (< on values that don't compare, such as a missing property) gives null.
 */
class Expression(val operator: String, val arguments: List<Expression> = emptyList(), val value: Any? = null) {

    fun evaluate(properties: JsonObject?): Any? = try {
        compute(properties)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun compute(properties: JsonObject?): Any? {
        fun arg(index: Int) = arguments[index].compute(properties)
        return when (operator) {
            "literal" -> value
            "get" -> properties?.get(arg(0).toString())?.let { valueOf(it) }
            "has" -> properties?.has(arg(0).toString()) == true
            "==" -> compare(arg(0), arg(1)) == 0
            "<" -> requireNotNull(compare(arg(0), arg(1))) { "values don't compare" } < 0
            "case" -> {
                for (i in 0 until arguments.size - 1 step 2) {
                    if (arg(i) == true) return arg(i + 1)
                }
                arg(arguments.size - 1)
            }
            "to-string" -> textOf(arg(0))
            "format" -> arguments.joinToString("") { textOf(it.compute(properties)) }
            else -> null
        }
    }

    private fun valueOf(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        !element.isJsonPrimitive -> element.toString()
        element.asJsonPrimitive.isNumber -> element.asDouble
        element.asJsonPrimitive.isBoolean -> element.asBoolean
        else -> element.asString
    }

    /** Numbers compare by value, other values of one type by their natural order; null when they can't compare. */
    private fun compare(left: Any?, right: Any?): Int? = when {
        left is Number && right is Number -> left.toDouble().compareTo(right.toDouble())
        left is String && right is String -> left.compareTo(right)
        else -> if (left == right) 0 else null
    }

    private fun textOf(value: Any?): String = when {
        value == null -> ""
        value is Number && value.toDouble() % 1.0 == 0.0 -> value.toLong().toString()
        else -> value.toString()
    }

    override fun toString(): String = when {
        operator != "literal" -> (listOf("\"$operator\"") + arguments.map { it.toString() }).joinToString(", ", "[", "]")
        value is String -> "\"$value\""
        else -> value.toString()
    }

    /** Collects the arguments of one operator, in call order. */
    class ExpressionBuilder(private val operator: String) {
        private val arguments = ArrayList<Expression>()

        private fun add(operator: String, block: ExpressionBuilder.() -> Unit) = apply {
            arguments.add(ExpressionBuilder(operator).apply(block).build())
        }

        fun literal(value: String) = apply { arguments.add(Expression("literal", value = value)) }
        fun literal(value: Long) = apply { arguments.add(Expression("literal", value = value)) }
        fun get(block: ExpressionBuilder.() -> Unit) = add("get", block)
        fun eq(block: ExpressionBuilder.() -> Unit) = add("==", block)
        fun lt(block: ExpressionBuilder.() -> Unit) = add("<", block)
        fun switchCase(block: ExpressionBuilder.() -> Unit) = add("case", block)
        fun build() = Expression(operator, arguments.toList())
    }

    class FormatBuilder {
        private val sections = ArrayList<Expression>()

        fun formatSection(content: Expression) = apply { sections.add(content) }
        fun build() = Expression("format", sections.toList())
    }
}
