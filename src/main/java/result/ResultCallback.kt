/*
 * Stores each non-null result on its owner and asks the owner to deliver it under a fixed request
 * code, ignoring null results.
 */
package result

import listeners.ResultListener
import pickersource.ResultData

class ResultCallback(val owner: ResultOwner) : ResultListener {

    val requestCode = 2404

    override fun onResult(data: ResultData?) {
        data?.let {
            owner.result = it
            owner.deliverResult(requestCode)
        }
    }
}
