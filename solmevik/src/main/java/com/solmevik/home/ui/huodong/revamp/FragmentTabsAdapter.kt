package com.solmevik.home.ui.huodong.revamp

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Positions 0, 1 and 2 map to study project, study task and crowd innovation. Each fragment is
 * built once; getFragment and refreshFragments reach the instances the pager holds, restored ones included.
 */
class FragmentTabsAdapter(
    var tabs: List<String>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    companion object

    private val fragments = SparseArray<Fragment>()

    private val host = fragment

    private fun attachedFragment(position: Int): Fragment? {
        val cached = fragments.get(position) ?: return null
        if (cached.isAdded || !host.isAdded) return cached
        return host.childFragmentManager.fragments.firstOrNull { it.javaClass == cached.javaClass } ?: cached
    }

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
        return attachedFragment(position)
    }

    fun refreshFragments() {
        // 通知所有 Fragment 刷新数据
        for (i in 0 until fragments.size()) {
            val fragment = attachedFragment(fragments.keyAt(i))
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
