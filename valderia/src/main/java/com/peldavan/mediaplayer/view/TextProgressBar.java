/*
 * Draws the progress value as "N%" text centred over a standard progress bar. The constructors
 * read text size and colour from styled attributes and create an anti-aliased paint. setProgress
 * rebuilds the text before the base update, and onDraw measures the text bounds to centre it both
 * ways.
 */
package com.peldavan.mediaplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.peldavan.mediaplayer.R;

/**
 * A customized progressbar which can display the progress at the center of the bar.
 *
 */
public class TextProgressBar extends ProgressBar {
    /**
     * Set only by setText from setProgress, and onDraw reads its length, so it must be set before
     * the first draw.
     */
    String text;
    private int textSize;
    private int textColor;  // Text color

    Paint mPaint;

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar, defStyleAttr, 0);
        // Falls back to 24 px and white when the layout gives no value.
        textSize = array.getDimensionPixelSize(R.styleable.TextProgressBar_textSize, 24);
        textColor = array.getColor(R.styleable.TextProgressBar_textColor, Color.WHITE);
        array.recycle();

        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The text is updated before the base call, so any redraw that call triggers shows the new
        // value.
        setText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        mPaint.setTextSize(textSize);
        mPaint.getTextBounds(text, 0, text.length(), rect);

        //确定text居中位置的x,就是中心点的x坐标减去text宽度的一半
        int x = getWidth() / 2 - rect.centerX();

        mPaint.setColor(textColor);
        // Bounds are measured from the baseline, so top is negative: height 40 with bounds from
        // -18 to 0 gives centreY -9 and baseline y 29.
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(text, x, y, mPaint);
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    private void setText(int progress) {
        // Shows the raw progress with a percent sign, which reads as a percentage only when max is
        // 100.
        text = String.valueOf(progress * 1) + "%";
    }
}
