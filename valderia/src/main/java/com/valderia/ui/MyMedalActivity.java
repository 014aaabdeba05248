/*
 * Shows the user's medals and certificates in two pager tabs and narrows the tab indicator by
 * reshaping the tab views through reflection. onCreate runs initView, initData and initListener in
 * order. initData builds the pager, so the tabLayout and viewPager fields found in initView must
 * already be set. The indicator change is posted so it runs only after the tabs from
 * setupWithViewPager exist. Activity results are passed to the medal fragment before the base
 * class sees them.
 */
package com.valderia.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.valderia.R;
import com.valderia.adapter.TabAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.fragment.HonorFragment;
import com.valderia.fragment.MyDedalFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MyMedalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(getResources().getColor(R.color.color_F));
        setStatusBarMode(this,1);
        setContentView(R.layout.activity_my_medal);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same page name as onPause's page-end call, so the two tracking calls pair up.
        StatService.onPageStart(this, "我的勋章界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的勋章界面");
    }

    private View ivLeft;
    TabLayout tabLayout;
    ViewPager viewPager;
    //勋章
    MyDedalFragment myDedalFragment ;
    //证书
    HonorFragment honorFragment ;
    /**
     * Rebuilt on each setupViewPager call; index 0 holds the medal fragment and index 1 the
     * certificate fragment, matching titles by position.
     */
    ArrayList<Fragment> fragments ;
    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager_medal);
        TextView tvTitle;
        tvTitle = findViewById(R.id.tv_public_title);
        tvTitle.setText(getString(R.string.text_my_medal));
        ivLeft = findViewById(R.id.ll_public_left);
    }

    @Override
    public void initData() {
        setupViewPager(viewPager);
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ArrayList<String> titles =  new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("勋章");
        titles.add("证书");
        myDedalFragment = new MyDedalFragment();
        honorFragment = new HonorFragment();
        fragments.add(myDedalFragment);
        fragments.add(honorFragment);
        // TabAdapter pairs titles and fragments by index, so both lists must stay the same length
        // and order.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), titles,fragments);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // Posting defers the margin change until after the current layout work, when the strip
        // holds one child per tab created by setupWithViewPager.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 55, 55);
            }
        });
    }


    /**
     * Reaches the TabLayout's private tab strip field by reflection ("slidingTabIndicator" in
     * support library 28); this is the LinearLayout holding the tab views. Each tab loses its padding and gets dip margins, so the indicator
     * drawn under it is narrower. This depends on the support library's private field name.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // The strip is looked up on tabs.getClass(), so it is found only when that class
            // itself declares the field.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics. For example, 55 dip at density
        // 2.0 gives 110 px, and the int cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip; the left and
            // right margins then narrow each tab inside its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,  ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // Invalidating each tab after the new params asks it to redraw with the changed
            // bounds.
            child.invalidate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the medal fragment only once it exists; the certificate fragment is not
        // given them here.
        if (myDedalFragment!=null){
            myDedalFragment.onActivityResult(requestCode,resultCode,data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
