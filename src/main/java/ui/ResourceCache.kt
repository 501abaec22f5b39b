package ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import api.ApiService
import config.ApiConfig
import core.manager.api.ApiManager
import g3.k
import h3.j_2

class ResourceCache(
    context: Context,
    apiManager: ApiManager
) : ApiService(context, apiManager) {

    var requestQueue: k

    init {
        val queue = j_2.a(appContext, RequestStack())
        queue.b()
        requestQueue = queue
        // This check runs after b() has been called on the queue, so a non-positive cacheMaxSize
        // throws from the constructor.
        if (ApiConfig.cacheMaxSize <= 0) {
            throw IllegalArgumentException("maxSize <= 0")
        }
        // Cache and loader state is allocated here but not kept.
        LinkedHashMap<Any, Any>(0, 0.75f, true)
        HashMap<Any, Any>()
        HashMap<Any, Any>()
        Handler(Looper.getMainLooper())
    }
}
