package coroutine

import network.ApiRequest

/**
 * A request sent by the coroutine client (endpoints whose retries is 2).
 */
open class CoroutineRequest : ApiRequest()
