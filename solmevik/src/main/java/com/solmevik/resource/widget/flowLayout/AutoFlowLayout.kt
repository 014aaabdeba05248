/*
 * Lays children out like words in a paragraph. onMeasure and onLayout walk the children in the
 * same order with the same wrap rule, so the measured size matches the lines placed. setAdapter
 * replaces all children with the adapter's views and wires each click to the listener from
 * setOnItemClickListener. That listener is read when the click happens, so it can be set before or
 * after setAdapter.
 */
package com.solmevik.resource.widget.flowLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Tags laid out left to right, wrapping to a new line when a tag does not fit the width. The tags
 * come from a TagAdapter; a tapped tag goes to the click listener with its position.
 */
open class AutoFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private var onItemClick: ((Int, View) -> Unit)? = null

    fun clearViews() = removeAllViews()

    fun setAdapter(adapter: TagAdapter<*>) {
        removeAllViews()
        for (position in 0 until adapter.getCount()) {
            val view = adapter.getView(position)
            // The position is captured when the view is added and is passed to the listener with
            // the tapped view.
            view.setOnClickListener { onItemClick?.invoke(position, it) }
            addView(view)
        }
    }

    fun setOnItemClickListener(listener: (Int, View) -> Unit) {
        onItemClick = listener
    }

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    /**
     * Children get MarginLayoutParams so their margins count in the widths and heights below; the
     * casts in measure and layout rely on this.
     */
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With no width bound, for example inside a horizontal scroller, nothing wraps and all
        // tags stay on one line.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var lineWidth = 0
        var lineHeight = 0
        var widest = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 check lets a tag wider than the whole line still take a line of
            // its own. For example, with maxWidth 300 and tags 120, 120 and 120 wide, the third
            // would reach 360, so it starts line two.
            if (!unbounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
            widest = maxOf(widest, lineWidth)
        }
        height += lineHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Same wrap rule as onMeasure. The line height grows to the tallest tag, margins
            // included.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }
}
