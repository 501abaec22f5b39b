/*
 * Tracks HTTP requests as spans. startSpan creates a span for an eligible connection, tags the
 * request with the span id in X-EVTETRA-ANDROID, copies the filtered request headers into it and
 * stores it in spans. finishSpan later finds the span through that header, stops its timer and
 * gathers the response headers, method, lengths, code, error text and backend trace id before
 * calling finish. startSpan has to run before the connection is made, because request properties
 * can no longer be set after that.
 */
@file:JvmName("EvtetraTracing")

package app.evtetra

import app.city.Integrate
import coroutines2.CoreUtils
import app.network.NetworkUtil
import app.network2.EvtetraSpan
import logging.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

/** Open spans, keyed by the value of the X-EVTETRA-ANDROID request header. */
@JvmField
val spans = ConcurrentHashMap<String, EvtetraSpan>()

/**
 * Finishes the span whose id the request carries in X-EVTETRA-ANDROID. The entry is removed from
 * spans at the end, whether or not the span was finished.
 */
fun finishSpan(connection: HttpURLConnection) {
    // This value is the span id that startSpan set, and it is also the key into spans.
    val requestProperty = connection.getRequestProperty("X-EVTETRA-ANDROID")
    val url = connection.url.toString()
    // The header test is the opposite of startSpan's: finishing goes ahead only when the tracking
    // header is present.
    if (!NetworkUtil.isEnabled() || NetworkUtil.isInternalUrl(url) || !NetworkUtil.hasTrackingHeader(requestProperty)) {
        return
    }
    val span = spans[requestProperty]
    // Spans with config mode 3, or ones already ending or ended, are not finished, though their
    // entry is still removed below.
    if (span != null && span.config.mode != 3 &&
        span.state !in arrayOf(EvtetraSpan.SpanState.ENDING, EvtetraSpan.SpanState.ENDED)
    ) {
        // A later call for the same id sees ENDING and skips this block.
        span.state = EvtetraSpan.SpanState.ENDING
        span.timer.stop()
        val headers = span.headers
        // HttpURLConnection lists the status line under a null key, and that entry is dropped
        // here. Repeated headers are joined, so values "a" and "b" become "a,b".
        val responseHeaders = (connection.headerFields ?: emptyMap())
            .filterKeys { it != null }
            .filterValues { it != null }
            .mapValues { entry -> entry.value.joinToString(",") }
        headers.addAll(NetworkUtil.filterResponseHeaders(responseHeaders))
        val requestMethod = connection.requestMethod
        val contentLength: Long? = CoreUtils.getContentLength(connection)

        // Size of the response body once gzip is decoded
        val decodedSize: Int? = if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
            try {
                val bytes = connection.inputStream.use { it.readBytes() }
                GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes().size }
            } catch (e: IOException) {
                null
            }
        } else {
            null
        }
        val decodedLength: Long? = decodedSize?.toLong()

        val responseCode: Int? = try {
            connection.responseCode
        } catch (e: Exception) {
            null
        }
        val isSuccessful = try {
            // Only 200 to 299 counts as success: 204 passes, while 304 and 404 do not.
            connection.responseCode in 200 until 300
        } catch (e: Exception) {
            false
        }

        val errorMessage: String? = if (isSuccessful) {
            null
        } else {
            val code: Int? = try {
                connection.responseCode
            } catch (e: Exception) {
                null
            }
            // A null code means reading it threw. The code is read again so that the exception's
            // text becomes "responseCode - …", or null if the read now succeeds.
            if (code == null) {
                try {
                    connection.responseCode
                    null
                } catch (e: Exception) {
                    "responseCode - $e"
                }
            } else if ((CoreUtils.getContentLength(connection) ?: 0) > 0) {
                try {
                    connection.errorStream?.use { input ->
                        ByteArrayOutputStream().use { out ->
                            input.copyTo(out)
                            // The text is decoded with the platform default charset.
                            out.toString()
                        }
                    }
                } catch (e: Exception) {
                    "errorStream - $e"
                }
            } else {
                null
            }
        }

        // The whole Server-Timing value must match backendTraceIdRegex, and the first capture
        // group is the id. No header or no match gives null.
        val backendTraceId: String? = try {
            val headerField = connection.getHeaderField("Server-Timing")
            if (headerField != null) {
                EvtetraSpan.backendTraceIdRegex.matchEntire(headerField)?.groupValues?.get(1)
            } else {
                null
            }
        } catch (e: NullPointerException) {
            Logger.w("${e.message} occurred while using java.net.URLConnection.getHeaderField")
            null
        } catch (e: Exception) {
            Logger.w("Occurred ${e.message} while retrieving backendTraceId from connection headers")
            null
        }

        // span.headers now holds the request headers from startSpan plus the response headers
        // added above.
        span.finish(requestMethod, responseCode, contentLength, decodedLength, backendTraceId, errorMessage, span.headers)
    }
    spans.remove(requestProperty)
}

/**
 * Runs only when tracking is enabled, the request carries no tracking header yet, and the URL is
 * neither internal nor ignored. If createSpan returns null, the connection is left untagged and
 * nothing is stored.
 */
fun startSpan(connection: URLConnection) {
    val requestProperty = connection.getRequestProperty("X-EVTETRA-ANDROID")
    val url = connection.url.toString()
    if (!NetworkUtil.isEnabled() || NetworkUtil.hasTrackingHeader(requestProperty) ||
        NetworkUtil.isInternalUrl(url) || NetworkUtil.isIgnoredUrl(url)
    ) {
        return
    }
    val span = Integrate.createSpan(url) ?: return
    // The header is set before requestProperties is read, so the copied headers include it before
    // filtering.
    connection.setRequestProperty("X-EVTETRA-ANDROID", span.id)
    val requestHeaders = (connection.requestProperties ?: emptyMap())
        .filterKeys { it != null }
        .filterValues { it != null }
        .mapValues { entry -> entry.value.joinToString(",") }
    span.headers.addAll(NetworkUtil.filterRequestHeaders(requestHeaders))
    // Stored under the same id that finishSpan reads back from the header.
    spans[span.id] = span
}
