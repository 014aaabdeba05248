/*
 * Small UI helpers for unit conversion, percentage text, main-thread checks and toasts.
 */
package app.util3;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import java.text.DecimalFormat;

public class UiUtil {

    public static final int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 1 before truncating rounds up: 10 dp at density 2.0 gives 21 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics) + 1.0f);
    }

    public static int spToPx(Context context, float spVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 13 sp at scaled density 1.5
        // gives 19.5 + 0.5, so 20 px.
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * spVal) + 0.5f);
    }

    public static final DecimalFormat percentFormat = new DecimalFormat("0.0");

    public static String formatPercent(long currValue, long totalValue) {
        // One decimal place, so 1 of 3 gives 33.333..., printed as 33.3%.
        return percentFormat.format((float) currValue * 1.0f / ((float) totalValue) * 100.0f) + "%";
    }

    public static boolean isMainThread() {
        // True only on the thread that runs the main Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int duration) {
        // A null context shows nothing and raises no error.
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, duration);
        toast.setText(msg);
        toast.show();
    }

}
