/*
 * Runs the tabbed ranking screen: a ViewPager with five child list pages for day, week, month,
 * year and total, tied to a TabLayout, one pull-to-refresh layout shared by all pages, and a label
 * with the user's own rank for the selected period. The field type holds the period key of the
 * selected tab, and five int fields cache the user's rank per period, so a tab switch reaches the
 * network only while that period has no positive rank. getMyRank sends type and keeps an answer
 * only if type is unchanged when it arrives. A pull-to-refresh asks for the own rank again and
 * reloads just the selected tab's child list.
 */
package com.valderia.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.TabAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.util.UserUtils;
import com.valderia.view.CustomSwipeRefreshLayout;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.bean.StudyMyRank;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;

public class RankIntegralFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private Activity activity;
    private TextView tvMyRank;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Handed to all five children through setSwipeLayout, so one pull on this layout serves
     * whichever page is shown.
     */
    public CustomSwipeRefreshLayout swipeLayout;
    /**
     * Child pages in tab order; positions 0 to 4 of this list are the positions the tab listener
     * and onRefresh switch on.
     */
    ArrayList<Fragment> views = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private RankDayIntegralFragment rankDayIntegralFragment;
    private RankWeekIntegralFragment rankWeekIntegralFragment;
    private RankMonthIntegralFragment rankMonthIntegralFragment;
    private RankYearIntegralFragment rankYearIntegralFragment;
    private RankTotalIntegralFragment rankTotalIntegralFragment;
    /**
     * Period key sent to getUserRank; it starts as "day" to match the first tab and is rewritten
     * from the tab position on each selection and refresh.
     */
    private String type = "day";
    /**
     * The user's cached rank per period; 0 means not yet known, and only a positive answer from
     * getMyRank is stored here.
     */
    private int dayRank ,weekRank,monthRank,yearRank,totalRank;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
            // Each call inflates a new layout and builds a new set of child pages and a new tab
            // listener; no view is cached here, unlike in the child pages.
            View view = inflater.inflate(R.layout.frg_rank_integral, container, false);
            initView(view);
            initData();
            initListener();
        return view;
    }

    @Override
    public void initView(View v) {
        swipeLayout = v.findViewById(R.id.swipe_rank);
        // Pull gestures arrive in this class's onRefresh, which forwards them to the selected
        // child page.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B, R.color.color_D13B3B);
        // Per setDistanceToTriggerSync, the pull must travel 160 pixels before a refresh fires.
        swipeLayout.setDistanceToTriggerSync(160);
        viewPager = v.findViewById(R.id.vp_integral_rank);
        tabLayout = v.findViewById(R.id.tab_integral_rank);
        tvMyRank = v.findViewById(R.id.tv_my_rank);
        // The label stays hidden until a positive rank arrives.
        tvMyRank.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // This first request runs before the pager exists and uses the initial "day" type; the tab
        // position used to store its answer is read only when the answer arrives on the UI thread.
        getMyRank();
        // Must run after initView, because each child receives the swipeLayout found there.
        setupViewPager();
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case maps the position to its period key, then shows the cached rank
                // without a request if it is positive, or asks the server while it is still 0.
                // Example: the first time the week tab is picked, weekRank is 0, so getMyRank is
                // called with "week"; an answer of 12 is stored in weekRank, and the next time
                // that tab is picked 12 is shown at once.
                switch (tab.getPosition()) {
                    case 0:
                        type = "day";
                        if (dayRank > 0) {
                            tvMyRank.setVisibility(View.VISIBLE);
                            tvMyRank.setText(String.format(activity.getResources().getString(R.string.my_rank_str),dayRank));
                        }else{
                        getMyRank();
                        }
                        break;
                    case 1:
                        type = "week";
                        if (weekRank > 0) {
                            tvMyRank.setVisibility(View.VISIBLE);
                            tvMyRank.setText(String.format(activity.getResources().getString(R.string.my_rank_str),weekRank));
                        }else{
                            getMyRank();
                        }
                        break;
                    case 2:
                        type = "month";
                        if (monthRank > 0) {
                            tvMyRank.setVisibility(View.VISIBLE);
                            tvMyRank.setText(String.format(activity.getResources().getString(R.string.my_rank_str),monthRank));
                        }else{
                            getMyRank();
                        }
                        break;
                    case 3:
                        type = "year";
                        if (yearRank > 0) {
                            tvMyRank.setVisibility(View.VISIBLE);
                            tvMyRank.setText(String.format(activity.getResources().getString(R.string.my_rank_str),yearRank));
                        }else{
                            getMyRank();
                        }
                        break;
                    case 4:
                        type = "total";
                        if (totalRank > 0) {
                            tvMyRank.setVisibility(View.VISIBLE);
                            tvMyRank.setText(String.format(activity.getResources().getString(R.string.my_rank_str),totalRank));
                        }else{
                            getMyRank();
                        }
                        break;
                    // Any position outside 0 to 4 falls back to "total" and always sends a
                    // request.
                    default:
                        type = "total";
                        getMyRank();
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

    private void setupViewPager() {

        // Each child gets the shared swipe layout right after it is built and before the adapter
        // is set, so the layout is in place when the child's view is created and its first request
        // is sent.
        rankDayIntegralFragment = RankDayIntegralFragment.newInstance();
        rankDayIntegralFragment.setSwipeLayout(swipeLayout);
        rankWeekIntegralFragment = RankWeekIntegralFragment.newInstance();
        rankWeekIntegralFragment.setSwipeLayout(swipeLayout);
        rankMonthIntegralFragment = RankMonthIntegralFragment.newInstance();
        rankMonthIntegralFragment.setSwipeLayout(swipeLayout);
        rankYearIntegralFragment = RankYearIntegralFragment.newInstance();
        rankYearIntegralFragment.setSwipeLayout(swipeLayout);
        rankTotalIntegralFragment = RankTotalIntegralFragment.newInstance();
        rankTotalIntegralFragment.setSwipeLayout(swipeLayout);
        // Clearing first keeps both lists at five entries if this runs again on the same instance.
        views.clear();
        titles.clear();
        views.add(rankDayIntegralFragment);
        views.add(rankWeekIntegralFragment);
        views.add(rankMonthIntegralFragment);
        views.add(rankYearIntegralFragment);
        views.add(rankTotalIntegralFragment);

        // Titles are added in the same order as the pages, day through total.
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");
        titles.add("年榜");
        titles.add("总榜");
        // The child fragment manager is used because these pages are nested inside this fragment.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), titles, views);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so tab positions follow the
        // order of views.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fetches the user's own rank for the current type. An answer that arrives after the type
     * has changed is dropped, so that tab asks again when it is next selected.
     */
    private void getMyRank() {
        // Copy of type taken when the request is sent; the callback compares against this copy,
        // not against whatever type holds later.
        final String reqType = type;
        ExternalFactory.getInstance().createStudyStatusReq()
                .getUserRank(UserUtils.getAccessTokenHeader(),
                                type, null, new AbsStudyStatusReqData() {
            @Override
            public void getErrData(int errorCode, String alrt,
                    String errData) {
                // Each failure callback hides the label and leaves the cached ranks alone, so a
                // tab whose rank is still 0 asks again the next time it is picked.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMyRank.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getParserErrData(int errorCode, String alrt,
                    String errData) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMyRank.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void getExceptionData(int errorCode, String alrt,
                    String errData) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMyRank.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void getMyRank(final StudyMyRank studyMyRank) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This check and every write to type run on the UI thread. Example: a
                        // "day" request is still pending when the user picks the week tab; type
                        // becomes "week", the day answer is dropped here, and dayRank stays 0.
                        if (!reqType.equals(type)) {
                            return;
                        }
                        if (null != studyMyRank) {
                            // A rank of 0 or less counts as no rank: the label is hidden and no
                            // cached field is written.
                            if (studyMyRank.getSorted() > 0) {
                                tvMyRank.setVisibility(View.VISIBLE);
                                // The cache field is chosen by the selected tab rather than by
                                // reqType; the two line up when type was last set from the
                                // selected position, as the tab listener and onRefresh do.
                                switch (tabLayout.getSelectedTabPosition()){
                                    case 0:
                                        dayRank = studyMyRank.getSorted();
                                        tvMyRank.setText(
                                                String.format(activity.getResources().getString(R.string.my_rank_str),
                                                        dayRank));
                                        break;
                                    case 1:
                                        weekRank = studyMyRank.getSorted();
                                        tvMyRank.setText(
                                                String.format(activity.getResources().getString(R.string.my_rank_str),
                                                        weekRank));
                                        break;
                                    case 2:
                                        monthRank = studyMyRank.getSorted();
                                        tvMyRank.setText(
                                                String.format(activity.getResources().getString(R.string.my_rank_str),
                                                        monthRank));
                                        break;
                                    case 3:
                                        yearRank = studyMyRank.getSorted();
                                        tvMyRank.setText(
                                                String.format(activity.getResources().getString(R.string.my_rank_str),
                                                        yearRank));
                                        break;
                                    case 4:
                                        totalRank = studyMyRank.getSorted();
                                        tvMyRank.setText(
                                                String.format(activity.getResources().getString(R.string.my_rank_str),
                                                        totalRank));
                                        break;
                                }
                            }else{
                                tvMyRank.setVisibility(View.GONE);
                            }
                        } else {
                            tvMyRank.setVisibility(View.GONE);
                        }
                    }
                });
            }

        });
    }

    @Override
    public void onRefresh() {
        // There is no default branch, so a position outside 0 to 4, such as -1 when no tab is
        // selected, refreshes nothing. Example: with the month tab selected and monthRank 3, the
        // label text is reset to rank 3, a new "month" own-rank request goes out, and only the
        // month page reloads its list.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                type = "day";
                // Only the text is set here; visibility stays as getMyRank last left it.
                if (dayRank > 0) {
                    tvMyRank.setText(
                            String.format(activity.getResources().getString(R.string.my_rank_str),
                                           dayRank));
                }
                // Unlike a tab selection, a refresh always asks for the own rank, even when a
                // positive one is cached.
                getMyRank();
                // The child fields are filled only by setupViewPager, so each forward is guarded
                // against null.
                if (rankDayIntegralFragment != null) {
                    rankDayIntegralFragment.onRefresh();
                }
                break;
            case 1:
                type = "week";
                if (weekRank > 0) {
                    tvMyRank.setText(
                            String.format(activity.getResources().getString(R.string.my_rank_str),
                                    weekRank));
                }
                getMyRank();
                if (rankWeekIntegralFragment != null) {
                    rankWeekIntegralFragment.onRefresh();
                }
                break;
            case 2:
                type = "month";
                if (monthRank > 0) {
                    tvMyRank.setText(
                            String.format(activity.getResources().getString(R.string.my_rank_str),
                                    monthRank));
                }
                getMyRank();
                if (rankMonthIntegralFragment != null) {
                    rankMonthIntegralFragment.onRefresh();
                }
                break;
            case 3:
                type = "year";
                if (yearRank > 0) {
                    tvMyRank.setText(
                            String.format(activity.getResources().getString(R.string.my_rank_str),
                                    yearRank));
                }
                getMyRank();
                if (rankYearIntegralFragment != null) {
                    rankYearIntegralFragment.onRefresh();
                }
                break;
            case 4:
                type = "total";
                if (totalRank > 0) {
                    tvMyRank.setText(
                            String.format(activity.getResources().getString(R.string.my_rank_str),
                                    totalRank));
                }
                getMyRank();
                if (rankTotalIntegralFragment != null) {
                    rankTotalIntegralFragment.onRefresh();
                }
                break;
        }
    }
}
