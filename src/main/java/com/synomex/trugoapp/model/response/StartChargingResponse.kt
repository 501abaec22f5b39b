/*
 * Carries the start-charging reply: an error code and a transaction id, both publicly writable.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class StartChargingResponse : BaseResponse() {

    var error_code: String? = null

    var transaction_id: String? = null

}
