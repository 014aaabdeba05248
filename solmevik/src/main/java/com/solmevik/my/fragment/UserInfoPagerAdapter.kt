/*
 * Supplies UserInfoActivity's ViewPager2 with three pages for one user: shares, book excerpts and
 * learning list. All three are built once in init and looked up by position.
 */
package com.solmevik.my.fragment

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.my.ui.UserInfoActivity

class UserInfoPagerAdapter(userId: String, fragment: UserInfoActivity) : FragmentStateAdapter(fragment) {
    val fragments = SparseArray<Fragment>()

    init {
        fragments.put(0, UserShareListFragment.newInstance(userId))
        fragments.put(1, UserBookExcerptListFragment.newInstance(userId))
        fragments.put(2, UserLearningListFragment.newInstance(userId))
    }


    override fun getItemCount(): Int = fragments.size()

    override fun createFragment(position: Int): Fragment {
        // Hands back the instance built in init instead of making a new one.
        return fragments[position]
    }

}
