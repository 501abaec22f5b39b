package app.network2

import java.util.UUID

/**
 * One HTTP call traced by the monitor, from startSpan to finishSpan (app/evtetra/EvtetraTracing.kt).
 * No reporting SDK is linked, so a finished span only keeps its outcome.
 */
class EvtetraSpan(val url: String, val config: Config) {
    /** mode 3 spans are not finished by the HTTP tracing. */
    class Config(val mode: Int)

    class Timer {
        val startedAt = System.currentTimeMillis()
        var stoppedAt = 0L

        fun stop() {
            stoppedAt = System.currentTimeMillis()
        }
    }

    enum class SpanState { STARTED, ENDING, ENDED }

    val id = UUID.randomUUID().toString()
    var state = SpanState.STARTED
    val timer = Timer()
    val headers = ArrayList<Pair<String?, String>>()
    var responseCode: Int? = null
    var errorMessage: String? = null

    fun finish(method: String?, code: Int?, contentLength: Long?, decodedLength: Long?, backendTraceId: String?,
               error: String?, headers: List<Pair<String?, String>>) {
        responseCode = code
        errorMessage = error
        state = SpanState.ENDED
    }

    companion object {
        /** The trace id in a Server-Timing header such as `traceparent;desc="00-<id>-<span>-01"`. */
        val backendTraceIdRegex = Regex("traceparent;desc=\"\\d\\d-([0-9a-f]{32})-[0-9a-f]{16}-\\d\\d\"")
    }
}
