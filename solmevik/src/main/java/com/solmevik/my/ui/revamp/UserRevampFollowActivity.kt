/*
 * Shows the follow and fan lists of the user given by the user_id extra in a two-page pager with
 * matching tabs, opening on the page given by the follow_fans extra. onCreate reads the extras,
 * then setupViewPager fills tabs and attaches the adapter, then setupTabs builds the tabs from
 * that list, so the two setup calls must stay in this order. Listeners keep tabs and pages in step
 * in both directions.
 */
package com.solmevik.my.ui.revamp

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.solmevik.common.view.CommonTabLineView
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.model.FollowFanTabBean
import app.binding3.ActivityUserRevampFollowBinding
import listener.ViewPagerTabSelectedListener
import app.user.UserManager

@Route(path = "/my/UserRevampFollowActivity")
class UserRevampFollowActivity : BaseActivity() {
    private var followType = 0
    private var userId: String? = null
    val tabs = ArrayList<FollowFanTabBean>()
    private lateinit var pagerAdapter: FollowFanPagerAdapter
    lateinit var binding: ActivityUserRevampFollowBinding

    private fun createTabView(
        text: String?,
        position: Int,
        size: Int
    ): View {
        val customTab = CommonTabLineView(this)
        customTab.setTabText(text.orEmpty(), position, size)
        return customTab
    }

    fun setupTabs() {
        binding.tabLayout.removeAllTabs()
        if (tabs.size > 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        }
        for (index in tabs.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        for (index in tabs.indices) {
            val tab = binding.tabLayout.getTabAt(index)
            tab?.setCustomView(createTabView(tabs[index].title, index, tabs.size))
        }
        // followType is used directly as the tab and page index, so 1 opens the second tab. With
        // no tabs, getTabAt returns null and nothing is selected.
        val tab = binding.tabLayout.getTabAt(followType)
        tab?.select()
        binding.vpView.setCurrentItem(followType)
        binding.vpView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tab, true)
            }
        })

        binding.tabLayout.addOnTabSelectedListener(ViewPagerTabSelectedListener(binding.vpView))
    }

    fun setupViewPager() {
        val userInfo = UserManager.getUserInfo()
        // Nothing is added when the user id is missing or no one is logged in, which leaves both
        // the tabs and the pager empty. Type 0 is the followers list and type 1 the followed list,
        // as the titles read; the titles differ only by whether the profile is the viewer's own.
        if (!TextUtils.isEmpty(userId) && null != userInfo) {
            if (userInfo.id == userId) {
                tabs.add(FollowFanTabBean("关注我的", 0, userId!!))
                tabs.add(FollowFanTabBean("我关注的", 1, userId!!))
            } else {
                tabs.add(FollowFanTabBean("关注他的", 0, userId!!))
                tabs.add(FollowFanTabBean("他关注的", 1, userId!!))
            }
        }
        pagerAdapter = FollowFanPagerAdapter(tabs, this)
        binding.vpView.adapter = pagerAdapter
        // Swiping is off, so pages change only through tab selection.
        binding.vpView.setUserInputEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserRevampFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }
        followType = intent.getIntExtra("follow_fans", 0)
        userId = intent.getStringExtra("user_id")
        Log.e("msg", "===type===>${followType}")
        setupViewPager()
        setupTabs()
    }
}
