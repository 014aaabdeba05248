package textutil

/**
 * Shortens a text for a list row: longer than max characters, it keeps the first max and ends
 * with an ellipsis.
 */
object TextTruncator {
    @JvmStatic
    fun truncate(text: String, max: Int): String =
        if (text.length > max) text.substring(0, max) + "…" else text
}
