/*
 * An empty BaseResponse subclass, kept through shrinking by @Keep.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class ProvisionAllThreeDResponse : BaseResponse() {

}
