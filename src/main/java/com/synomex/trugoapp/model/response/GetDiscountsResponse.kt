package com.synomex.trugoapp.model.response

import base.BaseResponse
import com.synomex.trugoapp.model.entity.Discount

/**
 * It holds the details of the get discounts list API response.
 */
class GetDiscountsResponse : BaseResponse() {
    /**
     * List of discounts
     */
    var discounts: List<Discount>? = null
        /**
         * Only readable from outside, so callers must handle null.
         */
        private set
}
