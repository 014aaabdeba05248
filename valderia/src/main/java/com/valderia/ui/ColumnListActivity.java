package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peldavan.net.abs.AbsColumnDetailReqData;
import com.peldavan.net.bean.ColumnDetailBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.ColumnDetailAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

/**
 * A subscribed column (extra "resource_id"; "from_launch" when the launch picture opened it): the
 * column read from the server, shown as the column detail rows show a column.
 */
public class ColumnListActivity extends BaseActivity {

    private String columnId;
    private ColumnDetailAdapter adapter;
    private RecyclerView rcyList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_list);
        columnId = getIntent().getStringExtra("resource_id");
        initView();
        initData();
        initListener();
        getDataFromNet();
    }

    @Override
    public void initView() {
        rcyList = (RecyclerView) findViewById(R.id.rcy_va_list);
    }

    @Override
    public void initData() {
        adapter = new ColumnDetailAdapter(this);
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
                                RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
                                dataBean.setResource_id(columnId);
                                dataBean.setType(17);
                                adapter.setData(dataBean);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        adapter.onActivityPause();
    }
}
