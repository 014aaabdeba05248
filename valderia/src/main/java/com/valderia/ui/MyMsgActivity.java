/*
 * Loads the user's message categories from the network and shows them as tabs with unread dots, or
 * an empty panel when none come back. initData makes the first request with position -1, which
 * builds the pager or the empty view. Later requests pass a tab index and refresh only that tab's
 * dot. Every response refills msgList on the UI thread, and updateTabRed reads that list by tab
 * index, so the list order must match the tab order. onResume refetches while tab 1 is selected,
 * and selecting tab 1 or 2 refreshes that tab's dot from the data already held.
 */
package com.valderia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.MsgTabAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.peldavan.mediaplayer.view.DefaultToast;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.bean.MyMsgBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

import gallanix.utils.SystemUtils;

/**
 * 我的消息
 *
 */
public class MyMsgActivity extends BaseActivity {

    private View ivLeft, rlEmpty;
    private TextView tvMore, tvEmptyTips;
    /**
     * One entry per message category, read by tab index; cleared and refilled on every response
     * rather than replaced.
     */
    private ArrayList<MyMsgBean> msgList;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this,1);
        setContentView(R.layout.activity_my_msg);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "消息界面");

    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onPageStart(this, "消息界面");
        // Before the pager is built there are no tabs, getSelectedTabPosition returns -1, and no
        // request is made; the first load comes from initData instead.
        if (tabLayout.getSelectedTabPosition()==1){
            getMsg2Net(tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void initView() {

        tvMore = findViewById(R.id.tv_public_right);
        tvMore.setText(getResources().getString(R.string.text_setting_msg));
        tvMore.setTextColor(getResources().getColor(R.color.color_9));
        TextView tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getResources().getString(R.string.text_my_msg));
        ivLeft = findViewById(R.id.ll_public_left);
        rlEmpty = findViewById(R.id.rl_my_empty);
        tvEmptyTips = findViewById(R.id.tv_empty_tips);
        viewPager = findViewById(R.id.vp_my_msg);
        tabLayout = findViewById(R.id.tab_my_msg);


    }

    @Override
    public void initData() {
        msgList = new ArrayList<>();
        // Without a network only a toast is shown; the empty panel and pager visibility are left
        // as the layout defines them.
        if (SystemUtils.checkAllNet(MyMsgActivity.this)) {
            getMsg2Net(-1);
        } else {
            DefaultToast.makeText(this, getString(R.string.net_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void getMsg2Net(final int position) {
        // The response callback is not assumed to arrive on the main thread, so all list and view
        // updates are wrapped in runOnUiThread below.
        ExternalFactory.getInstance().createMessageReq().getMyMsg(UserUtils.getAccessTokenHeader(), 10, 0, null, new AbsMessageReqData() {
            @Override
            public void getMyMsgData(final ArrayList<MyMsgBean> messageList, final int total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before addAll means a null or empty response leaves msgList
                        // empty, not holding stale entries.
                        if (msgList == null) {
                            msgList = new ArrayList<>();
                        } else {
                            msgList.clear();
                        }
                        if (messageList != null && messageList.size() > 0) {
                            msgList.addAll(messageList);
                        }


                        // A non-negative position marks a refresh of an existing tab. The value -1
                        // marks the first load, which chooses between the pager and the empty
                        // view.
                        if (position >= 0) {
                            //更新指定位置红点状态
                            updateTabRed(position);
                        } else {
                            if (msgList != null && msgList.size() > 0) {//显示数据
                                rlEmpty.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.VISIBLE);
                                viewPager.setVisibility(View.VISIBLE);
                                // The pager is built only on this first-load path; later responses
                                // never rebuild the tabs.
                                setupViewPager(viewPager);
                            } else {//无数据
                                rlEmpty.setVisibility(View.VISIBLE);
                                tabLayout.setVisibility(View.GONE);
                                viewPager.setVisibility(View.GONE);
                                tvEmptyTips.setText(getResources().getString(R.string.text_no_msg));
                            }

                        }

                    }
                });
            }
        });
    }


    private void setupViewPager(ViewPager viewPager) {
        MsgTabAdapter tabAdapter = new MsgTabAdapter(getSupportFragmentManager(), MyMsgActivity.this, msgList);
        // setupWithViewPager runs before setAdapter, so the TabLayout, which watches for adapter
        // changes, fills its tabs when the adapter is set on the next line.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(tabAdapter);

        //缩短indicator
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                Utils.setIndicatorWidth(tabLayout, 25);
            }
        });

        //设置自定义View
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = tabAdapter.getTabView(i);
            tabLayout.getTabAt(i).setCustomView(view);
        }

    }

    /**
     * Shows the dot only for a tab below index 2 whose entry has unread messages. For example,
     * index 1 with unread_num 3 shows it, index 2 with unread_num 5 hides it, and any index with 0
     * hides it. A tab with no custom view, or an empty msgList, leaves the dot unchanged.
     */
    private void updateTabRed(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        View view = tab.getCustomView();
        if (view != null) {
            ImageView iv = view.findViewById(R.id.iv_tab_red);
            if (msgList != null && msgList.size() > 0) {
                if (msgList.get(index).getUnread_num() > 0) {
                    if (index>=2){
                        iv.setVisibility(View.INVISIBLE);
                    }else {
                        iv.setVisibility(View.VISIBLE);
                    }

                } else {
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message settings screen without expecting a result.
                Intent intent = new Intent(MyMsgActivity.this, SettingMsgActivity.class);
                startActivity(intent);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Index 0 has no case, so selecting the first tab changes no dot.
                switch (tab.getPosition()) {
                    case 1 :
                        updateTabRed(tab.getPosition());
                        break;
                    case 2:
                        updateTabRed(tab.getPosition());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
