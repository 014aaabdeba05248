/*
 * Supplies ViewPager2 pages from three fragments that are created once in init and keyed by
 * position.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.record.StudyCompleteCourseFragment

/**
 * 用于提供fragment
 */
class TabPagerAdapter(var tabs: List<String>, fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    companion object {
        const val MAX_TAB_COUNT = 8
    }

    private val fragments: SparseArray<Fragment> = SparseArray()

    init {
        fragments.put(0, StudyCompleteCourseFragment())
        fragments.put(1, MicroMajorFragment.newInstance())
        fragments.put(2, MicroKnowArchiveFragment.newInstance())
    }

    /**
     * The page count follows tabs, so tabs must hold at most three entries, because only keys 0 to
     * 2 have a fragment.
     */
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
