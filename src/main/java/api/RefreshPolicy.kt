/*
 * Offers two constants, BRING_IMMEDIATELY and BRING_IF_ERROR, with no data of their own.
 */
package api

enum class RefreshPolicy {
    BRING_IMMEDIATELY,
    BRING_IF_ERROR
}
