/*
 * Mutable layer settings that start at unit scale and alpha, a rectangle shape and an origin of
 * 0.5f, 0.5f.
 */
package graphics

import f0.Density
import v.Shape
import v.Shapes
import v.TransformOrigin

class GraphicsLayerProperties : Density {
  var transformOrigin: Long = TransformOrigin.center
  var shape: Shape = Shapes.rectangle
  var scaleX = 1f
  var scaleY = 1f
  var alpha = 1.0f
  var cameraDistance = 8.0f
}
