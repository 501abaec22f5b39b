package visuals

/** The selected country's flag as emoji text in the subtitle view; [custom] text is not supported. */
class TextVisual(val custom: Boolean = false)

/** The selected country's flag as an image, loaded by the implementer. */
interface ImageVisual {
    fun loadFlag(countryCode: String)
}
