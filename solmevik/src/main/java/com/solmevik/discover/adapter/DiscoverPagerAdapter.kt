/*
 * Backs a ViewPager2 with a fixed list of fragments that already exist; the page count is the list
 * size, and each position returns the fragment stored at that index.
 */
package com.solmevik.discover.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiscoverPagerAdapter : FragmentStateAdapter {
    private lateinit var mData: ArrayList<Fragment>

    constructor(fragment: Fragment, data: ArrayList<Fragment>) : super(fragment) {
        mData = data
    }

    override fun createFragment(position: Int): Fragment {
        return mData[position]
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
