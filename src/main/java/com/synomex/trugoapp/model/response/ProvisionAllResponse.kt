/*
 * No members beyond BaseResponse; @Keep retains the class under code shrinking.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class ProvisionAllResponse : BaseResponse() {

}
