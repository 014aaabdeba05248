/*
 * Reads the plan id and the user's points from the intent, then shows the stake rules and a stake
 * box whose hint carries the point limit. On submit the entered stake must lie between 1 and the
 * user's points before the join request is posted. A success reply with join status 1 sets
 * RESULT_OK and closes the page. A null bean or any other status leaves the page open.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;

/**
 * Joining a study plan with a stake: the plan's stake rules ("bet_key"), and the points the user
 * stakes, at most the user's points ("intent_bet_score"). Joined, it returns RESULT_OK.
 */
public class BetPointActivity extends BaseActivity {

    private int planId;
    private int userScore;
    private EditText etBet;
    private View tvSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_plan_rule);
        // A missing extra gives 0, which is then sent as the plan id "0".
        planId = getIntent().getIntExtra("intent_study_plan_id", 0);
        // A missing extra gives 0. With 0 points the range 1..0 is empty, so every stake is
        // refused.
        userScore = getIntent().getIntExtra("intent_bet_score", 0);
        initView();
        initListener();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_va_title)).setText(R.string.va_bet_title);
        // ExchangePointActivity uses the same layout. Here the plan picture is hidden, and the
        // stake box and submit button, which the layout does not show by default here, are made
        // visible.
        findViewById(R.id.iv_va_plan).setVisibility(View.GONE);
        String rules = getIntent().getStringExtra("bet_key");
        ((TextView) findViewById(R.id.tv_va_rule)).setText(TextUtils.isEmpty(rules) ? "" : Html.fromHtml(rules));
        etBet = findViewById(R.id.et_va_bet);
        etBet.setHint(getString(R.string.va_bet_hint, userScore));
        etBet.setVisibility(View.VISIBLE);
        tvSubmit = findViewById(R.id.tv_va_submit);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_va_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with userScore 50: entries of 0 or 51 are refused with a toast naming
                // 50, while 1 and 50 are sent. Text that Utils.parseInteger turns into a value
                // below 1 is refused too.
                int bet = Utils.parseInteger(etBet.getText().toString());
                if (bet < 1 || bet > userScore) {
                    Toast.makeText(BetPointActivity.this, getString(R.string.va_bet_invalid, userScore), Toast.LENGTH_SHORT).show();
                    return;
                }
                join(bet);
            }
        });
    }

    /** The request takes: plan, user, staked points, points back (none yet). */
    private void join(int bet) {
        // The reply arrives through a callback object, and every UI change it causes is posted to
        // the main thread with runOnUiThread.
        ExternalFactory.getInstance().createStudyPlanRequest().postAddStudyPlan(UserUtils.getAccessTokenHeader(),
                String.valueOf(planId), SPUserUtils.getInstance().getUserId(), String.valueOf(bet), "0", null,
                new AbsStudyPlanReqResultData() {
                    @Override
                    public void postAddStudyPlanSucc(final StudyPlanAddBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only join status 1 counts as joined. Then the result goes back
                                // to the caller and the page closes.
                                if (bean != null && bean.getJoin_status() == 1) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
    }
}
