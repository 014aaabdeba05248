/*
 * Shows a subscription list as a paged RecyclerView with pull-to-refresh and deletion by long
 * press. getDataFromNet asks for page currentPage of pageSize items. On a non-empty success it
 * clears the adapter when isRefresh is set, hands it the page and advances currentPage. onRefresh
 * and a finished deletion reset to page 1 with isRefresh true, while the endless scroll listener
 * clears isRefresh and asks for the next page while fewer than total items are loaded. A long
 * press opens a confirm dialog whose right button sends the delete request. onCreate must run
 * initView before initData and initListener, because both use the views, adapter and layout
 * manager it creates.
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
import com.valderia.adapter.SubscribeListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.dialog.CustomProgressDialog;
import com.valderia.dialog.MoreButtonDialog;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.net.abs.SubscribeCallback;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * 订阅列表界面
 */

public class SubscribeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SubscribeListAdapter.OnLongItemClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SubscribeListAdapter adapter;
    public CustomSwipeRefreshLayout swipeLayout;
    private TextView tvMore;
    private View viewLeft;
    /**
     * Next page to request, starting at 1. It advances only when a response carries at least one
     * item, so an empty page leaves it unchanged.
     */
    int currentPage = 1;
    /**
     * Items per request. With 2 per page and total 5, pages 1, 2 and 3 bring the list to 2, 4 and
     * 5 items, and the scroll listener stops once it reports 5.
     */
    int pageSize = 2;
    /**
     * Server total that gates load-more. It stays 0 until a non-empty page reports a positive
     * count, so scrolling loads nothing before the first page arrives.
     */
    int total = 0;
    /**
     * Decides whether the next successful page replaces the list (true) or is appended to it
     * (false). It stays true after a pull-to-refresh or a deletion until scrolling asks for another page.
     */
    boolean isRefresh = false;
    protected CustomProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_subscribe_list);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(SubscribeActivity.this, "我的订阅界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(SubscribeActivity.this, "我的订阅界面");
    }
    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rcv_subscribe_list);
        swipeLayout = this.findViewById(R.id.swipe_layout_subscribe);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setVisibility(View.GONE);
        TextView tvT = findViewById(R.id.tv_public_title);
        viewLeft = findViewById(R.id.ll_public_left);
        tvT.setText(R.string.my_str_subscribe);
        // The loading dialog is created here but is handed only to the delete request, not to the
        // list request.
        dialog = CustomProgressDialog.createLoadingDialog(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SubscribeListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Sets the adapter's empty state to 0 before any data arrives. The callbacks below switch
        // it to 2 on any failure, to 1 when page 1 comes back empty and to 3 after a deletion.
        adapter.setEmpty(0);
    }

    @Override
    public void onRefresh() {
        // With a network, page 1 is reloaded and replaces the current items. Without one, the
        // spinner is stopped here because no request is started.
        if (SystemUtils.checkAllNet(this)) {
            isRefresh = true;
            currentPage = 1;
            getDataFromNet();
        } else {
            isRefresh = false;
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    @Override
    public void initListener() {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // totalItemsCount comes from the listener and total from the last accepted
                // response. While total is 0, no page beyond the first is requested.
                if (totalItemsCount < total) {
                    isRefresh = false;
                    getDataFromNet();
                }
            }
        });
        tvMore.setVisibility(View.GONE);
        viewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnLongItemClickListener(this);
    }

    @Override
    public void getDataFromNet() {
        // The swipe layout is passed along with the callback. All three failure callbacks run
        // their base handling and then post the same empty-state update to the main thread.
        ExternalFactory.getInstance().createSubscribeReq().getSubscribeListData(UserUtils.getRequestTokenHeader(), currentPage, pageSize, swipeLayout, new SubscribeCallback() {
            @Override
            public void getErrData(int errorCode, String method, String errMsg) {
                super.getErrData(errorCode, method, errMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getParserErrData(int errorCode, String method, String errMsg) {
                super.getParserErrData(errorCode, method, errMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getExceptionData(int errorCode, String method, String errMsg) {
                super.getExceptionData(errorCode, method, errMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setEmpty(2);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void getSubscribeListSucc(final ArrayList<RecommendContentBean.DataBean> dataBeenList, final int totalCount) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty response changes nothing except on page 1, where it switches
                        // the adapter to empty state 1. currentPage is not advanced, so a retry
                        // asks for the same page.
                        if (dataBeenList.size() > 0) {
                            currentPage++;
                            if (adapter != null) {
                                if (isRefresh)
                                    adapter.clearList();
                                // A non-positive count leaves the previous total in place.
                                if (totalCount > 0)
                                    total = totalCount;
                                adapter.setDataList(dataBeenList);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (currentPage == 1){
                            adapter.setEmpty(1);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        });
    }

    private void delSubscribe(final RecommendContentBean.DataBean dataBean) {
        // The progress dialog is passed to the delete request. The callback acts only when isTrue
        // is set, and its UI work is posted to the main thread.
        ExternalFactory.getInstance().createSubscribeReq().deleteSubscribeReq(UserUtils.getRequestTokenHeader(), dataBean.getId(), dialog,new SubscribeCallback(){
            @Override
            public void getSuccData(final boolean isTrue, String msg) {
                super.getSuccData(isTrue, msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       if (isTrue) {
                           // total is lowered by one but never below 1, e.g. 3 becomes 2 and 1
                           // stays 1.
                           if (total > 1)
                               total--;
                           if (adapter != null) {
                               // The bean is removed locally first, so the item disappears before
                               // the page 1 reload below completes.
                               adapter.clearList(dataBean);
                               adapter.setEmpty(3);
                               adapter.notifyDataSetChanged();
                           }
                           // The server items have shifted, so the list is reloaded from page 1.
                           isRefresh = true;
                           currentPage = 1;
                           getDataFromNet();

                       }
                    }
                });
            }
        });
    }

    @Override
    public void onLongItemClick(Object object) {
        // The adapter's listener hands over an Object, so this cast assumes every long-pressed
        // item is a RecommendContentBean.DataBean.
        RecommendContentBean.DataBean dataBean = (RecommendContentBean.DataBean) object;
        delSubscribeDialog(dataBean);
    }

    private void delSubscribeDialog(final RecommendContentBean.DataBean dataBean) {
        // Only the right button triggers deletion. The left button and show callbacks are empty,
        // so cancelling sends nothing.
        MoreButtonDialog asleepDialog = new MoreButtonDialog(SubscribeActivity.this, R.style.DefaultDialog, new MoreButtonDialog.InfoCallback() {
            @Override
            public void onRight() {
                delSubscribe(dataBean);
            }

            @Override
            public void onLeft() {

            }

            @Override
            public void show() {

            }
        });
        // The title template is filled with the item's title, so the prompt names the subscription
        // about to be removed.
        asleepDialog.setDialogTitle(String.format(getResources().getString(R.string.my_str_subscribe_dialog_title), dataBean.getTitle()));
        asleepDialog.setStrRight(getString(R.string.text_ok));
        asleepDialog.setStrLeft(getString(R.string.text_cancel));
        asleepDialog.show();
    }
}
