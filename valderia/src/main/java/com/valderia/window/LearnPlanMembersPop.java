/*
 * Inflates a single TextView showing the number of members through a format string, wraps it in a
 * focusable full-width pop-up, and centres it over parent's window on show.
 */
package com.valderia.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldavan.net.bean.MemberListBean;
import com.valderia.R;

import java.util.List;

/**
 * Who of the plan studied a source: shown over the source list; a tap closes it.
 */
public class LearnPlanMembersPop {
    private final View parent;
    private final PopupWindow mPopup;

    public LearnPlanMembersPop(Activity activity, View parent, List<MemberListBean> members) {
        this.parent = parent;
        TextView content = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_va_msg, null);
        // Only the count of members is shown, passed as the string's format argument.
        content.setText(activity.getString(R.string.va_plan_members, members.size()));
        // The last argument makes the pop-up focusable, so it takes key and touch focus while
        // shown.
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
    }

    public void show() {
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
