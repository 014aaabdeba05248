/*
 * Hosts the discover tab screen. It reads tab, resource and relation ids from its arguments,
 * stacks banner, quick-entry, album-rank and recently-listened views into one container, and hands
 * the ids to the rank view and the full list view. Two ViewModels start loading when the view is
 * created, and LiveData observers push the results into the stacked views, hiding a view when its
 * data is empty. Pull-to-refresh reloads all four sources and stops the spinner after a fixed
 * delay, while app-bar state changes decide whether refresh is allowed. Login events arrive over
 * EventBus and are only logged.
 */
package com.solmevik.home.ui.discover.audio.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dimen.AppBarOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import com.solmevik.home.viewmodel.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.ThreadMode
import app.resources.DrawableIds
import app.context.AppUtils
import app.binding.AlbumRevampBinding

/**
 * 首页-发现 Fragment
 */
class HomeDiscoverFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading binding before that throws because of the non-null assertion.
     */
    private var _binding: AlbumRevampBinding? = null
    private val binding get() = _binding!!

    private val recommendViewModel: RecommendViewModel2 by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * -1 marks an id not yet read. The three ids are filled in onCreateView and then passed to the
     * rank view and the full-list view.
     */
    private var tabId: Int = -1
    private var resourceType: Int = -1
    private var relationType: Int = -1

    // 封面轮播图控件
    private val bannerView: HomeDiscoverBannerView by lazy {
        HomeDiscoverBannerView(requireContext())
    }

    // 快捷入口控件
    private val quickEntryView: HomeDiscoverQuickEntryView by lazy {
        HomeDiscoverQuickEntryView(requireContext())
    }

    /**
     * Like the other lazily built views, this one is created on first access with requireContext,
     * so it must not be touched before the fragment is attached. It lives as long as the fragment,
     * not as long as the fragment's view.
     */
    private val recentlyListenView: DiscoverRecentlyListenView by lazy {
        DiscoverRecentlyListenView(requireContext())
    }

    private val albumRankView: DiscoverAlbumRankView by lazy {
        DiscoverAlbumRankView(requireContext())
    }


    companion object {
        fun newInstance(bundle: Bundle?): HomeDiscoverFragment {
            val fragment = HomeDiscoverFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscriber stays active while the
        // fragment's view is destroyed and recreated.
        EventBus.getDefault().register(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AlbumRevampBinding.inflate(layoutInflater, container, false)
        // Bundle.getInt returns 0 for a missing key, so -1 only results when no arguments bundle
        // was passed at all.
        tabId = arguments?.getInt("param_tabid") ?: -1
        resourceType = arguments?.getInt("param_resource_type") ?: -1
        relationType = arguments?.getInt("param_relation_type") ?: -1
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; the event is only logged and does not reload any section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        val msg = "${javaClass.simpleName}收到了登录事件"
        logError(msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the stacked views must be in the container before observers change their
        // visibility, and the rank and full-list setup needs the ids read in onCreateView.
        setupViews()
        bindAlbumRank()
        initFullView()
        setupListeners()
        // Refresh passes the same arguments to these two calls, so both places must change
        // together.
        recommendViewModel.loadData(4)
        homeViewModel.getRecentlyListenAudio(2)
        // Observers attach after the loads start. LiveData hands an active observer its latest
        // value, so a result that arrives before this call is still delivered.
        observeViewModels()
    }


    // 监听 ViewModel 的数据变化
    private fun observeViewModels() {
        // 观察封面轮播图数据
        recommendViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            bannerView.setBannerBean(it)
            // Both branches reset minimumHeight to 0; only the visibility depends on whether the
            // banner data is empty.
            if (it.count == 0) {
                bannerView.visibility = View.GONE
                bannerView.minimumHeight = 0
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.minimumHeight = 0
            }
        }

        // 观察快捷入口数据
        recommendViewModel.quickEntryLiveData.observe(viewLifecycleOwner) {
            quickEntryView.setRotationBean(it)
            if (it.isEmpty()) {
                quickEntryView.visibility = View.GONE
                quickEntryView.minimumHeight = 0
            } else {
                quickEntryView.visibility = View.VISIBLE
                quickEntryView.minimumHeight = 0
            }
        }

        // 添加最近收听数据监听器。
        homeViewModel.recentlyListen.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                recentlyListenView.visibility = View.GONE
            } else {
                recentlyListenView.visibility = View.VISIBLE
            }
            recentlyListenView.setData(it)
        }

        // Any error emitted here hides the recently-listened section. It shows again only when
        // recentlyListen emits a non-empty list.
        homeViewModel.errorLiveData.observe(viewLifecycleOwner){
            recentlyListenView.visibility = View.GONE
        }
    }


    private fun finishRefreshing() {
        binding.refreshLayout.finishRefresh()
    }

    private fun initFullView() {
        binding.discoverFullView.setup(tabId, resourceType, relationType, viewLifecycleOwner)
    }

    private fun setupViews() {
        // 为封面轮播图定义布局参数，并将其添加到容器中。
        val bannerLayoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        bannerLayoutParams.topMargin = AppUtils.instance.dp2px(10)
        bannerLayoutParams.leftMargin = AppUtils.instance.dp2px(16)
        bannerLayoutParams.rightMargin = AppUtils.instance.dp2px(16)
        bannerView.layoutParams = bannerLayoutParams
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)
        binding.bannerContainer.addView(bannerView)

        // 为快捷入口定义布局参数，并将其添加到容器中。
        val quickEntryLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        quickEntryLayoutParams.topMargin = AppUtils.instance.dp2px(16)
        quickEntryLayoutParams.leftMargin = AppUtils.instance.dp2px(16)
        quickEntryLayoutParams.rightMargin = AppUtils.instance.dp2px(16)
        quickEntryView.layoutParams = quickEntryLayoutParams
        quickEntryView.setBackgroundResource(DrawableIds.shape_corners10_color1)
        quickEntryView.setPadding(
            AppUtils.instance.dp2px(10), AppUtils.instance.dp2px(10),
            AppUtils.instance.dp2px(10), AppUtils.instance.dp2px(10)
        )
        (quickEntryView.parent as? ViewGroup)?.removeView(quickEntryView)
        binding.bannerContainer.addView(quickEntryView)

        // 将专辑排名和最近听的内容添加到容器中。
        (albumRankView.parent as? ViewGroup)?.removeView(albumRankView)
        // Views are appended in order, so the container shows banner, quick entry, album rank,
        // then recently listened.
        binding.bannerContainer.addView(albumRankView)
        (recentlyListenView.parent as? ViewGroup)?.removeView(recentlyListenView)
        binding.bannerContainer.addView(recentlyListenView)
    }


    // 加载专辑排名。
    private fun bindAlbumRank() {
        albumRankView.setup(tabId, resourceType, relationType, viewLifecycleOwner)
    }

    private fun setupListeners() {

        // 刷新事件回调
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefreshRequested(refreshLayout)
        }

        // 根据 AppBar 状态调整边距并开关刷新。
        binding.appBar.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                val layoutParams =
                    binding.llDiscoverFullView.layoutParams as ViewGroup.MarginLayoutParams
                // State 0 enables pull-to-refresh and state 1 disables it, and both set a 16dp top
                // margin on the full-list view. Any other state only disables refresh and leaves
                // the margin as it was.
                when (state) {
                    0 -> {
                        layoutParams.topMargin = AppUtils.instance.dp2px(16)
                        binding.llDiscoverFullView.layoutParams = layoutParams
                        binding.refreshLayout.setEnableRefresh(true)
                    }
                    1 -> {
                        layoutParams.topMargin = AppUtils.instance.dp2px(16)
                        binding.llDiscoverFullView.layoutParams = layoutParams
                        binding.refreshLayout.setEnableRefresh(false)
                    }
                    else -> {
                        binding.refreshLayout.setEnableRefresh(false)
                    }
                }
            }

        })
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        refresh()

    }

    private fun refresh() {
        recommendViewModel.loadData(4)
        albumRankView.reload()
        homeViewModel.getRecentlyListenAudio(2)
        binding.discoverFullView.refreshListData()
        // The spinner stops after 1000 ms, whether or not the reloads have finished.
        binding.refreshLayout.postDelayed({
            finishRefreshing()
        }, 1000)
    }


}
