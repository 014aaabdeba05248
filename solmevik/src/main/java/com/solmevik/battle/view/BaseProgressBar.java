/*
 * Holds the paint and the sizes and colors that a progress-bar subclass draws with, so a subclass
 * only has to measure and draw. The constructor first fills every field with a built-in default
 * converted to pixels. initAttrs then overwrites those fields with any XML values. Only after that
 * are the text size and color copied into the shared paint.
 */
package com.solmevik.battle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import app.res.Styleable;

public class BaseProgressBar extends ProgressBar {

    /**
     * Shared with subclasses, which change its style, color and stroke width while drawing; the
     * constructor only sets text size and color.
     */
    public Paint paint;
    public int progressTextColor;
    public int progressTextSize;
    public int progressTextOffset;
    /**
     * 进度宽度
     */
    public int progressReachedBarHeight;
    /**
     * 进度颜色
     */
    public int progressReachedColor;
    /**
     * 非进度颜色
     */
    public int progressUnreachedColor;
    /**
     * 非进度宽度
     */
    public int progressUnreachedBarHeight;

    /**
     * Stays true unless the XML visibility attribute is set to a nonzero value.
     */
    public boolean textVisible = true;

    public BaseProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        progressTextColor = 0xFFFC00D1;
        // The defaults are converted to pixels here so initAttrs can pass them as fallbacks to
        // getDimension, which also returns pixels.
        progressTextSize = spToPx(10);// default text size, in sp
        progressTextOffset = dipToPx(10);
        progressReachedBarHeight = dipToPx( 2);
        progressReachedColor = 0xFFFC00D1;
        progressUnreachedColor = 0xFFd3d6da;
        progressUnreachedBarHeight = dipToPx(2);

        // Must run after the defaults above and before the paint setup below; otherwise the XML
        // values would be overwritten or would never reach the paint.
        initAttrs(attrs);

        paint.setTextSize(progressTextSize);
        paint.setColor(progressTextColor);
    }

    /**
     * Scales by screen density and truncates: 2 dp at density 2.75 gives 5.5, which is stored as
     * 5.
     */
    public int dipToPx(int dipValue) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
    }

    /**
     * Like dipToPx but also scaled by the user's font size setting; it needs getResources, so call
     * it only after the ProgressBar constructor has run.
     */
    public int spToPx(int spValue) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }


    /**
     * get the styled attributes
     */
    public final void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.BaseProgressBar);
        progressTextColor = typedArray.getColor(Styleable.BaseProgressBar_progress_text_color, 0xFFFC00D1);
        progressTextSize = (int) typedArray.getDimension(Styleable.BaseProgressBar_progress_text_size, progressTextSize);

        progressReachedColor = typedArray.getColor(Styleable.BaseProgressBar_progress_reached_color, progressTextColor);
        progressUnreachedColor = typedArray.getColor(Styleable.BaseProgressBar_progress_unreached_color, progressUnreachedColor);
        progressReachedBarHeight = (int) typedArray.getDimension(Styleable.BaseProgressBar_progress_reached_bar_height, progressReachedBarHeight);
        progressUnreachedBarHeight = (int) typedArray.getDimension(Styleable.BaseProgressBar_progress_unreached_bar_height, progressUnreachedBarHeight);
        progressTextOffset = (int) typedArray.getDimension(Styleable.BaseProgressBar_progress_text_offset, progressTextOffset);

        // Any nonzero value hides the text; 0 or a missing attribute leaves it as it was.
        int textVisible = typedArray.getInt(Styleable.BaseProgressBar_progress_text_visibility, 0);
        if (textVisible != 0) {
            this.textVisible = false;
        }
        typedArray.recycle();
    }

}
