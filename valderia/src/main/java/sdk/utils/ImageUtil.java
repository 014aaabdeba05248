/*
 * Static bitmap helpers that encode to PNG bytes, rescale to an exact size and decode a file by
 * path. zoom and getBitmapFromFile return null on OutOfMemoryError instead of throwing, so callers
 * must check for null.
 */
package sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImageUtil {

    private static final String TAG = "ImageUtil";


    public static byte[] bitmapToBytes(Bitmap bitmap, boolean isNeedRecy) {
        ByteArrayOutputStream baos = null;
        byte[] result;
        baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect. Recycling happens only after the
        // bytes are written, and a recycled bitmap must not be used by the caller again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 释放内存中的图片数据
        if (isNeedRecy) {
            bitmap.recycle();
        }
        result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    public static Bitmap zoom(Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap == null) {
            return null;
        }
        try {
            // Width and height are scaled independently, so the aspect ratio can change. For
            // example, 200x100 to 100x100 gives rate 0.5 and rateHeight 1.0.
            float rate = (1.0f * outWidth) / bitmap.getWidth();
            Matrix matrix = new Matrix();
            float rateHeight = (1.0f * outHeight) / bitmap.getHeight();
            matrix.postScale(rate, rateHeight);

            Bitmap zoomedBitmap = Bitmap.createBitmap(outWidth,
                    outHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(zoomedBitmap);
            canvas.drawBitmap(bitmap, matrix, null);
            return zoomedBitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap getBitmapFromFile(String fileFullPath) {
        Bitmap bitmap = null;
        try {
            File file = new File(fileFullPath);
            // A missing file yields null, and decodeFile also returns null for data it cannot
            // decode.
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(fileFullPath);
            }
        } catch (OutOfMemoryError error) {
            Log.e(TAG, error.getMessage());
        }
        return bitmap;
    }

}
