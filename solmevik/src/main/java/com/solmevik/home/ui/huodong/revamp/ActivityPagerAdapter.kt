package com.solmevik.home.ui.huodong.revamp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The class is not open and its constructor is protected, so only code inside this class can
 * create an instance.
 */
class ActivityPagerAdapter protected constructor() :
    FragmentStateAdapter(Fragment())
 {
    // Nothing creates it (ActivityRankView's rankTabAdapter is always null): no pages.
    override fun getItemCount(): Int = 0

    override fun createFragment(position: Int): Fragment = Fragment()
}
