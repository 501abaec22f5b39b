/*
 * Computes the Red constant once, when the class loads, keeping only the sixth of eleven e9.a_2.d
 * results. It then checks a zero color against the color space in w.d_2.g and throws
 * IllegalArgumentException if a check fails.
 */
package graphics

import v.Float16
import w.i_2

class Color2 {
  companion object {
    @JvmField
    val Red: Long

    init {
      e9.a_2.d(0xFF000000L)
      e9.a_2.d(0xFF444444L)
      e9.a_2.d(0xFF888888L)
      e9.a_2.d(0xFFCCCCCCL)
      e9.a_2.d(0xFFFFFFFFL)
      Red = e9.a_2.d(0xFFFF0000L)
      e9.a_2.d(0xFF00FF00L)
      e9.a_2.d(0xFF0000FFL)
      e9.a_2.d(0xFFFFFF00L)
      e9.a_2.d(0xFF00FFFFL)
      e9.a_2.d(0xFFFF00FFL)

      // Checks an all-zero color against the sRGB color space.
      val colorSpace: i_2 = w.d_2.g
      val min = colorSpace.e
      val max = colorSpace.f
      // Zero passes only when e <= 0 <= f; with e = 0 and f = 1 it passes.
      if (!(0.0f <= max && min <= 0.0f)) {
        throw IllegalArgumentException(
          "red = ${0.0f}, green = ${0.0f}, blue = ${0.0f}, alpha = ${0.0f} outside the range for $colorSpace"
        )
      }
      if (!colorSpace.o) {
        // These checks run only when o is false; the component count is read from the upper 32
        // bits of b.
        if ((colorSpace.b shr 32).toInt() != 3) {
          throw IllegalArgumentException("Color only works with ColorSpaces with 3 components")
        }
        if (colorSpace.c == -1) {
          throw IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces")
        }
        Float16.floatToHalf(0.0f)
        Float16.floatToHalf(0.0f)
        Float16.floatToHalf(0.0f)
        Math.max(0.0f, Math.min(0.0f, 1.0f))
      }
    }
  }
}
