/*
 * Builds a discovery screen: a collapsible header holds a banner, a quick-entry strip and a rank
 * view, which are created in code and added to a container above a full list view. When the view
 * is created, the fragment adds those views and binds the rank and full views with three integer
 * ids read from the arguments. It then wires pull-to-refresh and the app-bar offset listener,
 * starts a view-model load and observes the banner and quick-entry data. Pull-to-refresh reloads
 * all three data sources and ends the indicator after a fixed delay. The fragment stays registered
 * with the default EventBus from onCreate to onDestroy.
 */
package com.solmevik.home.ui.discover.mooc.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.fragment.app.viewModels
import app.binding.MoocRevampBinding
import app.context.AppUtils
import app.resources.DrawableIds
import com.google.android.material.appbar.AppBarLayout
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import dimen.AppBarOffsetListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeDiscoverMoocFragment : BaseFragment() {

    private var _binding: MoocRevampBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<RecommendViewModel2>()

    /**
     * Created lazily once per fragment instance, so the same view object is reused when the
     * fragment's view is recreated; onDestroyView detaches it so it can be added to the new
     * container.
     */
    private val bannerView: HomeDiscoverBannerView by lazy { HomeDiscoverBannerView(requireContext()) }

    private val quickEntryView: HomeDiscoverQuickEntryView by lazy { HomeDiscoverQuickEntryView(requireContext()) }

    private val rankView: DiscoverMoocRankView by lazy { DiscoverMoocRankView(requireContext()) }

    /**
     * Stays -1 until onCreateView reads the arguments, which happens before onViewCreated binds
     * the child views with it.
     */
    private var tabId: Int = -1

    private var resourceType: Int = -1

    private var relationType: Int = -1

    companion object{

        /**
         * The bundle is stored as-is; onCreateView reads the int keys param_tabid,
         * param_resource_type and param_relation_type from it.
         */
        fun newInstance(bundle: Bundle?): HomeDiscoverMoocFragment{
            return HomeDiscoverMoocFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun observeData(){
        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            bannerView.setBannerBean(it)
            // An empty banner list hides the view and clears its minimum height, so the header
            // keeps no gap for it.
            if (it.count == 0) {
                bannerView.visibility = View.GONE
                bannerView.minimumHeight = 0  // 移除最小高度
            } else {
                bannerView.visibility = View.VISIBLE
                bannerView.minimumHeight = MarginLayoutParams.WRAP_CONTENT
            }
        }
        viewModel.quickEntryLiveData.observe(viewLifecycleOwner) {
            quickEntryView.setRotationBean(it)
            // Same rule as the banner: an empty quick-entry list hides the strip and drops its
            // minimum height.
            if (it.isEmpty()) {
                quickEntryView.visibility = View.GONE
                quickEntryView.minimumHeight = 0  // 移除最小高度
            } else {
                quickEntryView.visibility = View.VISIBLE
                quickEntryView.minimumHeight = MarginLayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun refreshData(){
        viewModel.loadData(3)
        rankView.reload()
        binding.discoverFullView.refresh()
        // The delayed callback goes through _binding with safe calls, so if the view is destroyed
        // within the 1000 ms it does nothing.
        binding.refreshLayout.postDelayed({
            _binding?.refreshLayout?.finishRefresh()
        }, 1000)
    }

    private fun bindRankView() {
        rankView.bind(tabId, resourceType, relationType, viewLifecycleOwner)
    }

    private fun bindFullView() {
        binding.discoverFullView.bind(tabId, resourceType, relationType, viewLifecycleOwner)
    }

    private fun setupViews(){
        bannerView.layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).also {
            it.topMargin = AppUtils.dp2px(10)
            it.leftMargin = AppUtils.dp2px(16)
            it.rightMargin = AppUtils.dp2px(16)
        }
        binding.bannerContainer.addView(bannerView)

        quickEntryView.layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT).also {
            it.topMargin = AppUtils.dp2px(16)
            it.leftMargin = AppUtils.dp2px(16)
            it.rightMargin = AppUtils.dp2px(16)
        }
        quickEntryView.setBackgroundResource(DrawableIds.shape_corners10_color1)
        quickEntryView.setPadding(
            AppUtils.dp2px(10),
            AppUtils.dp2px(10),
            AppUtils.dp2px(10),
            AppUtils.dp2px(10))
        binding.bannerContainer.addView(quickEntryView)

        binding.bannerContainer.addView(rankView)
    }

    private fun setupListeners(){
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarOffsetListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                // States 0 and 1 both set a 16dp top margin and assign layoutParams back so the
                // change is applied; any other state leaves the margin as it was.
                val layoutParams = binding.llDiscoverFullView.layoutParams as MarginLayoutParams
                // 只有状态 0 时允许下拉刷新
                when(state){
                    0 -> {
                        layoutParams.topMargin = AppUtils.dp2px(16)
                        binding.llDiscoverFullView.layoutParams = layoutParams
                        binding.refreshLayout.setEnableRefresh(true)
                    }
                    1 -> {
                        layoutParams.topMargin = AppUtils.dp2px(16)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = MoocRevampBinding.inflate(layoutInflater, container, false)
        // Bundle.getInt returns 0 for a missing key, so -1 results only when arguments is null.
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
        // The lazily created views outlive this view hierarchy; a view that still has a parent
        // cannot be added to another container, so they are detached here before setupViews adds
        // them again.
        binding.bannerContainer.removeView(bannerView)
        binding.bannerContainer.removeView(quickEntryView)
        binding.bannerContainer.removeView(rankView)
        super.onDestroyView()
        // Cleared after super so teardown still sees the binding, and any later access fails fast.
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent){
        // Only logs the login event; no data is reloaded here.
        logError(this, HomeDiscoverMoocFragment::class.java.simpleName + "收到了登录事件")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are added and bound first; observeData runs after loadData, and LiveData delivers
        // its latest value once the view-lifecycle observer becomes active.
        setupViews()
        bindRankView()
        bindFullView()
        setupListeners()
        viewModel.loadData(3)
        observeData()
    }

}
