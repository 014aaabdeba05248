/*
 * Builds confirmation toasts for adding or removing a favourite and a study-space entry. Each
 * public factory picks its message from the boolean and hands it to makeText. makeText renders the
 * message as HTML into the layout's text view and resolves any image tags by name against
 * R.drawable. Both callers pass false for toastNearToTop, so these toasts are centred and pushed
 * 50dp down.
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

public class UpdateDataToast {
    public static Toast makeTextAddFavouriteSucc(Context context, boolean addFavourite, int length) {
        // The <br> tag splits the success message over two lines, while the removal message is a
        // single line.
        return makeText(context, addFavourite ? "收藏成功<br>可在\"我的收藏\"查看" :
                "取消收藏成功", length, false);
    }

    public static Toast makeTextAddStudyRoomSucc(Context context, boolean addStudyRoom, int length) {
        return makeText(context, addStudyRoom ? "成功加入学习空间<br>可在\"学习空间\"查看" :
                "从学习空间移除成功", length, false);
    }

    private static Toast makeText(Context context, String text, int length, boolean toastNearToTop) {
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_update_data_toast, null);
        TextView textView = view.findViewById(R.id.tv_xtdou_toast);
        // Html.fromHtml calls this getter for each img tag, passing the tag's src as the
        // drawable's resource field name.
        textView.setText(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = context.getResources().getDrawable(getResourceId(source));
                // Bounds must be set or the span has no size; the drawable's intrinsic size is
                // used.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        }, null));
        // Makes any anchor links in the HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        toast.setView(view);
        toast.setDuration(length);
        if (toastNearToTop) {
            toast.setGravity(Gravity.TOP | Gravity.RIGHT, Utils.dip2px(context, 20f), 0);
        } else {
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(context, 50f));
        }
        return toast;
    }

    /**
     * Finds the static field with this name in R.drawable and parses its value as the resource id;
     * any failure, such as an unknown name, is logged and gives 0.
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
