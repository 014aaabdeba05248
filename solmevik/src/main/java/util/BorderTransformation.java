/*
 * Draws a circular stroke onto a copy of each image Glide loads, centred and sized to the shorter
 * side. equals, hashCode and the disk cache key all depend on the width and colour, so Glide keeps
 * one cached result per pair.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** A Glide transformation that rings a (circle-cropped) image with a border of a width and colour. */
public class BorderTransformation extends BitmapTransformation {
    private static final String ID = "util.BorderTransformation";
    private final int borderWidth;
    private final int borderColor;

    public BorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The copy is mutable and ARGB_8888 so the canvas can draw on it. The pool and the out
        // sizes go unused, so the result keeps the source's size.
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so subtracting the whole width keeps the ring inside
        // the image. For example, a 100×80 image with width 10 gives radius 35, and the outer edge
        // lands at 40, half of 80.
        float radius = (Math.min(result.getWidth(), result.getHeight()) - borderWidth) / 2f;
        new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BorderTransformation && ((BorderTransformation) o).borderWidth == borderWidth
                && ((BorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes());
        // The key is the id's bytes followed by eight bytes: the width, then the colour, as
        // big-endian ints.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
