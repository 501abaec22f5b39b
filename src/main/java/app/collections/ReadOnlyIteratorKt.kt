@file:JvmName("ReadOnlyIteratorKt")

package app.collections

import android.util.SparseArray as IndexedSource

/** Iterates the values of the source by index, from 0 up to its size. */
fun <T> IndexedSource<T>.iterator(): Iterator<T> = object : Iterator<T> {
    var index = 0

    // size() is read on every call, so items added during iteration are still reached.
    override fun hasNext(): Boolean = index < size()

    override fun next(): T = valueAt(index++)
}
