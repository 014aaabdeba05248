/*
 * Study archive screen with three tabs over a StudyHonorPagerAdapter pager: complete at page 0,
 * certificate at page 1 and medal at page 2. The ViewModel is taken from the activity in onAttach.
 * setupPager then registers the page callback, attaches the adapter and observes the ViewModel's
 * join-tab signal, which jumps to the certificate page. Tab taps go through selectPage. Both
 * selectPage and the page callback show the apply row only on page 1, and the apply button opens
 * the certificate application route.
 */
package com.solmevik.studyroom.ui.fragment.record.revamp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmevik.studyroom.ColorResources;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;
import com.solmevik.studyroom.viewmodel.StudyRecordActivityViewModel;

import java.util.ArrayList;

import studyroom.pager.StudyHonorPagerAdapter;

public class StudyArchiveRevamp2Fragment extends Fragment implements View.OnClickListener {

    public ViewPager2 viewPager;
    public TextView completeTv; // “已完成”
    public TextView certificateTv; // “学习证书”
    public TextView medalTv; // “勋章”
    public TextView applyTv; // “申请证书”
    public LinearLayout applyLl; // “申请证书布局”

    /**
     * Activity-scoped; it is set in onAttach, before setupPager reads it.
     */
    public StudyRecordActivityViewModel viewModel;
    /**
     * Last page reported by the pager callback.
     */
    public int currentIndex = 0;
    // tab列表
    public final ArrayList<TextView> tabViews = new ArrayList<>();

    /**
     * 初始化ViewPager
     */
    private void setupPager(final ViewPager2 pager) {
        StudyHonorPagerAdapter adapter = new StudyHonorPagerAdapter(requireActivity());

        // Every page change, including those started by selectPage, restyles the tabs and sets the
        // apply row, so swipes and taps agree.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // 设置样式
                updateTabStyles(position);
                // Example: swiping to page 2 hides the apply row, and swiping back to page 1 shows
                // it again.
                applyLl.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });

        pager.setAdapter(adapter);

        if (viewModel != null) {
            // Each emission jumps to the certificate page whatever the Boolean holds; the observer
            // is bound to the view lifecycle.
            viewModel.getShowJoinTab()
                    .observe(getViewLifecycleOwner(), (aBoolean) -> showSecondTab(pager, aBoolean));
        }
    }

    private static void showSecondTab(ViewPager2 pager, Boolean aBoolean) {
        // aBoolean is not read; page 1 is the certificate tab.
        pager.setCurrentItem(1);
    }


    /**
     * 初始化选项卡按钮
     */
    private void initTabs() {
        // 设置列表
        tabViews.clear();
        // This order gives the tab-to-page mapping used by updateTabStyles: complete 0,
        // certificate 1, medal 2.
        tabViews.add(completeTv);
        tabViews.add(certificateTv);
        tabViews.add(medalTv);
        // 设置监听器
        completeTv.setOnClickListener(this);
        certificateTv.setOnClickListener(this);
        medalTv.setOnClickListener(this);
        // The apply button navigates by route through its own listener; the fragment's onClick
        // handles only the three tabs.
        applyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/my/ApplyCerActivity").navigation();
            }
        });
        // 更新样式
        updateTabStyles(0);
    }

    /**
     * 更新选项卡样式
     *
     * @param selectedIndex 当前选中的选项卡索引
     */
    private void updateTabStyles(int selectedIndex) {
        // Colors come from requireContext(), which throws IllegalStateException if the fragment is
        // not attached.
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
        // Indexes at or past the adapter's item count are ignored, and the apply row is left as it
        // was.
        if (viewPager.getAdapter() != null && index >= viewPager.getAdapter().getItemCount()) {
            return;
        }
        // A tap jumps to the page: a page list filled while the pager still scrolled there was left
        // unlaid until the next scroll.
        viewPager.setCurrentItem(index, false);
        // The apply row is shown only while the certificate page is selected.
        if (index == 1) {
            applyLl.setVisibility(View.VISIBLE);
        } else {
            applyLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fetched here so onViewCreated's setupPager can observe it.
        viewModel = ViewModelProviders.of(requireActivity())
                .get(StudyRecordActivityViewModel.class);
    }

    @Override
    public void onClick(View v) {
        // Any other view ID falls through with no action.
        int id = v.getId();
        if (id == ResourceIds.tvComplete) {
            selectPage(0);
        } else if (id == ResourceIds.tvStudyCertificate) {
            selectPage(1);
        } else if (id == ResourceIds.tvMedal) {
            selectPage(2);
        }
    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.studyroom_fragment_study_archive_revamp2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(ResourceIds.viewPager);

        completeTv = view.findViewById(ResourceIds.tvComplete);
        certificateTv = view.findViewById(ResourceIds.tvStudyCertificate);
        medalTv = view.findViewById(ResourceIds.tvMedal);
        applyTv = view.findViewById(ResourceIds.tvApply);
        applyLl = view.findViewById(ResourceIds.llApply);

        setupPager(viewPager);

        initTabs();
    }

}
