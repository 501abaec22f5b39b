/*
 * Keeps a value as a chain of snapshot records. A read notifies the current snapshot's read
 * observer and then returns the record visible to that snapshot.
 */
package state

import snapshot.StateRecord
import snapshot.currentSnapshot
import snapshot.readable

open class MutableState<T>(
    value: T,
    val policy: SnapshotMutationPolicy<T>,
) {

    var head = ValueRecord(value)

    val value: T
        get() {
            val snapshot = currentSnapshot()
            snapshot.readObserver?.invoke(this)
            // Throws when no record is visible for this snapshot's id and its set of invalid
            // snapshots.
            return (readable(head, snapshot.snapshotId, snapshot.invalidSnapshots) ?: error(
                """
                Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied
                """.trimIndent()
            )).value
        }


    class ValueRecord<T>(
        var value: T
    ) : StateRecord()

    override fun toString(): String = "MutableState(value=${readable(head, currentSnapshot()).value})@${hashCode()}"
}
