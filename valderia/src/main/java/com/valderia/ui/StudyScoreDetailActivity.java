/*
 * Shows the user's study score history in a pull-to-refresh list. initView puts the adapter in its
 * initial empty state 0, then initData sends the request. Any failure switches the adapter to
 * state 2, and a null or empty result switches it to state 1. A non-empty list goes through
 * getData, which fills in a running balance for each row before the list reaches the adapter.
 * Pulling to refresh repeats the request only when a network is present, and page visits are
 * reported to Baidu statistics in onResume and onPause.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.ScoreDetailAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.StudyScoreDetailBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * 学堂积分明细
 */

public class StudyScoreDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    public CustomSwipeRefreshLayout swipeLayout;
    private ScoreDetailAdapter adapter;
    private View viewLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this,1);
        setContentView(R.layout.activity_score_detail);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        RecyclerView rcvScoreDetail= findViewById(R.id.rcv_score_detail);
        swipeLayout = findViewById(R.id.swipe_score_detail);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B
                , R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        TextView tvTitleName= findViewById(R.id.tv_public_title);
        viewLeft= findViewById(R.id.ll_public_left);
        tvTitleName.setText(R.string.study_integral_detail);
        LinearLayoutManager llm=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvScoreDetail.setLayoutManager(llm);
        adapter=new ScoreDetailAdapter(this);
        rcvScoreDetail.setAdapter(adapter);
        // State 0 shows before any response; the callbacks below switch to 1 for no rows or 2 for
        // a failed request.
        adapter.setEmpty(0);
    }

    @Override
    public void initData() {
        getScoreDetail();
    }

    @Override
    public void initListener() {
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Without a network no request is sent, so the spinner is stopped here and a toast is
        // shown.
        if (SystemUtils.checkAllNet(this)){
            getScoreDetail();
        }else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this,R.string.net_error,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求积分明细数据
     */
    private void getScoreDetail() {
        // Each callback moves to the UI thread before touching the adapter; the exception, error
        // and parse-error callbacks call super first.
        ExternalFactory.getInstance().createStudyStatusReq().getStudyScoreDetail(UserUtils.getAccessTokenHeader(),swipeLayout, new AbsStudyStatusReqData() {
            @Override
            public void getExceptionData(int error_no, String error_msg, String isRepsonse) {
                super.getExceptionData(error_no, error_msg, isRepsonse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getErrData(int error_no, String error_msg, String isRepsonse) {
                super.getErrData(error_no, error_msg, isRepsonse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getParserErrData(int error_no, String error_msg, String isRepsonse) {
                super.getParserErrData(error_no, error_msg, isRepsonse);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getStudyScoreDetail(final StudyScoreDetailBean studyScoreDetail) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null bean and an empty or missing list both show state 1; only a
                        // non-empty list reaches getData.
                        if (studyScoreDetail!=null){
                            if (studyScoreDetail.getUser_score()!=null&&studyScoreDetail.getUser_score().size()>0){
                                adapter.setDataList(getData(studyScoreDetail));
                                adapter.notifyDataSetChanged();
                            }else {
                                adapter.setEmpty(1);
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            adapter.setEmpty(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    //处理数据
    /**
     * 1、取用户总积分，作为第一条数据的 user_total_score
     * 2、每一条的user_total_score，减去该条的total_score
     *      （若total_score为0，则不减total_score；若total_score为
     *      负数，则取绝对值相加;若total_score为正数，则直接相减）
     * 3、结果赋值为下一条的user_total_score
     * @return
     */
    private ArrayList<StudyScoreDetailBean.ScoreDetail> getData(StudyScoreDetailBean studyScoreDetail) {
        // Each row's balance is derived from the row before it, so row 0 must hold the current
        // total. For example, total "100" with changes 10, 0, -5 and 3 gives balances 100, 90, 90
        // and 95; the last row's change is never applied.
        String userTotalScore=studyScoreDetail.getUser_total_score();//用户总积分
        ArrayList<StudyScoreDetailBean.ScoreDetail> userScore = studyScoreDetail.getUser_score();//积分明细列表
        // Rows are changed in place, and the same list is returned.
        for (int i=0;i<userScore.size();i++){
            StudyScoreDetailBean.ScoreDetail scoreDetail = userScore.get(i);
            if (i==0){
                scoreDetail.setUser_total_score(userTotalScore);
            }
            String userScoreTotal = scoreDetail.getUser_total_score();
            // The last row has no following row to fill, so its change is skipped.
            if (i!=userScore.size()-1){
                 StudyScoreDetailBean.ScoreDetail scoreDetailNext = userScore.get(i + 1);
                if (!TextUtils.isEmpty(userScoreTotal)){
                    //分数不为空，再去赋值。
                    int total_score= scoreDetail.getTotal_score();
                    // Integer.parseInt throws NumberFormatException if the running total is not a
                    // plain integer.
                    if (total_score>0){
                        //正数，直接相减
                        userScoreTotal=String.valueOf(Integer.parseInt(userScoreTotal)-total_score);
                    }else if (total_score==0){
                        //0 ，积分不变
                    }else {
                        //负数
                        total_score=Math.abs(total_score);
                        // Adding the absolute value of a negative change equals subtracting the
                        // change, so both branches compute balance minus change.
                        userScoreTotal=String.valueOf(Integer.parseInt(userScoreTotal)+total_score);
                    }
                }else {
                    // Once a total is empty, every later row also gets an empty total.
                    userScoreTotal="";
                }
                scoreDetailNext.setUser_total_score(userScoreTotal);
            }
        }
        return userScore;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must use the same page name as the onPageEnd call in onPause.
        StatService.onPageStart(this, "积分明细界面");//百度移动统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分明细界面");
    }
}
