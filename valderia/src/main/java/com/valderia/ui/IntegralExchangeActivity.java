/*
 * Lists prizes that can be exchanged for points, ten per request, with pull-to-refresh and endless
 * scrolling. getIntegralList requests a page at the current offset. Its callback clears the list
 * when offset is zero, appends the page, records the server count and advances offset, then
 * switches between the list and the empty view. Pull-to-refresh resets offset to zero, and the
 * scroll listener asks for more while fewer items are loaded than the server count. Tapping a
 * prize opens ExchangePointActivity; the header's right text opens IntegralRecordActivity. Both
 * receive the point total from the launching Intent.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.IntegralExchangeAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsIntegralExchangeData;
import com.peldavan.net.bean.IntegralListBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

public class IntegralExchangeActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, IntegralExchangeAdapter.OnItemClickListener {

    private View ivLeft;
    private TextView tvMore;
    private View rlEmpty;
    private TextView tvEmptyTips;
    public CustomSwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private IntegralExchangeAdapter adapter;
    private ArrayList<IntegralListBean> integralList;
    /**
     * Start index of the next request, shared by refresh, scrolling and the response callback.
     * After every response it grows by 10, whatever the page size.
     */
    private int offset = 0;
    /**
     * The count from the latest response; onLoadMore requests more only while fewer items than
     * this are shown.
     */
    private int total = 0;
    /**
     * Read from the intent_total_score extra, defaulting to 0, and forwarded unchanged to both
     * screens this activity opens.
     */
    private int totalScore;//总积分
    /**
     * Request code passed with the prize Intent to startActivityIfNeeded.
     */
    private int REQUEST_CODE_EXCHANGE = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(IntegralExchangeActivity.this, 1);
        setContentView(R.layout.activity_integral_exchange);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //单独记录页面【B】
        StatService.onPageEnd(this, "消息界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //单独记录页面【B】
        StatService.onPageStart(this, "消息界面");

    }

    @Override
    public void initView() {
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setText(getResources().getString(R.string.text_exchange_record));
        tvMore.setTextColor(getResources().getColor(R.color.color_9));
        TextView title = findViewById(R.id.tv_public_title);
        title.setText(getResources().getString(R.string.text_integral_exchange));
        ivLeft = findViewById(R.id.ll_public_left);
        recyclerView = findViewById(R.id.rcv_integral_exchange);
        rlEmpty = findViewById(R.id.rl_exchange_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_tips);

    }

    @Override
    public void initData() {
        swipeLayout = findViewById(R.id.swipe_layout_integral);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        swipeLayout.setDistanceToTriggerSync(160);
        integralList = new ArrayList<IntegralListBean>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IntegralExchangeAdapter(this);
        recyclerView.setAdapter(adapter);
        // The first page is requested only when a network is available; otherwise a toast is shown
        // and the list stays empty.
        if (SystemUtils.checkAllNet(this)) {
            getIntegralList();
        } else {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }

        totalScore = getIntent().getIntExtra("intent_total_score", 0);

    }

    private void getIntegralList() {
        ExternalFactory.getInstance().createIntegralExchangeReq()
                .getPrizeList(
                        UserUtils.getAccessTokenHeader(), 10, offset, swipeLayout, new AbsIntegralExchangeData() {
                            @Override
                            public void getPrizeList(
                                    final ArrayList<IntegralListBean> listBean, final int count) {
                                // The callback updates views, so its work is posted to the UI
                                // thread.
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        if (integralList == null) {
                                            integralList = new ArrayList<IntegralListBean>();
                                        }
                                        // An offset of zero means a first load or a refresh, so
                                        // old rows are dropped before the new page is added.
                                        if (offset == 0) {
                                            integralList.clear();
                                        }
                                        if (listBean != null && listBean.size() > 0) {
                                            integralList.addAll(listBean);
                                        }
                                        total = count;
                                        // Example: the first response brings 10 rows with count
                                        // 25, so offset becomes 10 and the next request starts at
                                        // the eleventh prize.
                                        offset += 10;
                                        // An empty combined list shows the empty view with its
                                        // no-points text and hides the RecyclerView.
                                        if (integralList != null && integralList.size() > 0) {
                                            if (integralList.size() > 0) {
                                                rlEmpty.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);

                                            } else {
                                                rlEmpty.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                                tvEmptyTips.setText(getResources().getString(R.string.text_no_integral));
                                            }
                                            adapter.setListData(integralList);
                                            // The listener and list are set again on every
                                            // response, so the adapter always holds the current
                                            // integralList.
                                            adapter.setOnItemClickListener(IntegralExchangeActivity.this);
                                            adapter.notifyDataSetChanged();

                                        } else {
                                            rlEmpty.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            tvEmptyTips.setText(getResources().getString(R.string.text_no_integral));
                                        }
                                    }
                                });
                            }

                        });
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // With a total of 25, loads run at offsets 10 and 20. Once 25 items are shown, 25
                // < 25 fails and no further requests are made.
                if (totalItemsCount < total) {
                    getIntegralList();
                }
            }
        });

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntegralExchangeActivity.this, IntegralRecordActivity.class);
                intent.putExtra("intent_total_score", totalScore);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRefresh() {
        if (SystemUtils.checkAllNet(this)) {
            // Offset is reset before the request, so the callback clears the list instead of
            // appending to it.
            offset = 0;
            getIntegralList();
        } else {
            // Without a network the spinner is stopped here, because no request is made that could
            // end it.
            swipeLayout.setRefreshing(false);
            com.valderia.toast.DefaultToast.makeText(IntegralExchangeActivity.this, R.string.net_error,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnItemClick(IntegralListBean bean) {
        // A null prize is ignored. The bean travels as an extra, together with the point total and
        // intent_page set to false.
        if (bean != null) {
            Intent intent = new Intent(IntegralExchangeActivity.this, ExchangePointActivity.class);
            intent.putExtra("intent_point", bean);
            intent.putExtra("intent_page", false);
            intent.putExtra("intent_total_score", totalScore);
            startActivityIfNeeded(intent, REQUEST_CODE_EXCHANGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
