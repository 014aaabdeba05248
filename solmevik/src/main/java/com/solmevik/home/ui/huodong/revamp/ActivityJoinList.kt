/*
 * Shows a screen with three fixed tabs over a ViewPager2 whose pages come from
 * ActivityTabsAdapter. onCreate inflates the binding, sets the title bar's back action, then
 * builds the pager and its tabs. setupTabs runs after the adapter is attached and keeps the
 * selected tab and the current page in step in both directions.
 */
package com.solmevik.home.ui.huodong.revamp

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityJoinListBinding
import app.resource2.ResourceIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.home.widget.TabJoinView
import com.solmevik.resource.widget.CommonTitleLayout
import listener.ViewPagerTabSelectedListener

@Route(path = "/home/ActivityJoinList")
class ActivityJoinList : BaseActivity() {


    private lateinit var binding: ActivityJoinListBinding
    private lateinit var adapter: ActivityTabsAdapter

    private val tabTitles = arrayListOf("学习项目", "学习任务", "众创活动")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinListBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setupTitleBar()
        setupViewPager()
    }

    fun setupViewPager() {
        adapter = ActivityTabsAdapter(tabTitles, this)

        binding.viewPager.adapter = adapter
        // Swiping is turned off, so the page changes only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        setupTabs(tabTitles)
    }

    fun setupTabs(str: ArrayList<String>) {

        // Clears any existing tabs so a repeated call does not stack duplicate tabs.
        binding.tabLayout.removeAllTabs()
        // Only lists longer than three titles scroll, so the default three tabs stay fixed.
        if (str.size > 3) binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        else binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        for (i in str.indices) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab()
            )
        }

        // Tabs are created first, then each gets a custom view built from its title, its index and
        // the total count.
        for (i in str.indices) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val customTabView = createTabView(str[i], i, str.size)
            tab.setCustomView(customTabView)

        }
        binding.tabLayout.getTabAt(0)?.select()

        // When the page changes, the tab at the same position is selected.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tab, true)
            }
        })
        // The pager is passed to this listener so that selecting a tab can drive it.
        binding.tabLayout.addOnTabSelectedListener(
            ViewPagerTabSelectedListener(binding.viewPager)
        )
    }

    private fun createTabView(title: String, index: Int, size: Int): View {
        return TabJoinView(this).apply {
            setLabel(title, index, size)
        }
    }

    fun setupTitleBar() {
        // The lookup is null-safe, so if this layout is absent no back handler is attached.
        findViewById<CommonTitleLayout>(ResourceIds.commonTitleJoin)
            ?.setOnLeftClickListener (object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@ActivityJoinList.finish()
                }
            })
    }
}
