/*
 * Hosts the discover page: a tab strip over a ViewPager2 whose pages come from the tab list loaded
 * by DiscoverViewModel, with a MyCenterFragment placed in a child container. onViewCreated wires
 * the swipe refresh and two LiveDataBus channels, then calls loadTabs, which observes the tab
 * LiveData and rebuilds the pager adapter and tabs on each delivery. Tabs with relation_type -1 or
 * 12 are dropped in every place that turns a tab into a page index, so indices stay aligned with
 * pager pages. Login events from EventBus and pull-to-refresh reload only while the tab list is
 * still empty.
 */
package com.solmevik.home.ui.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeFragmentResourcesBinding
import app.resource2.ResourceIds
import com.google.android.material.tabs.TabLayout
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.commonbusiness.net.network.IStateObserver
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.view.HomeTabCustomView1
import com.solmevik.statistics.StatisticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.ViewPagerTabSelectedListener

/**
 * 描述：发现页 2
 */
class DiscoverFragment2 : BaseFragment() {

    private var _binding: HomeFragmentResourcesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: DiscoverViewModel by viewModels()

    /**
     * Recreated on every successful tab load.
     */
    var tabAdapter: BookListAdapter? = null

    /**
     * Kept so the previous callback can be unregistered before a new one is added when setupTabs
     * runs again.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentResourcesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 登录状态改变监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        // The view check matters because the EventBus registration outlives the view: it runs from
        // onCreate to onDestroy, so an event can arrive after onDestroyView has cleared the
        // binding.
        if (userInfo.userInfo != null && view != null) {
            refreshIfEmpty()
        }
    }

    @SuppressLint("CheckResult")
    private fun bindEvents() {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        LiveDataBus.getInstance().getChannel<Pair<Int, String>>("event_discover_tab_change")
            .observe(viewLifecycleOwner, ::onTabChangeEvent)

        // The extra true passed to observeSticky is given as it stands.
        LiveDataBus.getInstance().getChannel<Pair<Int, Int>>("event_childe_fragment_selectposition")
            .observeSticky(viewLifecycleOwner, {
                onChildPositionEvent(it)
            }, true)
    }

    private fun onRefresh() {
        refreshIfEmpty()
        // Besides the conditional tab reload, each refresh also calls getXiaoxi on a fresh
        // CommonViewModel.
        CommonViewModel().getXiaoxi()
    }

    /**
     * 接收外部tab change 事件
     */
    private fun onTabChangeEvent(event: Pair<Int, String>) {
        // forEachIndexed runs over the filtered list, so index is a pager position; for relation
        // types [3, -1, 5, 12, 7] the pages are [3, 5, 7] and an event with first = 7 selects page
        // 2.
        viewModel.discoverTabsLiveData.value?.data
            ?.filter { it.relation_type != -1 && it.relation_type != 12 }
            ?.forEachIndexed { index, discoverTab ->
            if (discoverTab.relation_type == event.first) {

                // An empty second value still switches the page but does not update
                // selectedTabLiveData.
                if (event.second.isNotEmpty()) {
                    viewModel.selectedTabLiveData.postValue(event)
                }

                binding.vpDiscover.setCurrentItem(index)
            }
        }
    }

    private fun onChildPositionEvent(event: Pair<Int, Int>) {
        // Only the (0, 0) pair is acted on; any other pair is ignored.
        if (event.first == 0 && event.second == 0) {
            viewModel.discoverTabsLiveData.value?.data?.let {
                val pages = it.filter { tab -> tab.relation_type != -1 && tab.relation_type != 12 }
                // Picks the first page whose resource_type is -1, using the same filter as the
                // adapter so the index matches a page.
                var childIndex = pages.indexOf(pages.find { tab -> tab.resource_type == -1 })
                if (childIndex < (binding.vpDiscover.adapter?.itemCount ?: 0)) {
                    binding.vpDiscover.setCurrentItem(childIndex)
                }
            }
        }
    }

    private fun createTabView(tab: DiscoverTab): View {
        return HomeTabCustomView1(requireContext()).apply {
            setDiscoverTab(tab)
        }
    }

    private fun loadTabs() {
        // Removing earlier observers first keeps repeated calls (refresh, login) from stacking
        // observers that would each rebuild the tabs.
        viewModel.discoverTabsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.discoverTabsLiveData.observe(viewLifecycleOwner,
            object : IStateObserver<List<DiscoverTab>>() {
                override fun onDataChange(data: List<DiscoverTab>?) {
                    super.onDataChange(data)

                    binding.swipeRefresh.isRefreshing = false

                    // A null list falls into the else branch: the empty view is hidden and
                    // data?.run does nothing.
                    if (data?.isEmpty() == true) {
                        setEmptyVisible(true)
                    } else {
                        setEmptyVisible(false)
                        data?.run {
                            val list = ArrayList<DiscoverTab>()
                            this.forEach {
                                if (it.relation_type != -1 && it.relation_type != 12) {
                                    list.add(it)
                                }
                            }
                            tabAdapter = BookListAdapter(list, this@DiscoverFragment2)
                            binding.vpDiscover.adapter = tabAdapter

                            setupTabs(list)

                            // Once tabs have loaded, pull-to-refresh is switched off.
                            binding.swipeRefresh.isEnabled = false
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.swipeRefresh.isRefreshing = false
                    // Any load error shows the empty view.
                    setEmptyVisible(true)
                }
            })
        viewModel.getDisCoverTabData()
    }

    /**
     * 没有数据时才重新加载
     */
    private fun refreshIfEmpty() {
        // Both a missing value and an empty list count as empty here.
        if (viewModel.discoverTabsLiveData.value?.data.isNullOrEmpty()) {
            loadTabs()
        }
    }

    private fun setupTabs(data: ArrayList<DiscoverTab>) {
        val tabList = data.map { it.name }
        binding.tabLayout.removeAllTabs()

        // With 5 or more tabs the strip scrolls; with 4 or fewer they share the width.
        if (data.size > 4) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        }

        // All tabs are added first, then each gets its custom view built from the tab at the same
        // index.
        repeat(data.size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        repeat(data.size) {
            binding.tabLayout.getTabAt(it)?.customView = createTabView(data[it])
        }

        binding.tabLayout.getTabAt(0)?.select()

        pageChangeCallback?.let { binding.vpDiscover.unregisterOnPageChangeCallback(it) }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            // Tab selection follows the pager, and the click report uses a 1-based position, so
            // page 0 is reported as "1".
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tab, true)

                //上报统计
                StatisticsTracker.reportClick(
                    "DISCOVER",
                    (position + 1).toString(),
                    "tab",
                    data[position].name
                )
            }
        }
        pageChangeCallback = callback
        binding.vpDiscover.registerOnPageChangeCallback(callback)

        // Clearing first leaves only one listener driving the pager from tab taps after a reload.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(ViewPagerTabSelectedListener(binding.vpDiscover))
    }

    private fun setEmptyVisible(boolean: Boolean) {
        binding.emptyView.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child container is replaced with a new MyCenterFragment each time the view is
        // created.
        val myCenterFragment = MyCenterFragment()
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.child_fragment_container, myCenterFragment)
            .commit()
        bindEvents()
        loadTabs()
        increaseTouchSlop()
        // Swiping is turned off, so pages change only through tab taps and the bus events.
        _binding?.vpDiscover?.isUserInputEnabled = false
    }

    private fun increaseTouchSlop() {
        try {//获取ViewPager2内部的RecyclerView字段
            // Reads the ViewPager2 declared field named "j" and casts it to RecyclerView; if the
            // field is missing or of another type, the exception is caught and the slop stays
            // unchanged.
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("j")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField.get(binding.vpDiscover) as RecyclerView

            // 调用child RecyclerView内部名为mTouchSlop的字段
            val mTouchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlopField.isAccessible = true
            // 获取系统默认值
            val touchSlop = mTouchSlopField.get(mRecyclerView) as Int
            //修改这个字段的值为60
            mTouchSlopField.set(mRecyclerView, 60)
        } catch (e: Exception) {
        }
    }
}
