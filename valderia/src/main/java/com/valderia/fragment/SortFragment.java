/*
 * Hosts three ranking pages in a tabbed ViewPager and keeps the host activity's floating music
 * view and the medal icon in step with the selected tab. The inflated view is cached, so a later
 * onCreateView hands back the same view instead of building a new one. Tab selection stores the
 * index in cureentPosition, and ScrollRefreshListWithFragment uses that index to swap the icon and
 * show or hide the floating view. When HomeActivity.isCutTop is set, an app bar offset listener
 * also shows top1 and turns the integral page's pull-to-refresh on or off as the bar collapses or
 * expands. The host activity must be a BaseActivity, because it is cast to one for the
 * floating-view calls.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderia.R;
import com.valderia.adapter.FragmentAdapter;
import com.valderia.base.BaseActivity;
import com.valderia.base.BaseFragment;
import com.valderia.ui.HomeActivity;
import com.valderia.util.AppBarStateChangeListener;
import com.valderia.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseFragment {
    /**
     * Cached root view, assigned on the first inflate and returned unchanged on every later
     * onCreateView.
     */
    View view;
    /**
     * Set to true when the cached view is reused.
     */
    boolean isSwitch = false;
    private LinearLayout top1;
    List<Fragment> views = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Index of the selected tab: 0 is the trophy page, 1 the integral ranking, 2 the activity
     * ranking; the default 0 keeps the floating view hidden at start.
     */
    int cureentPosition = 0;
    ViewPager viewPager;
    TabLayout titleTabl;
    /**
     * Passed to Utils.setIndicatorWidth for the tab indicator.
     */
    int tabIndicator = 10;
    ImageView honorLogo;
    SortTrophyFragment sortTrophyFragment;
    RankIntegralFragment rankIntegralFragment;
    RankActivityFragment rankActivityFragment;
    private AppBarLayout appBar;
    private Activity activity;
    /**
     * Both onAttach overloads store the host, so activity is set on either attach path; the
     * Context one casts it to Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static SortFragment newInstance() {
        return new SortFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that still has a parent cannot be added again, so the cached view is detached
        // from container before it is returned.
        if (view != null) {
            isSwitch = true;
            showOrHideFloadingView();
            container.removeView(view);
            return view;
        }
        // initView must run first because initData and initListener use the views it finds, and
        // initData must run before initListener because the app bar callback reads
        // rankIntegralFragment, which initItemViewPager creates.
        view = inflater.inflate(R.layout.frg_sort, container, false);
        pageID = "CATEGORY";
        initView(view);
        initData();
        initListener();
        showOrHideFloadingView();
        return view;
    }


    /**
     * Applies the same tab-0 rule as ScrollRefreshListWithFragment but leaves the icon alone, so
     * the floating view matches the remembered tab when the cached view comes back.
     */
    private void showOrHideFloadingView() {
        if (cureentPosition==0){
            ((BaseActivity)activity).hideMusicFloadingView();
        }else{
            ((BaseActivity)activity).showMusicFloadingView();
        }
    }

    @Override
    public void initData() {
        initItemViewPager();
    }

    @Override
    public void initListener() {
        // Without the cut-top mode there is no offset listener, and top1 stays hidden for good.
        if (HomeActivity.isCutTop){
            appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // Collapsed shows top1 and blocks pull-to-refresh, expanded hides top1 and
                    // allows it, and any in-between state hides top1 and blocks it, so refresh can
                    // start only while the bar is fully open.
                    switch (state) {
                        case COLLAPSED:
                            // swipeLayout belongs to the child page and may not be assigned yet,
                            // so each branch checks it before use.
                            if (rankIntegralFragment.swipeLayout!=null){
                                rankIntegralFragment.swipeLayout.setEnabled(false);
                            }
                            top1.setVisibility(View.VISIBLE);
                            break;
                        case EXPANDED:
                            if (rankIntegralFragment.swipeLayout!=null){
                                rankIntegralFragment.swipeLayout.setEnabled(true);
                            }
                            top1.setVisibility(View.GONE);
                            break;
                        default:
                            if (rankIntegralFragment.swipeLayout!=null){
                                rankIntegralFragment.swipeLayout.setEnabled(false);
                            }
                            top1.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }else{
            top1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The order of views and titles sets the tab indices that cureentPosition and
     * ScrollRefreshListWithFragment rely on: trophy 0, integral 1, activity 2.
     */
    private void initItemViewPager() {
        this.sortTrophyFragment = new SortTrophyFragment();
        this.rankIntegralFragment = new RankIntegralFragment();
        this.rankActivityFragment = new RankActivityFragment();

        views.add(sortTrophyFragment);
        views.add(rankIntegralFragment);
        views.add(rankActivityFragment);

        titles.add("学习项目达人");
        titles.add("积分排行榜");
        titles.add("活动排行榜");
        // The listener is added before any tab exists, so selection events raised while tabs are
        // added or rebuilt also update cureentPosition.
        titleTabl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cureentPosition = tab.getPosition();
                ScrollRefreshListWithFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Three placeholder tabs; setupWithViewPager then rebuilds the tabs from the adapter.
        titleTabl.addTab(titleTabl.newTab());
        titleTabl.addTab(titleTabl.newTab());
        titleTabl.addTab(titleTabl.newTab());
        FragmentAdapter adapter = new FragmentAdapter(getFragmentManager(), views, titles);
        // A limit of 3 covers the other two pages from any position, so every child fragment stays
        // alive while tabs are switched.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        titleTabl.setupWithViewPager(viewPager);
        Utils.setIndicatorWidth(titleTabl, tabIndicator);
    }


    /**
     * Example: selecting tab 1 sets cureentPosition to 1, which shows the floating view and sets
     * icon_medal_2; any index other than 0 to 2 changes nothing.
     */
    public void ScrollRefreshListWithFragment() {
        switch (cureentPosition){
            case 0:
                ((BaseActivity)activity).hideMusicFloadingView();
                honorLogo.setImageResource(R.mipmap.icon_medal_1);
                break;
            case 1:
                ((BaseActivity)activity).showMusicFloadingView();
                honorLogo.setImageResource(R.mipmap.icon_medal_2);
                break;
            case 2:
                ((BaseActivity)activity).showMusicFloadingView();
                honorLogo.setImageResource(R.mipmap.icon_trophy);
                break;
        }
    }
    @Override
    public void initView(View view) {
        top1 = view.findViewById(R.id.ll_top1);
        viewPager = view.findViewById(R.id.viewpager_all_course);
        titleTabl = view.findViewById(R.id.tabs);
        honorLogo = view.findViewById(R.id.honor_logo);
        appBar = view.findViewById(R.id.app_bar);
    }

    public int getCureentPosition() {
        return cureentPosition;
    }
}
