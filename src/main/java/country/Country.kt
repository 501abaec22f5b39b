package country

/**
 * A country the phone field can take: its ISO 3166 region code (for example "TR"), its name in the
 * display language, and its calling code (90).
 */
data class Country(val code: String, val name: String, val dialCode: Int) {

    /** The flag as an emoji, made of the regional indicator letters of the code. */
    val flagEmoji: String
        get() = code.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
