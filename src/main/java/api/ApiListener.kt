package api

import network.ApiRequest
import base.BaseResponse

interface ApiListener {

    /**
     * success is the response's isSuccess (false for an error answer or a failed request).
     */
    fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean)
    fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean)
    fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest)
}
