/*
 * Wraps the given text in a SegmentBreaker that covers the whole text, from 0 to its length, for
 * the given locale.
 */
package text

import java.util.Locale

class TextSegmenter (
    locale: Locale,
    text: CharSequence
) {
    val segments: SegmentBreaker = SegmentBreaker(text, 0, text.length, locale)
}
