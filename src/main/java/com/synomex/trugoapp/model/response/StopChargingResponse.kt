/*
 * Marks the stop-charging reply; it adds no fields to BaseResponse.
 */
package com.synomex.trugoapp.model.response

import base.BaseResponse

class StopChargingResponse : BaseResponse()
