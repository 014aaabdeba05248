package com.valderia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The download button of a list row: a ring filled by the progress (0 to 360 degrees), a mark of
 * the state in the middle, and a turning arc while a download is being started.
 */
public class ProgressWheel extends View {
    /** Download states as the rows set them: 0 downloading, 1 paused, 2 complete, 3 queued, else not started. */
    private int state = -1;
    private int progress;
    private float spin;
    private ValueAnimator spinner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The filled part of the ring, in degrees (0 to 360). */
    public void setProgress(int degrees) {
        progress = Math.max(0, Math.min(degrees, 360));
        invalidate();
    }

    public void setProgressStatus(int status) {
        setDownloadState(status);
    }

    public void setDownloadState(int state) {
        this.state = state;
        invalidate();
    }

    /** Starts or stops the turning arc. */
    public void setStartLoadingAni(boolean start) {
        if (start && spinner == null) {
            spinner = ValueAnimator.ofFloat(0, 360);
            spinner.setDuration(1000);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
            spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    spin = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            spinner.start();
        } else if (!start && spinner != null) {
            spinner.cancel();
            spinner = null;
            invalidate();
        }
    }

    /** Where the layout gives it no size (wrap_content), the ring is 30dp across. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        setStartLoadingAni(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2f, size / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x10, 0x95, 0x5B));
        if (spinner != null) {
            canvas.drawArc(oval, spin - 90, 90, false, paint);
        } else {
            canvas.drawArc(oval, -90, state == 2 ? 360 : progress, false, paint);
        }
        // The middle mark: two bars while downloading, a triangle when paused or not started, a
        // dot when queued, a filled disc when complete.
        float c = size / 2, m = size / 5;
        paint.setStyle(Paint.Style.FILL);
        switch (state) {
            case 0:
                canvas.drawRect(c - m, c - m, c - m / 3, c + m, paint);
                canvas.drawRect(c + m / 3, c - m, c + m, c + m, paint);
                break;
            case 2:
                canvas.drawCircle(c, c, m, paint);
                break;
            case 3:
                canvas.drawCircle(c, c, m / 3, paint);
                break;
            default:
                android.graphics.Path p = new android.graphics.Path();
                p.moveTo(c - m / 2, c - m);
                p.lineTo(c + m, c);
                p.lineTo(c - m / 2, c + m);
                p.close();
                canvas.drawPath(p, paint);
        }
    }
}
