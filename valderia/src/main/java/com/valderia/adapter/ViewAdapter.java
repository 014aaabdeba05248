/*
 * Pages a ViewPager through a fixed list of views that are already built, with a title for each
 * page from a parallel list. Each page's view object doubles as its key: instantiateItem adds it
 * to the container and returns it, destroyItem removes it, and isViewFromObject compares by
 * identity.
 */
package com.valderia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewAdapter extends PagerAdapter {
    List<View> list_view;
    List<String> list_title;
    private Context context;

    public ViewAdapter(Context context, List<View> list_view, List<String> list_title) {
        this.list_view = list_view;// 构造方法，参数是我们的页卡，以及对应的数据集合
        this.list_title = list_title;
        this.context = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return list_view.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
        ((ViewPager) container).addView(list_view.get(position));

        return list_view.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(list_view.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles wrap by modulo, e.g. three titles and position 4 give title 1; an empty title
        // list throws ArithmeticException.
        return list_title.get(position % list_title.size());
    }

}
