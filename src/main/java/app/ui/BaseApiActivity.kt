package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import api.ApiEndpoint
import api.ApiError
import api.ApiListener
import network.ApiRequest as BaseRequest
import api.RefreshPolicy
import api.SendRequestAction
import api.StatusCode
import app.base2.BaseScreen
import app.util.AppUtils
import app.MainApplication as BaseApp
import core.manager.api.ApiManager
import core.manager.api.rest.VolleyRequest
import coroutine.CoroutineRequest
import net.ContentTypeResolver
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding as BaseModel
import network.ApiRequest
import base.BaseResponse

/**
 * Base activity for each activity that supports API calls
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class BaseApiActivity<T : BaseModel> : BaseActivity<T>() {

    /**
     * These listeners are served only by InternalApiListener and are not registered with
     * ApiManager.
     */
    private var mApiListeners: ArrayList<ApiListener> = ArrayList()
    /**
     * Set in onCreated and used until onDestroyed.
     */
    private lateinit var mInternalApiListener: InternalApiListener

    /**
     * Api manager to send api requests to
     */
    private lateinit var mApiManager: ApiManager

    /**
     * List of active requests that triggered showing the progress dialog
     */
    private var mActiveRequestsForProgress = ArrayList<ApiEndpoint>()

    /**
     * Internal API listener that passes API callbacks to this activity instance
     */
    inner class InternalApiListener(activity: BaseApiActivity<*>) : ApiListener {
        var baseActivity: BaseApiActivity<*>?
        init {
            baseActivity = activity
        }

        override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
            // After onDestroyed, baseActivity is null, so callbacks that arrive late are dropped.
            if (!isFinishing && baseActivity != null) {
                val receiver = baseRequest.receiver
                val activeActivity = baseActivity == currentActivity

                baseActivity?.let { act ->
                    // If this activity is the active activity, notify the app globally
                    if (activeActivity) {
                        (application as BaseApp)
                                .onApiRequestSend(endpoint, baseRequest)

                        if (receiver == null) {
                            AppUtils.forEachItem(BaseScreen.instances) { baseManager ->
                                baseManager.onApiRequestSend(endpoint, baseRequest)
                            }
                        }
                    }

                    // If this request was not sent to a specific receiver or to the activity
                    // that received this call, broadcast this event to any active handlers
                    when (receiver) {
                        null -> {
                            act.onApiRequestSend(endpoint, baseRequest)
                            AppUtils.forEachItem(act.mApiListeners) { apiListener ->
                                apiListener.onApiRequestSend(endpoint, baseRequest)
                            }
                        }
                        // A request aimed at this activity reaches only the activity. A request
                        // aimed elsewhere reaches only the listener equal to the receiver.
                        act -> act.onApiRequestSend(endpoint, baseRequest)
                        else -> AppUtils.forEachItem(act.mApiListeners) { apiListener ->
                            if (receiver == apiListener) {
                                apiListener.onApiRequestSend(endpoint, baseRequest)
                            }
                        }
                    }
                }
            }
        }

        // The success argument is not read; every forward passes baseResponse.isSuccess. The
        // progress dialog is updated even when this activity is not current. App-wide broadcasts
        // happen only when it is current, and local delivery happens either way.
        override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
            if (!isFinishing && baseActivity != null) {
                val receiver = baseResponse.request.receiver
                val activeActivity = baseActivity == currentActivity

                baseActivity?.let { act ->
                    // If this API call has show progress dialog for it, hide it
                    if (act.mActiveRequestsForProgress.contains(endpoint)) {
                        // remove drops one matching entry, so the dialog stays up until every
                        // progress request has answered. For example, two progress requests to
                        // endpoint A give [A, A]; the first response leaves [A] and the dialog
                        // stays, and the second empties the list and hides it.
                        act.mActiveRequestsForProgress.remove(endpoint)
                        // The dialog is not touched once the activity is destroyed.
                        if (!act.isDestroyed) {
                            if (act.mActiveRequestsForProgress.isEmpty()) {
                                act.hideProgressDialog()
                            }
                        }
                    }

                    // If this activity was active when response was received, redirect the API response as needed
                    if (activeActivity) {
                        // Handle auto message for the received response
                        act.handleAutoMessage(baseResponse)

                        // If this activity is active when the response was received,
                        // broadcast this event globally across the application
                        (application as BaseApp).onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)

                        // Send the receiver-independent event globally
                        (application as BaseApp).onApiResponseReceiveRegardlessOfReceiver(endpoint, baseResponse, baseResponse.isSuccess)
                        AppUtils.forEachItem(BaseScreen.instances) { baseManager ->
                            baseManager.onApiResponseReceiveRegardlessOfReceiver(endpoint, baseResponse, baseResponse.isSuccess)
                        }

                        // If the target is not specified or authentication failed, broadcast to all registered managers,
                        // otherwise only to the target
                        if (receiver == null || baseResponse.apiErrorType == ApiError.AUTH_FAILURE) {
                            AppUtils.forEachItem(BaseScreen.instances) { baseManager ->
                                baseManager.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                            }
                        } else {
                            AppUtils.forEachItem(BaseScreen.instances) { baseManager ->
                                if (receiver == baseManager) {
                                    baseManager.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                                }
                            }
                        }
                    }

                    // Passive callbacks reach this activity and all of its listeners whatever the
                    // receiver is, and whether or not the activity is current.
                    act.onApiResponseReceiveRegardlessOfReceiver(endpoint, baseResponse, baseResponse.isSuccess)
                    AppUtils.forEachItem(act.mApiListeners) { apiListener ->
                        apiListener.onApiResponseReceiveRegardlessOfReceiver(endpoint, baseResponse, baseResponse.isSuccess)
                    }

                    // If this request was not sent to a specific receiver or to the activity
                    // that received this call, broadcast this event to any active handlers
                    when {
                        // AUTH_FAILURE ignores the receiver, so the activity and all of its
                        // listeners get it even when the request named a single target.
                        receiver == null || baseResponse.apiErrorType == ApiError.AUTH_FAILURE -> {
                            act.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                            AppUtils.forEachItem(act.mApiListeners) { apiListener ->
                                apiListener.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                            }
                        }
                        receiver == act -> {
                            act.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                        }
                        else -> {
                            AppUtils.forEachItem(act.mApiListeners) { apiListener ->
                                if (receiver == apiListener) {
                                    apiListener.onApiResponseReceive(endpoint, baseResponse, baseResponse.isSuccess)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Passive events from the manager are ignored here, because onApiResponseReceive already
        // forwards them itself.
        override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
            // Passive API response received
            // Do nothing
        }
    }

    /**
     * Handles automatic response messages according to the [BaseResponse] contents
     * @param response [BaseResponse] to be checked for its success and pass auto server messages
     */
    private fun handleAutoMessage(response: BaseResponse) {
        val request = response.request
        val success = response.isSuccess

        if (success) {
            // If this request is allowed to show auto server success messages, show it
            if (request.isShowAutoServerSuccessMessageAllowed) {
                val successMessage = response.serverErrorMessage

                if (successMessage != null && successMessage.isNotBlank()) {
                    onShowAutoMessageForResponse(response, successMessage, request.isAutoGoBackAllowedWhenErrorReceived)
                }
            }
        } else {
            // A failed response not flagged isError shows no message.
            if (response.isError) {
                if (request.isShowAutoServerErrorMessageAllowed) {
                    val errorMessage = response.getErrorMessage(context)

                    // Null or blank messages are never shown.
                    if (errorMessage != null && errorMessage.isNotBlank()) {
                        onShowAutoMessageForResponse(response, errorMessage, request.isAutoGoBackAllowedWhenErrorReceived)
                    }
                }
            }
        }
    }

    /**
     * Sends the given API request. It will be sent either from cache or from network
     * @param request API request to be sent
     */
    open fun sendRequest(request: ApiRequest, showProgress: Boolean = false) {
        request.isShowProgressAllowed = showProgress

        if (showProgress) {
            // The dialog is shown once, for the first tracked request. Later requests only add to
            // the list.
            if (mActiveRequestsForProgress.isEmpty()) {
                showProgressDialog()
            }

            mActiveRequestsForProgress.add(request.apiEndpoint)
        }

        // Notify the request has been sent
        AppUtils.forEachItem(mApiManager.responseListeners, SendRequestAction(request))

        // Return cached response if it was retrieved with the [RefreshPolicy.BRING_IMMEDIATELY] policy
        val response = mApiManager.loadCachedResponse(request, RefreshPolicy.BRING_IMMEDIATELY)
        // A cached response skips the connectivity check and is never added to activeRequests.
        if (response != null) {
            mApiManager.logRequest(request)

            AppUtils.log("API response received from cache " + request.apiEndpoint + ":\n" + response.toJson())
            mApiManager.notifyResponseReceived(request.apiEndpoint, request, response)
        } else {
            mApiManager.logRequest(request)

            // Network connectivity must be available for the request to be prepared
            val cm: ConnectivityManager? = mApiManager.context?.let {
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }

            // A missing context, no active network, or none of the listed transports all count as
            // offline.
            val hasNetworkConnectivity: Boolean = cm?.let {
                val network = cm.activeNetwork
                val capabilities = network?.let { cm.getNetworkCapabilities(it) }
                (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)))
            } ?: false

            if (hasNetworkConnectivity) {
                // Clear failed requests on each new request
                mApiManager.failedRequests.clear()

                // Add to active requests with unprocessed response
                mApiManager.activeRequests.add(request)

                val endpoint = request.apiEndpoint

                // Apply default headers
                for (headerEntry in mApiManager.defaultHeaders.entries) {
                    // Default headers overwrite request headers with the same key. Content-Type is
                    // set afterwards, so it wins over any default.
                    request.headers[headerEntry.key] = headerEntry.value
                }

                // Apply the endpoint's "Content-Type" header
                request.headers["Content-Type"] = ContentTypeResolver.resolve(endpoint.timeout)

                when (endpoint.retries) {
                    1 -> {
                        // Use the Volley based REST client
                        val restClient = mApiManager.restClient
                        val apiEndpoint = request.apiEndpoint

                        val client = VolleyRequest<BaseResponse>(restClient.context, request,
                                { volleyResponse -> restClient.onResponse(apiEndpoint, request, volleyResponse) },
                                { error -> restClient.onErrorResponse(apiEndpoint, request, error) })

                        // Add this request to the Volley request queue
                        restClient.cache.add(client)
                    }
                    2 -> {
                        // Use the coroutine based network client
                        val networkClient = mApiManager.networkClient
                        // This branch requires a CoroutineRequest, and any other request type
                        // throws ClassCastException here.
                        val request = request as CoroutineRequest
                        val apiEndpoint = request.apiEndpoint
                        var requestJob: Job? = null
                        requestJob = GlobalScope.launch(start = CoroutineStart.LAZY) {
                            networkClient.execute(apiEndpoint, request, requestJob)
                        }

                        // Several jobs may be kept for one endpoint, and cancelRequest cancels all
                        // of them by this key.
                        if (!networkClient.tasks.containsKey(apiEndpoint)) {
                            networkClient.tasks[apiEndpoint] = ArrayList()
                        }
                        (networkClient.tasks[apiEndpoint])!!.add(requestJob)
                        requestJob.start()
                    }
                }
            } else {
                // Offline requests are reported as NO_CONNECTION without being added to
                // activeRequests.
                mApiManager.handleRequestError(request.apiEndpoint, request, StatusCode.Unknown, ApiError.NO_CONNECTION, null)
            }
        }
    }

    /**
     * Cancels the given active API call
     * @param endpoint [ApiEndpoint] of the active API call to be canceled
     */
    fun cancelRequest(endpoint: ApiEndpoint) {
        // Every entry for the endpoint is removed here. If [A, A] is cancelled for A, the list
        // empties and the dialog hides.
        mActiveRequestsForProgress.removeAll { it == endpoint }
        if (!isDestroyed) {
            if (mActiveRequestsForProgress.isEmpty()) {
                hideProgressDialog()
            }
        }

        // Every active request for the endpoint is dropped, and the list is replaced rather than
        // changed in place.
        val list = ArrayList<BaseRequest>()
        mApiManager.activeRequests.forEach {
            if (it.apiEndpoint != endpoint) {
                list.add(it)
            }
        }

        mApiManager.activeRequests = list

        // Cancel Volley requests (tagged with their endpoint, matched by identity)
        mApiManager.restClient.cache.cancelAll(endpoint)

        // Cancel coroutine requests
        mApiManager.networkClient.tasks[endpoint]?.forEach { job ->
            job.cancel(null)
        }
    }

    /**
     * Gets the number of active API calls that are not processed yet
     * @return The number of active API calls that are not processed yet
     */
    val activeRequestCount: Int
        get() = mApiManager.activeRequests.size

    /**
     * Shows a simple alert message on the UI for a received response
     * @param response Received response
     */
    open fun onShowAutoMessageForResponse(response: BaseResponse, message: String, autoGoBack: Boolean) {
        // Toast the received message by default
        // You may override this call to extend the feedback interface
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        // If this request is allowed to return back once its response is received, do it
        if (autoGoBack) {
            // Back to previous activity
            triggerBackPress(false)
        }
    }

    override fun onCreated() {
        super.onCreated()
        // Callbacks reach the activity only through this listener, which is registered with the
        // shared manager.
        mInternalApiListener = InternalApiListener(activity)

        // Get the API Manager for API processing
        if (ApiManager.instance == null) {
            // One ApiManager is created on first use and shared by every activity afterwards.
            ApiManager.instance = ApiManager(context)
        }
        mApiManager = ApiManager.instance!!
        mApiManager.responseListeners.add(mInternalApiListener)
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // The activity is cleared before unregistering, so a callback already in flight finds no
        // activity and does nothing.
        mInternalApiListener.baseActivity = null
        mApiManager.responseListeners.remove(mInternalApiListener)
    }

    /**
     * Duplicates are allowed, so a listener added twice receives each callback twice.
     * removeApiListener drops one occurrence.
     */
    fun addApiListener(listener: ApiListener) {
        mApiListeners.add(listener)
    }

    fun removeApiListener(listener: ApiListener) {
        mApiListeners.remove(listener)
    }
}
