/*
 * Hosts a two-tab pager with a RecommendFragment on the first page and a MyOrderFragment on the
 * second, each tab drawing its title in a custom view. The binding and root view are built once
 * and cached, so later onCreateView calls return the same view. setupViewPager gives each tab its
 * custom layout and starts it in the selected or unselected style. The tab listener added
 * afterwards in initListener swaps those styles through updateTabView as the selection moves. A
 * menu button opens the column menu for logged-in users and starts login otherwise.
 */
package com.valderia.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.TabAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.databinding.FragmentRecommendHomeBinding;
import com.valderia.ui.AllColumnMenuActivity;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;

import java.util.ArrayList;

/**
 * 推荐首页
 *
 */

public class RecommendHomeFragment extends BaseFragment {


    MyOrderFragment myOrderFragment;
    RecommendFragment recommendFragment;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is detached from the container so the framework can attach it again
        // without a parent conflict.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_home, container, false);
        view = binding.getRoot();
        initView(view);
        initData();
        initListener();
        return view;
    }


    @Override
    public void initView(View view) {
        setupViewPager(binding.viewPager);
    }

    private void setupViewPager(ViewPager viewpager) {
        // titles and fragments are filled in the same order, so index i of each belongs to the
        // same tab.
        final ArrayList<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("我的订阅");
        recommendFragment = RecommendFragment.newInstance();
        myOrderFragment = MyOrderFragment.newInstance();
        fragments.add(recommendFragment);
        fragments.add(myOrderFragment);
        // The adapter uses this fragment's getFragmentManager result, not a child manager.
        TabAdapter adapter = new TabAdapter(getFragmentManager(), titles, fragments);
        viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(viewpager);

        // For each tab, any existing custom view is removed from its parent before the tab layout
        // is set, so the TextView looked up below belongs to the new layout.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            View viewChild = tab.getCustomView();
            if (null != viewChild) {
                ViewParent vp = viewChild.getParent();
                if (vp != null) {
                    ViewGroup parent = (ViewGroup) vp;
                    parent.removeView(viewChild);
                }
            }
            tab.setCustomView(R.layout.layout_recommend_tab);
            TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
            // The tab listener is only added later in initListener, so the initial style is set
            // here by hand. The first tab starts selected at 17sp and the others at 13sp, which
            // matches updateTabView.
            if (i == 0) {
                tvTabTitle.setSelected(true);
                // Utils.sp2px converts the size to pixels, which is why the unit given is
                // COMPLEX_UNIT_PX.
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 17));
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvTabTitle.setSelected(false);
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 13));
                tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
            tvTabTitle.setText(titles.get(i));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.menuOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the column menu requires a login; otherwise the user is sent to the
                // login flow instead.
                if (UserUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), AllColumnMenuActivity.class);
                    startActivity(intent);
                } else {
                    UserUtils.toLogin(getActivity());
                }
            }
        });
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Both states stay bold, so only the selected flag and the text size change. This relies on
     * every tab having the custom layout set in setupViewPager.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tvTabTitle);
        if (isSelected) {
            tvTabTitle.setSelected(true);
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 17));
            tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvTabTitle.setSelected(false);
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(getActivity(), 13));
            tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private ArrayList<Fragment> fragments;
    FragmentRecommendHomeBinding binding;
}
