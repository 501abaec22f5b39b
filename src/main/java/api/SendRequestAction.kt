/*
 * Wraps a request as a one-argument function that tells a given ApiListener the request is being
 * sent, with its endpoint.
 */
package api

import kotlin.jvm.internal.Lambda
import network.ApiRequest
import network.ApiRequest as BaseRequest

class SendRequestAction(val request: BaseRequest) : Lambda<Unit>(1), (ApiListener) -> Unit {

    override fun invoke(listener: ApiListener) {
        listener.onApiRequestSend(request.getApiEndpoint(), request as ApiRequest)
    }
}
