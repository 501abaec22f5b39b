package coroutine

import android.content.Context
import api.ApiEndpoint
import api.ApiService
import base.BaseResponse
import com.android.volley.VolleyError
import core.manager.api.ApiManager
import core.manager.api.rest.VolleyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The coroutine client of ApiManager (its networkClient): a request is sent through the Volley
 * queue and awaited in a job; the answer goes to the Volley client's handlers on the main thread.
 */
class CoroutineRequestManager(context: Context, apiManager: ApiManager) : ApiService(context, apiManager) {

    /** Running jobs per endpoint, so cancelRequest can cancel them. */
    val tasks = HashMap<ApiEndpoint, ArrayList<Job>>()

    suspend fun execute(endpoint: ApiEndpoint, request: CoroutineRequest, job: Job?) {
        val restClient = apiManager.restClient
        try {
            val response = suspendCancellableCoroutine<BaseResponse> { continuation ->
                val volleyRequest = VolleyRequest<BaseResponse>(context, request,
                    { continuation.resume(it) }, { continuation.resumeWithException(it) })
                continuation.invokeOnCancellation { volleyRequest.cancel() }
                restClient.cache.add(volleyRequest)
            }
            withContext(Dispatchers.Main) { restClient.onResponse(endpoint, request, response) }
        } catch (error: VolleyError) {
            withContext(Dispatchers.Main) { restClient.onErrorResponse(endpoint, request, error) }
        } finally {
            tasks[endpoint]?.remove(job)
        }
    }
}
