/*
 * Turns the intent's column number into a string id, sets up an empty list and then asks the
 * server for that column's detail. When the reply arrives, work moves to the main thread. The
 * column's fields are copied into a ColumnHeadBean that fills the head views, and the column's
 * items replace the adapter's data.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.abs.AbsColumnDetailReqData;
import com.peldavan.net.bean.ColumnDetailBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.RecommendItemColumnAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.bean.ColumnHeadBean;
import com.valderia.util.BaseOptions;
import com.valderia.util.UserUtils;

/**
 * A subscribed column (extra "resource_id", its number; "from_launch" when the launch picture
 * opened it): the column read from the server, its head (cover, title, detail, subscribed) over its
 * items, each of which opens its page.
 */
public class ColumnListActivity extends BaseActivity {

    private String columnId;
    private RecommendItemColumnAdapter adapter;
    private RecyclerView rcyList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_column_list);
        // A missing extra gives 0, which is requested as column "0".
        columnId = String.valueOf(getIntent().getIntExtra("resource_id", 0));
        initView();
        // initData needs rcyList, which initView finds. getDataFromNet runs last so the adapter
        // already exists when the reply lands.
        initData();
        initListener();
        getDataFromNet();
    }

    @Override
    public void initView() {
        rcyList = findViewById(R.id.rcy_va_list);
    }

    @Override
    public void initData() {
        adapter = new RecommendItemColumnAdapter(this);
        // A vertical LinearLayoutManager lays the items out one under another.
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_va_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void getDataFromDB() {
    }

    @Override
    public void getDataFromNet() {
        ExternalFactory.getInstance().createColumnDetailReq().getColumnDetail(UserUtils.getAccessTokenHeader(), columnId,
                null, new AbsColumnDetailReqData() {
                    @Override
                    public void getColumnDetailSuccData(final ColumnDetailBean bean, String type) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null reply leaves the page as laid out: empty head views and
                                // an empty list.
                                if (bean == null) {
                                    return;
                                }
                                // The head is built from the reply's picture, title, desc and
                                // subscribe flag, and is used only to fill the views in setHead.
                                ColumnHeadBean head = new ColumnHeadBean();
                                head.setId(bean.getId());
                                head.setStrImgUrl(bean.getPicture());
                                head.setStrTitle(bean.getTitle());
                                head.setStrDetail(bean.getDesc());
                                head.setSubscribe(bean.isIs_subscribe());
                                setHead(head);
                                // The whole item list is replaced by the reply's data, and
                                // notifyDataSetChanged then redraws every row.
                                adapter.setDataList(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    private void setHead(ColumnHeadBean head) {
        ((TextView) findViewById(R.id.tv_va_title)).setText(head.getStrTitle());
        ImageLoader.getInstance().displayImage(head.getStrImgUrl(), (ImageView) findViewById(R.id.iv_va_column_cover),
                BaseOptions.getInstance().getCourseImgOptions());
        ((TextView) findViewById(R.id.tv_va_column_title)).setText(head.getStrTitle());
        ((TextView) findViewById(R.id.tv_va_column_detail)).setText(head.getStrDetail());
        ((TextView) findViewById(R.id.tv_va_column_subscribe)).setText(head.isSubscribe() ? R.string.va_column_subscribed : R.string.va_column_not_subscribed);
    }
}
