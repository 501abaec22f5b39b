/*
 * Coordinates API calls: it holds the shared Gson, the listener list, the active and failed
 * request lists, the default headers, a response cache and two request clients that are each built
 * with a reference to this manager. Cached responses are looked up first in memory and then in the
 * cache's preferences store, which is decrypted when ApiConfig.encryptCache is set; expired
 * entries are dropped. Successful responses are stamped with their request and endpoint and passed
 * to every listener. Errors go through handleRequestError, which can fall back to the cache before
 * handleErrorResponse builds a failed response. setAuthorization edits defaultHeaders, which
 * logRequest lays over each request's own headers.
 */
package core.manager.api

import android.annotation.SuppressLint
import android.content.Context
import api.ApiCache
import api.ApiEndpoint
import api.ApiError
import api.ApiListener
import network.ApiRequest as BaseRequest
import api.RefreshPolicy
import api.StatusCode
import app.util.AppUtils
import app.util.forEachItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import config.ApiConfig
import coroutine.CoroutineRequestManager
import base.BaseResponse
import net.ContentTypeResolver
import ui.ResourceCache as VolleyRequestManager

@SuppressLint("StaticFieldLeak", "ApplySharedPref")
class ApiManager(@JvmField var context: Context) {

    @JvmField
    var gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Every listener receives both successful and failed responses, in the order it was added.
     */
    @JvmField
    var responseListeners = ArrayList<ApiListener>()
    /**
     * Only handleErrorResponse appends here, and only for errors whose type is retryable; nothing
     * in this class removes entries.
     */
    @JvmField
    var failedRequests = ArrayList<BaseRequest>()
    @JvmField
    var activeRequests = ArrayList<BaseRequest>()
    /**
     * setAuthorization is the only method here that changes this map; in logRequest these values
     * overwrite request headers that use the same key.
     */
    @JvmField
    var defaultHeaders = HashMap<String, String>()
    @JvmField
    var responseCache = ApiCache(context)
    /**
     * Field initializers run in order, so responseCache exists before either client is constructed
     * with this manager.
     */
    @JvmField
    var restClient: VolleyRequestManager = VolleyRequestManager(context, this)
    @JvmField
    var networkClient: CoroutineRequestManager = CoroutineRequestManager(context, this)

    /**
     * Returns the cached api response for given request if its cache type matches the policy and it hasn't expired
     */
    fun loadCachedResponse(request: BaseRequest, policy: RefreshPolicy): BaseResponse? {
        // A null cacheType or one that differs from the requested policy returns null without
        // reading the cache at all.
        if (request.cacheType != null && request.cacheType == policy) {
            val responseClassType = request.apiEndpoint.responseType
            var cached: Any? = null
            try {
                // Requests share an entry when their endpoint string and serialized fields are
                // identical.
                val key = "${request.apiEndpoint} ${request.toJson()}".hashCode()
                // A memory hit never reads the preferences store.
                if (responseCache.memory.containsKey(key)) {
                    val entry = responseCache.memory[key]!!
                    // An entry whose expiresAt equals the current time in milliseconds already
                    // counts as expired.
                    if (System.currentTimeMillis() >= entry.expiresAt) {
                        // Expired, drop it from the cache
                        responseCache.store(request, null)
                    } else {
                        cached = responseCache.gson.fromJson(entry.json, responseClassType)
                    }
                } else {
                    // Persisted entries are stored under the decimal string of the same hash key.
                    val stored = responseCache.prefs.getString(key.toString(), null)
                    val entry = if (stored == null) {
                        null
                    } else {
                        val json = if (ApiConfig.encryptCache) responseCache.cipher.decrypt(stored) else stored
                        responseCache.gson.fromJson(json, ApiCache.CacheEntry::class.java)
                    }
                    if (entry != null) {
                        if (System.currentTimeMillis() >= entry.expiresAt) {
                            // Expired, drop it from the cache
                            responseCache.store(request, null)
                        } else {
                            // A valid persisted entry is promoted to memory, so the next lookup
                            // skips the preferences read and decryption.
                            responseCache.memory[key] = entry
                            cached = responseCache.gson.fromJson(entry.json, responseClassType)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return cached as BaseResponse?
        }
        return null
    }

    /**
     * Iterates through the listeners and passes the response
     */
    fun notifyResponseReceived(endpoint: ApiEndpoint, request: BaseRequest, responseObj: BaseResponse) {
        // The response is stamped before fan-out so listeners can tell which call it answers; the
        // success flag comes from the response itself.
        responseObj.request = request
        responseObj.endpoint = endpoint
        for (listener in responseListeners) {
            listener.onApiResponseReceive(endpoint, responseObj, responseObj.isSuccess)
        }
    }

    /**
     * Handles an error received from a request client, falling back to the cache on connection errors
     */
    fun handleRequestError(endpoint: ApiEndpoint, request: BaseRequest, statusCode: StatusCode?, errorType: ApiError, responseString: String?) {
        // The request leaves activeRequests whatever the error type.
        activeRequests.remove(request)
        when (errorType) {
            // Only these three connection-level errors may be answered from the cache.
            ApiError.NETWORK, ApiError.NO_CONNECTION, ApiError.TIMEOUT -> {
                if (request.cacheType == RefreshPolicy.BRING_IF_ERROR) {
                    // A hit is delivered through notifyResponseReceived like a normal response, so
                    // listeners see no error; a miss falls through to the error path.
                    val cache = loadCachedResponse(request, RefreshPolicy.BRING_IF_ERROR)
                    if (cache != null) {
                        AppUtils.log("API response received from cache ${request.apiEndpoint}:\n${cache.toJson()}")
                        notifyResponseReceived(request.apiEndpoint, request, cache)
                    } else {
                        handleErrorResponse(endpoint, request, statusCode, errorType, responseString)
                    }
                } else {
                    handleErrorResponse(endpoint, request, statusCode, errorType, responseString)
                }
            }
            else -> {
                handleErrorResponse(endpoint, request, statusCode, errorType, responseString)
            }
        }
    }

    /**
     * Builds an error [BaseResponse] for the request and passes it to the listeners
     */
    fun handleErrorResponse(endpoint: ApiEndpoint, request: BaseRequest, statusCode: StatusCode?, errorType: ApiError, responseString: String?) {
        // Retryable errors are queued before the response object is built.
        if (errorType.retryable) {
            failedRequests.add(request)
        }
        var obj: BaseResponse? = null
        var aResponseString = responseString
        if (responseString != null) {
            try {
                val aKey = ApiConfig.RESPONSE_DATA_KEY
                if (!aKey.isNullOrEmpty()) {
                    // Lift the wrapped response object to the top level
                    val map: LinkedTreeMap<String, Any> = gson.fromJson(responseString, object : TypeToken<LinkedTreeMap<String, Any>>() {}.type)
                    if (map.containsKey(aKey) && map[aKey] != null) {
                        // A wrapped value that is not a JSON object throws here and lands in the
                        // catch, which retries as a plain BaseResponse.
                        val subResponse = map[aKey] as LinkedTreeMap<String, Any>
                        map.remove(aKey)
                        map.putAll(subResponse)
                    }
                    aResponseString = gson.toJson(map)
                }
                obj = gson.fromJson(aResponseString, request.apiEndpoint.responseType)
            } catch (e: Exception) {
                try {
                    obj = gson.fromJson(aResponseString, BaseResponse::class.java)
                } catch (e: Exception) {
                    AppUtils.log("ApiManager.internalHandleErrorResponse exception: $e")
                }
            }
        }

        // When parsing failed or there was no body, a blank instance of the endpoint's type is
        // created, which needs a no-argument constructor, and any body text is kept as the server
        // error message.
        if (obj == null) {
            obj = request.apiEndpoint.responseType.newInstance() as BaseResponse
            if (aResponseString != null) {
                obj.setServerErrorMessage(aResponseString)
            }
        }
        // Whatever was parsed, the response is forced to failure, and responseString keeps the raw
        // body rather than the unwrapped one.
        obj.setSuccess(false)
        obj.setRequest(request)
        obj.setEndpoint(endpoint)
        obj.setApiErrorType(errorType)
        obj.setStatusCode(statusCode)
        obj.setResponseString(responseString)
        val responseObj = obj

        AppUtils.log("API error received: $endpoint $responseString")
        forEachItem(responseListeners) {
            it.onApiResponseReceive(endpoint, responseObj, false)
        }
    }

    /**
     * Logs request
     */
    fun logRequest(request: BaseRequest) {
        AppUtils.log("Initiating api request: ${request.apiEndpoint}")
        // The URL is logged only when the endpoint's retries value is 1.
        if (request.apiEndpoint.retries == 1) {
            AppUtils.log("Api url: ${request.url}")
        }
        // The headers are copied so the request's own map is left unchanged; default headers
        // replace request headers with the same key.
        val map = HashMap(request.headers)
        for ((key, value) in defaultHeaders) {
            map[key] = value
        }
        map["Content-Type"] = ContentTypeResolver.resolve(request.apiEndpoint.timeout)
        // The authorization token is kept out of the log
        AppUtils.log("Api headers: ${gson.toJson(map.filterKeys { it != "Authorization" })}")
        // The body is logged through the request's toString.
        AppUtils.log("Api body: $request")
        if (!request.customQueryParams.isNullOrEmpty()) {
            AppUtils.log("Api query params: ${request.customQueryParams}")
        }
    }

    /**
     * A null token removes the header, and a null prefix stores the token alone; prefix "Bearer"
     * with token "abc" gives "Bearer abc".
     */
    fun setAuthorization(prefix: String?, token: String?) {
        if (token == null) {
            defaultHeaders.remove("Authorization")
        } else if (prefix == null) {
            defaultHeaders["Authorization"] = token
        } else {
            defaultHeaders["Authorization"] = "$prefix $token"
        }
    }

    companion object {

        /**
         * A shared slot for one manager, not assigned in this class.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: ApiManager? = null
    }

}
