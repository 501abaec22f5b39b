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

    /** Hex text to bytes, two digits a byte (read by security.crypto.KeyStoreCipher). */
    @JvmStatic
    fun v(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** Bytes to hex text, two digits a byte (written by security.crypto.KeyStoreCipher). */
    @JvmStatic
    fun g(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
