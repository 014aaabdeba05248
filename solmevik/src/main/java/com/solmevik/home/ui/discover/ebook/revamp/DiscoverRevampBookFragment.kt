/*
 * Builds the revamped discover book page. Its top container is filled in code with a banner view,
 * a quick entry view, DiscoverBookRankView and DiscoverRecentlyLearnView, and it sits above
 * discoverFullView inside a pull-to-refresh layout under an app bar. onCreateView reads tabId,
 * resourceType and relationType from the arguments. onViewCreated then adds the four lazily built
 * views, hands those ids to the rank view and the full view, starts the first loads and observes
 * the view model. Pulling to refresh repeats the loads, and onDestroyView detaches the four views
 * so the same instances can join the next view hierarchy.
 */
package com.solmevik.home.ui.discover.ebook.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dimen.AppBarOffsetListener
import app.binding.BookRevampBinding
import com.google.android.material.appbar.AppBarLayout
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import app.resource2.ApiHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources.DrawableIds
import app.context.AppUtils

class DiscoverRevampBookFragment : BaseFragment() {

    companion object {
        /**
         * A null bundle leaves arguments null, so all three ids stay -1.
         */
        fun newInstance(bundle: Bundle?): DiscoverRevampBookFragment {
            val fragment = DiscoverRevampBookFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: RecommendViewModel2 by viewModels()

    private var _binding: BookRevampBinding? = null
    /**
     * This getter throws between onDestroyView and the next onCreateView. Code that may run after
     * the view is gone reads _binding instead, as the delayed callback in refreshData does.
     */
    private val binding get() = _binding!!

    // 来自 arguments 的参数
    private var tabId = -1
    private var resourceType = -1
    private var relationType = -1

    /**
     * These four views are created once per fragment instance, not once per view, so they outlive
     * onDestroyView and are reused when the view is recreated.
     */
    private val bannerView by lazy {
        HomeDiscoverBannerView(requireContext())
    }

    private val quickEntryView by lazy {
        HomeDiscoverQuickEntryView(requireContext())
    }

    private val bookRankView by lazy {
        DiscoverBookRankView(requireContext())
    }

    private val recentlyLearnView by lazy {
        DiscoverRecentlyLearnView(requireContext())
    }

    private fun observeData() {
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { bean ->
            bannerView.setBannerBean(bean)
            // The banner is hidden when its bean count is zero and shown otherwise; minimumHeight
            // is reset to 0 in both branches.
            if (bean.count == 0) {
                bannerView.visibility = View.GONE
                bannerView.minimumHeight = 0
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.minimumHeight = 0
            }
        }

        viewModel.quickEntryLiveData.observe(viewLifecycleOwner) { list ->
            quickEntryView.setRotationBean(list)
            // An empty quick entry list hides the view in the same way the banner is hidden.
            if (list.isEmpty()) {
                quickEntryView.visibility = View.GONE
                quickEntryView.minimumHeight = 0
            } else {
                quickEntryView.visibility = View.VISIBLE
                quickEntryView.minimumHeight = 0
            }
        }
    }

    /**
     * 触发所有数据刷新
     */
    private fun refreshData() {
        // This repeats the first loads from onViewCreated and also reloads bookRankView and
        // refreshes discoverFullView.
        viewModel.loadData(6)
        bookRankView.loadAllData()
        getRecentlyLearnBook()
        binding.discoverFullView.refresh()
        // The refresh indicator closes after a fixed 1000 ms rather than when the loads finish.
        // The callback goes through _binding, so it does nothing if the view was destroyed within
        // that second.
        binding.refreshLayout.postDelayed({ _binding?.refreshLayout?.finishRefresh() }, 1000)
    }

    private fun setupBookRank() {
        bookRankView.setUp(
            tabId,
            resourceType,
            relationType,
            viewLifecycleOwner
        )
    }

    private fun setupBookFullView() {
        binding.discoverFullView.setup(
            tabId,
            resourceType,
            relationType,
            viewLifecycleOwner
        )
    }

    private fun setupLayout() {
        // Margins and padding are given in dp and converted by AppUtils.dp2px before they reach
        // the layout params.
        bannerView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AppUtils.dp2px(10)
                leftMargin = AppUtils.dp2px(16)
                rightMargin = AppUtils.dp2px(16)
            }
        binding.topContainer.addView(bannerView)

        quickEntryView.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = AppUtils.dp2px(16)
                leftMargin = AppUtils.dp2px(16)
                rightMargin = AppUtils.dp2px(16)
            }
        quickEntryView.setBackgroundResource(DrawableIds.shape_corners10_color1)
        quickEntryView.setPadding(AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10))
        binding.topContainer.addView(quickEntryView)

        binding.topContainer.addView(bookRankView)

        // 最近阅读
        binding.topContainer.addView(recentlyLearnView)
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener { refreshData() }

        // 仅在 AppBarLayout 状态为 0 时允许下拉刷新
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            // Only state 0 enables pull to refresh; state 1 and any other value disable it, so the
            // refresh gesture is blocked whenever the app bar reports a different state.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                when (state) {
                    0 -> {
                        binding.refreshLayout.setEnableRefresh(true)
                    }
                    1 -> {
                        binding.refreshLayout.setEnableRefresh(false)
                    }
                    else -> {
                        binding.refreshLayout.setEnableRefresh(false)
                    }
                }
            }
        })
    }

    /**
     * 加载最近学习的书籍数据
     */
    private fun getRecentlyLearnBook() {
        // This runs in the fragment's lifecycleScope, so it is cancelled at onDestroy, not at
        // onDestroyView. It touches only recentlyLearnView, which outlives the binding.
        lifecycleScope.launch {
            try {
                // Query values are sent as strings: limit "3", offset "0" and is_more "0".
                val params = hashMapOf(
                    "limit" to "3",
                    "offset" to "0",
                    "is_more" to "0"
                )
                val data = ApiHolder.studyApi().getRecentStudyData(params)
                // Empty results hide the view, but setData is still called with the empty list.
                if (data.results.isEmpty()) {
                    recentlyLearnView.visibility = View.GONE
                } else {
                    recentlyLearnView.visibility = View.VISIBLE
                }
                recentlyLearnView.setData(data.results)
            } catch (e: Exception) {
                // Any exception thrown by the request or by setData hides the view and is logged
                // instead of being rethrown.
                recentlyLearnView.visibility = View.GONE
                Log.e("msg", "recentlyLearn loadTabData error: ${e.message}", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered in onCreate and unregistered in onDestroy, so it receives
        // events for its whole life, including stretches when it has no view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BookRevampBinding.inflate(layoutInflater, container, false)
        // 解析 arguments 中的参数
        tabId = arguments?.getInt("param_tabid") ?: -1
        resourceType = arguments?.getInt("param_resource_type") ?: -1
        relationType = arguments?.getInt("param_relation_type") ?: -1

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view can have only one parent, so removing the retained views here lets the next
        // onViewCreated add the same instances to the new topContainer without an error.
        binding.topContainer.removeView(bannerView)
        binding.topContainer.removeView(quickEntryView)
        binding.topContainer.removeView(bookRankView)
        binding.topContainer.removeView(recentlyLearnView)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        // This handler is delivered on the main thread and only logs that the login event arrived.
        logError(DiscoverRevampBookFragment::class.java.simpleName + "收到了登录事件")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs in this order: layout, then setup calls, listeners, first loads and
        // observers. LiveData hands an observer its latest value once the observer becomes active,
        // so a value posted before observeData runs is still delivered.
        setupLayout()
        setupBookRank()
        setupBookFullView()
        setupListeners()
        viewModel.loadData(6)
        getRecentlyLearnBook()
        observeData()
    }

}
