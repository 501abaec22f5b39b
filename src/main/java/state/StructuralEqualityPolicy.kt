/*
 * Declares a named mutation policy singleton whose only member defined here is its text form.
 */
package state

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun toString(): String = "StructuralEqualityPolicy"
}
