/*
 * Shows another player's name and avatar with a total score and answer streak on a game result
 * card, with the user data passed in. Every constructor inflates the layout once. bindData then
 * fills it from the GameSummary and the given GameUserInfo.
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
import com.solmevik.battle.model.GameUserInfo;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ViewIds;

public class GameRightUserScore extends FrameLayout {
    public Context context;
    public View contentView;

    public GameRightUserScore(Context context) {
        super(context);

        initView(context);
    }

    public GameRightUserScore(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public GameRightUserScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's own layout attributes are dropped and it gets
        // FrameLayout's default params when added.
        contentView = LayoutInflater.from(context).inflate(LayoutIds.user_game_right_score, null, false);
        addView(contentView);
    }

    public void bindData(GameResultResponse.GameSummary gameSummary, GameUserInfo gameUserInfo) {
        TextView tvName = contentView.findViewById(ViewIds.name);
        ImageView imgHead = contentView.findViewById(ViewIds.img_user_header);
        // With null user info, the name and avatar keep whatever the layout or an earlier bind put
        // there; the score and streak are still updated.
        if (gameUserInfo != null) {
            tvName.setText(gameUserInfo.nickname);
            Glide.with(context).load(gameUserInfo.cover).placeholder(DrawableRes.common_ic_user_head_default).error(DrawableRes.common_ic_user_head_default).into(imgHead);
        }

        TextView tvScore = contentView.findViewById(ViewIds.tv_score);
        tvScore.setText("" + gameSummary.total_score);
        TextView tvAnswerRightNum = contentView.findViewById(ViewIds.tv_answer_right_num);
        // A streak of 0 or 1 hides the text but keeps its space; a streak of 4 shows it with 4.
        if (gameSummary.answer_streak <= 1) tvAnswerRightNum.setVisibility(INVISIBLE);
        else {
            tvAnswerRightNum.setVisibility(VISIBLE);
            tvAnswerRightNum.setText("连续答对" + gameSummary.answer_streak + "题");
        }
    }
}
