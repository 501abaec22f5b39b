/*
 * Holds one Paint created with the anti-alias, bitmap-filter and dither flags set.
 */
package graphics

import android.graphics.Paint

class PaintHolder {
  var paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
}
