package androidx.activity

/**
 * App-wide padding sizes in pixels, read once from R.dimen by MainApplication.onCreate:
 * h zero, B very small, C m-very small, D medium and E very large padding.
 */
object p_2 {
    @JvmField
    var h = 0

    @JvmField
    var B = 0

    @JvmField
    var C = 0

    @JvmField
    var D = 0

    @JvmField
    var E = 0
}
