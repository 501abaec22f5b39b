package api

import network.ApiRequest
import base.BaseResponse

interface ApiListener {

    /**
     * fromCache tells a cached response apart from one received from the network.
     */
    fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, fromCache: Boolean)
    fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, response: BaseResponse, fromCache: Boolean)
    fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest)
}
