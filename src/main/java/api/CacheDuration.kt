/*
 * Gives cache lifetimes in seconds, from 30 seconds to 30 days; ApiCache multiplies them by 1000L
 * to set an entry's expiry.
 */
package api

enum class CacheDuration(val seconds: Int) {
    S_30(seconds = 30),
    M_1(seconds = 60),
    M_5(seconds = 300),
    M_10(seconds = 600),
    M_30(seconds = 1800),
    H_1(seconds = 3600),
    H_3(seconds = 10800),
    H_6(seconds = 21600),
    H_12(seconds = 43200),
    D_1(seconds = 86400),
    D_3(seconds = 259200),
    D_7(seconds = 604800),
    D_14(seconds = 1209600),
    D_30(seconds = 2592000)
}
