package com.solmevik.home.ui.huodong.revamp

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * All three join-tab fragments are built up front. createFragment builds a new instance for
 * each position and stores it in the cache.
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
        // 每次创建新的 Fragment 实例并更新缓存
        val fragment: Fragment = when (position) {
            0 -> ActivityJoinTabLorroVioFragment.newInstance()
            1 -> LearningTaskFragment.newInstance()
            2 -> ActivityJoinTabCrowdInnovationFragment.newInstance()
            else -> return fragments.get(position)
        }
        fragments.put(position, fragment)
        return fragment
    }

}
