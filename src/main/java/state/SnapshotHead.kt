package state

import androidx.activity.o_2
import app.collections.ObjectList
import java.util.concurrent.atomic.AtomicReference

/**
 * Id 1 starts with a null reference and an ObjectList lock; other ids get o_2.c_4.
 */
class SnapshotHead(id: Int) {
    val stateRecords: AtomicReference<Any?>
    val lock: Any

    init {
        // The argument selects the initial reference value and the kind of lock object.
        if (id != 1) {
            stateRecords = AtomicReference<Any?>(o_2.c_4)
            lock = Any()
        } else {
            stateRecords = AtomicReference<Any?>()
            lock = ObjectList<Any>()
        }
    }
}
