/*
 * Shows the contents of one column in a vertical list, with the column passed in as a parcelable
 * extra. onCreate sets up the status bar before the layout. It then reads the extra, finds the
 * views, fills the list and wires the back button. onResume and onPause send matching page start
 * and end events under the same page name, marking when the page is visible.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.ColumnDetailAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.LogBeanUtil;
import com.peldavan.net.bean.RecommendContentBean;

/**
 * 专栏详情页面
 */
public class ColumnDetailActivity extends BaseActivity {

    private View ivLeft;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    /**
     * This default object is always overwritten in onCreate by the extra, and becomes null if that
     * extra is absent.
     */
    private RecommendContentBean.DataBean dataBean = new RecommendContentBean.DataBean();
    private ColumnDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉轿式状态栏设置
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_column_detail);
        getBundleData();
        initView();
        initData();
        initListener();
    }

    private void getBundleData() {
        dataBean = getIntent().getParcelableExtra("column_data");
    }

    @Override
    public void initView() {
        TextView tvRight = findViewById(R.id.tv_public_right);
        tvRight.setVisibility(View.INVISIBLE);
        ivLeft = findViewById(R.id.ll_public_left);
        tvTitle = findViewById(R.id.tv_public_title);
        recyclerView = findViewById(R.id.rcv_column_detail);
    }

    @Override
    public void initData() {
        pageID = "COLUMN_DETAIL";
        // Logs a page load under the same id just assigned to pageID.
        LogBeanUtil.getInstance().addOnLoadLog("COLUMN_DETAIL", null, null, null, null, true);

        tvTitle.setText(getString(R.string.column_str_detail));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ColumnDetailAdapter(this);
        // The adapter gets dataBean exactly as read from the intent, including null when no column
        // was passed.
        adapter.setData(dataBean);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        if(adapter != null) {
            // The adapter is told about the pause and its rows are redrawn before the base class
            // pause and the page end event run.
            adapter.onActivityPause();
            adapter.notifyDataSetChanged();
        }
        super.onPause();
        StatService.onPageEnd(this,"专栏详情界面");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name must match the one used in onPause so the statistics service can pair
        // start and end.
        StatService.onPageStart(this, "专栏详情界面");
    }
}
