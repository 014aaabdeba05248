/*
 * Feeds a ViewPager from two parallel lists: the fragment and the title at the same index make up
 * one page. The page count comes from titleList, so fragments must have at least as many entries
 * or getItem throws. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the
 * pager drop and re-add every page instead of keeping the current ones.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.valderia.R;

import java.util.ArrayList;

public class HomeTabAdapter extends FragmentPagerAdapter {

    private Context mContext;

    private ArrayList<String> titleList;

    private ArrayList<Fragment> fragments;

    public HomeTabAdapter(Context context, FragmentManager fm, ArrayList<String> titleList, ArrayList<Fragment> fragments) {
        super(fm);
        this.mContext = context;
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
        return titleList.size();
    }

    /**
     * Inflates layout_custom_tab with no parent view; the position argument does not change the
     * result.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_tab, null);

        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
