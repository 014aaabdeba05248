/*
 * Builds an activities home screen: a header stack (banner, quick entry, grid menu, curated list,
 * rank list) inside topContainer, above a tab strip tied to a three-page ViewPager2. Header data
 * comes from three sources, all started by refreshData: RecommendViewModel2 LiveData for banner
 * and quick entry, a direct service call for the curated list, and rankView's own loading.
 * Pull-to-refresh reruns refreshData and reloads only the visible tab, while a login event from
 * EventBus reloads the header and every tab. The EventBus registration lasts from onCreate to
 * onDestroy, but the binding exists only between onCreateView and onDestroyView.
 */
package com.solmevik.home.ui.huodong.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.search.ActivityRecommendedRespVO
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.ui.discover.MyCenterFragment
import com.solmevik.home.widget.CommonTabView
import app.binding.FragmentActivityRevampBinding
import app.context.AppUtils
import app.service.ServiceFactory
import app.resource2.DrawableIds
import app.resource2.ResourceIds
import dimen.AppBarOffsetListener
import listener.ViewPagerTabSelectedListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityRevampFragment : BaseFragment(), DiscoverAcitivtyFloatView.FloatViewCallback {

    companion object

    private var _binding: FragmentActivityRevampBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, which is why the coroutine's
     * finally block in loadRecommendCurated goes through _binding instead.
     */
    private val binding get() = _binding!!

    private val viewModel: RecommendViewModel2 by viewModels()

    /**
     * These views belong to the fragment, not to its view, so the same instances are added again
     * each time the view is recreated.
     */
    private val bannerView by lazy { HomeDiscoverBannerView(requireContext()) }
    private val quickEntryView by lazy { HomeDiscoverQuickEntryView(requireContext()) }
    private val gridMenuView by lazy { GridMenuView(requireContext()) }
    private val curatedView by lazy { RecommendCuratedView(requireContext()) }
    private val rankView by lazy { ActivityRankView(requireContext()) }

    private var tabsAdapter: FragmentTabsAdapter? = null
    /**
     * Three titles match the three positions FragmentTabsAdapter builds; the list size sets both
     * the page count and the tab count.
     */
    val tabNames = arrayListOf<String>("学习项目", "学习任务", "众创活动")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so login events still arrive while the
        // view is torn down and rebuilt.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivityRevampBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myCenterFragment = MyCenterFragment()

        // The title fragment shares childFragmentManager with the pager's tab fragments; the
        // adapter's lookup matches by class, so this instance is never mistaken for a tab.
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.topTitleFrameLayout, myCenterFragment)
            .commit()

        // setupRankView must come before refreshData, which calls rankView.loadRankByTab.
        // Observing after refreshData loses nothing, because LiveData hands a new observer its
        // latest value.
        setupViewPager()
        setupHeaderViews()

        setupRankView()
        setupScrollListeners()
        refreshData()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the retained header views from the old container; without this the next addView
        // in setupHeaderViews would fail because each view would still have a parent.
        binding.topContainer.removeAllViews()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        logError(this, "${ActivityRevampFragment::class.java.simpleName}收到了登录事件")
        refreshData()
        refreshTabFragments()
    }


    private fun setupViewPager() {
        tabsAdapter = FragmentTabsAdapter(tabNames, this)
        binding.viewPager.adapter = tabsAdapter
        // With swiping off, the page changes only through code, such as tab selection.
        binding.viewPager.isUserInputEnabled = false
        setupTabs(tabNames)
    }

    private fun refreshTabFragments() {
        tabsAdapter?.refreshFragments()
    }

    /**
     * Each tab type has its own reload method, so the call is chosen by runtime type. getFragment
     * returns the instance the pager actually holds, restored ones included; a null or unknown
     * result does nothing.
     */
    private fun refreshCurrentFragment() {
        val currentFragment = tabsAdapter?.getFragment(binding.viewPager.currentItem)
        when (currentFragment) {
            is ActivityTabLorroVioFragment -> currentFragment.resetAndReload()
            is ActivityTabStudyTaskFragment -> currentFragment.showLoadingAndReload()
            is ActivityTabCrowdInnovationFragment -> currentFragment.refreshList()
        }
    }

    /**
     * Tabs are added empty first, then each gets a CommonTabView that is told its position and the
     * total count.
     */
    fun setupTabs(tabs: ArrayList<String>) {
        binding.tabLayout.removeAllTabs()

        // With the current three titles, 3 > 3 is false, so the tabs stay fixed-width.
        if (tabs.size > 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        }

        for (i in tabs.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        for (i in tabs.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                val tabView = createTabView(tabs[i], i, tabs.size)
                tab.setCustomView(tabView)
            }
        }

        // Tab 0 is selected before the tab listener is attached, so this initial selection does
        // not drive the pager.
        binding.tabLayout.getTabAt(0)?.select()

        // Keeps the tab strip in step when the pager changes page from code or from restored
        // state.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tab, true)
            }
        })

        binding.tabLayout.addOnTabSelectedListener(
            ViewPagerTabSelectedListener(binding.viewPager)
        )
    }

    private fun createTabView(title: String, position: Int, totalTabs: Int): View {
        val tabView = CommonTabView(requireActivity())
        tabView.setTabText(title, position, totalTabs)
        return tabView
    }

    private fun observeViewModel() {
        // Each emission stops the refresh spinner. The banner is hidden when it has no items, and
        // its minimum height is cleared in both cases.
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            bannerView.setBannerBean(it)
            if (it.count == 0) {
                bannerView.visibility = View.GONE
                bannerView.minimumHeight = 0
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.minimumHeight = 0
            }
        }

        viewModel.quickEntryLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            quickEntryView.setRotationBean(it)
            // An empty entry list hides the quick entry block entirely.
            if (it.isEmpty()) {
                quickEntryView.visibility = View.GONE
                quickEntryView.minimumHeight = 0
            } else {
                quickEntryView.visibility = View.VISIBLE
                quickEntryView.minimumHeight = 0
            }
        }
    }

    /**
     * Called on first view creation, on pull-to-refresh and on login events, so all three header
     * loads always start together.
     */
    private fun refreshData() {
        viewModel.loadData(101)
        loadRecommendCurated()
        rankView.loadRankByTab()
    }

    private fun setupRankView() {
        rankView.init(this, viewLifecycleOwner)
    }

    private fun setupHeaderViews() {
        // Margins are set in code because these views are added programmatically, not inflated
        // from layout XML.
        bannerView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = AppUtils.dp2px(10)
                leftMargin = AppUtils.dp2px(16)
                rightMargin = AppUtils.dp2px(16)
            }
        binding.topContainer.addView(bannerView)

        quickEntryView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = AppUtils.dp2px(16)
                leftMargin = AppUtils.dp2px(16)
                rightMargin = AppUtils.dp2px(16)
            }
        quickEntryView.setBackgroundResource(DrawableIds.shape_corners10_color1)
        quickEntryView.setPadding(
            AppUtils.dp2px(10),
            AppUtils.dp2px(10),
            AppUtils.dp2px(10),
            AppUtils.dp2px(10)
        )
        binding.topContainer.addView(quickEntryView)

        binding.topContainer.addView(gridMenuView)

        binding.topContainer.addView(curatedView)

        binding.topContainer.addView(rankView)
    }

    private fun setupScrollListeners() {
        // A pull reloads the header and the visible tab; the spinner stops when banner, quick
        // entry or curated data arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshAll()
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val layoutParams =
                    binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Pull-to-refresh is enabled only when the listener reports 0. The tab strip's top
                // margin is 0 dp for 0, 32 dp for 1 and 16 dp for anything else.
                when (verticalOffset) {
                    0 -> {
                        layoutParams.topMargin = AppUtils.dp2px(0)
                        binding.tabLayout.layoutParams = layoutParams
                        binding.swipeRefreshLayout.isEnabled = true
                    }
                    1 -> {
                        layoutParams.topMargin = AppUtils.dp2px(32)
                        binding.tabLayout.layoutParams = layoutParams
                        binding.swipeRefreshLayout.isEnabled = false
                    }
                    else -> {
                        layoutParams.topMargin = AppUtils.dp2px(16)
                        binding.tabLayout.layoutParams = layoutParams
                        binding.swipeRefreshLayout.isEnabled = false
                    }
                }
            }
        })
    }

    private fun refreshAll() {
        refreshData()
        refreshCurrentFragment()
        // Also starts getXiaoxi on a new CommonViewModel instance on each refresh.
        CommonViewModel().getXiaoxi()
    }

    private fun loadRecommendCurated() {
        // Runs in the fragment's lifecycle scope, not the view's, so it can finish after
        // onDestroyView; hence the null-safe access to the binding in finally.
        lifecycleScope.launch {
            try {
                val response = ServiceFactory.createService().getRecommendedActivityList().await()
                // A null data field throws here, and so does a list that is not an ArrayList at
                // the cast below; both land in the catch, which hides the curated block.
                val listData = response.data!!
                curatedView.visibility =
                    if (listData.isEmpty()) View.GONE else View.VISIBLE
                curatedView.setData(listData as ArrayList<ActivityRecommendedRespVO>)
            } catch (e: Exception) {
                curatedView.visibility = View.GONE
                Log.e("msg", "getRecommendCurated error: ${e.message}", e)
            } finally {
                // Runs on success and on failure, so a pull-to-refresh spinner never stays stuck
                // on this request.
                _binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }
}
