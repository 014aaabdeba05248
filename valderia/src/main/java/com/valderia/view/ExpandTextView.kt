/*
 * Shows text cut to maxLineCount lines, with the last shown line trimmed to make room for an
 * ellipsis and a tappable expand prompt, or shows the full text with an optional tappable collapse
 * prompt. All of this happens in onMeasure: it lays out the stored raw text with StaticLayout,
 * picks a branch from the line count and expandState, replaces the displayed text with a styled
 * span, fires a Callback method, then sets the height. The four-argument setText supplies the raw
 * text and callback; setChanged switches state and forces a new measure.
 */
package com.valderia.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.support.v7.widget.AppCompatTextView
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View

/**
 * 可收缩的文本控件，超过最大行数时显示省略号和展开提示
 */
class ExpandTextView : AppCompatTextView {

    //是否处于展开状态
    var expandState = false
    //原始文本
    var mText: String? = ""
    //是否允许收回
    var collapseEnable: Boolean = false
    //最大显示行数
    var maxLineCount = 3
    //省略号提示
    var ellipsizeText = "..."
    //展开文字提示
    var expandText = "全文"
    //展开文字颜色
    var expandTextColor = Color.parseColor("#4A90E2")
    //是否显示下划线
    var underlineEnable: Boolean = false
    //收缩提示
    var collapseText = "收起"
    //收缩文字颜色
    var collapseTextColor = Color.parseColor("#4A90E2")
    //前缀显示长度
    var headLine: Int = 0
    //回调
    var mCallback: Callback? = null
    //昵称长度
    var mNameSize: Int = 0

    constructor(context: Context) : super(context) {
        initTextView()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initTextView()
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(context, attributes, defStyleAttr) {
        initTextView()
    }

    private fun initTextView() {
        // Taps on ClickableSpan prompts are only delivered while a LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no raw text, the view keeps the size TextView itself measured.
        if (mText.isNullOrEmpty()) {
            setMeasuredDimension(measuredWidth, measuredHeight)
            return
        }
        //用StaticLayout对文本排版，以此进行measure
        var layout = StaticLayout(mText, paint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true)
        // 包含行数
        var lineCount = layout.lineCount

        // Only text needing more than maxLineCount lines at the content width gets a prompt; with
        // the default of three, five-line text takes this branch.
        if (lineCount > maxLineCount) {
            if (!expandState) {
                //计算行数大于最大行数且未展开时的measure操作
                // measureText获取宽度
                val expandWidth = paint.measureText(ellipsizeText + expandText)
                //获取省略前的最后一行的起始位置和结束位置
                val startOffset = layout.getLineStart(maxLineCount - 1)
                // Line maxLineCount - 1 is the last one kept visible, and its offsets bound the
                // text that gets trimmed.
                val endOffset = layout.getLineEnd(maxLineCount - 1)

                var spareText = mText!!.substring(startOffset, endOffset)
                var pos = 0
                // Scans backward for the shortest tail of that line that is at least as wide as
                // the ellipsis plus prompt. For example, with tails of 10, 20, 30 and 40 px
                // against a 40 px prompt, pos lands on the fourth character from the end. If no
                // tail is wide enough, pos stays 0 and the whole line is dropped.
                for (i in spareText.length - 1 downTo 0) {
                    val str = spareText.substring(i, spareText.length)
                    var fl = paint.measureText(str)
                    if (fl >= expandWidth) {
                        pos = i
                        break
                    }
                }
                //截取到最后一行中能放下省略号和展开提示的位置
                spareText = mText!!.substring(0, startOffset) + spareText.substring(0, pos)
                //组合实际显示
                spareText = spareText + ellipsizeText + expandText

                //设置展开点击事件
                val span = SpannableString(spareText)
                // The span covers only the appended expand prompt, so a tap just reports
                // onExpandClick and the view does not change state itself.
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View?) {
                        mCallback?.onExpandClick()
                    }
                }, spareText.length - expandText.length, spareText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                //是否允许下划线
                if (underlineEnable) {
                    span.setSpan(UnderlineSpan(), spareText.length - expandText.length, spareText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                //设置字体颜色1.展开
                span.setSpan(ForegroundColorSpan(expandTextColor),
                        spareText.length - expandText.length, spareText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置字体颜色2.昵称
                span.setSpan(ForegroundColorSpan(expandTextColor), 0, headLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The prefix span above needs headLine to be no larger than the trimmed text's
                // length, or setSpan throws.
                setText(span)
                // Fired on every measure pass that reaches this branch, not only when the state
                // changes.
                mCallback?.onCollapse()
                //只按最大行数计算高度
                lineCount = maxLineCount
            } else {
                //同理计算行数大于最大行数且展开时的measure操作
                setText(mText)
                if (collapseEnable) {
                    var text = mText + collapseText
                    // The text is laid out again with the collapse prompt appended, so the height
                    // counts any extra line the prompt causes.
                    layout = StaticLayout(text, paint, measuredWidth - paddingLeft - paddingRight, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true)
                    lineCount = layout.lineCount
                    val span = SpannableString(text)
                    //设置收起点击事件
                    span.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View?) {
                            mCallback?.onCollapseClick()
                        }
                    }, text.length - collapseText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //是否允许下划线
                    if (underlineEnable) {
                        span.setSpan(UnderlineSpan(), text.length - collapseText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    //设置字体颜色1.收起
                    span.setSpan(ForegroundColorSpan(collapseTextColor),
                            text.length - collapseText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    //设置字体颜色2.昵称
                    span.setSpan(ForegroundColorSpan(expandTextColor), 0, headLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setText(span)
                }
                // Without collapseEnable, the plain text stays and lineCount keeps the original
                // layout's value.
                mCallback?.onExpand()
            }
        } else {
            //无需展开时设置
            val span = SpannableString(mText)
            // Short text gets no prompt; only its first mNameSize characters are colored, while
            // the other branches use headLine.
            span.setSpan(ForegroundColorSpan(expandTextColor), 0, mNameSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(span)
            mCallback?.onLoss()
        }

        var textHeight = 0
        // Sums the bounds of the first lineCount lines of the last layout built, so collapsed text
        // counts exactly maxLineCount lines.
        for (i in 0 until lineCount) {
            //返回一个包含所选线的矩形。
            //在这个方法填入行数，返回这行细节。
            val lineBounds = Rect()
            layout.getLineBounds(i, lineBounds)
            textHeight += lineBounds.height()
        }
        // Line spacing is applied by scaling the summed line heights before vertical padding is
        // added.
        val viewHeight = (paddingTop + paddingBottom + textHeight * lineSpacingMultiplier).toInt()
        setMeasuredDimension(measuredWidth, viewHeight)
    }

    /**
     * @desc 在此方法进行必要值的设置
     */
    fun setText(text: String, expanded: Boolean, callback: Callback, nameSize: Int) {
        mText = text
        expandState = expanded
        mCallback = callback
        mNameSize = nameSize
        // Shows the raw text immediately; prompts and colors are applied on the next measure pass.
        super.setText(mText)
    }

    /**
     * 点击切换所用
     */
    fun setChanged(expanded: Boolean) {
        expandState = expanded
        // Requesting layout makes onMeasure rebuild the displayed text and height for the new
        // state.
        super.requestLayout()
    }
}
