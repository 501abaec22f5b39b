package api

import kotlin.jvm.internal.Lambda
import network.ApiRequest

class SendRequestAction(val request: BaseRequest) : Lambda<Unit>(1), (ApiListener) -> Unit {

    override fun invoke(listener: ApiListener) {
        // The cast throws ClassCastException unless the BaseRequest is also an ApiRequest.
        listener.onApiRequestSend(request.getApiEndpoint(), request as ApiRequest)
    }
}
