package com.valderia.view.zoomimge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.valderia.view.ZoomableImageView;

/**
 * A web page's picture shown large: pinched larger and dragged like ZoomableImageView.
 */
public class ImageViewTouch extends ZoomableImageView {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows bitmap fitted to the view; matrix, when given, is applied after the fit; a positive
     * maxZoom limits the zoom (minZoom is the fit).
     */
    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
        if (maxZoom > 0) {
            maxScale = maxZoom;
        }
        setImageBitmap(bitmap);
        if (matrix != null) {
            Matrix m = new Matrix(getImageMatrix());
            m.postConcat(matrix);
            setImageMatrix(m);
        }
    }
}
