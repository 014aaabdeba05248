/*
 * Builds a discover page by adding three views created in code (a banner, a quick-entry grid and a
 * hot micro-knowledge list) to a top container. When the view is created it attaches them, wires
 * pull-to-refresh, starts the view-model load, fetches the hot list straight from the API,
 * refreshes discoverFullView and then observes the banner and quick-entry LiveData.
 * Pull-to-refresh repeats the same loads. From onCreate to onDestroy the fragment is registered
 * with EventBus for login-state events, which it only logs.
 */
package com.solmevik.home.ui.discover.microknow.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.resources.DrawableIds
import app.binding.MicroKnowRevampBinding
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import app.resource2.ApiHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.context.AppUtils

class DiscoverRevampMicroKnowFragment : BaseFragment() {

    private var _binding: MicroKnowRevampBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<RecommendViewModel2>()
    /**
     * Lazy views are created once per fragment instance and outlive any one view hierarchy, so
     * setupViews must detach them before re-adding.
     */
    private val bannerView by lazy {
        HomeDiscoverBannerView(requireContext())
    }
    private val quickEntryView by lazy {
        HomeDiscoverQuickEntryView(requireContext())
    }
    private val hotMicroKnowView by lazy {
        DiscoverHotMicroKnowView(requireContext())
    }
    companion object {
        /**
         * With the default null bundle, the fragment's arguments stay null.
         */
        fun newInstance(bundle: Bundle? = null): DiscoverRevampMicroKnowFragment {
            return DiscoverRevampMicroKnowFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
     * minimumHeight is reset to 0 in both branches, so only visibility differs.
     */
    private fun observeData() {
        viewModel.bannerLiveData.observe(viewLifecycleOwner, Observer {
            bannerView.setBannerBean(it)
            // A banner bean whose count is 0 collapses the banner to GONE, so it takes no space.
            if (it.count == 0) {
                bannerView.visibility = View.GONE
                bannerView.minimumHeight = 0
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.minimumHeight = 0
            }

        })
        viewModel.quickEntryLiveData.observe(viewLifecycleOwner, Observer {
            quickEntryView.setRotationBean(it)
            // An empty entry list hides the quick-entry view, while any list with at least one
            // entry shows it.
            if (it.isEmpty()) {
                quickEntryView.visibility = View.GONE
                quickEntryView.minimumHeight = 0
            } else {
                quickEntryView.visibility = View.VISIBLE
                quickEntryView.minimumHeight = 0
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the fragment's whole lifetime, not just its view, so events can
        // arrive while no view exists; the handler touches no views.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MicroKnowRevampBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        logError("${DiscoverRevampMicroKnowFragment::class.java.simpleName}收到了登录事件")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are attached before any data is requested, so results can land in views
        // already placed in the layout.
        setupViews()
        setupRefresh()
        viewModel.loadData(10)
        loadHotMicroKnow()
        binding.discoverFullView.refresh()
        // Observers attach last; LiveData hands them its latest value, so data that loaded earlier
        // still reaches the views.
        observeData()
    }

    private fun setupViews() {
        // A view that still has a parent from an earlier hierarchy would make addView throw
        // IllegalStateException.
        listOf<View>(bannerView, quickEntryView, hotMicroKnowView).forEach { (it.parent as? ViewGroup)?.removeView(it) }
        // 设置轮播图
        val bannerViewLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins are given in dp and converted to pixels for the current screen density.
            topMargin = AppUtils.dp2px(10)
            leftMargin = AppUtils.dp2px(16)
            rightMargin = AppUtils.dp2px(16)
        }

        bannerView.layoutParams = bannerViewLayoutParams
        binding.topContainer.addView(bannerView)

        val quickEntryLayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = AppUtils.dp2px(16)
            leftMargin = AppUtils.dp2px(16)
            rightMargin = AppUtils.dp2px(16)
        }

        quickEntryView.layoutParams = quickEntryLayoutParams
        quickEntryView.setBackgroundResource(DrawableIds.shape_corners10_color1)
        quickEntryView.setPadding(
            AppUtils.dp2px(10),
            AppUtils.dp2px(10),
            AppUtils.dp2px(10),
            AppUtils.dp2px(10)
        )
        binding.topContainer.addView(quickEntryView)
        // No layout params are set here, so the container's default params apply; children are
        // added in the order banner, quick entry, hot list.
        binding.topContainer.addView(hotMicroKnowView)
    }

    private fun setupRefresh() {
        // 设置下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun refreshData() {

        viewModel.loadData(10)
        loadHotMicroKnow()
        binding.discoverFullView.refresh()

        // The indicator closes after a fixed 1000 ms, whether or not the loads have finished.
        binding.refreshLayout.postDelayed({
            binding.refreshLayout.finishRefresh()
        }, 1000)
    }

    private fun loadHotMicroKnow() {
        // Runs in the fragment's lifecycleScope and asks for the first 9 hot items (offset 0). Any
        // exception from the request or the cast hides the view and is logged.
        lifecycleScope.launch {
            try {
                val params: HashMap<String, String> = HashMap()
                params["limit"] = "9"
                params["offset"] = "0"
                params["is_more"] = "0"
                params["is_hot"] = "1"
                val result = ApiHolder.getApi().fetchPelreRel(params)
                // The cast checks only that results is a non-null ArrayList; otherwise it throws,
                // and the catch block handles it.
                val results = result.results as ArrayList<MicroKnowBean>

                if (results.isEmpty()) {
                    hotMicroKnowView.visibility = View.GONE
                } else {
                    hotMicroKnowView.visibility = View.VISIBLE
                }
                // setData runs even for an empty list, so an empty result replaces items shown
                // earlier.
                hotMicroKnowView.setData(results)

            } catch (e: Exception) {
                hotMicroKnowView.visibility = View.GONE
                Log.e("msg", "recentlyLearn loadTabData error: ${e.message}", e)
            }
        }
    }
}
