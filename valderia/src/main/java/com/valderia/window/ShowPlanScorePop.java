/*
 * Builds a full-screen popup reporting a finished study plan, with a title, an optional
 * bonus-score line and the bet score, all filled from a StudyPlan by setData. The constructor
 * inflates the views, wires the listeners, creates the popup and dims the host window straight
 * away, so dimming starts before show() is called; show() only displays the popup. Tapping the
 * background or the close icon dismisses it, which restores alpha and notifies an optional
 * OnDismissClickListener. The score-detail link opens StudyScoreDetailActivity without dismissing,
 * and the context must be an Activity.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.StudyScoreDetailActivity;
import com.peldavan.net.bean.StudyPlan;

public class ShowPlanScorePop implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View parent;
    private RelativeLayout container;
    private PopupWindow mPopup;
    private ImageView ivClose;
    private TextView tvExtraScore;   // 学习计划这一次全勤的额外奖励积分数：
    private TextView tvTitle;
    private TextView tvBetScore;     // 押注积分数：
    private TextView tvLookScore;    //  查看积分明细

    public ShowPlanScorePop(Context context, View parent) {
        mContext = context;
        this.parent = parent;

        initView();
        initData();
        initListener();
        initPopup();
        setBackgroundAlpha(0.5f);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_show_study_plan_success, null);
        tvTitle = container.findViewById(R.id.tv_plan_pop_title);
        tvExtraScore = container.findViewById(R.id.tv_plan_extra_score);
        tvBetScore = container.findViewById(R.id.tv_plan_bet_score);
        tvLookScore = container.findViewById(R.id.tv_plan_pop_look_point);
        ivClose = container.findViewById(R.id.iv_share_score_close);
    }


    /**
     * A null plan leaves every view as it was.
     */
    public void setData(StudyPlan planInfo) {
        if (planInfo!=null){
            String plan_name = planInfo.getPlan_name();
            // A null or empty name falls back to a default title string.
            if (TextUtils.isEmpty(plan_name)){
                plan_name = mContext.getResources().getString(R.string.pop_plan_title);
            }else {
                // Names longer than three characters are split after the third one. If the split
                // text is longer than nine characters, meaning the name has more than eight, the
                // original name is cut to nine characters plus "..." with no break. For example,
                // "ABCDEFG" becomes "ABC\nDEFG" and "ABCDEFGHIJ" becomes "ABCDEFGHI...". Names of
                // three characters or fewer pass through unchanged.
                if (plan_name.length()>3){
                    String substring = plan_name.substring(0, 3);
                    String substring1 = plan_name.substring(3, plan_name.length());
                    String joined = substring + "\n" + substring1;
                    if (joined.length()>9){
                        plan_name = plan_name.substring(0, 9) + "...";
                    }else {
                        plan_name = joined;
                    }
                }
            }

            String formatTitle = mContext.getResources().getString(R.string.text_plan_success_title);
            String fotmatResult = String.format(formatTitle, plan_name);
            tvTitle.setText(fotmatResult);


            // The extra-score line is filled only when plan_mode_status is 1. Any other value
            // clears it, so text from a previous setData never lingers.
            if (planInfo.getPlan_mode_status()==1){
                String formatExtra = mContext.getResources().getString(R.string.pop_plan_extra_score);
                fotmatResult = String.format(formatExtra, planInfo.getExtra_studyplan_score());
                tvExtraScore.setText(fotmatResult);
            }else {
                tvExtraScore.setText("");
            }
            // The bet score is shown as the bare number, without a format string.
            tvBetScore.setText(String.valueOf(planInfo.getEnd_back_score()));
        }
    }

    private void initData(){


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

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }

            }
        });
        tvLookScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StudyScoreDetailActivity.class);
                mContext.startActivity(intent);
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

    /**
     * Dimming is set once in the constructor and not here, so after a dismissal has restored full
     * alpha, a later show() leaves the window undimmed.
     */
    public void show() {
        if (mPopup == null) {
            initPopup();
        }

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
        // The window is restored before the listener gets control.
        setBackgroundAlpha(1.0f);
        if (listener!=null){
            listener.onDismiss();
        }
    }

    public void setOnDismissClickListener(OnDismissClickListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; when it is null, dismissal notifies no one.
     */
    private OnDismissClickListener listener;

    public interface OnDismissClickListener {
        void onDismiss();
    }

}
