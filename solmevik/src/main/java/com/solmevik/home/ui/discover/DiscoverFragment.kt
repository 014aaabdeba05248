/*
 * Shows the discover screen: tabs from DiscoverViewModel drive a ViewPager2 whose pages come from
 * BookListAdapter, with a TabLayout kept in step with the pager. The tab list is requested in
 * onViewCreated, and again on pull-to-refresh, on a login event carrying user info, and only when
 * no non-empty list is held yet. A successful load builds the adapter and tabs, while an empty
 * list or an error shows the empty view. Two LiveDataBus channels let other screens jump to a tab,
 * and reflection raises the pager's touch slop.
 */
package com.solmevik.home.ui.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.net.network.IStateObserver
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeTabCustomView1
import com.solmevik.statistics.StatisticsTracker
import app.binding.HomeDiscoverBinding
import com.solmevik.home.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.ViewPagerTabSelectedListener

class DiscoverFragment : BaseFragment() {
    /**
     * Set in onCreateView and dereferenced with !! everywhere, so view-dependent code must run
     * between onCreateView and view teardown.
     */
    var binding: HomeDiscoverBinding? = null

    private val viewModel by viewModels<DiscoverViewModel>()
    var adapter: BookListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime and paired with the unregister in onDestroy,
        // so login events arrive even while the view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeDiscoverBinding.inflate(layoutInflater,container,false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        // A logout event (null userInfo) triggers nothing; a login reloads tabs only if none are
        // held yet.
        if (userInfo.userInfo != null) {
            loadTabsIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareFragment=MyCenterFragment();
        // A fresh MyCenterFragment replaces the child container on every view creation.
        childFragmentManager.beginTransaction().replace(R.id.child_fragment_container,shareFragment).commit()
        registerEvents()
        observeDiscoverTabs()
        DiscoverAcitivtyFloatView.floatVisibilityLiveData().observe(viewLifecycleOwner) { isShow: Boolean ->
            if (isShow) {
                binding!!.discoverFloatView.show()
            } else {
                binding!!.discoverFloatView.hide()
            }
        }

        increaseTouchSlop()
        // Swiping is off, so pages change only through tab taps or setCurrentItem calls.
        binding?.discoverPager?.isUserInputEnabled = false
    }

    private fun observeDiscoverTabs() {
        viewModel.discoverTabsLiveData.observe(viewLifecycleOwner, object : IStateObserver<List<DiscoverTab>>() {
            override fun onDataChange(data: List<DiscoverTab>?) {
                super.onDataChange(data)
                binding!!.swipeRefresh.isRefreshing = false
                // A null list takes the else branch but only hides the empty view, leaving any
                // previous pager and tabs in place.
                if (data != null && data.isEmpty()) {
                    setEmptyVisible(true)

                } else {
                    setEmptyVisible(false)
                    if (data != null) {
                        adapter = BookListAdapter(data, this@DiscoverFragment)
                        binding!!.discoverPager.setAdapter(adapter);
                        setupTabs(data as ArrayList<DiscoverTab>)
                        // After a non-empty load pull-to-refresh is disabled; it stays usable only
                        // while the list is empty or the request failed.
                        binding!!.swipeRefresh.setEnabled(false)
                    }

                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                binding!!.swipeRefresh.isRefreshing = false
                setEmptyVisible(true)
            }
        })
        // Observer is attached before the request so the result is not missed.
        viewModel.getDisCoverTabData()
    }

    private fun createTabView(discoverTab: DiscoverTab): View {
        val context = requireContext()
        val tabCustomView = HomeTabCustomView1(context)
        tabCustomView.setDiscoverTab(discoverTab)
        return tabCustomView
    }

    private fun loadTabsIfNeeded() {
        // The LiveData holds a state wrapper whose data is the list; a request is made when there
        // is no wrapper, no list, or an empty list.
        if (viewModel.discoverTabsLiveData.value == null || viewModel.discoverTabsLiveData.value!!.data == null || viewModel.discoverTabsLiveData.value!!.data!!.isEmpty()) {
            viewModel.getDisCoverTabData()
        }
    }

    private fun setupTabs(data: ArrayList<DiscoverTab>) {
        val titles = data.map { it.name }
        binding!!.tabLayout.removeAllTabs() // Clear existing tabs
        // Five or more tabs scroll, four or fewer share the width, e.g. 5 tabs gives
        // MODE_SCROLLABLE and 4 gives MODE_FIXED.
        if (data.size > 4) {
            binding!!.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            binding!!.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        }
        // Tabs are added blank first and given their custom views in a second pass, so tab index i
        // matches data index i and pager page i.
        for (i in data.indices) {
            binding!!.tabLayout.addTab(binding!!.tabLayout.newTab())
        }

        for (i in data.indices) {var tab = binding!!.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(createTabView(data.get(i)))
            };
        }

       
        binding!!.tabLayout.getTabAt(0)?.select() // Set the first tab as selected
        // Keeps the tab strip in step when the pager page changes programmatically, and logs a
        // 1-based position, e.g. page 0 is logged as "1".
        binding!!.discoverPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val selectedTab  = binding!!.tabLayout.getTabAt(position)
                binding!!.tabLayout.selectTab(selectedTab, true)
                
                // 埋点
                StatisticsTracker.logLearningModuleTabClick(
                    "DISCOVER",
                    (position + 1).toString(),
                    "tab",
                    data.get(position).name
                )
            }
        })

        // Add listener for tab selection
        binding!!.tabLayout.addOnTabSelectedListener(ViewPagerTabSelectedListener(binding!!.discoverPager))
    }

    private fun setEmptyVisible(visible: Boolean) {
        binding!!.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("CheckResult")
    private fun registerEvents() {
        // Reload happens only if the tab list is missing or empty; getXiaoxi runs on a new
        // CommonViewModel instance each time.
        binding!!.swipeRefresh.setOnRefreshListener {
            loadTabsIfNeeded()
            CommonViewModel().getXiaoxi()
        }

        val channel = LiveDataBus.getInstance().getChannel<Pair<Int, String>>("event_discover_tab_change")
        channel.observe(
            viewLifecycleOwner, Observer { event: Pair<Int, String> ->
                val tabsResponse = viewModel.discoverTabsLiveData.value
                // Events arriving before tabs are loaded are dropped.
                if (tabsResponse != null && tabsResponse.data != null) {
                    val discoverTabs: List<DiscoverTab>? = tabsResponse.data
                    for (i in discoverTabs!!.indices) {
                        val discoverTab = discoverTabs[i]
                        // The loop does not stop at the first match, so with relation types [3, 5,
                        // 3] an event of 3 ends on page 2.
                        if (discoverTab.relation_type == event.first) {
                            // Store the selected tab event
                            if (event.second.length > 0) {
                                // Only events with a non-empty string are stored for the selected
                                // page to read.
                                viewModel.selectedTabLiveData.postValue(event)
                            }
                            binding!!.discoverPager.setCurrentItem(i)
                        }
                    }
                }
            })

        // Acts only on (0, 0) and moves to the first tab whose resource_type is -1, compared
        // against the pager's item count.
        LiveDataBus.getInstance().getChannel<Pair<Int, Int>>("event_childe_fragment_selectposition")
            .observeSticky(viewLifecycleOwner, Observer { event: Pair<Int, Int> ->
                if (event.first == 0 && event.second == 0) {
                    val tabsResponse = viewModel.discoverTabsLiveData.value
                    if (tabsResponse != null && tabsResponse.data != null) {
                        val discoverTabs: List<DiscoverTab>? = tabsResponse.data
                        val discoverIdx = discoverTabs!!.indexOfFirst { it.resource_type == -1 }
                        // With no adapter the item count falls back to 0, so a found index (0 or
                        // more) never moves the pager before pages exist.
                        if (discoverIdx < (binding!!.discoverPager.adapter?.itemCount ?: 0)) {
                            binding!!.discoverPager.setCurrentItem(discoverIdx)
                        }
                    }
                }
            }, true)
    }

    private fun increaseTouchSlop() {
        try {
            // Reads ViewPager2's private field named "j" as its RecyclerView, then overwrites that
            // RecyclerView's mTouchSlop with 60.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("j")
            recyclerViewField.isAccessible = true
            val viewPager2 = binding!!.discoverPager
            val recyclerView = recyclerViewField[viewPager2] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            // Any reflection failure is swallowed, leaving the default slop.
            touchSlopField.set(recyclerView, 60)
        } catch (e: Exception) {
        }
    }
}
