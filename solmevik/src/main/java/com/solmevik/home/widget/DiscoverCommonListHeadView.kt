package com.solmevik.home.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.DiscoverCommonHeadBinding
import app.resources5.ColorRes

/**
 * The head of the discover pages' full lists: the list's count and its sort labels, 最热 (by views)
 * and 最新 (by publish time), as CommonHeadSortView sends them. A category without its own
 * operation (own_operation 0) keeps its default order and shows no labels.
 */
class DiscoverCommonListHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DiscoverCommonHeadBinding.inflate(LayoutInflater.from(context), this, true)
    private var onClickSortCallBack: ((String) -> Unit)? = null
    /** The ordering shown as chosen; one no label sends (the default "-sort_top") highlights none. */
    private var ordering = ""

    init {
        showSort()
    }

    fun setOnClickSortCallBack(callBack: (String) -> Unit) {
        onClickSortCallBack = callBack
    }

    fun setNumText(num: String) {
        binding.tvNum.text = "${num}条"
    }

    fun updateSortState(ownOperation: Int, ordering: String) {
        binding.tvSort.visibility = if (ownOperation == 0) GONE else VISIBLE
        this.ordering = ordering
        showSort()
    }

    fun resetSort() {
        ordering = ""
        showSort()
    }

    private fun showSort() {
        val text = SpannableString(SORTS.keys.joinToString("    "))
        for ((label, value) in SORTS) {
            val start = text.indexOf(label)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ordering = value
                    showSort()
                    onClickSortCallBack?.invoke(value)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context,
                        if (value == ordering) ColorRes.colorPrimary else ColorRes.color_86909C)
                    ds.isUnderlineText = false
                }
            }, start, start + label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvSort.text = text
        binding.tvSort.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private val SORTS = linkedMapOf("最热" to "-view_count", "最新" to "-publish_time")
    }
}
