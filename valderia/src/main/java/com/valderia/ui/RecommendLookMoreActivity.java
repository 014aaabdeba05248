/*
 * Shows the items of one recommended topic as a vertical list that loads more pages as the user
 * scrolls. The launching intent supplies the topic id and may also carry an already-loaded content
 * bean. When that bean has rows, they are shown at once and paging continues from page 2.
 * Otherwise page 1 is fetched. getDataFromNet is shared by refresh, first load and load-more, and
 * each successful response advances page.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.RecommendLookMoreListAdapter;
import com.valderia.swipe.BaseSwipeActivity;
import com.valderia.toast.DefaultToast;
import com.valderia.util.UserUtils;
import com.valderia.view.EndlessRecyclerViewScrollListener;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.factory.ExternalFactory;

import gallanix.utils.SystemUtils;

/**
 * 推荐页查看更多 专题数据
 */

public class RecommendLookMoreActivity extends BaseSwipeActivity
{
    RecyclerView recyclerView;
    RecommendLookMoreListAdapter adapter;
    LinearLayoutManager layoutManager;

    private TextView tvMore;
    private TextView tvTitle;
    private View ivLeft;

    int page = 1;
    /**
     * Twenty items per request. The load-more check multiplies this by page.
     */
    int pageSize = 20;
    int total = 0;

    RecommendContentBean contentBean;

    /**
     * 频道id
     */
    int resId;
    /**
     * 记录是否是从启动页来的
     */
    private boolean fromLaunch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_recommend_look_more);
        getIntentData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, "更多资源界面");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        StatService.onPageStart(this, "更多资源界面");
    }

    private void getIntentData()
    {
        Intent intent = getIntent();
        // The id defaults to -1 when the extra is missing. A passed content bean's id overrides
        // it.
        resId = intent.getIntExtra("intent_block_id", -1);
        contentBean = intent.getParcelableExtra("recommend_look_more");
        fromLaunch = intent.getBooleanExtra("from_launch", false);

        if (contentBean != null)
        {
            resId = contentBean.getId();
        }
    }

    @Override
    public void initView()
    {
        super.initView();
        recyclerView = findViewById(R.id.rcv_special_list);
        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setVisibility(View.GONE);
        tvTitle = findViewById(R.id.tv_public_title);
        ivLeft = findViewById(R.id.ll_public_title);
        if (contentBean != null)
        {
            // A passed bean already counts as page 1, so page moves to 2 and the first load-more
            // request asks for the second page.
            page++;
            tvTitle.setText(contentBean.getTitle());
        }
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommendLookMoreListAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRefresh()
    {
        boolean isNetWork = SystemUtils.checkAllNet(this);
        if (isNetWork)
        {
            page = 1;
            getDataFromNet();
        } else
        {
            swipeLayout.setRefreshing(false);
            DefaultToast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData()
    {
        // When the passed bean has rows, they fill the adapter directly with no request. Otherwise
        // page is reset to 1 and fetched from the network.
        if (contentBean != null && contentBean.getData().size() > 0)
        {
            adapter.setTotalCount(contentBean.getCount());
            adapter.setLookMoreList(contentBean.getData());
            adapter.notifyDataSetChanged();
        } else
        {
            page = 1;
            getDataFromNet();
        }
    }

    @Override
    public void initListener()
    {
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount)
            {
                // Compares the loaded count with page times pageSize. For example, after the first
                // 20 rows page is 2, and since 20 < 40 is true, page 2 is requested.
                if (totalItemsCount < RecommendLookMoreActivity.this.page * pageSize)
                {
                    getDataFromNet();
                }
            }
        });
        tvMore.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void getDataFromNet()
    {
        // Requests the topic page at the current page and pageSize. The success callback runs its
        // work on the UI thread.
        ExternalFactory.getInstance().createRecommendReq().getSpecialData(UserUtils.getRequestTokenHeader(), page, pageSize, resId, swipeLayout, new AbsRecommendReqData()
        {
            @Override
            public void getSpecialSuccData(final RecommendContentBean contentBean, String msg)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {

                        if (contentBean == null)
                        {
                            return;
                        }

                        // A first page (a refresh) replaces the rows shown so far, since the
                        // adapter only appends.
                        if (page == 1)
                        {
                            adapter = new RecommendLookMoreListAdapter(RecommendLookMoreActivity.this);
                            recyclerView.setAdapter(adapter);
                        }

                        if (contentBean != null && contentBean.getData() != null && contentBean.getData().size() > 0)
                        {
                            // page advances only when the response has rows. The rows, count and
                            // title are still applied either way.
                            page++;
                        }

                        total = contentBean.getCount();
                        tvTitle.setText(contentBean.getTitle());
                        // The adapter receives the server count on every response, together with
                        // the newly loaded rows.
                        adapter.setTotalCount(contentBean.getCount());
                        adapter.setLookMoreList(contentBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // When the activity was opened from launch, the home screen is started and this activity
        // finishes before the normal back handling runs.
        if (fromLaunch)
        {
            toHome();
        }
        super.onBackPressed();
    }

    /**
     * 跳转到首页面
     */
    private void toHome()
    {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

}
