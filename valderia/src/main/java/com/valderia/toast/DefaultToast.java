/*
 * Builds a bottom-anchored toast whose view is inflated from layout_toast, with the message placed
 * in layout_toast_message and a vertical offset of 80dp converted to pixels. A static Toast field
 * keeps the last toast between calls. The resource-id overload cancels that toast and replaces it
 * with a new one, while the String overload reuses it. Callers must still call show() on the
 * returned toast.
 */
package com.valderia.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.util.Utils;

public class DefaultToast {
    /**
     * Keeps nothing from the context; all work is done by the static factories.
     */
    public DefaultToast(Context context) {
    }

    /**
     * Shared by both overloads, so the latest call decides which toast instance the next call
     * starts from.
     */
    private static Toast toast = null;


    public static Toast makeText(Context context, int resId, int duration) {

        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
        }
        View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        TextView text = layout.findViewById(R.id.layout_toast_message);
        text.setText(resId);
        // Cancelling first hides a toast that is still showing, so the new message replaces it
        // instead of queuing behind it.
        toast.cancel();
        toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(Gravity.BOTTOM, 0, Utils.dip2px(context, 80));
        return toast;
    }

    public static Toast makeText(Context context, String mesg, int duration) {
        if (toast == null) {
            // On first use this overload builds the toast from BaseApplication.mContext rather
            // than from the caller's context, then keeps reusing that instance.
            toast = new Toast(BaseApplication.mContext);
        }
        View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        TextView text = layout.findViewById(R.id.layout_toast_message);
        text.setText(mesg);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(Gravity.BOTTOM, 0, Utils.dip2px(context, 80));
        return toast;
    }
}
