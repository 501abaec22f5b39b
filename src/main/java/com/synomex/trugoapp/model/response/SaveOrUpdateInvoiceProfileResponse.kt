/*
 * Carries the invoice-profile save reply with an error_code that outside code can read but not
 * assign.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class SaveOrUpdateInvoiceProfileResponse : BaseResponse() {

    var error_code: String? = null
        private set

}
