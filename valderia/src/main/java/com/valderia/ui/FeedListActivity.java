/*
 * Shows the signed-in user's past feedback entries and lets them start a new one. onCreate builds
 * the views, the adapter and the back button. The list is then loaded in onResume, so it loads on
 * first show and again each time the screen returns to the front. Each server response replaces
 * the adapter's whole list on the UI thread. The adapter calls back into this activity through its
 * listener: onSub opens the feedback form, and item taps do nothing.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.bean.FeedUserBean;
import com.peldavan.net.factory.ExternalFactory;
import com.valderia.R;
import com.valderia.adapter.FeedListAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;

import java.util.ArrayList;

/**
 * The user's past feedback, with a button on top for a new one.
 */
public class FeedListActivity extends BaseActivity implements FeedListAdapter.OnItemClickListener {

    private RecyclerView rcyList;
    private FeedListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_list);
        // initView must run before initData, because initData attaches the adapter to rcyList,
        // which initView looks up.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only load, and it also covers the first show right after onCreate. Reloading
        // here means the list is read again once the form opened by onSub is closed.
        getDataFromNet();
    }

    @Override
    public void initView() {
        rcyList = findViewById(R.id.rcy_va_list);
        ((TextView) findViewById(R.id.tv_va_title)).setText(R.string.va_feedback_list);
    }

    @Override
    public void initData() {
        adapter = new FeedListAdapter(this);
        // Without this the adapter has no one to call for onSub or onItemClick.
        adapter.setListener(this);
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
        // The paging arguments are constants, so each load asks for the same single batch; no
        // later batches are requested.
        ExternalFactory.getInstance().createFeedback().getFeedList(UserUtils.getAccessTokenHeader(), 0, 1, 20, null,
                new AbsFeedbackData() {
                    @Override
                    public void getFeedList(int page, final ArrayList<FeedUserBean> list) {
                        // The callback's thread is not assumed to be the main one, and the adapter
                        // and RecyclerView may only be changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is replaced, not appended to, so repeated loads from
                                // onResume never duplicate rows.
                                adapter.setCurrentDataList(list);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    public void onItemClick(int position, Object data, FeedListAdapter.ItemViewHolder itemViewHolder) {
    }

    @Override
    public void onSub() {
        // Opens the form for a new feedback; onResume refreshes this list when the user comes
        // back.
        startActivity(new Intent(this, FeedBackActivity.class));
    }
}
