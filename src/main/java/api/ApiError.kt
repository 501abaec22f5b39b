/*
 * Maps each failure kind to a message string resource and a flag saying whether retrying makes
 * sense; only NO_CONNECTION, NETWORK and TIMEOUT are marked retryable.
 */
package api

import com.synomex.trugoapp.R

enum class ApiError(var messageRes: Int, var retryable: Boolean) {
    NO_CONNECTION(R.string.api_error_message_no_connection, retryable = true),
    NETWORK(R.string.api_error_message_network, retryable = true),
    TIMEOUT(R.string.api_error_message_timeout, retryable = true),
    AUTH_FAILURE(R.string.api_error_message_auth_failure, retryable = false),
    PARSE(R.string.api_error_message_parse, retryable = false),
    SERVER(R.string.api_error_message_server, retryable = false),
    UNKNOWN(R.string.api_error_message_unknown, retryable = false);
}
