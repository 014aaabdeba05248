/*
 * Hosts the study record pager with three tabs in the order history, complete and join. The
 * history tab also owns a dropdown made of a clear row and a shadow. The ViewModel is taken from
 * the activity scope in onAttach, so setupPager can observe its join-tab signal once the view
 * exists. One onClick sends tab taps to selectPage, and the page-change callback records
 * currentPosition and restyles the tabs. Tapping history while already on it toggles the dropdown;
 * the clear row opens a confirmation popup whose right button asks the ViewModel to clear the
 * study record.
 */
package com.solmevik.studyroom.ui.fragment.record;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.XPopup;
import com.solmevik.studyroom.ColorResources;
import com.solmevik.studyroom.LayoutIds;
import com.solmevik.studyroom.ResourceIds;
import com.solmevik.studyroom.StudyroomDrawable;
import com.solmevik.studyroom.ui.adapter.StudyRecordPagerAdapter;
import com.solmevik.studyroom.ui.pop.ClearRecordPop;
import com.solmevik.studyroom.viewmodel.StudyRecordActivityViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StudyRecordFragment extends Fragment implements View.OnClickListener {

    public ViewPager2 pager;
    public TextView studyHistoryView;
    public TextView completeView;
    public TextView joinView;

    public FrameLayout clearLayout;
    public View shadowView;

    /**
     * Activity-scoped, so any fragment of the same activity that asks for this class gets the same
     * instance.
     */
    public StudyRecordActivityViewModel viewModel;

    /**
     * Last page reported by the pager callback; onClick reads it to decide whether a history tap
     * switches page or toggles the dropdown.
     */
    public int currentPosition = 0;
    // tab列表
    public ArrayList<TextView> tabViews = new ArrayList<>();

    private void setupPager(final ViewPager2 pager) {
        StudyRecordPagerAdapter adapter = new StudyRecordPagerAdapter(getActivity());

        // Keeps currentPosition and the tab styles in step with every page change, whether it
        // comes from a swipe, selectPage or the ViewModel signal.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // 设置样式
                updateTabStyles(position);
            }
        });

        pager.setAdapter(adapter);


        if (viewModel != null) {
            // Observed with the view lifecycle owner, so the observer goes away with the view.
            // Each emission jumps to the join page whatever the Boolean holds.
            viewModel.getShowJoinTab().observe(getViewLifecycleOwner(), (Boolean aBoolean) -> showJoinTab(pager, aBoolean));
        }
    }

    /**
     * aBoolean is not read; page 2 is the join page in the tabViews order.
     */
    public static void showJoinTab(ViewPager2 pager, Boolean aBoolean) {
        pager.setCurrentItem(2);
    }

    /**
     * 初始化选项卡按钮
     */
    private void initTabs() {
        // 设置列表
        tabViews.clear();
        // This order defines the tab-to-page mapping that updateTabStyles matches against: history
        // 0, complete 1, join 2.
        tabViews.add(studyHistoryView);
        tabViews.add(completeView);
        tabViews.add(joinView);
        // 设置监听器
        studyHistoryView.setOnClickListener(this);
        completeView.setOnClickListener(this);
        joinView.setOnClickListener(this);
        shadowView.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        // 更新样式
        updateTabStyles(0);
    }

    /**
     * 更新选项卡样式
     *
     * @param selectedIndex 当前选中的选项卡索引
     */
    private void updateTabStyles(int selectedIndex) {
        // Restyles every tab on each call; only the tab whose list index equals selectedIndex is
        // enlarged.
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tabView = tabViews.get(i);
            if (selectedIndex == i) {
                tabView.setTextSize(17);
                tabView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color_2));
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
                // The history tab shows the down arrow while it is selected. Leaving it collapses
                // the dropdown and removes the icon. setDropdownVisible itself sets the down icon,
                // so the removal must come after it.
                if (selectedIndex == 0) {
                    setHistoryIcon(StudyroomDrawable.studyroom_ic_history_down);
                } else {
                    setDropdownVisible(true);
                    setHistoryIcon(-1);
                }
            } else {
                tabView.setTextSize(13);
                tabView.setTextColor(ContextCompat.getColor(getContext(), ColorResources.color_6));
                tabView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * 显示清除记录弹窗
     */
    private void showClearPop() {
        ClearRecordPop pop = new ClearRecordPop(requireContext());
        pop.setOnClickRight(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Looks up the activity-scoped ViewModel at click time; it is the same instance as
                // the viewModel field.
                StudyRecordActivityViewModel vm = ViewModelProviders.of(requireActivity())
                        .get(StudyRecordActivityViewModel.class);
                vm.clearStudyRecord();
                // Java implementation of a Kotlin Function0 returning Unit; the Java side returns
                // null.
                return null;
            }
        });

        // XPopup shows ClearRecordPop as custom content; nothing is cleared until its right button
        // fires.
        new XPopup.Builder(requireContext())
                .asCustom(pop)
                .show();

    }

    /**
     * 选中指定位置
     */
    private void selectPage(int index) {
        // Indexes at or past the adapter's item count are dropped; when no adapter is set, the
        // call goes straight through.
        if (pager.getAdapter() != null && index >= pager.getAdapter().getItemCount()) {
            return;
        }
        pager.setCurrentItem(index);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Set here so it is ready before onViewCreated calls setupPager, which skips the observer
        // when it is null.
        viewModel = ViewModelProviders.of(requireActivity())
                .get(StudyRecordActivityViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.tvStudyHistory) {
            // 不在“学习历史 tab”时先切换过去，否则切换清除菜单的显示状态
            if (currentPosition != 0) {
                selectPage(0);
                return;
            }
            // Passes hide = true when the clear row is showing, so a visible dropdown becomes
            // hidden and a hidden one becomes visible.
            setDropdownVisible(clearLayout.getVisibility() == View.VISIBLE);
        } else if (id == ResourceIds.tvComplete) {
            selectPage(1);
        } else if (id == ResourceIds.tvJoin) {
            selectPage(2);
        } else if (id == ResourceIds.viewShadow) {
            // Tapping the shadow behind the dropdown closes it.
            setDropdownVisible(true);
        } else if (id == ResourceIds.flClear) {
            // Closes the dropdown before the confirmation popup appears.
            setDropdownVisible(true);
            showClearPop();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.studyroom_fragment_study_record, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = view.findViewById(ResourceIds.viewPager);
        studyHistoryView = view.findViewById(ResourceIds.tvStudyHistory);
        completeView = view.findViewById(ResourceIds.tvComplete);
        joinView = view.findViewById(ResourceIds.tvJoin);
        clearLayout = view.findViewById(ResourceIds.flClear);
        shadowView = view.findViewById(ResourceIds.viewShadow);

        setupPager(pager);

        initTabs();
    }

    /**
     * 设置 历史 layout 显示状态
     *
     * @param hide 是否隐藏
     */
    public final void setDropdownVisible(boolean hide) {
        // true collapses the clear row and shadow and shows the down arrow; false expands them and
        // shows the up arrow.
        if (hide) {
            clearLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            setHistoryIcon(StudyroomDrawable.studyroom_ic_history_down);
        } else {
            clearLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            setHistoryIcon(StudyroomDrawable.studyroom_ic_history_up);
        }
    }

    /**
     * 设置历史记录顶部切换的图标
     *
     * @param resId Id = -1， 移除图标
     */
    public final void setHistoryIcon(int resId) {
        Drawable drawable = null;
        // -1 is the sentinel for no icon. With null in the right slot the end icon is cleared.
        // Otherwise the drawable is sized by its own intrinsic bounds.
        if (resId != -1) drawable = ContextCompat.getDrawable(getContext(), resId);
        studyHistoryView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
