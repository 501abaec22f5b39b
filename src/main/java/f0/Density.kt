package f0

/**
 * The density scope that graphics.GraphicsLayerProperties implements.
 */
interface Density
