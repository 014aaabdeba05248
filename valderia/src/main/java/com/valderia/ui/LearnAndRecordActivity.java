/*
 * Home screen with two tabs, browse records and the study plan, each a fragment shown in a
 * ViewPager linked to a TabLayout. onCreate finds the views and builds the pager. It then sets
 * pageID and logs the page load, and attaches the listeners last. The right title button is
 * visible only while the first tab is selected, and its clicks are forwarded to the browse record
 * fragment.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.TabAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.fragment.BrowseRecordFragment;
import com.valderia.fragment.StudyMyPlanFragment;
import com.valderia.util.LogBeanUtil;

import java.util.ArrayList;

/**
 * * 首页-浏览记录，学习计划
 */
public class LearnAndRecordActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Parallel lists: titles entry i labels fragment i; both are filled once by setupViewPager.
     */
    ArrayList<Fragment> views = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private View ivLeft;
    private TextView tvMore;
    /**
     * Kept so right-button clicks can be forwarded; null until setupViewPager runs.
     */
    private BrowseRecordFragment browseRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this, 1);
        setContentView(R.layout.activity_learn_record);
        initView();
        initData();
        // pageID is set after initData so the load log below uses "ABOUT".
        pageID = "ABOUT";
        LogBeanUtil.getInstance().addOnLoadLog(pageID, null, null, null, null, true);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "关于界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "关于界面");
    }
    @Override
    public void initView() {
        TextView mTitle = findViewById(R.id.tv_public_title);
        mTitle.setVisibility(View.GONE);
        viewPager = findViewById(R.id.vp_learn_record);
        tabLayout = findViewById(R.id.tab_public);
        tabLayout.setVisibility(View.VISIBLE);
        ivLeft = findViewById(R.id.ll_public_left);
        tvMore = findViewById(R.id.tv_public_right);
        // Shown at start because tab 0, the browse records tab, is selected first.
        tvMore.setText(R.string.my_str_record_right);
        tvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // onCreate already runs on the UI thread, where runOnUiThread runs the task at once, so
        // the pager exists before initListener is called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupViewPager();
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the browse record tab, which uses the right button; position 1 is
                // the plan tab, which hides it.
                switch (tab.getPosition()) {
                    case 0:
                        tvMore.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvMore.setVisibility(View.GONE);
                        break;
                    default:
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

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against clicks arriving before setupViewPager has created the fragment.
                if (browseRecordFragment != null) {
                    browseRecordFragment.activityTitleRight();
                }
            }
        });
    }

    /**
     * Appends to the views and titles fields, so it must run only once or tabs would be
     * duplicated.
     */
    private void setupViewPager() {
        StudyMyPlanFragment planFragment = StudyMyPlanFragment.newInstance();
        browseRecordFragment = BrowseRecordFragment.newInstance();
        views.add(browseRecordFragment);
        views.add(planFragment);
        titles.add(getString(R.string.my_str_record));
        titles.add(getString(R.string.recommend_list_study));
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), titles, views);
        viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's titles and keeps tab selection and page swipes in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

}
