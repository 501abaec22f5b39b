package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

/**
 * No body fields beyond what BaseResponse declares.
 */
@Keep
class DeleteInvoiceResponse : BaseResponse() {
}
