package config

import api.BodyType
import java.nio.charset.Charset

/**
 * Settings of the API layer. The `oi.ApiConfig` spelling of the callers means this object too.
 */
object ApiConfig {

    /**
     * Base of every API URL (ApiRequest.url = baseUrl + ApiEndpoint.path, paths have no leading
     * slash) and of the station logo and marker images. Set it to the server's address, e.g. the
     * "api.baseUrl" system property or an assignment before the first request.
     */
    var baseUrl: String = System.getProperty("api.baseUrl") ?: "http://localhost:8080/"

    /**
     * Copied into each ApiEndpoint.timeout, which the clients read as the ContentTypeResolver key:
     * the ordinal of the body type whose Content-Type is sent (RAW = JSON).
     */
    var defaultTimeout: Int = BodyType.RAW.ordinal

    /**
     * Copied into each ApiEndpoint.retries, which selects the client: 1 = Volley, 2 = coroutine.
     */
    var defaultRetries: Int = 1

    /** ApiCache entries are stored encrypted with ri.Encryptor while this is set. */
    var encryptCache: Boolean = false

    /** SettingsStore values are stored encrypted with ri.Encryptor while this is set. */
    var isEncrypted: Boolean = false

    /** Key under which responses wrap their object; null or empty means bodies are flat. */
    var RESPONSE_DATA_KEY: String? = null

    /** Where a request field without @ParamAnnotation goes. */
    var DEFAULT_BODY_TYPE: BodyType = BodyType.RAW

    var API_CHARSET: Charset = Charsets.UTF_8

    /** Monitoring SDK settings; a blank URL leaves the SDK off. */
    var REPORTING_KEY: String = ""
    var REPORTING_URL: String = ""

    /** Size of the request queue's image cache (must be > 0). */
    var cacheMaxSize: Int = 4 * 1024 * 1024
}
