/*
 * Pairs a header name with its value as an immutable value type.
 */
package app.graphql

internal data class HttpHeader(
    val name: String,
    val value: String
)
