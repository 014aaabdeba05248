/*
 * Shows a transparent full-screen popup announcing the score earned and, when the count is
 * positive, a consecutive-day count; the popup closes itself when its animation ends. The
 * constructor formats the texts, wires tap-to-dismiss, builds the popup and attaches a
 * translate-and-fade animation to the score block. show() or otherShow() then displays the popup
 * without dimming the window, and both return early when the Activity is finishing. The context
 * must be an Activity.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;

public class ShowShareScorePop implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View parent;
    private RelativeLayout container;
    private PopupWindow mPopup;
    private TextView tvSignNum;
    /**
     * Fixed at construction; initData formats it once, so it cannot be changed afterwards.
     */
    private int mScoreNum;
    private int continue_days;
    private TextView tvStudyDay;
    private View rlScoreAnim;

    public ShowShareScorePop(Context context, View parent, int scoreNum, int days) {
        mContext = context;
        this.parent = parent;
        mScoreNum = scoreNum;
        continue_days = days;
        initView();
        initData();
        initListener();
        initPopup();
        setTipsViewAnimation();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_show_share_score, null);
        tvSignNum = container.findViewById(R.id.tv_score_anim);
        tvStudyDay = container.findViewById(R.id.tvStudyDay);
        rlScoreAnim = container.findViewById(R.id.rl_score_anim);
    }

    /**
     * setAnimation attaches the animation without starting it, so it runs once the view is drawn
     * after the popup appears. When it ends, the score block is hidden and the popup is dismissed,
     * so the popup lasts only as long as the animation unless it is tapped sooner.
     */
    private void setTipsViewAnimation() {
        Animation translateAnim= AnimationUtils.loadAnimation(mContext,R.anim.set_tran_alpha_animation);
        translateAnim.setFillAfter(true);
        rlScoreAnim.setAnimation(translateAnim);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlScoreAnim.clearAnimation();
                rlScoreAnim.invalidate();
                rlScoreAnim.setVisibility(View.GONE);
                if (mPopup != null) {
                    mPopup.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initData(){
        String format = mContext.getResources().getString(R.string.text_score_share);
        String formatResult = String.format(format, mScoreNum);
        tvSignNum.setText(formatResult);
        // A day count of zero or less hides the day line entirely.
        if (continue_days>0){
            tvStudyDay.setVisibility(View.VISIBLE);
            String origin = String.format(mContext.getResources().getString(R.string.text_study_day), continue_days);
            tvStudyDay.setText(origin);
        }else {
            tvStudyDay.setVisibility(View.GONE);
        }
    }

    private void initListener(){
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
        mPopup = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    public void show() {
        if (((Activity)mContext) == null || ((Activity)mContext).isFinishing()) return;

        if (mPopup == null) {
            initPopup();
        }
        // Alpha 1 leaves the window undimmed, the same value onDismiss sets.
        setBackgroundAlpha(1f);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Variant of show() that forces the day line visible with a fixed resource-score text,
     * overriding whatever initData set, even when the day count was zero. It also shifts the popup
     * 90 pixels on the y axis from centre.
     */
    public void otherShow() {
        if (((Activity)mContext) == null || ((Activity)mContext).isFinishing()) return;

        if (mPopup == null) {
            initPopup();
        }

        tvStudyDay.setVisibility(View.VISIBLE);
        tvStudyDay.setText(R.string.text_study_resource_score);
        setBackgroundAlpha(1f);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 90);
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
