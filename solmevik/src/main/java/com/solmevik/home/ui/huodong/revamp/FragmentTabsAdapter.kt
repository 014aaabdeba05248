package com.solmevik.home.ui.huodong.revamp

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Positions 0, 1 and 2 map to study project, study task and crowd innovation. Each fragment is
 * built once, so getFragment and refreshFragments reach the instances createFragment returned.
 */
class FragmentTabsAdapter(
    var tabs: List<String>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    companion object

    private val fragments = SparseArray<Fragment>()

    init {
        // 初始化时就创建所有 Fragment
        fragments.put(0, ActivityTabLorroVioFragment.newInstance())
        fragments.put(1, ActivityTabStudyTaskFragment.newInstance())
        fragments.put(2, ActivityTabCrowdInnovationFragment.newInstance())
    }

    /**
     * Returns null for a position with no entry.
     */
    fun getFragment(position: Int): Fragment? {
        return fragments.get(position)
    }

    fun refreshFragments() {
        // 通知所有 Fragment 刷新数据
        for (i in 0 until fragments.size()) {
            val fragment = fragments.valueAt(i)
            when (fragment) {
                is ActivityTabLorroVioFragment -> fragment.resetAndReload()
                is ActivityTabStudyTaskFragment -> fragment.showLoadingAndReload()
                is ActivityTabCrowdInnovationFragment -> fragment.refreshList()
            }
        }
    }

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        // 从缓存中获取已创建的 Fragment
        return fragments.get(position)
    }
}
