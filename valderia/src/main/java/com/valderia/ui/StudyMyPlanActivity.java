/*
 * Shows the user's study plans in a pull-to-refresh vertical list and lets a long press leave a
 * plan. onCreate builds the views, then fetches the list at once; pulling down fetches again only
 * when a network check passes. Each fetch answer is handled on the UI thread: failures set the
 * adapter's empty state to 2, an empty result sets 1, and otherwise the results replace the
 * contents of mStudyItemBeenList, which is handed to the adapter. A long press opens a confirm
 * dialog whose confirm posts the leave request; on success with join_status 0 the item is dropped
 * from that same list, and the empty state becomes 3 when none remain.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.StudyPlanListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.bean.StudyPlanListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

public class StudyMyPlanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, StudyPlanListAdapter.OnItemLongClickListener {
    private View viewLeft;
    private TextView tvMore;
    public CustomSwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private StudyPlanListAdapter adapter;

    protected CustomProgressDialog dialog;

    /**
     * Holds the current plan rows; it stays null until the first non-empty fetch, then is cleared
     * and refilled rather than replaced, so the list given to the adapter is the same object that
     * exitStudyPlan later removes from.
     */
    ArrayList<StudyPlanListBean.StudyItemBean> mStudyItemBeenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_my_plan);

        // initView must run first, because initData and initListener use the adapter, tvMore and
        // viewLeft that it assigns and would hit null otherwise.
        initView();
        initData();
        initListener();
    }

    protected void onPause() {
        super.onPause();
        // Ends the Baidu Mobstat page record opened in onResume; both calls pass the same page
        // name so the start and end pair up.
        StatService.onPageEnd(this, "我的订阅界面");
    }

    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的订阅界面");
    }

    /**
     * 初始化布局
     */
    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_plan_list);
        swipeLayout = findViewById(R.id.swipe_layout_plan);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // Pull distance in pixels needed before onRefresh fires.
        swipeLayout.setDistanceToTriggerSync(160);

        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setVisibility(View.GONE);
        TextView top_text = findViewById(R.id.tv_public_title);
        viewLeft = findViewById(R.id.ll_public_title);
        top_text.setText(R.string.recommend_list_study);

        dialog = CustomProgressDialog.createLoadingDialog(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(StudyMyPlanActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StudyPlanListAdapter(StudyMyPlanActivity.this);
        recyclerView.setAdapter(adapter);

        // Starts the adapter in empty state 0 until the first fetch answer sets state 1, state 2
        // or a list.
        adapter.setEmpty(0);
    }

    @Override
    public void onRefresh() {
        // Only the pull-to-refresh path checks the network; without a connection no request is
        // started, so the spinner is stopped here.
        if (SystemUtils.checkAllNet(StudyMyPlanActivity.this)) {
            getDataFromNet();
        } else {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(StudyMyPlanActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {
        // The first load skips the network check that onRefresh makes and goes straight to the
        // request.
        getDataFromNet();
    }

    @Override
    public void initListener() {
        tvMore.setVisibility(View.GONE);
        viewLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemLongClickListener(this);
    }



    /**
     * 获取我的订阅
     */
    @Override
    public void getDataFromNet() {
        // Sends the access token header and the refresh layout with the request; answers come back
        // through the callbacks below, each of which switches to the UI thread before touching the
        // adapter.
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanList(UserUtils.getAccessTokenHeader(),
                swipeLayout, new AbsStudyPlanReqResultData() {
                    @Override
                    public void getExceptionData(int exceptionId, String exceptionMessage, String url) {
                        // Each failure callback calls super first, then shows empty state 2;
                        // mStudyItemBeenList is not touched.
                        super.getExceptionData(exceptionId, exceptionMessage, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setEmpty(2);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int failureData, String errData, String url) {
                        super.getErrData(failureData, errData, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setEmpty(2);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int parserErrData, String errData, String url) {
                        super.getParserErrData(parserErrData, errData, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setEmpty(2);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    public void getStudyPlanSucc(final StudyPlanListBean studyPlanListBean, String url) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty results list gives empty state 1, e.g. a results
                                // size of 0 leads to setEmpty(1); any other size copies all rows
                                // into mStudyItemBeenList.
                                List<StudyPlanListBean.StudyItemBean> tmpPlanList = studyPlanListBean.getResults();
                                if (tmpPlanList == null || tmpPlanList.size() <= 0) {
                                    adapter.setEmpty(1);
                                    adapter.notifyDataSetChanged();
                                } else {

                                    // Creating the list once and clearing it afterwards keeps the
                                    // adapter on one list across refreshes; e.g. a second fetch of
                                    // 4 rows clears the old rows and adds those 4.
                                    if (mStudyItemBeenList == null) {
                                        mStudyItemBeenList = new ArrayList<>();
                                    } else {
                                        mStudyItemBeenList.clear();
                                    }

                                    mStudyItemBeenList.addAll(tmpPlanList);

                                    adapter.setListStudyPlan(mStudyItemBeenList);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });
                    }
                });
    }

    /**
     * Builds a confirm dialog for leaving one plan; only the quit button acts, calling
     * exitStudyPlan with the same bean, while cancel and show do nothing.
     */
    private void exitStudyPlanDialog(final StudyPlanListBean.StudyItemBean dataBean) {
        MoreButtonDialog.InfoCallback info = new MoreButtonDialog.InfoCallback() {
            @Override
            public void onQuit() {
                exitStudyPlan(dataBean);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void show() {

            }
        };
        MoreButtonDialog md = new MoreButtonDialog(StudyMyPlanActivity.this, R.style.DefaultDialog, info);
        md.setDialogTitle(getResources().getString(R.string.study_exit_dialog_title));
        md.setStrQuit(getString(R.string.text_ok));
        md.setStrCancel(getString(R.string.text_cancel));
        md.show();
    }

    private void exitStudyPlan(final StudyPlanListBean.StudyItemBean dataBean) {
        // Sends the plan id as a string plus the stored user id and hands the loading dialog to
        // the request; every callback below dismisses that dialog on the UI thread if it is not
        // null.
        ExternalFactory.getInstance().createStudyPlanRequest().postOutStudyPlan(UserUtils.getAccessTokenHeader(), String.valueOf(dataBean.getId()),
                SPUserUtils.getInstance().getUserId(), dialog, new AbsStudyPlanReqResultData() {

                    @Override
                    public void getErrData(int failureState, String errData, String url) {
                        super.getErrData(failureState, errData, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int parserErr, String errData, String url) {
                        super.getParserErrData(parserErr, errData, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int exceptionId, String exceptionMessage, String url) {
                        super.getExceptionData(exceptionId, exceptionMessage, url);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void postOutStudyPlanSucc(final StudyPlanAddBean planAddBean) {
                        super.postOutStudyPlanSucc(planAddBean);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                if (planAddBean != null) {
                                    int code = planAddBean.getCode();
                                    // Code 10002 only shows the server's message and leaves the
                                    // list as it is; any other code goes on to check join_status.
                                    if (code == 10002) {
                                        DefaultToast.makeText(StudyMyPlanActivity.this, planAddBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // join_status 0 is the only case that removes the row;
                                        // other values change nothing on screen.
                                        if (planAddBean.getJoin_status() == 0) {

                                            if (mStudyItemBeenList != null &&
                                                    mStudyItemBeenList.size() > 0) {
                                                // Removes the long-pressed bean by equals match;
                                                // e.g. with 3 rows, removing this one leaves 2, and
                                                // the adapter is refreshed with them.
                                                mStudyItemBeenList.remove(dataBean);

                                                adapter.setListStudyPlan(mStudyItemBeenList);
                                                adapter.notifyDataSetChanged();
                                            }

                                            // Checked after the removal, so removing the last row
                                            // (size 1 to 0) switches the adapter to empty state 3.
                                            if (mStudyItemBeenList == null || mStudyItemBeenList.size() <= 0) {
                                                adapter.setEmpty(3);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void OnItemLongClick(int position, int type, Object childPosition, View v) {
        // The adapter passes the row's bean in childPosition; the cast expects a StudyItemBean,
        // and position, type and v are not used.
        exitStudyPlanDialog((StudyPlanListBean.StudyItemBean) childPosition);
    }
}
