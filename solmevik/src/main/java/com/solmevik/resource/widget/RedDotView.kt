/*
 * Draws a filled, anti-aliased red circle with a 5 dp radius at the centre of whatever size layout
 * gives the view.
 */
package com.solmevik.resource.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solmevik.common.utils.DensityUtils

class RedDotView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):View(mContext, attrs, defStyleAttr) {
    var mPaint: Paint
    var radius: Int
    var mContext: Context

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Integer division before toFloat centres the dot on a whole pixel, so a width of 15 gives
        // x 7, not 7.5.
        canvas?.drawCircle((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), radius.toFloat(), mPaint)
    }

    init {
        this.mContext = mContext
        mPaint = Paint()
        radius = DensityUtils.dpToPx(5)
        mPaint.color = Color.RED
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
    }
}
