/*
 * Marks the device-token registration reply; it adds nothing to BaseResponse.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class RegisterDeviceTokenResponse : BaseResponse()
