/*
 * Shows three archive tabs over a ViewPager2 whose swiping is turned off, so pages change only
 * through the TabLayout. onCreate inflates the binding and sets it as content first. initTitle
 * then looks up the title view, and initViewPager builds the adapter and the tabs; running either
 * one earlier would hit an uninitialized binding or a missing view. Tab and page selection are
 * linked both ways: a page callback selects the matching tab, and a tab listener is handed the
 * pager.
 */
package com.solmevik.studyroom.ui.activity.revamp

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.studyroom.binding.ArchiveBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.window.TabArchiveView
import listener.ViewPagerTabSelectedListener

/**
 * 学习档案
 */

@Route(path = "/studyroom/LearnArchiveRevampActivity")
class LearnArchiveRevampActivity : BaseActivity() {

    lateinit var binding: ArchiveBinding

    /**
     * The list order sets the tab positions, and TabPagerAdapter maps positions 0, 1 and 2 to its
     * fragments in that order.
     */
    val tabs = arrayListOf("课程", "微专业", "微知识")

    private lateinit var adapter: TabPagerAdapter

    private fun initViewPager(){
        adapter = TabPagerAdapter(tabs,this)
        binding.viewPager.adapter = adapter

        // Turns off swiping, so a page changes only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false

        setupTabs(tabs)
    }

    private fun initTitle(){
        val title = findViewById<CommonTitleLayout>(ResourceIds.commonTitleArchive)
        title?.setOnLeftClickListener {
            finish()
        }
    }

    private fun createTabView(title: String, position: Int, count: Int): View {
        val view = TabArchiveView(this)
        view.bindTab(title, position, count)
        return view
    }

    private fun setupTabs(tabsBar: ArrayList<String>) {
        binding.tabLayout.removeAllTabs()
        //添加tab
        binding.tabLayout.tabMode =if (tabsBar.size>3){
            TabLayout.MODE_SCROLLABLE
        }else{
            TabLayout.MODE_FIXED
        }
        // All tabs are added first so that getTabAt finds every index in the next loop.
        repeat(tabsBar.size){
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        repeat(tabsBar.size){
            // Each custom view gets its index and the total count, so it can style itself by its
            // position.
            binding.tabLayout.getTabAt(it)?.setCustomView(createTabView(tabsBar[it], it, tabsBar.size))
        }

        //默认选中firstTab
        binding.tabLayout.getTabAt(0)?.select()
        //关联viewPager
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tab, true)
            }
        })

        binding.tabLayout.addOnTabSelectedListener(ViewPagerTabSelectedListener(binding.viewPager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArchiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTitle()
        initViewPager()
    }
}
