/*
 * Shows a vertical recommendation feed with a banner on top, pull-to-refresh, and paging as the
 * user nears the end of the list. getDataFromNet asks for banners and the first content page.
 * getDataList and requestContentData then fetch limit items at offset, and the UI-thread callback
 * either replaces or appends to contents depending on loadMore. The fields loadMore, offset and
 * hasMoreData are shared by the refresh listener, the scroll listener, the host activity's update
 * hook and the request callbacks. Every content failure path calls cancelLoadMore to roll offset
 * back. Item clicks fill in missing share data, log the click, report the item as read and open
 * the target page.
 */
package com.valderia.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.RecommendHomeAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseFragment;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.ui.HomeActivity;
import com.valderia.util.BaseOptions;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.valderia.view.banner.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.RecommendBannerBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.ShareDataBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

/**
 * 推荐首页
 *
 */

public class RecommendFragment extends BaseFragment implements RecommendHomeAdapter.OnItemClickListener, HomeActivity.PopUpdateRecommendUIListener {
    RecyclerView recommendListView;
    private RecommendHomeAdapter adapter;
    /**
     * Banner callbacks are handed to the adapter once banner data arrives. A click logs the banner
     * position and link type under pageID as read at click time, then opens the page for that link
     * type from the home activity.
     */
    private ImageCycleView.ImageCycleViewListener bannerViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(RecommendBannerBean info, int position, View imageView) {
            LogBeanUtil.getInstance().addClickLog(pageID, "" + position, "BANNER", pageID, info.getLink_type(), true);
            Utils.toPageWithTypeId(HomeActivity.instance, info, info.getLink_type());
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, BaseOptions.getInstance().getCourseImgOptions());
        }

    };
    /**
     * The root view is cached so that onCreateView builds it only once per fragment instance.
     */
    View view;
    LinearLayoutManager layoutManager;
    /**
     * The first call inflates the layout, sets pageID before the load log, then loads data and
     * attaches listeners. Later calls, such as when the pager recreates the page, detach the
     * cached view from the container, redraw the adapter with the data it already holds and stop
     * the spinner, with no new request.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {if(this.view!=null){
        // reuse the already inflated view
        container.removeView(view);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);

        return view;}
        this.view = inflater.inflate(R.layout.frg_recommend, null);
        initView(this.view);
        // pageID must be set before the load log here and before any click log, since the banner
        // listener and OnItemClick both prefix their logs with it.
        pageID = "RECOMMEND";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initData();
        initListener();
        return view;

    }
    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same label, so each visible span
        // is reported as one pair.
        StatService.onPageStart(getActivity(), "主页资源界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "主页资源界面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The spinner starts in the refreshing state because initData issues a request straight away.
     * This also registers the fragment with the host so updateSelectedUI can be called from there,
     * and the casts mean the host activity must be a HomeActivity.
     */
    @Override
    public void initView(View view) {
        recommendListView = view.findViewById(R.id.rlv_recommend);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recommendListView.setLayoutManager(layoutManager);
        adapter = new RecommendHomeAdapter(getActivity());
        adapter.getItemViewType(1);
        recommendListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout = view.findViewById(R.id.view_refresh);
        refreshLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B,
                R.color.color_D13B3B, R.color.color_D13B3B);
        // Sets the pull distance, in pixels, needed to trigger a refresh.
        refreshLayout.setDistanceToTriggerSync(160);
        refreshLayout.setRefreshing(true);
        // The dialog is created up front; getDataList later drops it to null or recreates it
        // depending on the kind of load.
        dialog = CustomProgressDialog.createLoadingDialog(HomeActivity.instance);
        ((HomeActivity) getActivity()).setRecommendUIListener(this);
        ((BaseActivity)getActivity()).setScrollFolating(recommendListView);
    }

    @Override
    public void initData() {
        getDataFromNet();
    }


    /**
     * Holds the items shown in the list. It is null until the first page arrives, replaced by a
     * fresh page on reload, and extended in place on load-more.
     */
    ArrayList<RecommendContentBean> contents;
    /**
     * True while an appended page is pending; the success callback checks it to choose between
     * appending and replacing.
     */
    boolean loadMore = false;
    /**
     * Sets the page size. offset grows by this value for each load-more, for example 0, then 4,
     * then 8, and cancelLoadMore steps it back by the same amount.
     */
    int limit = 4;
    int offset = 0;
    /**
     * Copied from the server's hasOld flag on every successful content response; it gates further
     * load-more calls.
     */
    boolean hasMoreData = false;
    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from the first page in replace mode.
                refreshLayout.setRefreshing(true);
                loadMore = false;
                offset = 0;
                getDataFromNet();
            }
        });
        recommendListView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The guard pages only after a first page exists, with no request in flight, and
                // when the server reported more data. requestContentData turns the spinner on for
                // every request, so isRefreshing also blocks a second load-more while one is
                // pending.
                if (contents != null && !refreshLayout.isRefreshing() && hasMoreData) {
                    loadMore = true;
                    // offset is advanced before the request so that the request asks for the next
                    // page.
                    offset += limit;
                    getDataList(false);
                }
            }
        });
    }



    @Override
    public void getDataFromNet() {
        // Without a HomeActivity instance the loading dialog, which is built on that activity, is
        // dropped.
        if (HomeActivity.instance == null) {
            dialog = null;
        }
        ExternalFactory.getInstance().createRecommendReq().getBannerData(UserUtils.getRequestTokenHeader(), null, new AbsRecommendReqData() {
            @Override
            public void getBannerSuccData(final ArrayList<RecommendBannerBean> bannerList,int code, String message) {
                // Adapter changes are posted to the UI thread through the activity, because the
                // response callback may run elsewhere.
                HomeActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setBannerList(bannerList);
                        adapter.setBannerViewListener(bannerViewListener);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

        });
        // The content request starts alongside the banner request without waiting for it, using
        // whatever offset and loadMore the caller has set.
        getDataList(false);
    }

    /**
     * The adapter passes the clicked item as object, and it must be a
     * RecommendContentBean.DataBean for the cast to succeed.
     */
    @Override
    public void OnItemClick(int position, int type, Object object) {
        RecommendContentBean.DataBean bean = (RecommendContentBean.DataBean) object;
        // When share data is missing or has an empty title, it is built from the item. The
        // description falls back to the title, and the image prefers the big image, then the small
        // one, then a fixed logo. The result is stored on the bean so later taps reuse it.
        if (bean.getShare_data() == null || TextUtils.isEmpty(bean.getShare_data().getShare_title())) {
            ShareDataBean shareDataBean = new ShareDataBean();
            shareDataBean.setShare_desc(TextUtils.isEmpty(bean.getDesc()) ? bean.getTitle() : bean.getDesc());
            shareDataBean.setShare_link(bean.getLink());
            String shareImage = "http://images.example/logo-big@3x.png";
            if (!TextUtils.isEmpty(bean.getBig_image())) {
                shareImage = bean.getBig_image();
            } else if (!TextUtils.isEmpty(bean.getSmall_image())) {
                shareImage = bean.getSmall_image();
            }
            shareDataBean.setShare_picture(shareImage);
            shareDataBean.setShare_title(bean.getTitle());
            bean.setShare_data(shareDataBean);
        }
        String recommendResourceId;
        // Types 15 and 17 log the numeric id; other types log the resource id or, when that is
        // empty, the link. For example, type 15 with id 42 logs "42".
        if (type == 15 || type == 17) {
            recommendResourceId = bean.getId() + "";
        } else {
            recommendResourceId = !TextUtils.isEmpty(bean.getResource_id()) ? bean.getResource_id() : bean.getLink();
        }
        String recommendId = bean.getId() + "";
        recommendId = !TextUtils.isEmpty(recommendId) ? recommendId : "";
        // The read report is sent without waiting, and its callback ignores the result.
        updateRead(bean);
        LogBeanUtil.getInstance().addClickLog(pageID + "#" + recommendId, "" + position, "LIST#" + Utils.getLogTypeString(type), "RECOMMEND", Utils.getLogTypeString(type) + "#" + recommendResourceId, true);
        Utils.toPageWithTypeId(getActivity(), bean, bean.getType());
    }
    private void updateRead(RecommendContentBean.DataBean bean) {
        ExternalFactory.getInstance().createRecommendReq().updateRecommendRead(UserUtils.getRequestTokenHeader(), bean.getId(), null, new AbsRecommendReqData() {
            @Override
            public void updateRead(boolean success, String message) {
            }
        });
    }

    /**
     * Called through the listener registered with HomeActivity in initView. It reloads the first
     * page without the progress dialog, and its response replaces the list.
     */
    @Override
    public void updateSelectedUI() {
        loadMore = false;
        offset = 0;
        getDataList(true);
    }

    /**
     * Undoes the offset step made by the scroll listener so the next attempt asks for the same
     * page again, for example a pending load at 8 goes back to 4. Outside load-more it does
     * nothing, so a reload at 0 stays at 0.
     */
    private void cancelLoadMore() {
        if (loadMore) {
            loadMore = false;
            offset -= limit;
        }
    }

    /**
     * This is the loading dialog tied to HomeActivity.instance. getDataList sets it to null for
     * silent loads or when that activity is absent, and otherwise creates it only if it is null.
     */
    protected CustomProgressDialog dialog;


    /**
     * With no network it undoes a pending load-more, clears the spinner and redraws, leaving
     * contents as they were.
     */
    private void getDataList(boolean silentLoading) {
        if (Utils.checkNoNetworkTips(getActivity())) {
            cancelLoadMore();
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            return;
        }
        // silent loading drops the progress dialog
        if (HomeActivity.instance == null) {
            dialog = null;
        }else{
            if (silentLoading){
                dialog = null;
            }else{
                if (dialog == null) {
                    dialog = CustomProgressDialog.createLoadingDialog(HomeActivity.instance);
                }
            }
        }
        requestContentData();
    }

    private void requestContentData() {
        // The spinner is turned on for every content request; the scroll listener relies on this
        // to avoid overlapping loads.
        refreshLayout.setRefreshing(true);
        ExternalFactory.getInstance().createRecommendReq().getRecommendContentData(
                UserUtils.getRequestTokenHeader(), limit, offset,
                null, new AbsRecommendReqData() {
                    @Override
                    public void getRecommendContentSuccData(final ArrayList<RecommendContentBean> noticesList,
                                                     int code, final boolean hasOld, String detail) {
                        HomeActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // hasMoreData is updated before the append or replace, so the next
                                // scroll check already sees the server's answer.
                                hasMoreData = hasOld;
                                // Appending keeps the list object the adapter already holds, so
                                // notifyDataSetChanged is enough. A replace must hand the new list
                                // to the adapter.
                                if (loadMore) {
                                    loadMore = false;
                                    contents.addAll(noticesList);
                                } else {
                                    contents = noticesList;
                                    adapter.setRecommentContentList(contents);

                                }
                                adapter.notifyDataSetChanged();
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    // Error, exception and parse failures all undo a pending load-more, stop the
                    // spinner and redraw. contents are left as they are.
                    @Override
                    public void getErrData(int errCode, String errMessage, String detail) {
                        HomeActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelLoadMore();
                                adapter.notifyDataSetChanged();
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void getExceptionData(int errCode, String errMessage, String detail) {

                        HomeActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelLoadMore();
                                adapter.notifyDataSetChanged();
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    }

                    @Override
                    public void getParserErrData(int errCode, String errMessage, String detail) {

                        HomeActivity.instance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cancelLoadMore();
                                adapter.notifyDataSetChanged();
                                refreshLayout.setRefreshing(false);
                            }
                        });
                    }
                });
    }
    CustomSwipeRefreshLayout refreshLayout;
    /**
     * Factory with no arguments; the fragment needs no bundle.
     */
    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }
}
