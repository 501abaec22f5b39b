/*
 * Declares a named mutation policy singleton whose only member defined here is its text form.
 */
package state

object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun toString(): String = "NeverEqualPolicy"
}
