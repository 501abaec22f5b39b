/*
 * Shows a persistent "not connected" info layout whenever any API response fails with
 * NO_CONNECTION and queues that request. The next successful response removes the layout, shows a
 * connected message, broadcasts networkErrorCode and resends the queued requests. infoLayout being
 * non-null marks the error as showing, which keeps it from being added twice. onInitialize
 * registers a NetworkActiveListener on the system ConnectivityManager, and onDestroyed unregisters
 * it and clears the static instance.
 */
package app.core

import android.net.ConnectivityManager
import app.base2.BaseScreen
import app.ui.BaseActivity
import api.ApiEndpoint
import api.ApiError
import com.synomex.trugoapp.App
import com.synomex.trugoapp.R
import com.synomex.trugoapp.view.layout.InfoLayout
import network.ApiRequest as BaseRequest
import base.BaseResponse

class NetworkManager : BaseScreen() {

    companion object {

        val networkErrorCode = BaseActivity.nextEventId()

        var instance: NetworkManager? = null
    }

    /**
     * Requests that failed for lack of connection; emptied and resent by retryPendingRequests.
     */
    val pendingRequests = arrayListOf<BaseRequest>()
    private var networkCallback: NetworkActiveListener? = null
    private var connectivityManager: ConnectivityManager? = null
    @JvmField
    var infoLayout: InfoLayout? = null

    override fun onInitialize() {
        networkCallback = NetworkActiveListener(this)
        connectivityManager = App.instance.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager?.addDefaultNetworkActiveListener(networkCallback!!)
    }

    override fun onDestroyed() {
        instance = null
        if (networkCallback != null) {
            connectivityManager?.removeDefaultNetworkActiveListener(networkCallback!!)
        }
    }

    /**
     * The receiver-independent hook sees every request's response, not just this screen's own.
     */
    override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceiveRegardlessOfReceiver(endpoint, baseResponse, success)

        // İnternet bağlantısı yok mesajını gösterir
        if (!success && baseResponse.apiErrorType == ApiError.NO_CONNECTION) {
            // Only the first failure creates the layout; later failures just add their requests to
            // the queue.
            if (infoLayout == null) infoLayout = getActivity()!!.showInfoLayout(getString2(R.string.network_connection_manager_notconnected_message), 1)
            pendingRequests += baseResponse.request as BaseRequest
        }

        // İnternet bağlantısı varsa açık olan mesajı kaldırır ve bekleyen istekleri tekrarlar
        else if (success) {
            if (infoLayout != null) {
                hideNetworkError()
            }
        }
    }

    /**
     * Broadcasts the event, removes the error layout, shows the connected message, then replays
     * the queued requests.
     */
    fun hideNetworkError() {
        sendEvent(networkErrorCode)

        getActivity()!!.infoLayoutContainer.removeView(infoLayout)
        infoLayout = null

        getActivity()!!.showInfoLayout(getString2(R.string.network_connection_manager_connected_message), 0, 5000)
        retryPendingRequests()
    }

    fun retryPendingRequests() {
        if (pendingRequests.isNotEmpty()) {

            // The queue is copied and cleared first, so requests that fail again while being
            // resent are queued anew.
            ArrayList(pendingRequests).let {
                pendingRequests.clear()

                it.forEach {
                    sendRequest(it, it.isShowProgressAllowed)
                }
            }
        }
    }
}
