package api

/**
 * HTTP status of an error response, as far as the app tells statuses apart.
 */
enum class StatusCode(val code: Int) {
    Unknown(0),
    TooManyRequests(429);

    companion object {
        fun from(code: Int?): StatusCode = values().firstOrNull { it.code == code } ?: Unknown
    }
}
