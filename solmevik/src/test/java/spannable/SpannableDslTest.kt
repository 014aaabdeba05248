/*
 * Builds styled text from two span builders. It checks the resulting characters, the span colours,
 * sizes and style, and each span's start-end range.
 */
package spannable

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.solmevik.discover.adapter.ScoreSpanBuilder
import com.solmevik.discover.ui.FailedTextBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class SpannableDslTest {

    /**
     * Lists each span of the given type as "start-end", with the end exclusive; "0-4" covers the
     * first four characters.
     */
    private fun Spanned.ranges(type: Class<*>) =
        getSpans(0, length, type).map { "${getSpanStart(it)}-${getSpanEnd(it)}" }

    @Test
    fun scoreTextGetsItsTwoColoursAndSizes() {
        val text = spannableString(ScoreSpanBuilder("98.5分/100", Color.RED, Color.GRAY, 40, 20))
        assertEquals("98.5分/100", text.toString())
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        assertEquals(listOf(Color.RED, Color.GRAY), colours.map { it.foregroundColor })
        // "98.5" takes the first colour over 0-4, and "分/100" takes the second over 4-9.
        assertEquals(listOf("0-4", "4-9"), text.ranges(ForegroundColorSpan::class.java))
        assertEquals(listOf(40, 20), text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).map { it.size })
    }

    @Test
    fun aStyleBlockReadsTheTextAppendedBeforeIt() {
        // The builder takes the text in a Ref.ObjectRef holder and reads its element when it
        // builds.
        val line = Ref.ObjectRef<SpannableString>().apply { element = SpannableString("本周任务失败了") }
        val text = spannableString(FailedTextBuilder(line))
        val bold = text.getSpans(0, text.length, StyleSpan::class.java)
        assertEquals(Typeface.BOLD, bold.single().style)
        // Only characters 2 to 5 of the seven are bold, so a single StyleSpan covers 2-6.
        assertEquals(listOf("2-6"), text.ranges(StyleSpan::class.java))
    }
}
