package v

class Float16 {
  companion object {
    private const val SignBit = 0x8000
    private const val SignShift = 15
    private const val ExponentBits = 0x1F
    private const val ExponentShift = 10
    private const val ExponentBias = 15
    private const val MantissaMask = 0x3FF

    private const val FloatExponentMask = 0xFF
    private const val FloatMantissaMask = 0x7FFFFF
    private const val FloatExponentBias = 127

    @JvmField
    val fp32DenormalFloat: Float

    init {
      floatToHalf(1.0f)
      floatToHalf(-1.0f)
      // halfToFloat() subtracts fp32DenormalFloat to recover denormal values.
      fp32DenormalFloat = Float.fromBits(0x3F000000) // 0.5
    }

    /** Converts a float to the bits of a half-precision float. */
    @JvmStatic
    fun floatToHalf(f: Float): Short {
      val bits = f.toRawBits()
      val sign = bits ushr 31
      var exponent = (bits ushr 23) and FloatExponentMask
      val mantissa = bits and FloatMantissaMask

      var outE = 0
      var outM = 0

      // An all-ones exponent means NaN or infinity; NaN keeps mantissa 0x200 so it stays NaN.
      if (exponent == FloatExponentMask) { // Infinity or NaN
        outE = ExponentBits
        outM = if (mantissa != 0) 0x200 else 0
      } else {
        // Rebias from 127 to 15. For example, 1.0f has exponent 127, which becomes 15.
        exponent = exponent - FloatExponentBias + ExponentBias

        if (exponent >= ExponentBits) { // Overflow
          outE = ExponentBits
        } else if (exponent <= 0) { // Denormals or zero
          // Below -10 the value underflows to a signed zero.
          if (exponent >= -10) {
            // Restores the implicit leading 1, then shifts it into denormal position.
            val m = (mantissa or 0x800000) shr (1 - exponent)
            // Bit 0x1000 is the highest bit that gets dropped; when it is set, the value is
            // rounded up before the 13-bit shift.
            outM = (if ((m and 0x1000) != 0) m + 0x2000 else m) shr 13
          }
        } else {
          // Keeps the top 10 of the 23 mantissa bits.
          outM = mantissa shr 13
          if ((mantissa and 0x1000) != 0) {
            // Rounding up may carry into the exponent bits.
            return ((sign shl SignShift) or (((exponent shl ExponentShift) or outM) + 1)).toShort()
          }
          outE = exponent
        }
      }

      return ((sign shl SignShift) or (outE shl ExponentShift) or outM).toShort()
    }

    /** Converts the bits of a half-precision float to a float. */
    @JvmStatic
    fun halfToFloat(s: Short): Float {
      // Masking to 16 bits stops a negative Short from sign-extending.
      val h = s.toInt() and 0xFFFF
      val sign = h and SignBit
      val exponent = (h ushr ExponentShift) and ExponentBits
      val mantissa = h and MantissaMask

      var outE = 0
      var outM = 0

      // Exponent 0 with mantissa 0 falls through to return a signed zero.
      if (exponent == 0) { // Denormals or zero
        if (mantissa != 0) {
          // Puts the mantissa into a float around 0.5 and takes the 0.5 away again.
          val result = Float.fromBits(mantissa + 0x3F000000) - fp32DenormalFloat
          return if (sign != 0) -result else result
        }
      } else {
        outM = mantissa shl 13
        if (exponent == ExponentBits) { // Infinity or NaN
          outE = FloatExponentMask
          if (outM != 0) {
            // Setting 0x400000 keeps a NaN mantissa non-zero after widening.
            outM = outM or 0x400000
          }
        } else {
          outE = exponent - ExponentBias + FloatExponentBias
        }
      }

      // sign sits at bit 15, so shifting it left by 16 moves it to bit 31.
      return Float.fromBits(outM or ((sign shl 16) or (outE shl 23)))
    }
  }
}
