/*
 * A full-screen focusable pop-up built from pop_va_act. setJoinBean stores the activity and loads
 * its picture frame into the image, and show centres the pop-up over parent. Tapping the picture
 * closes the pop-up and then opens the page for the stored activity; the close button only
 * dismisses.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.ActivityJoinBean;
import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.Utils;

/**
 * The home screen's pop-up of a running activity: its picture opens the activity, the button
 * below closes the pop-up.
 */
public class ShowActPop {
    private Activity activity;
    private View parent;
    private PopupWindow mPopup;
    private ImageView ivAct;
    private ActivityJoinBean joinBean;

    @SuppressLint("InflateParams")
    public ShowActPop(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        View container = LayoutInflater.from(activity).inflate(R.layout.pop_va_act, null);
        ivAct = container.findViewById(R.id.iv_va_act);
        // MATCH_PARENT both ways, so the layout covers the whole window.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        container.findViewById(R.id.tv_va_act_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
        ivAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                // A tap before setJoinBean still closes the pop-up, but nothing opens.
                if (joinBean != null) {
                    Utils.launchToPageWithTypeId(ShowActPop.this.activity, joinBean);
                }
            }
        });
    }

    public void setJoinBean(ActivityJoinBean joinBean) {
        this.joinBean = joinBean;
        // The picture is loaded through ImageLoader with the medal display options.
        ImageLoader.getInstance().displayImage(joinBean.getPicture_frame(), ivAct, BaseOptions.getInstance().getMedalOptions());
    }

    public void show() {
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
