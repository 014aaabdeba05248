/*
 * Supplies a fixed two-page ViewPager2 set: talents at position 0 and activity ranks at position
 * 1, both built once in init and returned by position from the SparseArray.
 */
package com.solmevik.home.ui.hornowall

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.home.ui.hornowall.activityrank.RankListFragment
import com.solmevik.home.ui.hornowall.talent.TalentListFragment

class HonorPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val fragments = SparseArray<Fragment>()

    companion object {}

    init {
        fragments.put(0, TalentListFragment())
        fragments.put(1, RankListFragment.newInstance())
    }

    /**
     * The count follows the array, so it is 2.
     */
    override fun getItemCount(): Int {
        return fragments.size()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
