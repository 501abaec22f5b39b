/*
 * Carries the unpaid invoice list as publicly writable UnpaidInvoice entries.
 */
package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.model.entity.UnpaidInvoice
import base.BaseResponse

class UnpaidInvoicesResponse : BaseResponse() {

    var transactions: List<UnpaidInvoice>? = null

}
