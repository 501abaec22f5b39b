/*
 * Lists where request data can go: body, form, query string, multipart or path.
 */
package api

enum class BodyType {
    RAW,
    FORM_DATA,
    X_WWW_FORM_URL_ENCODED,
    QUERY_STRING,
    MULTIPART,
    PATH
}
