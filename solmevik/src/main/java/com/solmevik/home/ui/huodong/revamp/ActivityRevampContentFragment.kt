/*
 * Builds a discovery-style page: a header stack (banner, quick entries, grid menu, curated
 * recommendations, activity rank) added to topContainer, above a TabLayout that drives a
 * three-page ViewPager2. onViewCreated wires the pager, header views, rank view and app bar, then
 * calls reloadData, which starts the view model load, the curated-list request and the rank load.
 * The banner and quick-entry results come back through LiveData observers that show or hide those
 * views. Pull-to-refresh reloads the header and only the visible page, while a login event reloads
 * the header and every page. The EventBus subscription lives from onCreate to onDestroy.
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
import app.binding.FragmentActivityRevampContentBinding
import app.context.AppUtils
import app.resource2.DrawableIds
import app.service.ServiceFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.RefreshLeaEvent
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.search.ActivityRecommendedRespVO
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.widget.CommonTabView
import dimen.AppBarOffsetListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.ViewPagerTabSelectedListener

class ActivityRevampContentFragment : BaseFragment(),
    DiscoverAcitivtyFloatView.FloatViewCallback {

    private var _binding: FragmentActivityRevampContentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!
    val viewModel by viewModels<RecommendViewModel2>()
    private var tabsAdapter: FragmentTabsAdapter? = null

    /**
     * Each lazy header view is created once per fragment instance from requireContext, so it must
     * first be touched after attach. It can outlive the view hierarchy, which is why
     * addHeaderViews detaches it from any old parent.
     */
    private val bannerView by lazy { HomeDiscoverBannerView(requireContext()) }
    private val quickEntryView by lazy { HomeDiscoverQuickEntryView(requireContext()) }
    val gridMenuView by lazy { GridMenuView(requireContext()) }
    val recommendCuratedView by lazy { RecommendCuratedView(requireContext()) }
    val activityRankView by lazy { ActivityRankView(requireContext()) }
    /**
     * Three titles, so setupTabs picks MODE_FIXED.
     */
    private val tabTitles = arrayListOf("学习项目", "学习任务", "众创活动")

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentActivityRevampContentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * 初始化 ViewPager
     */
    fun setupViewPager() {
        // The adapter is hosted by this fragment, and refreshFragments and refreshCurrentFragment
        // reach the pages through it.
        tabsAdapter = FragmentTabsAdapter(tabTitles, this)
        binding.viewPager.adapter = tabsAdapter
        //禁止滑动
        binding.viewPager.isUserInputEnabled = false
        setupTabs(tabTitles)
    }

    /**
     * 重新加载数据
     */
    fun reloadData() {
        // The banner and quick-entry results for this call arrive through the observers set up in
        // observeViewModel.
        viewModel.loadData(101)
        // 重新加载专题推荐列表
        getRecommendCurated()
        // 加载活动积分排行榜
        activityRankView.loadRankByTab()
    }

    /**
     * 刷新所有Fragment的列表数据
     */
    fun refreshFragments() {
        tabsAdapter?.refreshFragments()
    }

    /**
     * 刷新当前显示的Fragment
     */
    fun refreshCurrentFragment() {
        // Null when the adapter is unset or has no fragment at the current index, in which case
        // the when below does nothing.
        val currentFragment = tabsAdapter?.getFragment(binding.viewPager.currentItem)
        // Each page type has its own reload method; any other fragment type is ignored.
        when (currentFragment) {
            is ActivityTabLorroVioFragment -> currentFragment.resetAndReload()
            is ActivityTabStudyTaskFragment -> currentFragment.showLoadingAndReload()
            is ActivityTabCrowdInnovationFragment -> currentFragment.refreshList()
        }
    }

    fun setupActivityRank() {
        // Must run before reloadData, because reloadData calls loadRankByTab on the same view.
        activityRankView.init(this, viewLifecycleOwner)
    }

    fun setupTabs(str: ArrayList<String>) {
        binding.tabLayout.removeAllTabs()

        // For example, 3 titles give MODE_FIXED and 4 titles give MODE_SCROLLABLE.
        val tabMode =
            if (str.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED

        binding.tabLayout.tabMode = tabMode
        // All tabs are added first, then a second pass gives each one a CommonTabView that knows
        // its index and the tab count.
        repeat(str.size) {
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        }

        repeat(str.size) { index ->
            binding.tabLayout.getTabAt(index)?.let { tab ->
                val views = createTabView(str[index], index, str.size)
                tab.setCustomView(views)
            }
        }

        // Starts on the first tab; with no titles, getTabAt returns null and nothing is selected.
        binding.tabLayout.getTabAt(0)?.select()

        /**页面切换选中对应的Tab*/
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab strip in step with the pager; the listener added below does the
            // reverse, from tab to page.
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                binding.tabLayout.selectTab(tab, true)
            }
        })
        /**选中页面切换*/
        binding.tabLayout.addOnTabSelectedListener(ViewPagerTabSelectedListener(binding.viewPager))
    }

    private fun createTabView(text: String, position: Int, total: Int): View {
        val tabView = CommonTabView(requireActivity())
        tabView.setTabText(text, position, total)
        return tabView
    }

    fun addHeaderViews() {
        // 轮播图
        bannerView.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = AppUtils.dp2px(10)
                leftMargin = AppUtils.dp2px(16)
                rightMargin = AppUtils.dp2px(16)
            }
        // Android throws if a view that already has a parent is added again, so the view is first
        // removed from its old parent. The order of these addView calls sets the order of the
        // header children.
        binding.topContainer.addView(bannerView.also { (it.parent as? ViewGroup)?.removeView(it) })

        // 金刚位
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
            AppUtils.dp2px(10),
        )
        binding.topContainer.addView(quickEntryView.also { (it.parent as? ViewGroup)?.removeView(it) })

        // 宫格
        binding.topContainer.addView(gridMenuView.also { (it.parent as? ViewGroup)?.removeView(it) })

        // 专题推荐
        binding.topContainer.addView(recommendCuratedView.also { (it.parent as? ViewGroup)?.removeView(it) })

        // 活动同学榜
        binding.topContainer.addView(activityRankView.also { (it.parent as? ViewGroup)?.removeView(it) })
    }

    fun setupAppBar() {
        // A pull refreshes the header and the visible page only; the other pages keep their data.
        binding.swipeRefreshLayout.setOnRefreshListener {
            // 重新加载顶部数据（轮播图、专题推荐、活动积分一览）
            reloadData()
            // 刷新当前Fragment的列表数据
            refreshCurrentFragment()
            CommonViewModel().getXiaoxi()
            // Lets other EventBus subscribers refresh in response to this pull.
            EventBus.getDefault().post(RefreshLeaEvent())
        }
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                // The cast throws ClassCastException if the tab layout's params are not margin
                // params.
                val layoutParams = binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Only state 0 leaves pull-to-refresh enabled. State 1 also gives the tab layout a
                // 16dp top margin, and every other state resets it to 0.
                when (state) {
                    0 -> {
                        layoutParams.topMargin = AppUtils.dp2px(0)
                        binding.tabLayout.layoutParams = layoutParams
                        binding.swipeRefreshLayout.setEnableRefresh(true)
                    }

                    1 -> {
                        layoutParams.topMargin = AppUtils.dp2px(16)
                        binding.tabLayout.layoutParams = layoutParams
                        binding.swipeRefreshLayout.setEnableRefresh(false)
                    }

                    else -> {
                        layoutParams.topMargin = AppUtils.dp2px(0)
                        binding.tabLayout.layoutParams = layoutParams
                        binding.swipeRefreshLayout.setEnableRefresh(false)
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        // 轮播图
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { banner ->
            binding.swipeRefreshLayout.finishRefresh()
            bannerView.setBannerBean(banner!!)
            // 如果没有轮播图，隐藏轮播图
            if (banner.count == 0) {
                bannerView.visibility = View.GONE
                bannerView.minimumHeight = 0
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.minimumHeight = 0
            }
        }

        // 金刚位
        viewModel.quickEntryLiveData.observe(viewLifecycleOwner) { response ->
            binding.swipeRefreshLayout.finishRefresh()
            // A null response throws here; an empty one hides the quick-entry view.
            quickEntryView.setRotationBean(response!!)
            // 如果没有金刚位，隐藏金刚位
            if (response.isEmpty()) {
                quickEntryView.visibility = View.GONE
                quickEntryView.minimumHeight = 0
            } else {
                quickEntryView.visibility = View.VISIBLE
                quickEntryView.minimumHeight = 0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so events keep arriving between view destruction
        // and fragment destruction.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        // Login state changes affect every page, so all of them are refreshed rather than only the
        // current one.
        logError(this, javaClass.simpleName + "收到了登录事件")
        // 重新加载顶部数据
        reloadData()
        // 刷新所有Fragment的数据
        refreshFragments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager and header views exist before any data is requested. observeViewModel runs
        // after reloadData, but LiveData hands the latest value to an observer when it becomes
        // active, so the first result is not lost.
        setupViewPager()
        addHeaderViews()
        setupActivityRank()
        setupAppBar()
        reloadData()
        observeViewModel()
    }

    fun getRecommendCurated() {
        // Runs in the fragment's lifecycleScope, not the view's, and touches binding both in the
        // success path and in the finally block.
        lifecycleScope.launch {
            try {
                val response = ServiceFactory.createService().getRecommendedActivityList().await()
                // A null data field throws here and falls into the catch, which hides the view.
                val data = response.data!!
                if (data.isEmpty()) {
                    recommendCuratedView.visibility = View.GONE
                } else {
                    recommendCuratedView.visibility = View.VISIBLE
                }
                // The cast throws if the service returns a list that is not an ArrayList; that is
                // also caught and hides the view.
                recommendCuratedView.setData(data as ArrayList<ActivityRecommendedRespVO>)
            } catch (e: Exception) {
                recommendCuratedView.visibility = View.GONE
                Log.e("msg", "getRecommendCurated error: " + e.message, e)
            } finally {
                // Runs on both success and failure, so the refresh indicator always stops.
                binding.swipeRefreshLayout.finishRefresh()
            }
        }
    }
}
