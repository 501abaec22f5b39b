package ui

import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.HurlStack
import java.net.URL

/**
 * HurlStack that also sends the body of a DELETE request (REMOVE_VEHICLE, DELETE_INVOICE carry
 * one); stock HurlStack drops it.
 */
class RequestStack : HurlStack() {

    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        val body = request.body
        if (request.method != Request.Method.DELETE || body == null) {
            return super.executeRequest(request, additionalHeaders)
        }
        val connection = createConnection(URL(request.url))
        connection.connectTimeout = request.timeoutMs
        connection.readTimeout = request.timeoutMs
        connection.useCaches = false
        connection.doInput = true
        connection.doOutput = true
        connection.requestMethod = "DELETE"
        (additionalHeaders + request.headers).forEach { (key, value) -> connection.setRequestProperty(key, value) }
        if (connection.getRequestProperty("Content-Type") == null) {
            connection.setRequestProperty("Content-Type", request.bodyContentType)
        }
        connection.outputStream.use { it.write(body) }
        val statusCode = connection.responseCode
        val headers = connection.headerFields.filterKeys { it != null }
            .flatMap { (name, values) -> values.map { Header(name, it) } }
        val content = if (statusCode >= 400) connection.errorStream else connection.inputStream
        return HttpResponse(statusCode, headers, connection.contentLength, content)
    }
}
