/*
 * Declares nothing of its own and relies on the inherited BaseResponse fields.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import base.BaseResponse

@Keep
class ProvisionInitResponse : BaseResponse() {

}
