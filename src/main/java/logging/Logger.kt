package logging

import android.util.Log

/**
 * Writes the app's monitoring messages to the Android log.
 */
object Logger {
    private const val TAG = "Monitor"

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }
}
