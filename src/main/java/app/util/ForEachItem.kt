package app.util

/**
 * Runs action on a copy of the items, so a listener may unregister while it runs.
 */
fun <T> Iterable<T>.forEachItem(action: (T) -> Unit) = AppUtils.forEachItem(this, action)

@JvmName("forEachItemOf")
fun <T> forEachItem(items: Iterable<T>, action: (T) -> Unit) = AppUtils.forEachItem(items, action)
