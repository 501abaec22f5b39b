package listeners

import pickersource.ResultData

/**
 * Receives the image source chosen in the picker dialog, or null when the dialog was cancelled.
 */
interface ResultListener {
    fun onResult(data: ResultData?)
}
