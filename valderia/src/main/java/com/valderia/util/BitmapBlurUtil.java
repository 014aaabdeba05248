package com.valderia.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Blurs a picture off the main thread (a box blur on a scaled-down copy) and hands the result, a
 * BitmapDrawable, to the handler as the message's obj.
 */
public class BitmapBlurUtil {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    public static void addTask(final Bitmap source, final Handler handler) {
        final Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / SCALE),
                Math.max(1, source.getHeight() / SCALE), true);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap blurred = blur(small);
                Message msg = handler.obtainMessage();
                msg.obj = new BitmapDrawable(null, blurred);
                handler.sendMessage(msg);
            }
        });
    }

    /** Two passes of a box blur, across then down. */
    static Bitmap blur(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(pixels, tmp, w, h, 1, w);
        boxPass(tmp, pixels, h, w, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with RADIUS neighbours on each side along lines of length len. */
    private static void boxPass(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
