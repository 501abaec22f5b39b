package graphics

import f0.b_2
import v.e_2
import v.g_2
import v.h_2

class GraphicsLayerProperties : b_2 {
  /**
   * With these defaults the layer has unit scale, full opacity and an origin at 0.5, 0.5.
   */
  var transformOrigin: Long = h_2.b
  var shape: g_2 = e_2.a
  var scaleX = 1f
  var scaleY = 1f
  var alpha = 1.0f
  var cameraDistance = 8.0f
}
