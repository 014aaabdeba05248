/*
 * Shows a pull-to-refresh list of honor plans fetched page by page, and swaps to a detail panel
 * with a three-column grid of members when an item's title is tapped. Paging uses the shared
 * fields limit, offset and loadMore: onRefresh and onMoreClick set them, the network callback
 * reads loadMore to choose replace or append, and handError rolls them back. Network results are
 * applied through activity.runOnUiThread before any view is touched. The detail panel and the list
 * share one area, and showDetial and showHonorList toggle which one is visible, with showDetail
 * recording the choice for scrollRefresh.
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
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.HonorMemberAdapter;
import com.valderia.adapter.SortHonorAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.bean.SortHonorBean;
import com.peldavan.net.factory.ExternalFactory;

/**
 * 奖杯
 */

public class SortTrophyFragment extends BaseFragment implements SortHonorAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView trophyRcy;
    CustomSwipeRefreshLayout customSwipeRefreshLayout;

    SortHonorAdapter adapter;

    View view;
    /**
     * Page size; offset moves by this much for each "more" request, so offsets go 0, 3, 6.
     */
    int limit = 3;
    int offset = 0;
    /**
     * True while a "more" request is in flight; it picks append over replace and is cleared on
     * success or failure.
     */
    boolean loadMore = false;
    private Activity activity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same cached-view reuse as the parent fragment: detach from container, then return.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.frg_sort_trophy, container, false);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initData() {
        // The adapter is only attached to trophyRcy once the first response or error arrives.
        adapter = new SortHonorAdapter(getContext());
        adapter.setOnItemClickListener(this);
        // detailRcy is found by initDetailView during initView, so initView must run before this
        // line.
        detailRcy.setNestedScrollingEnabled(false);
        trophyRcy.setNestedScrollingEnabled(false);

        customSwipeRefreshLayout.setOnRefreshListener(this);
        customSwipeRefreshLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        customSwipeRefreshLayout.setDistanceToTriggerSync(160);
        // The spinner shows at once for the first load, which passes no dialog.
        customSwipeRefreshLayout.setRefreshing(true);
        getData2Net(null);
    }

    /**
     * dialog is null for the first load and for pull refresh, and is a loading dialog for "more"
     * requests; it is handed to the request call.
     */
    private void getData2Net(CustomProgressDialog dialog) {
        // When the network check returns true, no request is made and handError resets the spinner
        // and paging state.
        if (!Utils.checkNoNetworkTips(activity)) {
            ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanHonor(UserUtils.getDefaultHttpHeader(), limit, offset, dialog, new AbsStudyPlanReqResultData() {


                @Override
                public void getStudyPlanHonor(SortHonorBean sortHonorBean) {
                    // A response with a null results list goes through the same path as a failed
                    // request.
                    if (activity == null || sortHonorBean.getResults() == null) {
                        handError();
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            customSwipeRefreshLayout.setRefreshing(false);
                            // Example: after onMoreClick, offset is 3 and loadMore is true, so the
                            // second page is appended instead of replacing the list.
                            if (loadMore) {
                                loadMoreData(sortHonorBean);
                            } else {
                                refreshData(sortHonorBean);
                            }
                        }
                    });

                }

                @Override
                public void getErrData(int stateCode, String exceptionCode, String exceptionMsg) {
                    handError();
                }

                @Override
                public void getParserErrData(int stateCode, String exceptionCode, String exceptionMsg) {
                    handError();
                }

                @Override
                public void getExceptionData(int toastCode, String userToatMsg, String devToastMsg) {
                    handError();
                }
            });
        } else {
            handError();
        }
    }

    /**
     * Undoes a failed "more" step: offset 3 falls back to 0, so the next attempt asks for the same
     * page again; the adapter is also attached so the list shows whatever it already holds.
     */
    private void handError() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                customSwipeRefreshLayout.setRefreshing(false);
                if (loadMore) {
                    loadMore = false;
                    offset -= limit;
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                trophyRcy.setLayoutManager(layoutManager);
                trophyRcy.setAdapter(adapter);
            }
        });
    }

    /**
     * Appends the new page and leaves the total count set by the last refresh as it was.
     */
    private void loadMoreData(SortHonorBean sortHonorBean) {
        loadMore = false;
        adapter.addBeans(sortHonorBean.getResults());
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the results and stores the total count; only the first success attaches a layout
     * manager and the adapter, and later ones just notify.
     */
    private void refreshData(SortHonorBean sortHonorBean) {
        adapter.setCount(sortHonorBean.getCount());
        if (trophyRcy.getAdapter() != null) {
            adapter.setResultsBeans(sortHonorBean.getResults());
            adapter.notifyDataSetChanged();
        } else {
            adapter.setResultsBeans(sortHonorBean.getResults());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            trophyRcy.setLayoutManager(layoutManager);
            trophyRcy.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {
        // The back link leaves the detail panel and returns to the honor list.
        detailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHonorList();
            }
        });
    }

    @Override
    public void initView(View view) {
        trophyRcy = view.findViewById(R.id.rcy_sort_trophy);
        customSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        honorDetail = view.findViewById(R.id.honor_detail);
        initDetailView(honorDetail);
    }
    RecyclerView detailRcy;
    HonorMemberAdapter detailAdapter;
    LinearLayout detailBack;
    TextView detailTitle;

    private void initDetailView(View honorDetail) {
        detailRcy = honorDetail.findViewById(R.id.rcy_detail);
        // Created here but attached to detailRcy only when the first detail response arrives.
        detailAdapter = new HonorMemberAdapter(getContext());

        detailBack = honorDetail.findViewById(R.id.ll_back);
        detailTitle = honorDetail.findViewById(R.id.title);
    }

    private void getHonorDetail(String id) {
        // Each detail fetch shows a cancelable loading dialog; on success the detail panel is
        // shown and filled on the UI thread.
        ExternalFactory.getInstance().createStudyPlanRequest().getStudyPlanHonorDetail(UserUtils.getDefaultHttpHeader(), id, CustomProgressDialog.createLoadingDialog(getContext(), true), new AbsStudyPlanReqResultData() {


            @Override
            public void getStudyPlanHonorDetail(final SortHonorBean.ResultsBean resultsBean) {
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDetial();
                        detailTitle.setText(resultsBean.getPlan_name());

                        // The three-column grid is set up once; later details only replace the
                        // members and notify.
                        if (detailRcy.getAdapter() == null) {
                            detailAdapter.setMembers(resultsBean.getUser_complate_info());
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            detailRcy.setLayoutManager(layoutManager);
                            detailRcy.setAdapter(detailAdapter);
                        } else {
                            detailAdapter.setMembers(resultsBean.getUser_complate_info());
                            detailAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        });
    }

    View honorDetail;
    /**
     * True while the detail panel is visible; scrollRefresh skips refreshing in that case.
     */
    boolean showDetail = false;

    private void showDetial() {
        showDetail = true;
        customSwipeRefreshLayout.setVisibility(View.GONE);
        honorDetail.setVisibility(View.VISIBLE);
    }

    private void showHonorList() {
        showDetail = false;
        customSwipeRefreshLayout.setVisibility(View.VISIBLE);
        honorDetail.setVisibility(View.GONE);
    }

    @Override
    public void onTitleClick(int position, Object bean) {
        if (customSwipeRefreshLayout.isRefreshing()) {
            //刷新时不能点击
            return;
        }
        // The clicked item is cast to ResultsBean, and its id is turned into a string for the
        // detail request.
        SortHonorBean.ResultsBean resultsBean = (SortHonorBean.ResultsBean) bean;
        getHonorDetail(resultsBean.getId() + "");
    }

    /**
     * Example: from offset 0, one click sets offset 3 and requests that page with a loading
     * dialog.
     */
    @Override
    public void onMoreClick() {
        loadMore = true;
        offset += limit;
        getData2Net(CustomProgressDialog.createLoadingDialog(getContext(), true));
    }

    /**
     * Goes back to the first page, and clearing loadMore makes the result replace the list.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        loadMore = false;
        getData2Net(null);
    }
    /**
     * Refreshes only while the fragment is added and the list, not the detail panel, is showing;
     * it shows the spinner and then reloads from offset 0.
     */
    public void scrollRefresh() {
        if (!isAdded()) return;
        if (showDetail) return;
        customSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }
}
