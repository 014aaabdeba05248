/*
 * Fragment that holds a single ViewPager and reuses its inflated view. When onCreateView is called
 * again, the cached view is removed from the container that was passed in and then returned,
 * without being inflated or initialized again.
 */
package com.valderia.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;
import com.valderia.base.BaseFragment;

/**
 * 包含一个ViewPager的推荐页打底Fragment，视图只创建一次并复用
 */
public class RecommentViewPageFragent extends BaseFragment {


    ViewPager viewPager;

    View view;

    public static RecommentViewPageFragent newInstance() {
        return new RecommentViewPageFragent();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.frg_recomend_viewpager, container, false);
            initView(view);
            initData();
            initListener();
        } else {
            container.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.viewpager_recommned);
    }

    /**
     * Returns null until onCreateView has run for the first time.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }
}
