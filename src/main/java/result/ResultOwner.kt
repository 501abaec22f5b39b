package result

import pickersource.ResultData

/**
 * Holds the chosen image source and opens it for the given request code.
 */
interface ResultOwner {
    var result: ResultData

    fun deliverResult(requestCode: Int)
}
