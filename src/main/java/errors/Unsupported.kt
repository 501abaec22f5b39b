package errors

/** Stops a country picker setting that this app does not support. */
object Unsupported {
    fun fail(): Nothing = throw UnsupportedOperationException("This country picker setting is not supported")
}
