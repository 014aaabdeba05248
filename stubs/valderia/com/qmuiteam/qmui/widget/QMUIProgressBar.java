// Stand-in for QMUI 1.x (com.qmuiteam.qmui), whose served 2.x is built on AndroidX and not on the support library:
// a bar that draws its progress and a text that a generator makes from the value.
package com.qmuiteam.qmui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private QMUIProgressBarTextGenerator textGenerator;
    private ValueAnimator animator;
    private int maxValue = 100;
    private int value;
    private int shownValue;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The attrs argument goes only to View and no styled attributes are read, so XML settings on
     * this bar, such as its type, colors or max value, have no effect here; QMUI's own bar reads
     * them and can also draw as a circle.
     */
    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        progressPaint.setColor(Color.rgb(0x10, 0x95, 0x5B));
        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        textGenerator = generator;
        invalidate();
    }

    /** Sets the value, clamped to 0..max; animated moves the bar there over a short time. */
    public void setProgress(int progress, boolean animated) {
        value = Math.max(0, Math.min(maxValue, progress));
        if (animator != null) {
            animator.cancel();
        }
        if (animated) {
            animator = ValueAnimator.ofInt(shownValue, value);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    shownValue = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            shownValue = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = h / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        rect.right = getPaddingLeft() + w * shownValue / maxValue;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
        if (textGenerator != null) {
            String text = textGenerator.generateText(this, shownValue, maxValue);
            if (text != null && !text.isEmpty()) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                float y = getPaddingTop() + h / 2 - (fm.ascent + fm.descent) / 2;
                canvas.drawText(text, getPaddingLeft() + w / 2, y, textPaint);
            }
        }
    }
}
