/*
 * A FrameLayout shows a three-tab activity ranking in one shared horizontal grid list. Each tab
 * position maps to a rank type (0→20, 1→124, 2→102). The tab listener and loadRankByTab ask
 * HomeViewModel for that type, and the matching LiveData observer fills the list. init must run
 * first: it stores the lifecycle owner and view model, builds the tabs, then registers the
 * observers that the list depends on.
 */
package com.solmevik.home.ui.huodong.revamp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import app.binding.ActivityRankBinding

import com.google.android.material.tabs.TabLayout
import com.solmevik.common.view.CommonRankTabView
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.home.model.ActivityRankBean
import com.solmevik.home.viewmodel.HomeViewModel
import com.solmevik.resource.widget.EmptyView

import com.alibaba.android.arouter.launcher.ARouter

class ActivityRankView @JvmOverloads constructor(
    var mContext: Context,
    var attributeSet: AttributeSet? = null,
    var defaultInt: Int = 0
) : FrameLayout(mContext, attributeSet, defaultInt) {

    /**
     * Inflated and attached to this view at construction, so the tabs and list exist before init
     * runs.
     */
    val binding: ActivityRankBinding = ActivityRankBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var mViewModel: HomeViewModel
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * One tab is built per entry, and the index of each entry decides which rank type it loads.
     */
    val list = arrayListOf("学习项目榜", "学习任务榜", "众创活动榜")

    /**
     * Stays null until initObservers runs, so the safe calls on it do nothing before init.
     */
    private var adapter: ActivityRankAdapter? = null

    private fun initObservers() {
        adapter = ActivityRankAdapter(arrayListOf())
        with(binding.rvListView) {
            isNestedScrollingEnabled = false
            adapter = this@ActivityRankView.adapter
        }

        // Each observer drops values whose tab is not selected, so a late reply for another tab
        // cannot overwrite the list.
        viewModel().activityRank102.observe(lifecycleOwner) {
            if (binding.tabLayout.selectedTabPosition != 2) return@observe
            // In a horizontal grid the span count is the number of rows. For example, 5 items give
            // 3 rows and 2 items give 2 rows.
            if (it.size >= 3) {
                binding.rvListView.layoutManager =
                    androidx.recyclerview.widget.GridLayoutManager(context, 3, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            } else {
                binding.rvListView.layoutManager =
                    androidx.recyclerview.widget.GridLayoutManager(context, maxOf(it.size, 1), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            }
            adapter?.setNewData(it)
            if (it.isEmpty()) adapter?.setEmptyView(EmptyView(context))
        }

        mViewModel.activityRank20.observe(lifecycleOwner) {
            if (binding.tabLayout.selectedTabPosition != 0) return@observe
            if (it.size >= 3) {
                binding.rvListView.layoutManager =
                    androidx.recyclerview.widget.GridLayoutManager(context, 3, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            } else {
                binding.rvListView.layoutManager =
                    androidx.recyclerview.widget.GridLayoutManager(context, maxOf(it.size, 1), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            }
            adapter?.setNewData(it)
            if (it.isEmpty()) adapter?.setEmptyView(EmptyView(context))
        }

        mViewModel.activityRank124.observe(lifecycleOwner) {
            if (binding.tabLayout.selectedTabPosition != 1) return@observe
            if (it.size >= 3) {
                binding.rvListView.layoutManager =
                    androidx.recyclerview.widget.GridLayoutManager(context, 3, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            } else {
                binding.rvListView.layoutManager =
                    androidx.recyclerview.widget.GridLayoutManager(context, maxOf(it.size, 1), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            }
            adapter?.replaceData(it)
            if (it.isEmpty()) adapter?.setEmptyView(EmptyView(context))
        }

        // Any error clears the list and shows the empty view, whichever tab is selected.
        mViewModel.errorLiveData.observe(lifecycleOwner) {
            adapter?.replaceData(arrayListOf())
            adapter?.setEmptyView(EmptyView(context))
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.data[position] as ActivityRankBean
            handleItemClick(itemData)
        }
    }

    /**
     * Throws if called before init has assigned the lateinit view model.
     */
    private fun viewModel(): HomeViewModel = mViewModel

    private fun handleItemClick(itemData: ActivityRankBean) {
        // Type 102 opens the route /youxihua/YouXiHua with the id in a path. For example, id 57
        // gives "/huodong/detail?id=57".
        if (itemData.activityType != null && itemData.activityType == 102) {
            val extra = "/huodong/detail?id=${itemData.id}"
            ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", extra).navigation()
        } else {
            // Only types 20 and 124 keep their value; any other type, null included, is sent as 0.
            val resourceType = when {
                itemData.activityType != null && itemData.activityType == 20 -> 20
                itemData.activityType != null && itemData.activityType == 124 -> 124
                else -> 0
            }
            // A null or empty h5Url is passed on as an empty string.
            val paramsUrl = if (itemData.h5Url.isNullOrEmpty()) "" else itemData.h5Url
            ResourceNavigator.navigate(object : ResourceInfo2 {
                override val _other: Map<String, String>
                    get() = mapOf("params_url" to paramsUrl)
                override val _resourceId: String
                    get() = itemData.id.toString()
                override val _resourceType: Int
                    get() = resourceType
            })
        }
    }

    /**
     * Order matters: the tab listener and observers use mViewModel and lifecycleOwner, so both are
     * set before the tabs and observers.
     */
    fun init(fragment: Fragment, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        mViewModel = ViewModelProvider(fragment)[HomeViewModel::class.java]
        setTabLayoutTab(list)
        initObservers()
    }

    // Not backed by a field: always reads as null and ignores assignments
    var rankTabAdapter: ActivityPagerAdapter?
        get() = null
        set(value) {}

    fun setTabLayoutTab(str: ArrayList<String>) {
        binding.tabLayout.removeAllTabs()
        // More than three labels make the tabs scroll; three or fewer share the width evenly.
        if (str.size > 3) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }
        for (i in str.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }
        // Custom views are set in a second pass, once every tab exists. Each view gets its label,
        // index and the total count.
        for (i in str.indices) {
            binding.tabLayout.getTabAt(i)?.customView = createTabView(str[i], i, str.size)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Positions past 2 request nothing. This mapping must stay the same as the one
                    // in loadRankByTab and the observers' tab checks.
                    when (it.position) {
                        0 -> mViewModel.getActivityRank(20)
                        1 -> mViewModel.getActivityRank(124)
                        2 -> mViewModel.getActivityRank(102)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun createTabView(rankType: String, position: Int, size: Int): View {
        val view = CommonRankTabView(mContext)
        view.setTabText(rankType, position, size)
        return view
    }

    /**
     * Reloads the rank for whichever tab is currently selected, using the same position-to-type
     * mapping as the tab listener.
     */
    fun loadRankByTab() {
        when (binding.tabLayout.selectedTabPosition) {
            0 -> mViewModel.getActivityRank(20)
            1 -> mViewModel.getActivityRank(124)
            2 -> mViewModel.getActivityRank(102)
        }
    }
}
