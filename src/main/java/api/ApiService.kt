package api

import android.content.Context
import core.manager.api.ApiManager

/**
 * Base of the request clients (Volley and coroutine): the context they send from and the
 * ApiManager they report to.
 */
open class ApiService(@JvmField val context: Context, @JvmField val apiManager: ApiManager) {

    @JvmField
    val appContext: Context = context.applicationContext ?: context
}
