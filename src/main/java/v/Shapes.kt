/*
 * Exposes one shared rectangle Shape whose only member is toString.
 */
package v

object Shapes {

  @JvmField
  val rectangle: Shape = object : Shape {
    override fun toString(): String = "RectangleShape"
  }
}
