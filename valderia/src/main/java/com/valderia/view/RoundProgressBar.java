/*
 * Draws a grey full ring, then a red arc for progress out of max, and prints the whole-number
 * percentage centred inside; setMax and setProgress clamp their values and ask for a redraw.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes to max, with the percentage inside.
 */
public class RoundProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.rgb(0x33, 0x33, 0x33));
    }

    public void setMax(int max) {
        // max is kept at 1 or more so the divisions in onDraw never divide by zero, and progress
        // is cut down to fit the new max.
        this.max = Math.max(1, max);
        this.progress = Math.min(progress, this.max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        ring.setStrokeWidth(stroke);
        // Insetting the oval by half the stroke keeps the stroke's outer edge inside the view.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ring.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(Color.rgb(0xD1, 0x3B, 0x3B));
        // The sweep starts at -90 degrees, the top; progress 25 of max 200 sweeps 45 degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, ring);
        text.setTextSize(size / 4f);
        // Integer division floors the percentage, so 25 of 200 shows 12%; subtracting half of
        // descent plus ascent centres the text on the middle.
        canvas.drawText(progress * 100 / max + "%", size / 2, size / 2 - (text.descent() + text.ascent()) / 2, text);
    }
}
