package v

object e_2 {

  @JvmField
  val a: g_2 = object : g_2 {
    override fun toString(): String = "RectangleShape"
  }
}
