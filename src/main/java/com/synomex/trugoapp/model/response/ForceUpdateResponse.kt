/*
 * Reads an android ForceUpdate block and supplies defaults when the block or its fields are
 * missing.
 */
package com.synomex.trugoapp.model.response

import androidx.annotation.Keep
import com.synomex.trugoapp.model.entity.ForceUpdate
import base.BaseResponse

@Keep
class ForceUpdateResponse : BaseResponse() {
    val android: ForceUpdate? = null
    /**
     * These three properties fall back to 0, 0 and false respectively.
     */
    val forceVersion get() = android?.forceUpdate ?: 0
    val prefferedVersion get() = android?.update ?: 0
    val isUatVersionEnabled get() = android?.uat_version_expiration ?: false

}
