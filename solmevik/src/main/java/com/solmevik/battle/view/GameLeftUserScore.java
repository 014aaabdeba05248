/*
 * Shows the signed-in user's name and avatar with a total score and answer streak on a game result
 * card. Every constructor inflates the layout once, and setData fills it later. The name and
 * avatar come from UserManager, while the score and streak come from the GameSummary passed in.
 */
package com.solmevik.battle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmevik.battle.model.GameResultResponse;
import com.solmevik.commonbusiness.model.UserInfo;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.TextFormat;
import app.res.ViewIds;

import app.user.UserManager;

public class GameLeftUserScore extends FrameLayout {
    public Context context;
    public View contentView;

    public GameLeftUserScore(Context context) {
        super(context);

        initView(context);
    }


    public GameLeftUserScore(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public GameLeftUserScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        this.context =context;
        // Inflated with no parent, so the root's own layout attributes are dropped and addView
        // gives it FrameLayout's default match-parent params.
        contentView = LayoutInflater.from(context).inflate(LayoutIds.user_game_left_score, null, false);
        addView(contentView);
    }

    public void setData(GameResultResponse.GameSummary gameSummary) {
        // Reads the current user at call time, so the card shows whoever is signed in when setData
        // runs.
        UserInfo userInfo = UserManager.INSTANCE.getUserInfo();
        TextView tvName = contentView.findViewById(ViewIds.name);
        ImageView imgHead = contentView.findViewById(ViewIds.img_user_header);
        tvName.setText(TextFormat.format(userInfo.getName()));
        Glide.with(context).load(userInfo.getAvatar()).placeholder(DrawableRes.common_ic_user_head_default).error(DrawableRes.common_ic_user_head_default).into(imgHead);

        TextView tvScore = contentView.findViewById(ViewIds.tv_score);
        tvScore.setText("" + gameSummary.total_score);
        TextView tvAnswerRightNum = contentView.findViewById(ViewIds.tv_answer_right_num);
        // A streak of 0 or 1 hides the line but keeps its space, because it uses INVISIBLE rather
        // than GONE; a streak of 3 shows the text with 3 in it.
        if (gameSummary.answer_streak <= 1) tvAnswerRightNum.setVisibility(INVISIBLE);
        else {
            tvAnswerRightNum.setVisibility(VISIBLE);
            tvAnswerRightNum.setText("连续答对" + gameSummary.answer_streak + "题");
        }
    }
}
