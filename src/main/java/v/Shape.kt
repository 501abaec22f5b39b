package v

/**
 * The shape type that Shapes.rectangle is and graphics.GraphicsLayerProperties.shape holds.
 */
interface Shape
