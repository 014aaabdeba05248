/*
 * Shows today's study tasks as one flat RecyclerView list under a collapsing app bar, with a tab
 * strip that jumps between list sections. On resume, pull-to-refresh or an adapter refresh click,
 * a today-task request rebuilds the rows and one tab per non-empty section; only after it succeeds
 * is a finished-task request sent, whose rows and tab are appended after the first set. A separate
 * request fills the header's score texts and measures the header height that decides when the
 * compact title and tabs appear. Tabs and scrolling stay in sync: scrolling onto a section header
 * row selects the tab for that row's item type, and selecting a tab scrolls to the first row of
 * the matching type. The adapter's row list, the click position, the header height and today's
 * score are state shared between these callbacks.
 */
package com.valderia.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.TodayMissionAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.TodayMissionBean;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.ColumnStatusBean;
import com.peldavan.net.bean.MostHotStatusBean;
import com.peldavan.net.bean.SpecialStatusBean;
import com.peldavan.net.bean.StudyplanStatusBean;
import com.peldavan.net.bean.TodayPostBean;
import com.peldavan.net.bean.TodaySource;
import com.peldavan.net.bean.TodayTaskBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Both refresh interfaces are served by this class, and both end in onRefresh, so a pull on the
 * swipe layout and a refresh click inside the adapter reload the same way.
 */
public class TodayMissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        TodayMissionAdapter.OnRefreshClickListener {

    TextView leftTitle;
    TextView leftBackIcon;
    TextView centerTitle;
    TextView rightPoint;
    TextView rightTaskTitle;
    RelativeLayout rlTitle;
    RecyclerView recyclerView;
    AppBarLayout appBarLayout;
    /**
     * Collapse threshold in pixels for the app bar listener; 0 at construction, set to 300 in
     * initData, then replaced by the measured rlHead height once header data has been laid out.
     */
    int appBarHeight = 0;
    TodayMissionAdapter adapter;
    /**
     * Handed to the adapter at construction; getData and getFinishData build their rows in
     * separate local lists of the same name, which reach the adapter only through addData.
     */
    List<TodayMissionBean> datas = new ArrayList<>();
    TabLayout tabLayout;
    CustomSwipeRefreshLayout swipeLayout;
    /**
     * -1 means no pending position; any other value makes the next finished-task load scroll to
     * one row above it and then resets it to -1.
     */
    int clickPosition = -1;
    /**
     * First visible adapter position, rewritten on every scroll event and used only inside the
     * scroll listener.
     */
    int adapterNowPos = 0;
    TextView scoreTv;
    ImageView arrowIntent,arrowIntent1;
    RelativeLayout rlHead;

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Setting a value here changes where the list lands after the next successful reload, for
     * example 6 puts row 5 at the top.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    /**
     * These titles are both the tab texts and the keys that tabSelectChange and tabCheck match
     * with equals, so a tab and its section stay linked only while the same field is used on both
     * sides.
     */
    private String today_task = "已完成";
    private String today_task_title = "今日学习";
    private String special = "通栏";
    private String course = "课程";
    private String column = "专栏";
    private String hot_res = "最热资源";
    private String study_plan = "学习项目";
    private String sign = "签到打卡";
    /**
     * onActivityResult triggers a full refresh only when this request code returns with RESULT_OK.
     */
    private int REQUEST_CODE_SIGN_DYNAMIC = 103;

    /**
     * Order matters: the layout must be set before initView looks views up, initView must bind
     * rightTaskTitle and recyclerView before initData uses them, and initData must create the
     * adapter before initListener registers on it. No data is loaded here; onResume starts the
     * requests.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_10955B));
        setStatusBarMode(this, 0);
        setContentView(R.layout.activity_today_mission);
        initView();
        initData();
        initListener();
    }

    /**
     * Binds every view field; a view looked up here but missing from the layout leaves its field
     * null and fails at first use.
     */
    @Override
    public void initView() {
        appBarLayout = findViewById(R.id.app_bar);
        leftTitle = findViewById(R.id.tv_left_title);
        leftBackIcon = findViewById(R.id.tv_public_left);
        centerTitle = findViewById(R.id.tv_public_title);
        rightPoint = findViewById(R.id.tv_public_point);
        rightTaskTitle = findViewById(R.id.tv_public_right);
        rlTitle = findViewById(R.id.ll_public_title);
        scoreTv = findViewById(R.id.score);
        arrowIntent = findViewById(R.id.arrow_intent);
        arrowIntent1 = findViewById(R.id.arrow_intent_top);
        rlHead = findViewById(R.id.rlHead);
        tabLayout = findViewById(R.id.tabs);
        recyclerView = findViewById(R.id.rcy_mission);
        swipeLayout = findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(this);
        // The same color is passed four times so the refresh spinner never changes color while it
        // turns.
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
    }

    /**
     * Sets up the empty list; rows arrive later through adapter.addData in the network callbacks.
     */
    @Override
    public void initData() {
        // Provisional threshold so the app bar listener has a non-zero value before
        // initHeaderSource measures the real header.
        appBarHeight = 300;
        rightTaskTitle.setText("调整目标");
        adapter = new TodayMissionAdapter(this, datas);
        // The scroll listener, moveToPosition and getTodayFinishTask all cast the layout manager
        // to LinearLayoutManager, so swapping it for another manager type would make those casts
        // throw.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Wires the two-way link between list scrolling and tab selection; both directions are muted
     * while a refresh is running because the rows are being cleared and rebuilt.
     */
    private void setTabSelectEvent() {
        // setOnScrollListener holds a single listener, so a second call would replace this one
        // rather than add to it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While refreshing the list may be empty or half filled, so positions would not
                // match the tabs being rebuilt.
                if (swipeLayout.isRefreshing()) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                adapterNowPos = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 on an empty list, and the upper check
                // covers a position beyond the current data after a clear.
                if (adapterNowPos < 0 || adapterNowPos > adapter.getData().size() - 1) {
                    return;
                }
                // Only section header types have a case in tabCheck; when a child row such as type
                // 38 is first visible the selected tab stays as it was. Example: header type 36
                // becomes first visible, so the tab titled course is selected.
                int type = adapter.getData().get(adapterNowPos).getItemType();
                tabCheck(type);
            }
        });
        // Selecting a tab from tabCheck also fires onTabSelected, so crossing a header while
        // scrolling runs tabSelectChange too and pins that header to the top edge.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scrolls first, then restyles the custom tab view; updateTabView returns quietly
                // while a tab has no custom view yet.
                tabSelectChange(tab);
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            // Left empty, so tapping the tab that is already selected does not scroll back to its
            // section.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Offset 0 places row n exactly at the top edge, whereas plain scrollToPosition would only
     * scroll until row n is visible somewhere.
     */
    public void moveToPosition(RecyclerView recyclerView, int n) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(n, 0);
    }

    /**
     * Maps a tab title to a header item type (special 18, course 36, hot_res 229, column 15,
     * study_plan 14, today_task 23, sign 9) and scrolls to the first row of that type by linear
     * search; a title with no matching row leaves the list where it is.
     */
    private void tabSelectChange(TabLayout.Tab tab) {
        if (swipeLayout.isRefreshing()) {
            return;
        }
        // Every tab built in this class gets text, which this call requires; a tab without text
        // would throw here.
        String title = tab.getText().toString();
        if (title.equals(special)) {
            // The return after the first match stops the search, so only the first row of a type
            // is ever a scroll target.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 18) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }
        if (title.equals(course)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 36) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }

        if (title.equals(hot_res)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 229) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }
        if (title.equals(column)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 15) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }
        if (title.equals(study_plan)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 14) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }
        if (title.equals(today_task)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 23) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }
        if (title.equals(sign)) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == 9) {
                    moveToPosition(recyclerView, i);
                    return;
                }
            }
        }

    }

    /**
     * Reverse of tabSelectChange: for a header item type it selects the first tab whose text
     * equals the matching title; types with no case, and titles with no tab, change nothing.
     */
    private void tabCheck(int type) {
        switch (type) {
            case 9:
                // The inner break leaves only the loop; the outer break then ends the switch case.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(sign)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
            case 18:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(special)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
            case 14:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(study_plan)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
            case 15:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(column)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
            case 229:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(hot_res)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
            case 36:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(course)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
            case 23:
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (tabLayout.getTabAt(i).getText().toString().equals(today_task)) {
                        tabLayout.getTabAt(i).select();
                        break;
                    }
                }
                break;
        }
    }


    /**
     * Registers click and offset listeners; it relies on initView and initData having already run.
     */
    @Override
    public void initListener() {
        findViewById(R.id.ll_public_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the target adjustment screen; the list is reloaded afterwards by onResume unless
        // the adapter has set clickFinish.
        findViewById(R.id.tv_public_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TodayMissionActivity.this, TaskAdjustmentActivity.class);
                startActivity(intent);
            }
        });
        // The collapsed score text and the header score both lead to the same detail check.
        rightPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toStudyDataDetail();
            }
        });

        scoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toStudyDataDetail();
            }
        });
        // Runs on every app bar scroll step, so each branch sets all the views it touches and the
        // result depends only on the current offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is the AppBarLayout offset, 0 when expanded and negative while collapsing, so
                // its absolute value is compared with the header height. Past that point the
                // compact title, score and tabs show; before it they are hidden.
                if (Math.abs(verticalOffset) >= appBarHeight) {
                    leftTitle.setText(today_task_title);
                    leftTitle.setTextColor(getResources().getColor(R.color.color_F));
                    centerTitle.setText("");
                    // todayPoinStr stays null until the header request succeeds, so the collapsed
                    // bar shows no score before that.
                    if (todayPoinStr != null) {
                        rightPoint.setText(todayPoinStr);
                        rightPoint.setTextColor(getResources().getColor(R.color.color_F));
                    }
                    rlTitle.setBackgroundResource(R.drawable.bg_today_mission_header);
                    rightTaskTitle.setTextColor(getResources().getColor(R.color.color_F));
                    leftBackIcon.setBackgroundResource(R.mipmap.ic_back);
                    arrowIntent1.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                } else {
                    // In the expanded state the score is shown in the header itself, so the
                    // compact title and score texts are emptied.
                    leftTitle.setText("");
                    leftTitle.setTextColor(getResources().getColor(R.color.color_F));
                    rightPoint.setText("");
                    rlTitle.setBackgroundResource(R.drawable.bg_today_mission_header);
                    rightTaskTitle.setTextColor(getResources().getColor(R.color.color_F));
                    leftBackIcon.setBackgroundResource(R.mipmap.ic_back);
                    arrowIntent1.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tab and scroll syncing is registered here, after the adapter exists, because the scroll
        // listener reads adapter data.
        setTabSelectEvent();
        // initData runs first in onCreate, so the adapter is normally set by this point.
        if (adapter != null) {
            adapter.setOnRefreshClickListener(this);
        }

    }

    /**
     * Navigation is blocked while todayPoint is 0, which is also its value before the header
     * request has succeeded.
     */
    private void toStudyDataDetail() {
        if (todayPoint != 0) {
            // Refreshes the arrow icons from todayPoint before leaving, which with a non-zero
            // score makes both arrows visible.
            setArrowVisiable();
            Intent intent = new Intent(this, StudyScoreDetailActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Starts the two-step load of list rows; header texts come separately from getDataSource.
     */
    @Override
    public void getDataFromNet() {
        recyclerView.setFocusableInTouchMode(false);
        // The spinner stays on until the finished-task request succeeds or either request
        // fails.
        swipeLayout.setRefreshing(true);
        // Callbacks may arrive off the main thread, so each success handler moves its view work
        // into runOnUiThread.
        ExternalFactory.getInstance().createStudyStatusReq().getTodayTask(
                UserUtils.getAccessTokenHeader(), null, new AbsStudyStatusReqData() {
                    @Override
                    public void getTodayTaskSuc(TodayTaskBean todayTaskBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Old rows are removed before new ones are built, and getData also
                                // removes every tab, so nothing from the last load survives a
                                // successful response.
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                List<TodayMissionBean> todayMissionBeans;
                                // A null body gives an empty list and no tabs, but the
                                // finished-task request still follows.
                                if (todayTaskBean != null) {
                                    todayMissionBeans = getData(todayTaskBean);
                                } else {
                                    tabLayout.removeAllTabs();
                                    todayMissionBeans = new ArrayList<>();
                                }
                                // The finished-task request is sent only from here, after today's
                                // rows are in, so its rows always land after them in the list.
                                adapter.addData(todayMissionBeans);
                                getTodayFinishTask();

                            }
                        });

                    }

                    // Errors only stop the spinner; the clear happens solely in the success path,
                    // so the previous rows and tabs stay on screen.
                    @Override
                    public void getErrData(int i, String s, String s1) {
                        handleRefreshFalse();
                    }

                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                        handleRefreshFalse();
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                        handleRefreshFalse();
                    }
                });

    }

    /**
     * Wrapped in runOnUiThread because it is called from network callbacks as well as from code
     * already on the main thread.
     */
    private void handleRefreshFalse() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Returns true as soon as any row has item type 23, the header that getFinishData always adds
     * first.
     */
    private boolean hasAddFinishTask() {
        for (int k = 0; k < adapter.getData().size(); k++) {
            if (adapter.getData().get(k).getItemType() == 23) {
                return true;
            }
        }
        return false;

    }

    /**
     * Appends finished-task rows and the today_task tab, styles all tabs, scrolls, and stops the
     * spinner on every path.
     */
    private void getTodayFinishTask() {
        ExternalFactory.getInstance().createStudyStatusReq().getTodayFinishTask(
                UserUtils.getAccessTokenHeader(), null, new AbsStudyStatusReqData() {
                    @Override
                    public void getTodayFinishTaskSuc(TodayTaskBean todayTaskBean) {
                        runOnUiThread(new Runnable() {
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void run() {
                                // If two loads overlap, the finished response that arrives second
                                // finds the type 23 row already added and only stops the spinner,
                                // so the finished section is never appended twice.
                                if (hasAddFinishTask()) {
                                    handleRefreshFalse();
                                    return;
                                }
                                // getFinishData adds the today_task tab itself, which is why
                                // initTabs runs after it and styles that tab too.
                                List<TodayMissionBean> temp  =getFinishData(todayTaskBean);
                                initTabs();
                                adapter.addData(temp);
                                // Example: clickPosition 5 puts row 4 at the top edge; resetting
                                // to -1 makes later loads start at row 0.
                                if (clickPosition != -1) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(clickPosition - 1, 0);
                                    clickPosition = -1;
                                } else {
                                    recyclerView.scrollToPosition(0);
                                }

                                handleRefreshFalse();
                            }
                        });
                    }

                    @Override
                    public void getErrData(int i, String s, String s1) {
                        handleRefreshFalse();
                    }

                    // These two handlers run the base class behavior before stopping the spinner,
                    // while getErrData stops it without doing so.
                    @Override
                    public void getParserErrData(int i, String s, String s1) {
                        super.getParserErrData(i, s, s1);
                        handleRefreshFalse();
                    }

                    @Override
                    public void getExceptionData(int i, String s, String s1) {
                        super.getExceptionData(i, s, s1);
                        handleRefreshFalse();
                    }
                });

    }

    /**
     * Returns the index of the first row whose object is a special-section resource with the same
     * resource id as the adapter's post bean, or -1 when there is no post bean or no such row.
     */
    private int getPostBeanPosition(List<TodayMissionBean> datas) {
        if (adapter.getPostBean() == null) return -1;
        TodayPostBean postBean = adapter.getPostBean();
        for (int i = 0; i < datas.size(); i++) {
            TodayMissionBean bean = datas.get(i);
            if (bean.getObject() instanceof SpecialStatusBean.ResourceListBean) {
                if (((SpecialStatusBean.ResourceListBean) bean.getObject()).getResource_id() == postBean.getResource_id()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds today's rows in a fixed section order (sign, course, study_plan, column, special,
     * hot_res), adding one header row and one tab per non-empty section in that same order, so tab
     * order matches list order.
     */
    private List<TodayMissionBean> getData(TodayTaskBean todayTaskBean) {
        tabLayout.removeAllTabs();
        List<TodayMissionBean> datas = new ArrayList<>();
        //签到打卡
        if (todayTaskBean.getCheckin_status() != null && todayTaskBean.getCheckin_status().size() > 0) {
            TodayMissionBean todayMissionBean = new TodayMissionBean();
            todayMissionBean.setObject(todayTaskBean.getCheckin_status().get(0));
            todayMissionBean.setItemType(9);
            datas.add(todayMissionBean);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(sign);
            tabLayout.addTab(tab);
        }

        // Example: two courses give three rows, one type 36 header followed by two type 38 rows.
        if (todayTaskBean.getCourse_status() != null && todayTaskBean.getCourse_status().size() > 0) {
            //课程
            TodayMissionBean mCourseTitleBean = new TodayMissionBean();
            mCourseTitleBean.setItemType(36);
            datas.add(mCourseTitleBean);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(course);
            tabLayout.addTab(tab);
            for (int i = 0; i < todayTaskBean.getCourse_status().size(); i++) {
                TodayMissionBean mCourseBean = new TodayMissionBean();
                mCourseBean.setItemType(38);
                mCourseBean.setObject(todayTaskBean.getCourse_status().get(i));
                datas.add(mCourseBean);
            }
        }

        //学习计划
        if (todayTaskBean.getStudyplan_status() != null && todayTaskBean.getStudyplan_status().size() > 0) {
            TodayMissionBean mCourseTitleBean = new TodayMissionBean();
            mCourseTitleBean.setItemType(14);
            datas.add(mCourseTitleBean);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(study_plan);
            tabLayout.addTab(tab);
            for (int i = 0; i < todayTaskBean.getStudyplan_status().size(); i++) {
                TodayMissionBean mCourseBean = new TodayMissionBean();
                mCourseBean.setItemType(16);
                mCourseBean.setPlan_name(todayTaskBean.getStudyplan_status().get(i).getPlan_name());
                mCourseBean.setPlan_img(todayTaskBean.getStudyplan_status().get(i).getPlan_img());
                mCourseBean.setPlan_user_do(todayTaskBean.getStudyplan_status().get(i).getPlan_user_do());
                mCourseBean.setPlan_resource_num(todayTaskBean.getStudyplan_status().get(i).getPlan_resource_num());
                mCourseBean.setIs_review_checkin(todayTaskBean.getStudyplan_status().get(i).getIs_review_checkin());
                mCourseBean.setNeed_score_status(todayTaskBean.getStudyplan_status().get(i).getNeed_score_status());
                mCourseBean.setTotal_score(todayTaskBean.getStudyplan_status().get(i).getTotal_score());
                mCourseBean.setNeed_score(todayTaskBean.getStudyplan_status().get(i).getNeed_score());
                mCourseBean.setStudy_plan(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                mCourseBean.setStudy_plan_id(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                mCourseBean.setNum_activity_limit(todayTaskBean.getStudyplan_status().get(i).getNum_activity_limit());
                mCourseBean.setSet_resource_end_time(todayTaskBean.getStudyplan_status().get(i).getSet_resource_end_time());
                mCourseBean.setBefore_resource_check_status(todayTaskBean.getStudyplan_status().get(i).getBefore_resource_check_status());

                datas.add(mCourseBean);
                // Unlike the outer checks, the resource list is not tested for null here, so every
                // plan in the response must carry a list, even an empty one.
                int num = todayTaskBean.getStudyplan_status().get(i).getResource_list().size();
                //资源
                for (int j = 0; j < num; j++) {
                    TodayMissionBean mCourseItemBean = new TodayMissionBean();
                    StudyplanStatusBean.ResourceListBean resourceListBean = todayTaskBean.getStudyplan_status().get(i).getResource_list().get(j);
                    mCourseItemBean.setObject(resourceListBean);
                    mCourseItemBean.setItemType(11);
                    // Each resource row repeats its plan's fields so it can be shown alone, but
                    // its before-resource status and info come from the resource itself, not from
                    // the plan.
                    mCourseItemBean.setPlan_name(todayTaskBean.getStudyplan_status().get(i).getPlan_name());
                    mCourseItemBean.setPlan_img(todayTaskBean.getStudyplan_status().get(i).getPlan_img());
                    mCourseItemBean.setPlan_user_do(todayTaskBean.getStudyplan_status().get(i).getPlan_user_do());
                    mCourseItemBean.setPlan_resource_num(todayTaskBean.getStudyplan_status().get(i).getPlan_resource_num());
                    mCourseItemBean.setIs_review_checkin(todayTaskBean.getStudyplan_status().get(i).getIs_review_checkin());
                    mCourseItemBean.setNeed_score_status(todayTaskBean.getStudyplan_status().get(i).getNeed_score_status());
                    mCourseItemBean.setTotal_score(todayTaskBean.getStudyplan_status().get(i).getTotal_score());
                    mCourseItemBean.setNeed_score(todayTaskBean.getStudyplan_status().get(i).getNeed_score());
                    mCourseItemBean.setPlan_starttime(todayTaskBean.getStudyplan_status().get(i).getPlan_starttime());
                    mCourseItemBean.setPlan_endtime(todayTaskBean.getStudyplan_status().get(i).getPlan_endtime());
                    mCourseItemBean.setStudy_plan(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                    mCourseItemBean.setStudy_plan_id(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());

                    mCourseItemBean.setNum_activity_limit(todayTaskBean.getStudyplan_status().get(i).getNum_activity_limit());
                    mCourseItemBean.setSet_resource_end_time(todayTaskBean.getStudyplan_status().get(i).getSet_resource_end_time());

                    mCourseItemBean.setBefore_resource_check_status(resourceListBean.getBefore_resource_check_status());
                    mCourseItemBean.setBefore_resource_info(resourceListBean.getBefore_resource_info());
                    datas.add(mCourseItemBean);
                }
            }
        }

        //专栏
        if (todayTaskBean.getColum_status() != null && todayTaskBean.getColum_status().size() > 0) {
            TodayMissionBean mCourseTitleBean = new TodayMissionBean();
            mCourseTitleBean.setItemType(15);
            datas.add(mCourseTitleBean);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(column);
            tabLayout.addTab(tab);
            for (int i = 0; i < todayTaskBean.getColum_status().size(); i++) {
                TodayMissionBean mCouserShowBean = new TodayMissionBean();
                mCouserShowBean.setItemType(17);
                // Column rows reuse plan_name for the column name, and the resource type is stored
                // in both resourceType and taskType.
                mCouserShowBean.setPlan_name(todayTaskBean.getColum_status().get(i).getColum_name());
                mCouserShowBean.setPlan_resource_num(todayTaskBean.getColum_status().get(i).getResource_num());
                mCouserShowBean.setResourceType(todayTaskBean.getColum_status().get(i).getResource_type());
                mCouserShowBean.setTaskType(todayTaskBean.getColum_status().get(i).getResource_type());
                mCouserShowBean.setResource_id(todayTaskBean.getColum_status().get(i).getResource_id());
                datas.add(mCouserShowBean);
                int num = todayTaskBean.getColum_status().get(i).getResource_list().size();
                for (int j = 0; j < num; j++) {
                    TodayMissionBean mCouserShowBeanChild = new TodayMissionBean();
                    mCouserShowBeanChild.setObject(todayTaskBean.getColum_status().get(i).getResource_list().get(j));
                    // Child rows keep only the resource object and the parent's resource type as
                    // taskType.
                    mCouserShowBeanChild.setItemType(10);
                    mCouserShowBeanChild.setTaskType(todayTaskBean.getColum_status().get(i).getResource_type());
                    datas.add(mCouserShowBeanChild);
                }

            }
        }

        // One type 18 header, then per special entry a type 19 row followed by type 12 rows for
        // its resources; as with columns, each entry's resource list must be non-null.
        if (todayTaskBean.getSpecial_status() != null && todayTaskBean.getSpecial_status().size() > 0) {
            //通栏
            TodayMissionBean mCouserShowBean = new TodayMissionBean();
            mCouserShowBean.setItemType(18);
            datas.add(mCouserShowBean);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(special);
            tabLayout.addTab(tab);
            for (int i = 0; i < todayTaskBean.getSpecial_status().size(); i++) {
                TodayMissionBean mCouserShowBeanSpecial = new TodayMissionBean();
                mCouserShowBeanSpecial.setItemType(19);
                mCouserShowBeanSpecial.setPlan_name(todayTaskBean.getSpecial_status().get(i).getColum_name());
                mCouserShowBeanSpecial.setPlan_resource_num(todayTaskBean.getSpecial_status().get(i).getResource_num());
                mCouserShowBeanSpecial.setResourceType(todayTaskBean.getSpecial_status().get(i).getResource_type());
                mCouserShowBeanSpecial.setResource_id(todayTaskBean.getSpecial_status().get(i).getResource_id());
                datas.add(mCouserShowBeanSpecial);
                int num = todayTaskBean.getSpecial_status().get(i).getResource_list().size();
                for (int j = 0; j < num; j++) {
                    SpecialStatusBean.ResourceListBean specialBeanList = todayTaskBean.getSpecial_status().get(i).getResource_list().get(j);
                    TodayMissionBean mCouserShowBeanSpecialChild = new TodayMissionBean();
                    mCouserShowBeanSpecialChild.setObject(specialBeanList);
                    mCouserShowBeanSpecialChild.setResourceType(todayTaskBean.getSpecial_status().get(i).getResource_type());
                    mCouserShowBeanSpecialChild.setItemType(12);
                    mCouserShowBeanSpecialChild.setTaskType(todayTaskBean.getSpecial_status().get(i).getResource_type());
                    datas.add(mCouserShowBeanSpecialChild);
                }
            }
        }

        // The hot section has no per-entry title row: resources from every entry are flattened
        // into type 13 rows right after the single 229 header.
        if (todayTaskBean.getMost_hot_status() != null && todayTaskBean.getMost_hot_status().size() > 0) {
            //最热
            TodayMissionBean mostHot = new TodayMissionBean();
            mostHot.setItemType(229);
            datas.add(mostHot);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(hot_res);
            tabLayout.addTab(tab);
            int num = todayTaskBean.getMost_hot_status().size();
            for (int i = 0; i < num; i++) {
                int numReList = todayTaskBean.getMost_hot_status().get(i).getResource_list().size();
                for (int j = 0; j < numReList; j++) {
                    MostHotStatusBean.ResourceListBean resourceListBean = todayTaskBean.getMost_hot_status().get(i).getResource_list().get(j);
                    TodayMissionBean mostHotChild = new TodayMissionBean();
                    mostHotChild.setObject(resourceListBean);
                    mostHotChild.setItemType(13);
                    mostHotChild.setTaskType(todayTaskBean.getMost_hot_status().get(i).getResource_type());
                    datas.add(mostHotChild);
                }
            }
        }
        return datas;

    }

    /**
     * True when at least one plan has a non-null, non-empty resource list; an empty plan list
     * gives false.
     */
    private boolean hasChild(List<StudyplanStatusBean> studyplan_status) {
        for (int i = 0; i < studyplan_status.size(); i++) {
            if (studyplan_status.get(i).getResource_list() != null && studyplan_status.get(i).getResource_list().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the finished rows; the result always opens with a type 23 header and always closes
     * with a type 34 row, so even an empty response yields two rows, and it adds exactly one tab,
     * today_task.
     */
    private List<TodayMissionBean> getFinishData(TodayTaskBean todayTaskBean){
        List<TodayMissionBean> datas = new ArrayList<>();
        //已完成
        TodayMissionBean finishTask = new TodayMissionBean();
        finishTask.setItemType(23);
        datas.add(finishTask);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(today_task);
        tabLayout.addTab(tab);

        // As in getData, only the first check-in entry is used, here as a type 24 row.
        if (todayTaskBean.getCheckin_status() != null && todayTaskBean.getCheckin_status().size() > 0) {
            TodayMissionBean todayMissionBean = new TodayMissionBean();
            todayMissionBean.setItemType(24);
            todayMissionBean.setObject(todayTaskBean.getCheckin_status().get(0));
            datas.add(todayMissionBean);

        }

        //学习计划
        if (todayTaskBean.getStudyplan_status() != null
                && todayTaskBean.getStudyplan_status().size() > 0 && hasChild(todayTaskBean.getStudyplan_status())) {
            TodayMissionBean mCouserShowBean = new TodayMissionBean();
            mCouserShowBean.setItemType(33);
            datas.add(mCouserShowBean);
            for (int i = 0; i < todayTaskBean.getStudyplan_status().size(); i++) {
                if (todayTaskBean.getStudyplan_status().get(i).getResource_list() != null
                        && todayTaskBean.getStudyplan_status().get(i).getResource_list().size() > 0) {
                    TodayMissionBean planTitle = new TodayMissionBean();
                    planTitle.setItemType(29);
                    planTitle.setPlan_name(todayTaskBean.getStudyplan_status().get(i).getPlan_name());
                    planTitle.setPlan_img(todayTaskBean.getStudyplan_status().get(i).getPlan_img());
                    planTitle.setPlan_user_do(todayTaskBean.getStudyplan_status().get(i).getPlan_user_do());
                    planTitle.setPlan_resource_num(todayTaskBean.getStudyplan_status().get(i).getPlan_resource_num());
                    planTitle.setIs_review_checkin(todayTaskBean.getStudyplan_status().get(i).getIs_review_checkin());
                    planTitle.setNeed_score_status(todayTaskBean.getStudyplan_status().get(i).getNeed_score_status());
                    planTitle.setTotal_score(todayTaskBean.getStudyplan_status().get(i).getTotal_score());
                    planTitle.setNeed_score(todayTaskBean.getStudyplan_status().get(i).getNeed_score());
                    planTitle.setStudy_plan(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                    planTitle.setStudy_plan_id(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                    planTitle.setNum_activity_limit(todayTaskBean.getStudyplan_status().get(i).getNum_activity_limit());
                    planTitle.setBefore_resource_check_status(todayTaskBean.getStudyplan_status().get(i).getBefore_resource_check_status());
                    datas.add(planTitle);
                    for (int j = 0; j < todayTaskBean.getStudyplan_status().get(i).getResource_list().size(); j++) {
                        TodayMissionBean planChild = new TodayMissionBean();
                        StudyplanStatusBean.ResourceListBean resourceListBean = todayTaskBean.getStudyplan_status().get(i).getResource_list().get(j);
                        planChild.setObject(resourceListBean);
                        planChild.setPlan_name(resourceListBean.getSource_title());
                        planChild.setPlan_starttime(todayTaskBean.getStudyplan_status().get(i).getPlan_starttime());
                        // The end time here is the plan's join end time, whereas getData copies
                        // the plan end time into the same field.
                        planChild.setPlan_endtime(todayTaskBean.getStudyplan_status().get(i).getJoin_end_time());
                        planChild.setStudy_plan(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                        planChild.setStudy_plan_id(todayTaskBean.getStudyplan_status().get(i).getStudy_plan_id());
                        planChild.setNum_activity_limit(todayTaskBean.getStudyplan_status().get(i).getNum_activity_limit());
                        planChild.setItemType(27);
                        planChild.setBefore_resource_check_status(resourceListBean.getBefore_resource_check_status());
                        planChild.setBefore_resource_info(resourceListBean.getBefore_resource_info());
                        datas.add(planChild);
                    }
                }

            }
        }

        //专栏
        if (todayTaskBean.getColum_status() != null && todayTaskBean.getColum_status().size() > 0) {
            TodayMissionBean mCouserShowBean = new TodayMissionBean();
            mCouserShowBean.setItemType(30);
            datas.add(mCouserShowBean);
            for (int i = 0; i < todayTaskBean.getColum_status().size(); i++) {
                TodayMissionBean planTitle = new TodayMissionBean();
                planTitle.setItemType(37);
                planTitle.setPlan_name(todayTaskBean.getColum_status().get(i).getColum_name());
                planTitle.setResourceType(todayTaskBean.getColum_status().get(i).getResource_type());
                planTitle.setResource_id(todayTaskBean.getColum_status().get(i).getResource_id());
                datas.add(planTitle);
                // Column and special resource lists are iterated without a null check, so the
                // response must supply them.
                for (int j = 0; j < todayTaskBean.getColum_status().get(i).getResource_list().size(); j++) {
                    TodayMissionBean planChild = new TodayMissionBean();
                    ColumnStatusBean.ResourceListBean resourceListBean = todayTaskBean.getColum_status().get(i).getResource_list().get(j);
                    planChild.setObject(resourceListBean);
                    planChild.setItemType(28);
                    planChild.setTaskType(todayTaskBean.getColum_status().get(i).getResource_type());
                    planChild.setPlan_name(resourceListBean.getTitle());
                    datas.add(planChild);
                }

            }
        }

        if (todayTaskBean.getSpecial_status() != null && todayTaskBean.getSpecial_status().size() > 0) {
            TodayMissionBean mCouserShowBean = new TodayMissionBean();
            mCouserShowBean.setItemType(31);
            datas.add(mCouserShowBean);
            for (int i = 0; i < todayTaskBean.getSpecial_status().size(); i++) {
                TodayMissionBean planTitle = new TodayMissionBean();
                planTitle.setItemType(35);
                planTitle.setPlan_name(todayTaskBean.getSpecial_status().get(i).getColum_name());
                planTitle.setResource_id(todayTaskBean.getSpecial_status().get(i).getResource_id());
                datas.add(planTitle);
                for (int j = 0; j < todayTaskBean.getSpecial_status().get(i).getResource_list().size(); j++) {
                    SpecialStatusBean.ResourceListBean resourceListBean = todayTaskBean.getSpecial_status().get(i).getResource_list().get(j);
                    TodayMissionBean planChild = new TodayMissionBean();
                    planChild.setObject(resourceListBean);
                    // Special children also carry their own resource id and the parent's resource
                    // type, which the column and hot children do not set.
                    planChild.setResource_id(resourceListBean.getResource_id());
                    planChild.setResourceType(todayTaskBean.getSpecial_status().get(i).getResource_type());
                    planChild.setItemType(28);
                    planChild.setPlan_name(resourceListBean.getTitle());
                    planChild.setTaskType(todayTaskBean.getSpecial_status().get(i).getResource_type());
                    datas.add(planChild);
                }

            }

        }

        if (todayTaskBean.getMost_hot_status() != null && todayTaskBean.getMost_hot_status().size() > 0) {
            TodayMissionBean hotBean = new TodayMissionBean();
            hotBean.setItemType(32);
            datas.add(hotBean);
            for (int i = 0; i < todayTaskBean.getMost_hot_status().size(); i++) {
                for (int j = 0; j < todayTaskBean.getMost_hot_status().get(i).getResource_list().size(); j++) {
                    MostHotStatusBean.ResourceListBean resourceListBean = todayTaskBean.getMost_hot_status().get(i).getResource_list().get(j);
                    TodayMissionBean hotBeanChild = new TodayMissionBean();
                    hotBeanChild.setObject(resourceListBean);
                    hotBeanChild.setItemType(28);
                    hotBeanChild.setPlan_name(resourceListBean.getTitle());
                    datas.add(hotBeanChild);
                }
            }
        }
        // This closing type 34 row is added unconditionally after every section.
        TodayMissionBean hotBean = new TodayMissionBean();
        hotBean.setItemType(34);
        datas.add(hotBean);
        return datas;
    }

    /**
     * Gives every tab a fresh custom layout and copies its text into it, since the custom view
     * replaces the default label; tab 0 is styled as selected and the rest as unselected.
     */
    private void initTabs() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            String title = tab.getText().toString();
            View view = tab.getCustomView();
            // A custom view from an earlier call is detached from its parent before setCustomView
            // inflates a new one.
            if (view != null) {
                ViewParent v = view.getParent();
                if (v != null) {
                    ((ViewGroup) v).removeView(view);
                }
            }
            tab.setCustomView(R.layout.layout_discover_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tvTabTitle);
            View line = tab.getCustomView().findViewById(R.id.viewTabLine);
            // TabLayout selects the first tab added to an empty strip, so styling index 0 as
            // selected matches the initial selection after a rebuild.
            if (i == 0) {
                textView.setSelected(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                line.setVisibility(View.VISIBLE);
            } else {
                textView.setSelected(false);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                line.setVisibility(View.GONE);
            }
            textView.setText(title);
        }
    }


    /**
     * Applies the selected style (17sp, underline visible) or the unselected style (13sp,
     * underline gone); text is bold in both cases.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelect) {
        TextView textView;
        View line;
        // Tabs added by getData have no custom view until initTabs runs, so getCustomView returns
        // null, the lookup throws, and the tab is left unstyled.
        try {
            textView = tab.getCustomView().findViewById(R.id.tvTabTitle);
            line = tab.getCustomView().findViewById(R.id.viewTabLine);
        } catch (Exception e) {
            return;
        }
        if (isSelect) {
            textView.setSelected(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 17));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            line.setVisibility(View.VISIBLE);
        } else {
            textView.setSelected(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(this, 13));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            line.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads list and header on every resume, run side by side, unless the adapter has set
     * clickFinish, in which case one reload is skipped and the flag is cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!adapter.clickFinish) {
            getDataFromNet();
            getDataSource();
        } else {
            adapter.setClickFinish(false);
        }
    }

    /**
     * The adapter's post bean is cleared before reloading, so getPostBeanPosition returns -1 until
     * the adapter sets a new one.
     */
    @Override
    public void onRefresh() {
        adapter.setPostBean(null);
        getDataFromNet();
        getDataSource();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回结果为Activity.RESULT_OK and 返回requestCode是REQUEST_CODE_SIGN_DYNAMIC，刷新列表
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SIGN_DYNAMIC) {
            onRefresh();
        }
    }


    /**
     * Only success is handled; a failed header request leaves the header texts and todayPoint as
     * they were and never touches the spinner.
     */
    private void getDataSource() {
        ExternalFactory.getInstance().createStudyStatusReq().getTodaySource(
                UserUtils.getAccessTokenHeader(), null, new AbsStudyStatusReqData() {
                    @Override
                    public void getTodaySourceSuc(TodaySource todaySource) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initHeaderSource(todaySource);
                            }
                        });
                    }


                });
    }

    /**
     * Size in dp of the highlighted number spans in the header texts.
     */
    int dpSize = 15;

    /**
     * 0 until the header loads; while 0 the arrows stay hidden and the score links do nothing.
     */
    int todayPoint = 0;

    /**
     * Both arrows follow the same rule: visible for any non-zero score, hidden for zero.
     */
    private void setArrowVisiable() {
        if (todayPoint != 0) {
            arrowIntent.setVisibility(View.VISIBLE);
            arrowIntent1.setVisibility(View.VISIBLE);

        } else {
            arrowIntent.setVisibility(View.GONE);
            arrowIntent1.setVisibility(View.GONE);
        }
    }

    /**
     * Built in initHeaderSource and read by the app bar listener; null means header data has not
     * arrived yet.
     */
    SpannableString todayPoinStr;

    /**
     * Fills the header from one response: stores the score, builds spans that enlarge and recolor
     * only the numbers, and schedules a one-off measurement of the header height.
     */
    private void initHeaderSource(TodaySource todaySource) {
        todayPoint = todaySource.getToday_score();
        setArrowVisiable();
        String point = todaySource.getToday_score() + " 今日积分";
        todayPoinStr = new SpannableString(point);
        // The span ends 4 characters before the end, which leaves out the 4-character label but
        // keeps the space after the number; for a score of 12 the text has 7 characters and the
        // span covers 0 to 3.
        todayPoinStr.setSpan(new AbsoluteSizeSpan(Utils.dip2px(this, dpSize)), 0, point.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        todayPoinStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F)), 0, point.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String source = "资源日学习目标 " + todaySource.getResource_num() + " 条，您可通过“调整目标”修改";
        SpannableString sourceTitle = new SpannableString(source);
        // The prefix is 7 characters, so the span starts at the space at index 7 and ends after
        // the number; for a resource count of 20 it covers 7 to 10, the space plus two digits.
        sourceTitle.setSpan(new AbsoluteSizeSpan(Utils.dip2px(this, dpSize)), 7, 8 + String.valueOf(todaySource.getResource_num()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sourceTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F)), 7, 8 + String.valueOf(todaySource.getResource_num()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)(findViewById(R.id.source_title))).setText(sourceTitle);
        scoreTv.setText(String.valueOf(todaySource.getToday_score()));
        TextView tip2 = findViewById(R.id.tip2);
        String sign = "打卡  " + todaySource.getCheckin_score() + "  分";
        SpannableString signSpanString = new SpannableString(sign);
        // The span runs from index 3, the second space after the 2-character label, up to just
        // before the final character; for a check-in score of 5 the text has 8 characters and the
        // span covers 3 to 7, the number with its surrounding spaces.
        signSpanString.setSpan(new AbsoluteSizeSpan(Utils.dip2px(this, dpSize)), 3, sign.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        signSpanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F)), 3, sign.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tip2.setText(signSpanString);

        TextView tip3 = findViewById(R.id.tip3);
        String report = "举报  " + todaySource.getReport_resource_score() + "  分";
        SpannableString reportSpanString = new SpannableString(report);
        // Same layout as the check-in text: 2-character label, two spaces, number, two spaces, one
        // last character left out of the span.
        reportSpanString.setSpan(new AbsoluteSizeSpan(Utils.dip2px(this, dpSize)), 3, report.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        reportSpanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F)), 3, report.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tip3.setText(reportSpanString);

        TextView tip4 = findViewById(R.id.tip4);
        String study = "学习  " + todaySource.getEvery_day_score() + "  分";
        SpannableString studySpanString = new SpannableString(study);
        studySpanString.setSpan(new AbsoluteSizeSpan(Utils.dip2px(this, dpSize)), 3, study.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        studySpanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F)), 3, study.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tip4.setText(studySpanString);

        TextView tip5 = findViewById(R.id.tip5);
        String share = "分享  " + todaySource.getShare_score() + "  分";//share_score
        SpannableString shareSpanString = new SpannableString(share);
        shareSpanString.setSpan(new AbsoluteSizeSpan(Utils.dip2px(this, dpSize)), 3, share.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareSpanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F)), 3, share.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tip5.setText(shareSpanString);

        // Height is read just before the next draw, once layout has given rlHead its size;
        // removing the listener inside the first call makes each initHeaderSource call measure
        // once, and returning true lets that draw go ahead.
        rlHead.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rlHead.getViewTreeObserver().removeOnPreDrawListener(this);
                appBarHeight = rlHead.getHeight();
                return true;
            }
        });

    }

    /**
     * Adapter-side refresh request, treated exactly like a pull-to-refresh.
     */
    @Override
    public void onRefreshClick() {
        onRefresh();
    }
}
