/*
 * Shows a wrap-content popup, centred on the parent, with a points total and a resource count that
 * setData fills after construction. The constructor inflates the layout, wires tap-to-dismiss and
 * builds the popup. show() dims the host window to half alpha, and onDismiss restores it. The
 * context must be an Activity because the dimming casts it to one.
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
import android.widget.TextView;

import com.valderia.R;

public class ShowStudyRoomPointPop implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View parent;
    private RelativeLayout container;
    private PopupWindow mPopup;
    private TextView pointTv, resTv, totalTv;

    public ShowStudyRoomPointPop(Context mContext, View parent) {
        this.mContext = mContext;
        this.parent = parent;
        initView();
        initData();
        initListener();
        initPopup();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_study_room_point, null);
        pointTv = container.findViewById(R.id.point_add);
        resTv = container.findViewById(R.id.res_study);
        totalTv = container.findViewById(R.id.total_tv);
    }

    //设置分得的积分
    public void setData(int point, int resCount) {
        // The same point value fills both the plus-prefixed badge and the total line. For example,
        // with point 5 and resCount 3, the badge reads "+5", the resource line embeds 3 and the
        // total line embeds 5.
        pointTv.setText("+" + point);
        resTv.setText("您昨天在军职在线APP学习了" + resCount + "个资源");
        totalTv.setText("共获得" + point + "积分");

    }

    private void initData(){
    }

    private void initListener(){
        // Only a tap on the popup's own content reaches this listener.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }

            }
        });

    }

    private void initPopup() {

        // Wrap-content sizing makes the popup only as large as the inflated layout. With the
        // background drawable set and outside touches enabled, a touch outside it also dismisses
        // it and runs onDismiss.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        setBackgroundAlpha(0.5f);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

}
