/*
 * Shows the user's browsing history as a list loaded in pages of 10. offset and total are shared
 * by getLearnRecord, the endless scroll listener, pull-to-refresh and the clear action. onCreate
 * must call initView, then initData, then initListener, because each step uses views or objects
 * the previous one set up. Each response replaces the list when offset is 0 and otherwise appends
 * to it, then advances offset by 10. Clearing asks for confirmation, deletes the records on the
 * server and resets the local state.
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
import com.valderia.adapter.RecordListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.bean.LearnRecordBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * @Title: BrowseRecordActivity
 * @Description: 浏览历史记录界面
 */
public class BrowseRecordActivity extends BaseActivity implements RecordListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private RecordListAdapter adapter;
    private ArrayList<LearnRecordBean> dataList;

    private View viewEmpty, viewLeft;
    private TextView tvMore;
    LinearLayoutManager layoutManager;
    public CustomSwipeRefreshLayout swipeLayout; // 刷新框架
    /**
     * offset is the index of the next record to request; total is the count the server last
     * reported, and more pages load only while fewer rows than that are shown.
     */
    private int offset = 0;
    private int total = 0;
    protected CustomProgressDialog dialog;
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_record_list);

        // pageID is inherited and used as the page name in the load log.
        pageID = "HISTORY";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page visit started in onResume; both calls must use the same page name to pair
        // up.
        StatService.onPageEnd(this, "浏览历史记录界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "浏览历史记录界面");

    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_record_list);
        viewEmpty = findViewById(R.id.layout_empty_record);
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setText(R.string.my_str_record_right);

        TextView tvTitle = findViewById(R.id.tv_public_title);
        viewLeft = findViewById(R.id.ll_public_title);
        tvTitle.setText(R.string.my_str_record);

        swipeLayout = findViewById(R.id.swipe_record);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        // Sets how far the list must be pulled before onRefresh fires.
        swipeLayout.setDistanceToTriggerSync(160);

    }

    @Override
    public void initData() {
        // This loading dialog is passed to the delete request.
        dialog = CustomProgressDialog.createLoadingDialog(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RecordListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Created before the first request so the callback has a list to fill.
        dataList = new ArrayList<LearnRecordBean>();
        getLearnRecord();

    }

    @Override
    public void initListener() {

        // onRefresh calls initListener again, so the old scroll listener is removed first;
        // otherwise listeners would stack and each would trigger loads. The new listener also
        // counts its pages from scratch.
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, with total 25, 20 rows loaded triggers another request, while 30
                // rows does not.
                if (totalItemsCount < total) {

                    getLearnRecord();

                }

            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delRecordDialog();
            }
        });
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(this);
    }


    /**
     * On success, offset, total and both lists are reset and the empty view shows; on failure only
     * a toast shows. The UI work is posted to the main thread.
     */
    private void delLearnRecord() {
        ExternalFactory.getInstance()
                .createResourceAboutReq().deleteSearchRecordData(UserUtils.getAccessTokenHeader(), dialog, new AbsResourceAboutData() {

            @Override
            public void getSuccData(final boolean isSucc, String detail) {
                BrowseRecordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSucc) {
                            offset = 0;
                            // Either way, total ends up at 0 here.
                            if (total > 0)
                                total = 0;
                            if (dataList != null) {
                                dataList.clear();
                            }
                            adapter.clearList();
                            adapter.notifyDataSetChanged();
                            viewEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            DefaultToast.makeText(BrowseRecordActivity.this, getString(R.string.tip_clear_faile), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

        });
    }
        /**
         * 清空
         */
        private void delRecordDialog () {
            // Only the confirm button, labelled with the same text as the title-bar button, starts
            // the delete; cancelling does nothing.
            MoreButtonDialog mDialog = new MoreButtonDialog(this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
                @Override
                public void onQuit() {

                    delLearnRecord();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void show() {

                }
            });
            mDialog.setDialogTitle(getString(R.string.my_str_record_dialog_title));
            mDialog.setStrQuit(getString(R.string.my_str_record_right));
            mDialog.setStrCancel(getString(R.string.text_cancel));
            mDialog.show();

        }



        @Override
        public void OnItemClick ( int position, LearnRecordBean learnRecordBean){
            // Opens the page that matches the record's type.
            Utils.toPageWithTypeId(BrowseRecordActivity.this, learnRecordBean, learnRecordBean.getType());
        }

        /**
         * @Description: 访问接口，获取学习记录列表
         */
        private void getLearnRecord () {

            // Requests 10 records starting at the current offset; swipeLayout is passed along with
            // the request.
            ExternalFactory.getInstance()
                    .createResourceAboutReq().getSearchRecordData(UserUtils.getAccessTokenHeader(), swipeLayout, 10, offset, new AbsResourceAboutData() {
                @Override
                public void getSearRecordJson(final int count, final ArrayList<LearnRecordBean> dataBeanList) {
                    // Results are applied on the UI thread through the static
                    // HomeActivity.instance.
                    HomeActivity.instance.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            if (dataList == null)
                                dataList = new ArrayList<LearnRecordBean>();
                            total = count;
                            // Offset 0 means a first load or a refresh, so old rows are dropped
                            // before appending.
                            if (offset == 0) {
                                dataList.clear();
                            }

                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                dataList.addAll(dataBeanList);
                            }
                            // Advances by the page size whatever the count received; for example,
                            // 7 records still move offset from 0 to 10.
                            offset += 10;

                            if (dataList != null && dataList.size() > 0) {
                                viewEmpty.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // The adapter gets this same list reference on every load.
                                adapter.setDataList(dataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                viewEmpty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
                }

            });
        }

        @Override
        public void onRefresh () {
            // With a network, refresh resets paging, installs a fresh scroll listener and reloads
            // the first page; without one, it stops the spinner and shows a toast.
            if (SystemUtils.checkAllNet(this)) {
                offset = 0;
                total = 0;
                initListener();
                getLearnRecord();
            } else {
                swipeLayout.setRefreshing(false);
                DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        }

    }
