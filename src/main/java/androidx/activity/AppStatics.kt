package androidx.activity

/**
 * App-wide padding sizes in pixels, read once from R.dimen by MainApplication.onCreate, and the
 * hex helpers of security.crypto.KeyStoreCipher.
 */
object AppStatics {
    @JvmField
    var zeroPadding = 0

    @JvmField
    var verySmallPadding = 0

    @JvmField
    var mVerySmallPadding = 0

    @JvmField
    var mediumPadding = 0

    @JvmField
    var veryLargePadding = 0

    /** Hex text to bytes, two digits a byte (read by security.crypto.KeyStoreCipher). */
    @JvmStatic
    fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** Bytes to hex text, two digits a byte (written by security.crypto.KeyStoreCipher). */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
