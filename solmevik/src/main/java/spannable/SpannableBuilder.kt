package spannable

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * The text of spannableString { }: text is appended, then each span block is run and its span
 * set at once over the text appended so far (a block may read text() to find its range).
 */
class SpannableBuilder {
    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence?) {
        builder.append(text ?: "")
    }

    fun text(text: CharSequence?) = append(text)

    /** The text so far; a builder that sets it (`text = tipStr`) does so before its spans. */
    var text: CharSequence
        get() = builder
        set(value) {
            builder.replace(0, builder.length, value)
        }

    fun text(): String = builder.toString()

    fun colorSpan(block: ColorSpanScope.() -> Unit) {
        val scope = ColorSpanScope().apply(block)
        builder.setSpan(ForegroundColorSpan(scope.color), scope.start, scope.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** colorSpan under the other names the builders call it by. */
    fun span(block: ColorSpanScope.() -> Unit) = colorSpan(block)

    fun addSpan(block: ColorSpanScope.() -> Unit) = colorSpan(block)

    fun absoluteSpan(block: AbsoluteSpanBuilder.() -> Unit) {
        val scope = AbsoluteSpanBuilder().apply(block)
        builder.setSpan(AbsoluteSizeSpan(scope.absoluteSize), scope.start, scope.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun styleSpan(block: StyleSpanScope.() -> Unit) {
        val scope = StyleSpanScope().apply(block)
        builder.setSpan(StyleSpan(scope.style), scope.start, scope.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): SpannableString = SpannableString(builder)
}

fun spannableString(block: SpannableBuilder.() -> Unit): SpannableString = SpannableBuilder().apply(block).build()
