/*
 * Shows the user's browse history as a paged list in a swipe-to-refresh RecyclerView, and switches
 * to an empty view when no records are held. onCreateView builds the views, logs a page load,
 * loads the first page and then attaches listeners. Scrolling near the end fetches further pages
 * of 10 while fewer than the server-reported total are loaded. The fields offset, total and
 * dataList are shared by the fetch callback, refresh and delete: a fetch at offset 0 replaces the
 * list, and later fetches append to it.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.RecordListAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.ui.HomeActivity;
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
 * Description: 浏览历史记录
 */

public class BrowseRecordFragment extends BaseFragment implements RecordListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /*===============================基本系统调用========================================*/
    private Activity activity;

    /*===============================UI元素========================================*/
    private RecyclerView recyclerView;
    private View viewEmpty;
    public CustomSwipeRefreshLayout swipeLayout;

    /*===============================参数========================================*/
    private int offset = 0;
    /**
     * Record count from the latest fetch response. Load-more only runs while fewer items than this
     * are loaded. Refresh and a successful delete reset it to 0.
     */
    private int total = 0;

    /*===============================变量========================================*/
    private RecordListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Loading dialog handed to the delete request. It is not the confirmation dialog, which is a
     * local of the same name in delRecordDialog.
     */
    protected CustomProgressDialog dialog;
    /**
     * Records from every page fetched so far. The same list is given to the adapter through
     * setDataList.
     */
    private ArrayList<LearnRecordBean> dataList;

    /**
     * Both onAttach overloads store the host, because the platform calls only one of them
     * depending on its version.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    public static BrowseRecordFragment newInstance() {
        return new BrowseRecordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_record_list, container, false);
        initView(view);
        // pageID must be assigned before the load log below, which records it.
        pageID = "HISTORY";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        // initData must run before initListener, because the listener code uses layoutManager and
        // adapter, which initData creates.
        initData();
        initListener();
        return view;
    }



    @Override
    public void onPause() {
        super.onPause();
        // 在页面onPause时调用此方法进行统计。
        StatService.onPageEnd(activity, "浏览历史记录界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在页面onResume时调用此方法进行统计。百度流量统计
        StatService.onPageStart(activity, "浏览历史记录界面");
    }

    @Override
    public void initView(View view) {


        recyclerView = view.findViewById(R.id.rcv_record_list);
        viewEmpty = view.findViewById(R.id.layout_empty_record);

        swipeLayout = view.findViewById(R.id.swipe_record);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);

    }

    @Override
    public void initData() {
        dialog = CustomProgressDialog.createLoadingDialog(activity);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordListAdapter(activity);
        recyclerView.setAdapter(adapter);

        dataList = new ArrayList<>();

        // First request. offset is still 0 here, so the response fills an empty list.
        getLearnRecord();
    }

    @Override
    public void initListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // For example, with total 25, pages of 10 load at offsets 0, 10 and 20. Once 25
                // items are present, 25 < 25 fails and no further request is made.
                if (totalItemsCount < total) {
                    //进行加载数据
                    getLearnRecord();
                }
            }
        });

        adapter.setOnItemClickListener(this);
    }


    /**
     * Only asks for confirmation. The records are deleted only when the dialog's right button is
     * pressed.
     */
    public void activityTitleRight() {
        delRecordDialog();
    }

    /**
     * 删除记录
     */
    private void delLearnRecord() {

        ExternalFactory.getInstance()
                .createResourceAboutReq()
                .deleteSearchRecordData(UserUtils.getAccessTokenHeader(), dialog, new AbsResourceAboutData() {
                    @Override
                    public void getSuccData(final boolean succ, String msg) {

                        // The callback updates views, so the work is posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (succ) {
                                    // Resets paging so that a later refresh or scroll starts from
                                    // the first page again. Both dataList and the adapter's list
                                    // are cleared so they stay in step.
                                    offset = 0;

                                    if (total > 0)
                                        total = 0;

                                    if (dataList != null)
                                        dataList.clear();

                                    adapter.clearList();
                                    adapter.notifyDataSetChanged();
                                    viewEmpty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    // On failure the shown list and the paging state are left as
                                    // they were.
                                    DefaultToast.makeText(activity, getString(R.string.tip_clear_faile), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 提示删除对话框
     */
    private void delRecordDialog() {
        String title = getString(R.string.my_str_record_dialog_title);
        // This local shadows the loading-dialog field within this method.
        MoreButtonDialog dialog = new MoreButtonDialog(activity, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {

            @Override
            public void show() {

            }

            @Override
            public void onRight() {
                // Only the right button starts deletion. show and onLeft do nothing.
                delLearnRecord();
            }

            @Override
            public void onLeft() {
            }
        });
        dialog.setDialogTitle(title);
        dialog.setStrRight(getString(R.string.my_str_record_right));
        dialog.setStrLeft(getString(R.string.text_cancel));

        dialog.show();
    }

    @Override
    public void OnItemClick(int position, LearnRecordBean bean) {
        // The page that opens is chosen from the record's type.
        Utils.toPageWithTypeId(activity, bean, bean.getType());
    }


    /**
     * 获取学习记录信息
     */
    private void getLearnRecord() {

        // The page size of 10 passed here has to match the offset += 10 step in the callback, or
        // pages would overlap or be skipped.
        ExternalFactory.getInstance()
                .createResourceAboutReq()
                .getSearchRecordData(UserUtils.getAccessTokenHeader(), swipeLayout, 10,
                        offset, new AbsResourceAboutData() {
                            @Override
                            public void getSearRecordJson(final int count, final ArrayList<LearnRecordBean> dataBeanList) {
                                // Posts to the UI thread through the home activity's instance
                                // before touching shared state and views.
                                HomeActivity.instance.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Recreates the list if it is null, so the code below
                                        // never works on a null list.
                                        if (dataList == null) {
                                            dataList = new ArrayList<>();
                                        }
                                        total = count;
                                        // Offset 0 means this is the initial load or a refresh, so
                                        // the response replaces old entries instead of being
                                        // appended.
                                        if (offset == 0) {
                                            dataList.clear();
                                        }

                                        if (dataBeanList != null && dataBeanList.size() > 0) {
                                            dataList.addAll(dataBeanList);
                                        }

                                        // Advances by the page size whatever the page held. For
                                        // example, offset goes from 0 to 10 even if only 3 records
                                        // came back.
                                        offset += 10;

                                        // Shows the list when any records are held, and the empty
                                        // view otherwise. An empty page at offset 0 therefore
                                        // shows the empty view.
                                        if (dataList != null && dataList.size() > 0) {
                                            viewEmpty.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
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
    public void onRefresh() {
        // Checks connectivity before starting a request.
        boolean checkNet = SystemUtils.checkAllNet(activity);

        if (checkNet) {
            // Resetting both values makes the next response replace the list, and lets load-more
            // run again once the new total arrives.
            offset = 0;
            total = 0;
            getLearnRecord();
        } else {
            // When offline no request starts, so the refresh spinner has to be stopped here.
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
        }

    }
}
