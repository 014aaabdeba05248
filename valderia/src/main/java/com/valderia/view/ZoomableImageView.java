/*
 * One Matrix holds the picture's placement. fit() resets it to a centred fit whenever the size or
 * the drawable changes, pinches scale it around the fingers' focus, and one-finger moves translate
 * it. scale tracks the zoom relative to the fit. Dragging works only while zoomed past the fit,
 * and a tap without movement at fit scale is passed on as a click.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * A picture that fits the view and can be pinched larger (up to maxScale) and dragged around.
 */
public class ZoomableImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float minScale = 1f;
    protected float maxScale = 4f;
    /**
     * 1 means the fitted size; pinching keeps it between minScale and maxScale.
     */
    private float scale = 1f;
    private float lastX, lastY;
    private float downX, downY;
    private boolean tapping;
    private final int touchSlop;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The raw factor is clamped so that scale times factor stays in range: at scale 3
                // with maxScale 4, a factor of 1.5 is cut to 4/3.
                float factor = Math.max(minScale / scale, Math.min(maxScale / scale, detector.getScaleFactor()));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    /** Centres the picture, as large as fits. */
    protected void fit() {
        Drawable d = getDrawable();
        // There is nothing to fit before layout, or for a drawable with no intrinsic size.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, so pinches are tracked alongside the drag
        // handling below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                downX = lastX;
                downY = lastY;
                tapping = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tapping = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag reference moves to another pointer so the picture
                // does not jump: index 1 if index 0 lifted, otherwise index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the system touch slop from the down point turns the tap into a drag.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapping = false;
                }
                // The picture pans only when zoomed in and not mid-pinch, but lastX and lastY
                // update every time, so a later pan starts from the current spot.
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (tapping && scale <= 1f) {
                    performClick();
                }
                break;
        }
        // Consuming every event keeps the following moves and the up coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
