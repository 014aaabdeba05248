/*
 * Supplies the three today-study pages (must, special, complete) to a ViewPager2, with the page
 * count taken from a SparseArray of three prebuilt fragments.
 */
package com.solmevik.home.ui.todaystudy

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.home.ui.todaystudy.complete.TodayStudyCompleteFragment
import com.solmevik.home.ui.todaystudy.must.TodayStudyMustFragment
import com.solmevik.home.ui.todaystudy.special.TodayStudySpecialFragment

class TodayStudyPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments = SparseArray<Fragment>().apply {
        put(0, TodayStudyMustFragment())
        put(1, TodayStudySpecialFragment())
        put(2, TodayStudyCompleteFragment())
    }

    /**
     * Count comes from the array's entries, so adding a page needs both a put above and a branch
     * in createFragment.
     */
    override fun getItemCount(): Int = fragments.size()

    /**
     * Positions 0 to 2 each get a fresh instance, which lets FragmentStateAdapter recreate pages
     * after state restoration.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TodayStudyMustFragment()
            1 -> TodayStudySpecialFragment()
            2 -> TodayStudyCompleteFragment()
            else -> fragments[position]
        }
    }

    companion object {
        const val MAX_PAGES = 8
    }
}
