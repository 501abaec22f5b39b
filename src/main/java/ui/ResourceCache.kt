package ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.ApiEndpoint
import api.ApiError
import api.ApiService
import api.StatusCode
import base.BaseResponse
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import config.ApiConfig
import core.manager.api.ApiManager
import network.ApiRequest as BaseRequest

/**
 * The Volley client of ApiManager (its restClient): owns the request queue and turns Volley's
 * answers into ApiManager calls.
 */
class ResourceCache(
    context: Context,
    apiManager: ApiManager
) : ApiService(context, apiManager) {

    var cache: RequestQueue

    init {
        val queue = Volley.newRequestQueue(appContext, RequestStack())
        queue.start()
        cache = queue
        // This check runs after start() has been called on the queue, so a non-positive
        // cacheMaxSize throws from the constructor.
        if (ApiConfig.cacheMaxSize <= 0) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        // Cache and loader state is allocated here but not kept.
        LinkedHashMap<Any, Any>(0, 0.75f, true)
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        Handler(Looper.getMainLooper())
    }

    /**
     * A finished request leaves the active list, is cached when it asks for it, and its response
     * goes to the listeners.
     */
    fun onResponse(endpoint: ApiEndpoint, request: BaseRequest, response: BaseResponse) {
        apiManager.activeRequests.remove(request)
        if (request.cacheType != null) {
            apiManager.responseCache.store(request, response)
        }
        apiManager.notifyResponseReceived(endpoint, request, response)
    }

    fun onErrorResponse(endpoint: ApiEndpoint, request: BaseRequest, error: VolleyError) {
        val errorType = when (error) {
            is NoConnectionError -> ApiError.NO_CONNECTION
            is TimeoutError -> ApiError.TIMEOUT
            is AuthFailureError -> ApiError.AUTH_FAILURE
            is ParseError -> ApiError.PARSE
            is ServerError -> ApiError.SERVER
            is NetworkError -> ApiError.NETWORK
            else -> ApiError.UNKNOWN
        }
        val networkResponse = error.networkResponse
        apiManager.handleRequestError(endpoint, request, StatusCode.from(networkResponse?.statusCode), errorType,
            networkResponse?.data?.let { String(it, ApiConfig.API_CHARSET) })
    }
}
