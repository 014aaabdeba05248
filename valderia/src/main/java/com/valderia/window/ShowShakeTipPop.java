/*
 * Shows a centred popup for a shake tip, sized from the screen width, with no data bound to its
 * views. The constructor inflates the layout, wires tap-to-dismiss and creates the popup. show()
 * dims the host window to half alpha and displays the popup, and onDismiss restores full alpha.
 * The context must be an Activity because the dimming casts it to one.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valderia.R;

public class ShowShakeTipPop implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View parent;
    private RelativeLayout container;
    private PopupWindow mPopup;

    public ShowShakeTipPop(Context mContext, View parent) {
        this.mContext = mContext;
        this.parent = parent;
        initView(mContext);
        initData();
        initListener();
        initPopup();
    }

    @SuppressLint("InflateParams")
    private void initView(Context mContext) {
        container = (RelativeLayout) LayoutInflater.from(this.mContext).inflate(R.layout.pop_study_room_shake_tip, null);
    }

    public void setData(int rank, int point) {
    }


    private void initListener(){
        // A tap anywhere on the content closes the popup, which runs onDismiss.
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
        // The width is two-thirds of the display width, and the height is that width divided by
        // 1.38 and truncated. On a 1080-pixel display this gives a 720 by 521 popup.
        int mScreenWidth = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();

        mScreenWidth = mScreenWidth *2 /3;
        mPopup = new PopupWindow(container, mScreenWidth,
                (int)(mScreenWidth / 1.38 ), true);
        mPopup.setContentView(container);
        // With a background drawable set and outside touches enabled, a touch outside the
        // smaller-than-screen popup dismisses it.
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

    private void initData(){
    }

}
