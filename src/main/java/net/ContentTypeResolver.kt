package net

import api.BodyType
import config.ApiConfig

/**
 * Content-Type header for a body type, given by its ordinal (ApiEndpoint.timeout carries it).
 */
object ContentTypeResolver {

    @JvmStatic
    fun resolve(type: Int): String = when (BodyType.values().getOrNull(type)) {
        BodyType.X_WWW_FORM_URL_ENCODED -> "application/x-www-form-urlencoded; charset=${ApiConfig.API_CHARSET.name()}"
        BodyType.FORM_DATA, BodyType.MULTIPART -> "multipart/form-data"
        else -> "application/json; charset=${ApiConfig.API_CHARSET.name()}"
    }
}
