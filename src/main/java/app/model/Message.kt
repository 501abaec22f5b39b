/*
 * Immutable data holder wrapping a single message string.
 */
package app.model

data class Message(val message: String)
