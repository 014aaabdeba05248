/*
 * Supplies a ViewPager2 in the given activity with four FriendScoreRankFragment pages, built once
 * at construction and keyed by positions 0 to 3. The page count comes from the map size, each page
 * receives its own position through newInstance, and createFragment hands back the prebuilt
 * instance.
 */
package com.solmevik.studyroom.ui.adapter

import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.FriendScoreRankFragment

class FriendScoreRankAdapter(activity: AppCompatActivity) :
    FragmentStateAdapter(activity) {
    companion object {
        const val MAX_FRAGMENTS = 8
    }
    /**
     * Keys are page positions, so they must run contiguously from 0; otherwise a position below
     * getItemCount finds no fragment.
     */
    private val fragmentMap = SparseArray<Fragment>()
    init {
        fragmentMap.put(
            0,
            FriendScoreRankFragment.newInstance(
                0
            )
        )
        fragmentMap.put(
            1,
            FriendScoreRankFragment.newInstance(
                1
            )
        )
        fragmentMap.put(
            2,
            FriendScoreRankFragment.newInstance(
                2
            )
        )

        fragmentMap.put(
            3,
            FriendScoreRankFragment.newInstance(
                3
            )
        )
    }

    /**
     * This is 4 with the entries put in init.
     */
    override fun getItemCount(): Int = fragmentMap.size()

    override fun createFragment(position: Int): Fragment {
        return  fragmentMap.get(position)
    }

}
