package creditcard

import java.util.regex.Pattern

/**
 * Card kinds told apart by their leading digits. The patterns also match partly typed numbers, and
 * the first type in declaration order whose pattern matches wins; EMPTY matches only "".
 */
enum class CardType(regex: String, val minLength: Int, val maxLength: Int) {
    AMEX("^3[47]\\d*$", 15, 15),
    OTHER("^\\d+$", 12, 19),
    EMPTY("^$", 0, 19);

    val pattern: Pattern = Pattern.compile(regex)

    /** The most digits the field accepts while this type is detected. */
    val length: Int get() = maxLength

    companion object {
        /** 1-based positions after which a gap is drawn: 4-6-5 for Amex, groups of 4 otherwise. */
        val AMEX_SPACING = intArrayOf(4, 10)
        val DEFAULT_SPACING = intArrayOf(4, 8, 12, 16)
    }
}
