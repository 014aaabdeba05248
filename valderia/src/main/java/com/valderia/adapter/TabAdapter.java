/*
 * Feeds a ViewPager from two parallel lists held by reference. The fragments list supplies the
 * pages and titleList supplies the tab labels.
 */
package com.valderia.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titleList;

    public TabAdapter(FragmentManager fm, ArrayList<String> titleList, ArrayList<Fragment> fragments) {
        super(fm);
        this.titleList = titleList;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragments must hold at least as many entries or
        // getItem throws.
        return titleList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
