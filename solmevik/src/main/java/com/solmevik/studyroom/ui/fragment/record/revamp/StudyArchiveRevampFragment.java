/*
 * Two-tab archive screen over a StudyRecordPagerAdapter pager, with complete at page 0 and join at
 * page 1. onAttach takes the ViewModel from the activity. onViewCreated finds the views, registers
 * the page callback before attaching the adapter, observes the join-tab signal and then styles the
 * tabs for page 0. Tab taps call selectPage, and the page callback restyles the tabs, so a tap and
 * a swipe end the same way.
 */
package com.solmevik.studyroom.ui.fragment.record.revamp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.solmevik.studyroom.ColorResources;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;
import com.solmevik.studyroom.viewmodel.StudyRecordActivityViewModel;

import studyroom.pager.StudyRecordPagerAdapter;

import java.util.ArrayList;

public class StudyArchiveRevampFragment extends Fragment implements View.OnClickListener {

    public ViewPager2 viewPager;

    public TextView completeTv;
    public TextView joinTv;

    /**
     * Activity-scoped, so it is shared with anything in the same activity that requests this
     * class.
     */
    public StudyRecordActivityViewModel viewModel;
    /**
     * Last page the pager reported through its callback.
     */
    public int currentIndex = 0;
    // tab列表
    public final ArrayList<TextView> tabViews = new ArrayList<>();

    /**
     * 初始化ViewPager
     */
    private void setupPager(final ViewPager2 pager) {
        StudyRecordPagerAdapter adapter = new StudyRecordPagerAdapter(requireActivity());

        // Restyles the tabs on every page change, whether it comes from a swipe, selectPage or the
        // ViewModel signal.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // 设置样式
                updateTabStyles(position);
            }
        });

        pager.setAdapter(adapter);
        
        if (viewModel != null) {
            // Jumps to the join page on each emission; the observer ends with the view's
            // lifecycle.
            viewModel.getShowJoinTab()
                    .observe(getViewLifecycleOwner(), (aBoolean) -> showJoinTab(pager, aBoolean));
        }
    }

    /**
     * aBoolean is not read, so a false emission still switches to page 1.
     */
    private static void showJoinTab(ViewPager2 pager, Boolean aBoolean) {
        pager.setCurrentItem(1);
    }
    

    /**
     * 初始化选项卡按钮
     */
    private void initTabs() {
        // 设置列表
        tabViews.clear();
        // List index is the page index: complete 0, join 1.
        tabViews.add(completeTv);
        tabViews.add(joinTv);
        // 设置监听器
        completeTv.setOnClickListener(this);
        joinTv.setOnClickListener(this);
        // 更新样式
        updateTabStyles(0);
    }


    /**
     * 更新选项卡样式
     *
     * @param selectedIndex 当前选中的选项卡索引
     */
    private void updateTabStyles(int selectedIndex) {
        // Selected tab: size 17, color_2, bold; the other tab: size 13, color_6, regular.
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tabView = tabViews.get(i);
            if (selectedIndex == i) {
                tabView.setTextSize(17);
                tabView.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.color_2));
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabView.setTextSize(13);
                tabView.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.color_6));
                tabView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * 选中指定位置
     */
    private void selectPage(int index) {
        // Indexes at or past the item count are ignored; with no adapter set, the call goes
        // through.
        if (viewPager.getAdapter() != null && index >= viewPager.getAdapter().getItemCount()) {
            return;
        }
        // Uses the default smooth scroll, unlike StudyArchiveRevamp2Fragment, which jumps straight
        // to the page.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        viewModel = ViewModelProviders.of(requireActivity())
                .get(StudyRecordActivityViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other view ID does nothing.
        if (id == ResourceIds.tvComplete) {
            selectPage(0);
        } else if (id == ResourceIds.tvJoin) {
            selectPage(1);
        }
    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.studyroom_fragment_study_archive_revamp, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(ResourceIds.viewPager);

        completeTv = view.findViewById(ResourceIds.tvComplete);
        joinTv = view.findViewById(ResourceIds.tvJoin);

        setupPager(viewPager);

        initTabs();

    }

    
}
