/*
 * Opens a study plan notice by its id, taken from the extra "plan_id". It reuses the plan rule
 * layout with the plan picture hidden, and asks the server for the notice once, when the screen is
 * created, with the user's access token.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.NoticeInfoBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

/**
 * A study plan's notice (extra "plan_id", the notice's id), read from the server; reading it
 * marks it read there.
 */
public class NoticeInfoActivity extends BaseActivity {

    private String noticeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout PlanRuleActivity uses, so its picture view has to be hidden for
        // a notice.
        setContentView(R.layout.activity_va_plan_rule);
        // This is null when the extra is missing, and it is passed on to the request as is.
        noticeId = getIntent().getStringExtra("plan_id");
        initView();
        initListener();
        // The request runs once per creation, after the views are ready; nothing reloads it later.
        getDataFromNet();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_va_title)).setText(R.string.va_notice);
        findViewById(R.id.iv_va_plan).setVisibility(View.GONE);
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
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanNoticeInfo(UserUtils.getAccessTokenHeader(), noticeId,
                null, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getStudyNoticeInfoSuc(NoticeInfoBean info) {
                    }
                });
    }
}
