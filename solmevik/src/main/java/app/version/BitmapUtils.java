/*
 * Turns a Base64 string into a Bitmap, printing any failure and returning null instead of
 * throwing.
 */
package app.version;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 *  图片工具类
 */

public class BitmapUtils {
    public static Bitmap decodeBase64Bitmap(String encodeByte) {//base64转
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(encodeByte, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
