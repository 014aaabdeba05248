/*
 * Builds toasts centred on the screen. Both overloads end in the CharSequence one, which builds
 * the toast from the application context rather than the calling screen.
 */
package com.peldavan.mediaplayer.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's toast: the message in the middle of the screen.
 */
public class DefaultToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * Resolves the string resource through the given context before delegating.
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }
}
