package v

/**
 * Holds two 0.5f values packed into one long: the first float's bits fill the upper 32 bits
 * and the second float's bits the lower 32 bits.
 */
class TransformOrigin {
  companion object {
    @JvmField
    val center: Long = (0.5f.toBits().toLong() shl 32) or (0.5f.toBits().toLong() and 0xffffffffL)
  }
}
