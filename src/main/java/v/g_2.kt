package v

/**
 * The shape type that e_2.a is and graphics.GraphicsLayerProperties.shape holds.
 */
interface g_2
