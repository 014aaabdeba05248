/*
 * Supplies a pager with four ranking pages: total, today, this week and this month. getItem builds
 * the fragment for a position, getPageTitle and getCount both read TITLES, and getItemPosition
 * reports every page as changed whenever the pager is notified.
 */
package com.valderia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valderia.fragment.RankDayIntegralFragment;
import com.valderia.fragment.RankMonthIntegralFragment;
import com.valderia.fragment.RankTotalIntegralFragment;
import com.valderia.fragment.RankWeekIntegralFragment;

/**
 * @Title: RankTabAdapter.java
 * @Description: 排行榜四个列表的适配器
 */
public class RankTabAdapter extends FragmentPagerAdapter {

    /**
     * Order must match the cases in getItem: 0 total, 1 day, 2 week, 3 month.
     */
    private String[] TITLES = {"总积分榜", "今日积分榜", "本周积分榜", "本月积分榜"};

    public RankTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a new ranking fragment of its own period, in the order of TITLES.
        switch (position) {
            case 1:
                return RankDayIntegralFragment.newInstance();
            case 2:
                return RankWeekIntegralFragment.newInstance();
            case 3:
                return RankMonthIntegralFragment.newInstance();
            default:
                // Position 0 falls here, as does any position without its own case.
                return RankTotalIntegralFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the four titles; for example, position 5 gives
        // "今日积分榜".
        return TITLES[position % TITLES.length];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as removed on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
