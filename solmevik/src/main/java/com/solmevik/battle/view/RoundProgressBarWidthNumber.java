/*
 * Draws a full circle as the track, an arc for the reached part starting at the top, and a number
 * in the center. onMeasure makes the view square and recomputes radius and maxStrokeWidth. onDraw
 * uses both values to place the circle and the text.
 */
package com.solmevik.battle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.res.Styleable;

public class RoundProgressBarWidthNumber extends BaseProgressBar {
    /**
     * Starts at 30 dp, can be replaced from XML, and is recomputed on every measure to fit the
     * final width.
     */
    public int radius = dipToPx(30);
    public int maxStrokeWidth;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any XML reached height with 2.5 times the unreached height: 2 dp at density 2
        // is 4 px, which gives 10 px.
        progressReachedBarHeight =  (int) (progressUnreachedBarHeight * 2.5f);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RoundProgressBarWidthNumber);
        radius = (int) typedArray.getDimension(Styleable.RoundProgressBarWidthNumber_radius, radius);
        typedArray.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // 消除锯齿
        paint.setDither(true); // 设置防抖动
        paint.setStrokeCap(Paint.Cap.ROUND); // 定义线段断点形状为圆头
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        String text = "";
        int progress = getProgress();
        int max = getMax();
        // Progress at or above max shows max / 10. Otherwise 0 shows 0 and any other value shows 1
        // + progress / 10, so with max 100, progress 25 shows 3 and progress 100 shows 10.
        if (progress >= max) {
            text = (max / 10) + "";
        } else {
            progress = progress == 0 ? 0 : 1 + progress / 10;
            text = progress + "";
        }

        float textWidth = paint.measureText(text);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centers the text vertically.
        float textHeightOffset = (paint.descent() + paint.ascent()) / 2;
        // 画线轴
        canvas.save();
        // Shifting by padding plus half the thickest stroke keeps that stroke, which straddles the
        // circle's edge, inside the view.
        canvas.translate(getPaddingLeft() + maxStrokeWidth / 2, getPaddingTop() + maxStrokeWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressUnreachedColor);
        paint.setStrokeWidth(progressUnreachedBarHeight);
        canvas.drawCircle(radius, radius, radius, paint);
        // draw reached bar
        paint.setColor(progressReachedColor);
        paint.setStrokeWidth(progressReachedBarHeight);
        // Uses the raw progress, not the rounded number: 25 of 100 sweeps 90 degrees clockwise
        // from -90, which is the top.
        float sweepAngle = getProgress() * 1.0f / getMax() * 360;

        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), -90, sweepAngle, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressTextColor);
        canvas.drawText(text, radius - textWidth / 2, radius - textHeightOffset, paint);
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxStrokeWidth = Math.max(progressReachedBarHeight, progressUnreachedBarHeight);
        int expect = radius * 2 + maxStrokeWidth + getPaddingLeft() + getPaddingRight();

        int width = resolveSize(expect, widthMeasureSpec);
        int height = resolveSize(expect, heightMeasureSpec);
        int realWidth = Math.min(width, height);
        // change radius
        radius = (realWidth - getPaddingLeft() - getPaddingRight() - maxStrokeWidth) / 2;
        setMeasuredDimension(realWidth,
                realWidth);
    }
}
