/*
 * Immutable data holder wrapping a single tag string.
 */
package app.model

data class Tag(val tag: String)
