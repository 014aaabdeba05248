/*
 * Lets the user switch entries on or off and edit their resource counts, saving each change to the
 * server. initData fetches the grouped settings and flattens them into mBeanList as a check-in
 * block, then titled groups, then a closing separator entry. It then refreshes the adapter built
 * over that list. A switch toggle or a confirmed pop-window edit writes into the entry at the
 * given position and sends that single bean through postData, whose response is shown only as a
 * toast. Pull-to-refresh reruns initData.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valderia.R;
import com.valderia.adapter.TaskAdajustAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.window.TaskAdajustPopWinow;
import com.peldavan.net.abs.AbsTaskAdajustData;
import com.peldavan.net.bean.TaskAdajustData;
import com.peldavan.net.factory.ExternalFactory;
import com.peldavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import gallanix.utils.SystemUtils;

/**
 * 目标调整界面
 */

public class TaskAdjustmentActivity extends BaseActivity implements TaskAdajustPopWinow.DataChangeListener,
        SwipeRefreshLayout.OnRefreshListener {
    private LinearLayout left;
    private CustomSwipeRefreshLayout mSwipeLayout;
    private TextView title;
    private RecyclerView mRecyclerView;
    /**
     * Flat backing list of the adapter. It is only cleared and refilled in place, never
     * reassigned, so positions passed back by the adapter and the pop window index straight into
     * it.
     */
    private List<TaskAdajustData.DataBean.SpecialStatusBean> mBeanList = new ArrayList<>();
    private TaskAdajustAdapter mTaskAdajustAdapter;
    /**
     * One pop window is reused for every entry. It is built with this activity as its change
     * listener, and setData gives it the bean and position before each show.
     */
    private TaskAdajustPopWinow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_task_adjustment);
        initView();
        // Listeners are attached before the first load, so the adapter already has them when the
        // list fills.
        initListener();
        initData();
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_public_title);
        left = findViewById(R.id.ll_public_left);
        mSwipeLayout = findViewById(R.id.swipe_layout);
        title.setText("目标调整");
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPopWindow = new TaskAdajustPopWinow(this, this);
        mTaskAdajustAdapter = new TaskAdajustAdapter(mBeanList);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        mSwipeLayout.setDistanceToTriggerSync(160);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mRecyclerView.setAdapter(mTaskAdajustAdapter);
    }

    @Override
    public void initListener() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTaskAdajustAdapter.setOnCheckListener(new TaskAdajustAdapter.OnCheckListener() {
            @Override
            public void onCheckListener(boolean isCheck, int id) {
                // id is the adapter position, so it indexes mBeanList directly. The new switch
                // state is stored as is_open 1 or 0, and only this entry is posted.
                if (isCheck) {
                    mBeanList.get(id).is_open = 1;
                } else {
                    mBeanList.get(id).is_open = 0;
                }
                postData(mBeanList.get(id));
            }
        });

        mTaskAdajustAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int id) {
                // The pop window receives the bean and its position, so the confirmed edit can be
                // written back to the same entry.
                mPopWindow.setData(mBeanList.get(id), id);
                mPopWindow.showPop(view);
            }
        });

    }

    @Override
    public void initData() {
        // Entries are rebuilt only when code is 1. Any other code, and the failure callbacks,
        // leave the current list as it is.
        ExternalFactory.getInstance().createTaskAdajustInterf().getTaskAdajustList(UserUtils.getAccessTokenHeader(), mSwipeLayout, new AbsTaskAdajustData() {
            @Override
            public void getTaskAdajustData(final TaskAdajustData taskAdajustData) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (taskAdajustData.code == 1) {
                            // Check-in entries go first with no group header; each later non-empty
                            // group adds a header entry of type 100 with its title, then its
                            // items. For example, 2 check-in items and 3 course items give 2
                            // entries, a 课程 header, 3 entries and the separator, 7 in all.
                            mBeanList.clear();
                            TaskAdajustData.DataBean dataBean = taskAdajustData.data;
                            if (dataBean.getCheckin_status().size()>0) {
                                mBeanList.addAll(dataBean.getCheckin_status());
                            }
                            if (dataBean.getCourse_status().size()>0) {
                                List<TaskAdajustData.DataBean.SpecialStatusBean> mList = dataBean.getCourse_status();
                                putList(mList, 100, "课程");
                            }
                            if (dataBean.getStudyplan_status().size()>0) {
                                List<TaskAdajustData.DataBean.SpecialStatusBean> mList = dataBean.getStudyplan_status();
                                putList(mList, 100, "学习项目");
                            }
                            if (dataBean.getColum_status().size()>0) {
                                List<TaskAdajustData.DataBean.SpecialStatusBean> mList = dataBean.getColum_status();
                                putList(mList, 100, "订阅专栏");
                            }
                            if (dataBean.getSpecial_status().size()>0) {
                                List<TaskAdajustData.DataBean.SpecialStatusBean> mList = dataBean.getSpecial_status();
                                putList(mList, 100, "通栏");
                            }
                            if (dataBean.getMost_hot_status().size()>0) {
                                List<TaskAdajustData.DataBean.SpecialStatusBean> mList = dataBean.getMost_hot_status();
                                putList(mList, 100, "最热资源");
                            }

                            //分隔
                            TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean = new TaskAdajustData.DataBean.SpecialStatusBean(7, "");
                            // The separator is added after every rebuild, even when all groups are
                            // empty, so a successful load always ends the list with this type 7
                            // entry.
                            mBeanList.add(specialStatusBean);

                            mTaskAdajustAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            // Declared inside the callback but writes to the activity's mBeanList. It is only
            // called from the success path above, after the list has been cleared.
            public void putList(List<TaskAdajustData.DataBean.SpecialStatusBean> mList, int type, String title) {
                TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean = new TaskAdajustData.DataBean.SpecialStatusBean(type, title);
                mBeanList.add(specialStatusBean);
                mBeanList.addAll(mList);
            }

            // Failures are left to the base class. Nothing here stops the swipe spinner or changes
            // the list.
            @Override
            public void getErrData(int errorCode, String method, String errMsg) {
                super.getErrData(errorCode, method, errMsg);
            }

            @Override
            public void getParserErrData(int errorCode, String method, String errMsg) {
                super.getParserErrData(errorCode, method, errMsg);
            }

            @Override
            public void getExceptionData(int errorCode, String method, String errMsg) {
                super.getExceptionData(errorCode, method, errMsg);
            }

        });
    }

    @Override
    public void hasChangedOkListener(TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean, int id) {
        // Only is_open and resource_num are copied into the list entry, while the whole edited
        // bean is what gets posted.
        TaskAdajustData.DataBean.SpecialStatusBean bean = specialStatusBean;
        TaskAdajustData.DataBean.SpecialStatusBean bean1 = mBeanList.get(id);
        bean1.is_open = bean.getIs_open();
        bean1.resource_num = bean.getResource_num();
        mTaskAdajustAdapter.notifyDataSetChanged();
        postData(specialStatusBean);
    }

    /**
     * Sends one entry. The reply's msg is toasted whatever its code, and the list is not reloaded,
     * so the local change stays shown until the next refresh.
     */
    private void postData(TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean) {
        ExternalFactory.getInstance().createTaskAdajustInterf().postTaskAdajustList(UserUtils.getAccessTokenHeader(),
                specialStatusBean, mSwipeLayout, new AbsTaskAdajustData() {
                    @Override
                    public void getTaskAdajustData(final TaskAdajustData taskAdajustData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toast(TaskAdjustmentActivity.this, taskAdajustData.msg);
                            }
                        });
                    }

                    @Override
                    public void getErrData(int errorCode, String method, String errMsg) {
                        super.getErrData(errorCode, method, errMsg);
                    }

                    @Override
                    public void getParserErrData(int errorCode, String method, String errMsg) {
                        super.getParserErrData(errorCode, method, errMsg);
                    }

                    @Override
                    public void getExceptionData(int errorCode, String method, String errMsg) {
                        super.getExceptionData(errorCode, method, errMsg);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh reloads everything through initData. Without a network, the spinner is stopped
        // here and an error toast is shown.
        if (SystemUtils.checkAllNet(this)) {
            initData();
        } else {
            mSwipeLayout.setRefreshing(false);
            ToastUtils.toast(this, R.string.net_error);
        }
    }
}
