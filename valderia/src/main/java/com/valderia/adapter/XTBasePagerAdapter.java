/*
 * Base ViewPager adapter over a list of prebuilt page views. Each view is added to the container
 * when shown and removed when destroyed, and it serves as its own key, so isViewFromObject checks
 * identity.
 */
package com.valderia.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基类adapter
 */
public class XTBasePagerAdapter extends PagerAdapter {
    protected List<View> listData;

    public XTBasePagerAdapter(List<View> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(listData.get(position));
        return listData.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(listData.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
