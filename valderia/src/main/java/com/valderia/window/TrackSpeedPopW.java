/*
 * Shows a popup at the bottom of the screen with three playback speeds, 1, 1.5 and 2, and reports
 * the tapped one through the SpeedChangeClick callback. The constructor inflates the layout, then
 * wires the click handlers, then builds the PopupWindow, because the handlers and the window both
 * need the inflated views. show() dims the host Activity window to half alpha. onDismiss restores
 * full alpha, so every way of closing the popup, including a tap on the container, undoes the
 * dimming.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.MoveArticleBean;
import com.valderia.util.Utils;

import java.util.List;

/**
 * 专辑倍数
 */

public class TrackSpeedPopW implements PopupWindow.OnDismissListener {
    private Context mContext;
    private PopupWindow mPopup;
    private View parent;
    LinearLayout container;
    TextView speed1;
    TextView speed1_half;
    TextView speed2;

    public SpeedChangeClick getSpeedChangeClick() {
        return speedChangeClick;
    }

    public void setSpeedChangeClick(SpeedChangeClick speedChangeClick) {
        this.speedChangeClick = speedChangeClick;
    }

    /**
     * Optional; when it is null, taps still close the popup but no speed is reported.
     */
    SpeedChangeClick speedChangeClick;

    public TrackSpeedPopW(Context context, View parent) {
        this.mContext = context;
        this.parent = parent;
        initView();
        initData();
        initListener();
        initPopup();
    }


    private void initPopup() {
        // The popup is full width and 450dp tall, converted to pixels through Utils.dip2px; it is
        // focusable and outside-touchable, so a tap outside it closes it.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 450), false);
        mPopup.setOutsideTouchable(true);//点击区域外
        mPopup.setFocusable(true);
        // Because this object is registered here, every dismissal, from a click handler or an
        // outside tap, runs onDismiss and resets the window alpha.
        mPopup.setOnDismissListener(this);//设置backgroud时，监听
    }

    private void initListener() {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();

            }
        });

        speed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the popup first and then passes its rate to the callback,
                // here 1, then 1.5 and 2 for the next two views.
                Dismiss();
                if (speedChangeClick != null) {
                    speedChangeClick.speedChange(1);
                }

            }
        });
        speed1_half.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();
                if (speedChangeClick != null) {
                    speedChangeClick.speedChange(1.5f);
                }
            }
        });
        speed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();
                if (speedChangeClick != null) {
                    speedChangeClick.speedChange(2f);
                }
            }
        });

    }


    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // The window is dimmed even when the popup is already showing; the isShowing check only
        // prevents a second showAtLocation call.
        setBackgroundAlpha(0.5f);
        if (!mPopup.isShowing()) {
            mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initData() {


    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // mContext must be an Activity, or this cast throws ClassCastException; the alpha applies
        // to the whole host window, 0.5 while shown and 1 after dismissal.
        WindowManager.LayoutParams lp = ((Activity) mContext)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);

    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_track_speed, null);
        speed1 = container.findViewById(R.id.speed_1);
        speed1_half = container.findViewById(R.id.speed_1_half);
        speed2 = container.findViewById(R.id.speed_2);
    }

    public void setData(List<MoveArticleBean> list) {

    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);

    }

    public void Dismiss() {
        if (mPopup != null)
            mPopup.dismiss();
    }

    public interface SpeedChangeClick {

        void speedChange(float flag);

    }

}
