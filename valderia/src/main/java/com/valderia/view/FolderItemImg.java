/*
 * Draws an image and, when flagged, fills the whole view with a color from resources on top of the
 * drawn image.
 */
package com.valderia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valderia.R;

public class FolderItemImg extends ImageView {

    boolean hasTop = false;

    public FolderItemImg(Context context) {
        super(context);
    }

    public FolderItemImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderItemImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasTop) {
            // drawColor uses the default source-over blending over the whole canvas, so a
            // translucent color tints the image and does not replace it.
            canvas.drawColor(getResources().getColor(R.color.color_4D0));
        }
    }

    /**
     * Does not request a redraw, so the overlay changes on the next draw of the view.
     */
    public void setHasTop(boolean has) {
        hasTop = has;
    }
}
