/*
 * Shows a full-screen menu anchored at the bottom of the parent view, with a report row and a row
 * for viewing the original page. The constructor builds everything at once and hides the
 * original-page row unless type is 14. Each row calls the optional OnTitleRightPopClickListener
 * and then closes the popup. While the popup is shown the host window is dimmed to half opacity,
 * and onDismiss restores it.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valderia.R;

/**
 * 右上角更多window(专栏/专题，最热资源)
 */

public class TitleRightMorePop implements PopupWindow.OnDismissListener {
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to one to dim its window.
     */
    private Context mContext;
    private View parent;
    private PopupWindow mPopup;
    private RelativeLayout container;
    private View llReport;
    private View llOrigin;

    private OnTitleRightPopClickListener mListener;
    /**
     * Fixed at construction; only the value 14 makes the original-page row visible.
     */
    private int type;

    public TitleRightMorePop(Context context, View v, int type) {
        this.mContext = context;
        this.parent = v;
        this.type = type;
        initView();
        // initData needs the views from initView. Listeners are attached while mPopup is still
        // null, which is why the click handlers check it first.
        initData();
        initListener();
        initPopup();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_title_right, null);
        llReport = container.findViewById(R.id.ll_report_right);
        llOrigin = container.findViewById(R.id.ll_origin_right);
    }

    private void initData() {
        if (type != 14) {//非最热资源
            llOrigin.setVisibility(View.GONE);
        } else {
            llOrigin.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // The container fills the screen, so taps outside the rows land here and close the popup.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopup)
                    mPopup.dismiss();
            }
        });

        //查看原网页
        llOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal and is skipped when no listener has been set.
                if (null != mListener)
                    mListener.onOriginClick();

                if (null != mPopup) {
                    mPopup.dismiss();
                }
            }
        });

        //举报
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener)
                    mListener.onReportClick();

                if (null != mPopup) {
                    mPopup.dismiss();
                }

            }
        });
    }

    private void initPopup() {
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        // A fully transparent background, so only the container's own layout shows.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }


    public void show() {
        // Recreates the popup only if it is missing; the constructor normally creates it.
        if (null == mPopup) {
            initPopup();
        }
        setBackgroundAlpha(0.5f);

        mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    public interface OnTitleRightPopClickListener {
        void onOriginClick();

        void onReportClick();
    }

    public void setOnTitleRightPopClickListener(OnTitleRightPopClickListener l) {
        this.mListener = l;
    }
}
