/*
 * Shows an honor pager whose page 0 belongs to the certificate tab and whose other pages belong to
 * the medal tab, plus an apply row that opens the certificate application screen by route.
 * onViewCreated looks up the views, attaches the adapter and then wires the listeners. Tab taps
 * only move the pager. The pager's page-change callback restyles the tabs and toggles the apply
 * row, so a tap and a swipe end in the same state.
 */
package com.solmevik.studyroom.ui.fragment.myhonor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmevik.studyroom.ColorResources;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;
import com.solmevik.studyroom.ui.adapter.HonorPagerAdapter;

public class MyHonorFragment extends Fragment {

    public ViewPager2 pager;
    public TextView medalView;
    public TextView certificateView;
    public TextView applyView;
    public LinearLayout applyLayout;

    private void setupPager(final ViewPager2 pager) {
        HonorPagerAdapter adapter = new HonorPagerAdapter(requireActivity());

        pager.setAdapter(adapter);
    }

    /**
     * 更新tab 字体大小颜色
     *
     * @param index
     */
    private void updateTabs(int index) {
        styleTab(index == 0, certificateView);
        styleTab(index != 0, medalView);

        int applyVisibility = index == 0 ? View.VISIBLE : View.GONE;

        applyLayout.setVisibility(applyVisibility);
    }

    /**
     * Selected style is size 17, color_2 and bold; the other style is size 13, color_6 and
     * regular. Colors are resolved through getContext().
     */
    private void styleTab(boolean big, TextView textView) {
        if (big) {
            textView.setTextSize(17);
            textView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color_2));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTextSize(13);
            textView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color_6));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    private void initListeners() {
        // Applies the page 0 styling up front, so the tabs and apply row match the pager's first
        // page before any page change arrives.
        updateTabs(0);


        applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates by route string, which ARouter resolves at runtime, so the path must
                // match a registered route.
                ARouter.getInstance().build("/my/ApplyCerActivity").navigation();
            }
        });

        medalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });

        certificateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });

        // Swipes and both tab taps above end here, which keeps the tab styles and the apply row in
        // step with the visible page.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root view gets no layout params from the container.
        return inflater.inflate(LayoutIds.studyroom_fragment_my_honor, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = view.findViewById(ResourceIds.viewPager);
        applyView = view.findViewById(ResourceIds.tvApply);
        medalView = view.findViewById(ResourceIds.tvMedal);
        certificateView = view.findViewById(ResourceIds.tvCertificate);
        applyLayout = view.findViewById(ResourceIds.llApply);

        setupPager(pager);

        initListeners();
    }
}
