package com.solmevik.home.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.DiscoverCommonHeadBinding
import app.resource2.ColorIds

/**
 * The head of a discover list: the list's count and its two orderings, 最热 and 最新. The list's
 * own order ("-sort_top", which the full views start with) highlights neither.
 */
class DiscoverCommonListHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DiscoverCommonHeadBinding.inflate(LayoutInflater.from(context), this, true)
    private var onClickSortCallBack: ((String) -> Unit)? = null
    private val orderings = linkedMapOf("最热" to "-view_count", "最新" to "-publish_time")

    /** The ordering shown as chosen. */
    var ordering = DEFAULT_ORDERING
        private set

    init {
        showSort()
    }

    fun setOnClickSortCallBack(callBack: (String) -> Unit) {
        onClickSortCallBack = callBack
    }

    fun setNumText(num: String) {
        binding.tvNum.text = "${num}条"
    }

    /** Shows the ordering a list has after a tab or category change (the list's own order when own_operation is 0). */
    fun updateSortState(ownOperation: Int, ordering: String) {
        this.ordering = if (ownOperation == 0) DEFAULT_ORDERING else ordering
        showSort()
    }

    fun resetSort() {
        ordering = DEFAULT_ORDERING
        showSort()
    }

    private fun showSort() {
        val text = "排序：" + orderings.keys.joinToString("    ")
        val spannable = SpannableString(text)
        orderings.forEach { (label, value) ->
            val start = text.indexOf(label)
            spannable.setSpan(SortSpan(value, value == ordering), start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvSort.text = spannable
        binding.tvSort.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSort.highlightColor = Color.TRANSPARENT
    }

    private inner class SortSpan(val value: String, val chosen: Boolean) : ClickableSpan() {
        override fun onClick(widget: View) {
            ordering = value
            showSort()
            onClickSortCallBack?.invoke(value)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, if (chosen) ColorIds.colorPrimary else ColorIds.color_86909C)
            ds.isUnderlineText = false
        }
    }

    companion object {
        const val DEFAULT_ORDERING = "-sort_top"
    }
}
