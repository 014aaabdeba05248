/*
 * Builds the toasts shown after a check-in attempt, rendered as HTML into layout_xtdou_toast.
 * makeTextWithH chooses its message by the points earned and colours the number, and getPointFail
 * uses a fixed failure text. makeText centres the toast with no offset, because both callers pass
 * false for toastNearToTop. Image tags are resolved through reflection on R.drawable in the same
 * way as in UpdateDataToast.
 */
package com.valderia.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.util.Utils;

import java.lang.reflect.Field;

public class XtDouToast {

    public static Toast makeTextWithH(Context context, int point, int length) {
        // For point 0 the message says no points were earned; for point 5 it reads the success
        // line, a break, then 5 inside a font tag coloured #F96332, followed by the points word.
        return makeText(context, point == 0 ? "打卡成功<br/>没获得积分，挑好时辰再来噢"
            : "打卡成功<br/>恭喜你，获得" + "<font color='#F96332'>" + point + "</> 积分", length, false);
    }

    public static Toast getPointFail(Context context, int length) {
        return makeText(context, "打卡失败", length, false);
    }

    private static Toast makeText(Context context, String text, int length, boolean toastNearToTop) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_xtdou_toast, null);
        TextView textView = view.findViewById(R.id.tv_xtdou_toast);
        // Each img src in the text is looked up by name in R.drawable and drawn at its intrinsic
        // size.
        textView.setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = context.getResources().getDrawable(getResourceId(source));
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        toast.setView(view);
        toast.setDuration(length);
        if (toastNearToTop) {
            toast.setGravity(Gravity.TOP | Gravity.RIGHT, Utils.dip2px(context, 20f), 0);
        } else {
            // Unlike UpdateDataToast, the centred placement here has no vertical offset.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }

    /**
     * Reads the named static field of R.drawable and parses it as an int id; it logs any exception
     * and returns 0.
     */
    private static int getResourceId(String name) {
        try {
            Field field = R.drawable.class.getField(name);
            return Integer.parseInt(field.get(null).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
