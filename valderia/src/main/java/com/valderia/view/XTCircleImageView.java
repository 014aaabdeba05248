/*
 * Clips the normal image drawing to the largest circle centred in the view, so a non-square view
 * shows a circle as wide as its shorter side, filled by the centre-cropped image.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image shown in a circle (avatars, covers).
 */
public class XTCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public XTCircleImageView(Context context) {
        this(context, null);
    }

    public XTCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // save and restore bracket the clip so it ends with this draw.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
