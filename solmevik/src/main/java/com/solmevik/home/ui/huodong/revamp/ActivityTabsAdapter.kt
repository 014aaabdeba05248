package com.solmevik.home.ui.huodong.revamp

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * All three join-tab fragments are built up front. createFragment hands back the same instance for
 * each position.
 */
class ActivityTabsAdapter(
     var tabs: List<String>,
    fragment: FragmentActivity
) : FragmentStateAdapter(fragment) {

    companion object

    private val fragments = SparseArray<Fragment>()

    init {
        // 初始化时就创建所有 Fragment
        fragments.put(0, ActivityJoinTabLorroVioFragment.newInstance())
        fragments.put(1, LearningTaskFragment.newInstance())
        fragments.put(2, ActivityJoinTabCrowdInnovationFragment.newInstance())
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // 从缓存中获取已创建的 Fragment
        return fragments.get(position)
    }

}
