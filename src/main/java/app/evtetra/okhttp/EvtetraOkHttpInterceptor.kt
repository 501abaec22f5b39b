/*
 * Wraps each OkHttp call in an EvtetraSpan when NetworkUtils rules allow it. A marked request gets
 * a new span, stored in pendingRequests under its id, and the X-EVTETRA-ANDROID header carries
 * that id downstream. After proceed, the span is completed with the response, or finished with the
 * exception text, and then dropped from the map. cancelRequest reads the same header to find the
 * pending span, or creates one, and finishes it as cancelled. The map is shared by every thread
 * that runs calls or cancels them.
 */
package app.evtetra.okhttp

import app.config.AppConfig
import app.network.NetworkUtils
import app.network2.EvtetraSpan
import app.util.ColorUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.concurrent.ConcurrentHashMap

object EvtetraOkHttpInterceptor : Interceptor {

    /**
     * Open spans keyed by span id, the same value written into the header; entries are removed on
     * success, failure or cancel.
     */
    val pendingRequests = ConcurrentHashMap<String, EvtetraSpan>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()
        val evtetraHeader = originalRequest.headers["X-EVTETRA-ANDROID"]
        val url = originalRequest.url.toString()
        val redactedUrl = NetworkUtils.redactUrl(url)
        var request = originalRequest

        // Three outcomes. The request is ignored when monitoring is off, the header is already
        // set, or the path is allowed. Otherwise it is marked if the header check and the URL
        // prefix check both fail, and skipped if either passes. In the second branch the header is
        // always null.
        val span = if (!NetworkUtils.isEnabled() || evtetraHeader != null || NetworkUtils.isAllowedPath(url)) {
            ColorUtil.info("Ignored OkHttp3 request with: `url` $redactedUrl")
            null
        } else if (!NetworkUtils.isWhitelisted(evtetraHeader) && !NetworkUtils.startsWithAnyPrefix(url)) {
            val headers = originalRequest.headers.toMap()
            val filteredHeaders = NetworkUtils.filterAllowedEntries(headers)
            val newSpan = AppConfig.createSpan(url, filteredHeaders, 2)

            if (newSpan != null) {
                ColorUtil.info("Automatically marked OkHttp3 request with: `url` $redactedUrl")
                // Registered before proceeding, so a cancel that arrives while the call is in
                // flight can find the span.
                pendingRequests[newSpan.id] = newSpan
                // The header value is the span id, which lets cancelRequest map a Request back to
                // its span.
                request = realChain.request().newBuilder().apply {
                    header("X-EVTETRA-ANDROID", newSpan.id)
                }.build()
            } else {
                ColorUtil.error("Failed to automatically mark OkHttp3 request with: `url` $redactedUrl")
            }
            newSpan
        } else {
            ColorUtil.info("Skipped already tagged OkHttp3 request with: `url` $redactedUrl")
            null
        }

        try {
            val response = realChain.proceed(request)
            ColorUtil.info("Finishing OkHttp3 request with: `url` $redactedUrl")
            span?.let {
                it.complete(response)
                // The two-argument remove deletes the entry only if it still maps to this exact
                // span.
                pendingRequests.remove(it.id, it)
            }
            return response
        } catch (e: Exception) {
            ColorUtil.info("Finishing OkHttp3 request with: `url` $redactedUrl, `error` ${e.message}")
            span?.let {
                // A span is finished at most once. Spans already ENDING or ENDED, and spans whose
                // context kind is 3, are left alone.
                if (it.state !in listOf(EvtetraSpan.State.ENDING, EvtetraSpan.State.ENDED) && it.spanContext.kind != 3) {
                    it.apply {
                        this.state = EvtetraSpan.State.ENDING
                        this.timer.stop()
                        request.body?.contentLength()
                    }.finish(request.method, null, null, null, null, e.toString(), it.metadata)
                }
                pendingRequests.remove(it.id, it)
            }
            // Rethrown so the caller still sees the original failure after the span is closed.
            throw e
        }
    }

    fun cancelRequest(request: Request) {
        val url = request.url?.toString() ?: return
        val redactedUrl = NetworkUtils.redactUrl(url)
        val idValue = request.headers["X-EVTETRA-ANDROID"]

        if (idValue == null) {
            ColorUtil.warn("No marker found for cancelled OkHttp3 request with: 'url' $redactedUrl")
            return
        }

        // With no pending span for the id, a fresh span is built from the URL and filtered
        // headers, so the cancellation is still recorded.
        val span = pendingRequests[idValue] ?: AppConfig.createSpan(
            url,
            NetworkUtils.filterAllowedEntries(request.headers.toMap()),
            2
        )

        span?.let {
            if (it.state !in listOf(EvtetraSpan.State.ENDING, EvtetraSpan.State.ENDED) && it.spanContext.kind != 3) {
                it.apply {
                    this.state = EvtetraSpan.State.ENDING
                    this.timer.stop()
                }.finish(null, null, null, null, null, "Cancelled request", it.metadata)
            }
            pendingRequests.remove(it.id)
        }
    }
}
