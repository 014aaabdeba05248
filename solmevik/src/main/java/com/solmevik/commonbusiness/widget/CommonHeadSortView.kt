/*
 * Renders a "排序" header whose two labels, 最热 and 最新, are clickable spans in one TextView, with the
 * chosen label given an extra colour span. Clicking a label, or calling setCurrentSort, rebuilds
 * the whole spannable through highlightSortType. A click also passes the matching sort key to
 * onClickSortCallBack. The view also shows a count with a 条 suffix.
 */
package com.solmevik.commonbusiness.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.misc.SortHeaderBinding
import app.resources5.ColorRes

class CommonHeadSortView @JvmOverloads constructor(
  var mContext: Context,
  var attributeSet: AttributeSet? = null,
  var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {
  /**
   * Receives "-view_count" or "-publish_time" only from span clicks; setCurrentSort does not
   * invoke it.
   */
  var onClickSortCallBack: ((String) -> Unit)? = null
  private var binding: SortHeaderBinding
  /**
   * Updated only when tvNum is null; when the count view exists this stays at its last value.
   */
  var listNum = "0"

  //前景色
  val foregroundColor =
    ContextCompat.getColor(mContext, ColorRes.colorPrimary)

  //文字颜色
  val textColor =
    ContextCompat.getColor(mContext, ColorRes.color_86909C)

  init {
    binding =
      SortHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    binding.apply {
      // Starts on 最热; foregroundColor is declared above this block, so it is already set when the
      // span is built.
      highlightSortType(SORT_HOT)
    }
  }

  companion object {
    private const val SORT_HOT = "最热"
  }

  fun setCurrentSort(sortType: String) {
    // Any other string is ignored and the current highlight stays.
    if (sortType == "最热" || sortType == "最新") {
      highlightSortType(sortType)
    }
  }

  /**
   * This initializer runs after the init block, so it overwrites the value highlightSortType set
   * there; both are 最热.
   */
  var currentSortType = "最热"
    private set

  /**
   * Unknown types fall back to "-view_count", matching the click map.
   */
  fun getCurrentSortValue(): String = when (currentSortType) {
    "最热" -> "-view_count"
    "最新" -> "-publish_time"
    else -> "-view_count"
  }

  fun setNumText(num: String) {
    // Without the count view the number is only remembered
    val numView = binding.tvNum ?: run {
      listNum = num
      return
    }
    // For example, "12" shows as "12条".
    numView.text = "${num}条"
  }


  private fun highlightSortType(sortType: String) {
    currentSortType = sortType
    // Both labels are found with indexOf in this text, so each must appear in it exactly as
    // spelled below.
    val fullText = "排序：${SORT_HOT}       最新"
    val spannable = SpannableString(fullText)

    val sort1Index = fullText.indexOf("最热")
    if (sort1Index >= 0) {
      spannable.setSpan(
        SortSpan(
          SORT_HOT
        ),
        sort1Index,
        sort1Index + "最热".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }

    val sort2Index = fullText.indexOf("最新")
    if (sort2Index >= 0) {
      spannable.setSpan(
        SortSpan("最新"),
        sort2Index,
        sort2Index + "最新".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }
    // Adds the colour span over the selected label's range, after the two clickable spans.
    val highlightIndex = fullText.indexOf(sortType)
    if (highlightIndex >= 0) {
      spannable.setSpan(
        ForegroundColorSpan(foregroundColor),
        highlightIndex,
        highlightIndex + sortType.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }
    binding.apply {
      tvSort.text = spannable
      // ClickableSpan gets clicks only through this movement method.
      tvSort.movementMethod = LinkMovementMethod.getInstance()
      // Hides the background LinkMovementMethod draws on a pressed span.
      tvSort.highlightColor = Color.TRANSPARENT
    }
  }


  inner class SortSpan(val label: String) : ClickableSpan() {

    override fun onClick(widget: View) {
      // A label missing from the map sends "-view_count".
      val sortType = hashMapOf(SORT_HOT to "-view_count", "最新" to "-publish_time")
      // Re-highlights before the callback, so getCurrentSortValue already reflects the click
      // inside it.
      highlightSortType(label)
      onClickSortCallBack?.invoke(sortType[label]?:"-view_count")
    }

    override fun updateDrawState(ds: TextPaint) {
      //文字颜色
      ds.color = textColor
      // Both labels are drawn in textColor without a link underline.
      ds.isUnderlineText = false
    }
  }

}
