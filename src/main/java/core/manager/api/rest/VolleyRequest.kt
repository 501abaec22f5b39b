/*
 * Builds a Volley request from a BaseRequest by reading its fields through reflection and sorting
 * each one into path, query, form, url-encoded or JSON parameters. The constructor does all of
 * this work in advance, and the getUrl, getBody, getParams and getHeaders overrides return the
 * stored results. parseNetworkResponse decodes the body, lifts any object wrapped under
 * ApiConfig.RESPONSE_DATA_KEY to the top level and deserializes it into the endpoint's response
 * type. deliverResponse then hands the result to the listener.
 */
package core.manager.api.rest

import android.content.Context
import base.BaseResponse as ApiResponse
import network.ApiRequest as BaseRequest
import api.BodyType
import api.ParamAnnotation
import app.util.AppUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import config.ApiConfig
import base.BaseResponse
import net.ContentTypeResolver
import org.json.JSONObject
import java.lang.reflect.Modifier
import java.net.URLEncoder

class VolleyRequest<T : ApiResponse>(
    context: Context,
    @JvmField val request: BaseRequest,
    @JvmField val listener: Response.Listener<T>?,
    errorListener: Response.ErrorListener?
) : Request<T>(request.apiEndpoint.method, request.url, errorListener) {

    @JvmField
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Holds the full URL after path substitution and the appended query string; getUrl returns it.
     */
    lateinit var queryString: String
    @JvmField
    val endpoint = request.apiEndpoint
    /**
     * Unchecked cast; every successful body is deserialized into this class.
     */
    @JvmField
    val responseClass = endpoint.responseType as Class<T>
    lateinit var formDataParams: HashMap<String, String>
    @JvmField
    var bodyBytes: ByteArray? = null

    init {
        // Tagging by endpoint lets a Volley queue's cancelAll(tag) cancel every pending request
        // for that endpoint.
        setTag(request.apiEndpoint)
        // The request's own timeoutDuration is the initial timeout, with Volley's default retry
        // count and backoff; Volley's HTTP cache is bypassed.
        setRetryPolicy(DefaultRetryPolicy(request.timeoutDuration, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ))
        setShouldCache(false)

        val bodyParams = HashMap<String, Any>()
        val formParams = HashMap<String, String>()
        val urlEncodedParams = HashMap<String, String>()
        val queryParams = HashMap<String, String>()
        val pathParams = HashMap<String, String>()

        // The loop walks from the runtime class up to, but not including, Any, so inherited fields
        // are included. Subclass fields are read first, so a superclass field with the same key
        // overwrites them.
        var aClass: Class<*>? = request.javaClass
        while (aClass != null && aClass != Any::class.java) {
            for (field in aClass.declaredFields) {
                field.isAccessible = true
                if (Modifier.isTransient(field.modifiers)
                    || Modifier.isStatic(field.modifiers)) {
                    continue
                }

                var key = field.name
                val value = field.get(request)

                // Null fields are left out entirely rather than sent as empty values.
                if (key == "serialVersionUID" || value == null) {
                    continue
                }
                // A non-blank SerializedName replaces the field name as the parameter key.
                val aSerializedName = field.getAnnotation(SerializedName::class.java)
                if (aSerializedName != null && aSerializedName.value != null && aSerializedName.value.isNotBlank()) {
                    key = aSerializedName.value
                }
                val anAnnotation = field.getAnnotation(ParamAnnotation::class.java)
                // Unannotated fields use ApiConfig.DEFAULT_BODY_TYPE; RAW keeps the object for
                // JSON, and every other type stores toString().
                val type = anAnnotation?.type ?: ApiConfig.DEFAULT_BODY_TYPE
                when (type) {
                    BodyType.RAW -> bodyParams[key] = value
                    BodyType.FORM_DATA, BodyType.MULTIPART -> formParams[key] = value.toString()
                    BodyType.X_WWW_FORM_URL_ENCODED -> urlEncodedParams[key] = value.toString()
                    BodyType.QUERY_STRING -> queryParams[key] = value.toString()
                    BodyType.PATH -> pathParams[key] = value.toString()
                    else -> {}
                }
            }
            aClass = aClass.superclass
        }

        // Path parameters
        var aUrl = request.url
        // For example, "/users/{id}" with id=5 becomes "/users/5"; values are inserted without URL
        // encoding.
        for ((key, value) in pathParams) {
            aUrl = aUrl.replace('{'.toString() + key + '}', value)
        }
        queryString = aUrl

        // Query parameters
        val customQueryParams = request.customQueryParams
        // Custom query parameters replace field-derived ones that use the same key.
        if (customQueryParams != null) {
            for ((key, value) in customQueryParams) {
                queryParams[key] = value
            }
        }

        val builder = StringBuilder(queryString)
        var isFirstParam = true
        // The first pair gets "?" and later pairs get "&", so a=1 and b="x y" give "?a=1&b=x+y".
        // Order follows HashMap iteration, and a pair that fails to encode is skipped.
        for ((key, value) in queryParams) {
            try {
                val charset = ApiConfig.API_CHARSET
                val paramKey = URLEncoder.encode(key, charset.name())
                val paramValue = URLEncoder.encode(value, charset.name())
                if (isFirstParam) {
                    isFirstParam = false
                    builder.append("?")
                } else {
                    builder.append("&")
                }
                builder.append("$paramKey=$paramValue")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        queryString = builder.toString()

        // Form data parameters
        formDataParams = HashMap<String, String>()
        for ((key, value) in formParams) {
            formDataParams[key] = value
        }

        // Form url-encoded body
        if (urlEncodedParams.size > 0) {
            val builder = StringBuilder()
            for ((key, value) in urlEncodedParams) {
                // Keys and values are URL-encoded, and the string keeps a trailing "&", e.g.
                // "a=1&b=2&".
                builder.append(URLEncoder.encode(key, ApiConfig.API_CHARSET.name())).append("=")
                    .append(URLEncoder.encode(value, ApiConfig.API_CHARSET.name())).append("&")
            }
            val xWwwFormUrlencodedString = builder.toString()
            bodyBytes = xWwwFormUrlencodedString.toByteArray(ApiConfig.API_CHARSET)
        }

        // JSON body
        if (bodyParams.size > 0) {
            val json = gson.toJson(bodyParams)
            bodyBytes = json.toByteArray(ApiConfig.API_CHARSET)
        }
    }

    override fun deliverResponse(response: T) {
        // The listener hands the response to the client, which ends the request and notifies the
        // manager.
        listener?.onResponse(response)
    }

    /**
     * Resolved from the endpoint's timeout value, the same call logRequest uses for its logged
     * Content-Type.
     */
    override fun getBodyContentType(): String {
        return ContentTypeResolver.resolve(endpoint.timeout)
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<T> {
        try {
            var jsonString = String(networkResponse.data, ApiConfig.API_CHARSET)

            // An empty body becomes "{}" so Gson yields an empty object instead of null.
            if (jsonString.length == 0) {
                jsonString = "{}"
            }

            // JSONObject only checks the body for logging; arrays and plain text are logged as raw
            // strings.
            try {
                val jsonObject = JSONObject(jsonString)
                AppUtils.log("API response received (${networkResponse.statusCode}) $endpoint:\n" + jsonObject.toString())
            } catch (e: Exception) {
                AppUtils.log("API response received (${networkResponse.statusCode}) $endpoint:\n" + jsonString)
            }

            val aKey = ApiConfig.RESPONSE_DATA_KEY
            // This is the same unwrapping that ApiManager.handleErrorResponse applies to error
            // bodies.
            if (!aKey.isNullOrEmpty()) {
                // Lift the wrapped response object to the top level
                val responseMap: LinkedTreeMap<String, Any> = gson.fromJson(
                    jsonString,
                    object : TypeToken<LinkedTreeMap<String, Any>>() {}.type
                )
                if (responseMap.containsKey(aKey) && responseMap[aKey] != null) {
                    val subResponse = responseMap[aKey] as LinkedTreeMap<String, Any>
                    responseMap.remove(aKey)
                    responseMap.putAll(subResponse)
                }
                jsonString = gson.toJson(responseMap)
            }
            val response = gson.fromJson(jsonString, responseClass)
            // Unlike the error path, the stored response string is the unwrapped JSON.
            response.setResponseString(jsonString)
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } catch (je: Exception) {
            return Response.error(ParseError(je))
        }
    }

    override fun getBody(): ByteArray? {
        return bodyBytes
    }

    /**
     * Only the request's own headers are sent from here.
     */
    override fun getHeaders(): Map<String, String> {
        return request.headers
    }

    override fun getParams(): Map<String, String>? {
        return formDataParams
    }

    override fun getUrl(): String {
        return queryString
    }
}
