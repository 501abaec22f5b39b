/*
 * Checks the launching intent after creation and, for a VIEW intent with a data URI, copies its
 * path segments and query parameters into a DeeplinkData object. That object is passed to
 * onDeeplinkDataReceive, which does nothing unless a subclass overrides it.
 */
package app.ui

import android.content.Intent
import androidx.viewbinding.ViewBinding as BaseModel
import xi.DeeplinkData

open class DeeplinkActivity<T : BaseModel> : PushNotificationActivity<T>() {

    override fun onCreated() {
        super.onCreated()
        handleDeeplinkIfExists()
    }

    private fun handleDeeplinkIfExists() {
        // Both conditions must hold, so a launch without a URI or with another action is ignored.
        if (intent.data != null && intent.action == Intent.ACTION_VIEW) {
            val deeplinkData = DeeplinkData()
            deeplinkData.pathSegments = ArrayList(intent.data?.pathSegments)
            deeplinkData.queryParams = prepareHashMapFromQueryParams()
            onDeeplinkDataReceive(deeplinkData)
        }
    }

    open fun onDeeplinkDataReceive(deeplinkData: DeeplinkData) {}

    /**
     * If a name repeats, getQueryParameter returns its first value, so each key holds one value.
     */
    private fun prepareHashMapFromQueryParams(): HashMap<String, String> {
        var queryParams = HashMap<String, String>()
        intent.data?.queryParameterNames?.forEach {
            intent.data?.getQueryParameter(it)?.let { value ->
                queryParams[it] = value
            }
        }
        return queryParams
    }
}
