/*
 * Shows the notices of one study plan in a vertical list. onCreate sets the status bar and layout,
 * then looks up views, loads data and wires the back button, in that order because the later steps
 * use the views. initData reads the plan id, requests the plan's notices with the user's access
 * token header, and on success marks each notice as type 3 and hands the whole list to a
 * NoticeAdapter. The back button only finishes the screen.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.NoticeAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.Notice;
import com.peldavan.net.bean.NoticeBean;
import com.peldavan.net.factory.ExternalFactory;

/**
 * Full notice list for one study plan, identified by the "plan_id" extra.
 */
public class NoticesMoreActivity extends BaseActivity {
    LinearLayout backLl;

    TextView title;

    RecyclerView rcyNotice;
    String planId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_notice_more);
        // initView must come first, since initData sets the title and initListener sets the back
        // click on views it looks up.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        backLl=findViewById(R.id.ll_public_left);
        title=findViewById(R.id.tv_public_title);
        rcyNotice=findViewById(R.id.rcy_notices);

    }

    @Override
    public void initData() {
        title.setText(getString(R.string.notice_more));
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // request as is.
        planId = getIntent().getStringExtra("plan_id");
        // No loading dialog is passed, so the list stays empty until the response arrives.
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanNoticeList(UserUtils.getAccessTokenHeader()
                , planId,null , new AbsStudyPlanReqResultData() {
            @Override
            public void getStudyNoticeListSuc(final NoticeBean noticeBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //setAdapter
                        for (Notice notice:noticeBean.getResults()){
                            notice.setType(3);
                        }
                        NoticeAdapter adapter=new NoticeAdapter(noticeBean.getResults());
                        // The layout manager and adapter are attached only once data exists, on
                        // the main thread.
                        rcyNotice.setLayoutManager(new LinearLayoutManager(NoticesMoreActivity.this,LinearLayoutManager.VERTICAL,false));
                        rcyNotice.setAdapter(adapter);

                    }
                });

            }
        });

    }

    @Override
    public void initListener() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
