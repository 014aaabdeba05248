/*
 * Shows a paged list of recommended items and keeps it in step with the view model. onViewCreated
 * wires item clicks, pull-to-refresh and load-more, resets the paging state, requests data, then
 * attaches observers. The merged list fills the first page, or shows an empty view until items
 * exist. Later pages come from the results list, with offset counting the items already shown.
 * Settings-change and login events from EventBus trigger new requests; registration spans the
 * fragment's whole lifetime, not just its view.
 */
package com.solmevik.discover.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.theme.ThemeManager
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.RefreshLeaEvent
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.eventbus.UserSettingChangeEvent
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.model.ResultBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.viewmodel.RecommendViewModel
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.resources4.DrawableIds
import org.greenrobot.eventbus.ThreadMode
import app.binding2.FragmentRecommendLikeBinding
import app.ui.dialog.LoadingDialog
import app.user.UserManager

class RecommendLikeFragment : BaseFragment(),DiscoverAcitivtyFloatView.FloatViewCallback {
    private var bindingRef: FragmentRecommendLikeBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because bindingRef is null then.
     */
    val binding get() = bindingRef!!
    private val viewModel: RecommendViewModel by viewModels()
    /**
     * Becomes true once the merged list delivers a non-empty first page; both observers branch on
     * it.
     */
    private var hasData = false
    private var loadingMore = false
    private var hasMore = true
    /**
     * Index in the results list from which load-more appends new items.
     */
    private var offset = 0
    var loadingDialog: LoadingDialog? = null
        private set
    private val adapter by lazy {
        // Built on first access from whatever the results LiveData holds then, or null if it holds
        // nothing.
        NewLineAdapter(viewModel.resultsLiveData.value as ArrayList<ResultBean>?)
    }
    private lateinit var emptyView: EmptyView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. The handlers only call the view model, so events
        // arriving while no view exists do not touch the binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingRef = FragmentRecommendLikeBinding.inflate(layoutInflater, container, false)
        ThemeManager.getInstance().applyTheme(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingRef = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivacyEvent(userSetting: UserSettingChangeEvent) {
        // Events without a settings bean are dropped.
        if (userSetting.userSettingBean == null) {
            return
        }
        // Flags 1 and 2 both restart from page 1 and request again; any other flag is ignored.
        when (userSetting.flag) {
            1 -> {
                viewModel.pageNum = 1
                viewModel.getRecommendSwitch()
            }
            2 -> {
                viewModel.pageNum = 1
                viewModel.getRecommendSwitch()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val currentValue = UserManager.getLoginStatusLiveData().value
        // A true login status is set back to false on every resume; false or null are left
        // unchanged.
        if(currentValue == true){
            UserManager.getLoginStatusLiveData().value = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        logError(RecommendLikeFragment::class.java.simpleName+"收到了登录事件")
        // Reloads only when the event carries user info.
        if (userInfo.userInfo != null) {
            viewModel.refreshData()
        }
    }
     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Runs the page callback with the current page name, if a callback is set.
         UserManager.getPageCallback()?.invoke(UserManager.getCurrentPageName())
        initViews()
        resetAndReload()
        observeLists()
        observeMergedList()
    }

    private fun initViews() {
        loadingDialog = LoadingDialog.create(requireActivity())
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as ResultBean
            // 上报埋点
            val type = item._resourceType.toString()
            val logPoint = LogEventConstants.typeLogPointMap[item._resourceType]
            StatisticsTracker.EventLogger.logClick(
                "DISCOVER#REC",
                item._resourceId,
                type,
                item.title,
                "$logPoint#${item._resourceId}"
            )
            ResourceNavigator.navigate(item)
            ReadStatusManager.markAsRead(item.id)
        }

        binding.rlvRecommend.layoutManager = LinearLayoutManager(activity)
        binding.rlvRecommend.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { //下拉刷新
            // Clears the same paging state as resetAndReload, but without scrolling;
            // finishRefresh(2000) ends the spinner after a fixed delay, not when data arrives.
            hasData = false
            hasMore = true
            offset = 0
            viewModel.refreshData()
            binding.refreshLayout.finishRefresh(2000)
            EventBus.getDefault().post(RefreshLeaEvent())
        }

        adapter.loadMoreModule.setOnLoadMoreListener { //加载更多
            // Stops the load-more footer while a request is in flight or after the end was
            // reached.
            if (loadingMore || !hasMore) {
                adapter.loadMoreModule.loadMoreEnd()
                return@setOnLoadMoreListener
            }
                // Cleared by the results observer when the next results list arrives.
                loadingMore=true
                viewModel.getRecommendSwitch()
        }
        bindFloatView(binding.rlvRecommend, requireActivity())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeMergedList() {
        emptyView = EmptyView(requireActivity())
        emptyView.setEmptyIcon(DrawableIds.common_gif_loading)
        viewModel.mergedLiveData.observe(viewLifecycleOwner) { mergedDisplayList ->
            loadingDialog?.dismiss()
            // Once hasData is true, further merged emissions are ignored. New rows then come only
            // through load-more appends, until a refresh or reset clears hasData.
            if (!hasData) {  //如果没有数据
                if (mergedDisplayList == null || mergedDisplayList.isEmpty()) {
                    // An empty or null list shows a title based on login state; the old empty view
                    // is removed before the new one is set.
                    if (UserManager.isLogin()) {
                        emptyView.setTitle("加载中...")
                    } else {
                        emptyView.setTitle("请先登录")
                    }
                    adapter.removeEmptyView()
                    adapter.setEmptyView(
                        emptyView
                    )
                } else {
                    hasData = true
                    adapter.setList(mergedDisplayList)
                    adapter.notifyDataSetChanged()
                    // Offset becomes the results list size, so the next load-more appends after
                    // it; for example, 20 results give offset 20.
                    val currentGuessList =
                        viewModel.resultsLiveData.value as ArrayList<ResultBean>?
                    offset = currentGuessList?.size
                        ?: 0
                }
            }
        }
    }


    fun observeLists() {
        viewModel.resultsLiveData.observe(viewLifecycleOwner) { guessList ->
            loadingDialog?.dismiss()
            // Results are only handled after the first page is shown and while load-more is
            // pending; other emissions are ignored.
            if (hasData && loadingMore) {
                loadingMore = false
                val totalSize = guessList?.size ?: 0
                // Example: offset 20 with a new list of 35 appends items 20 to 34 and sets offset
                // to 35. A list still at 20 ends paging.
                if (totalSize <= offset) {
                    // 全部加载完毕（无新增数据）
                    hasMore = false
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    // 追加新加入的部分（假设列表为尾部追加）
                    val appendList = guessList?.subList(offset, totalSize) ?: emptyList()
                    adapter.addData(appendList)
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // Offset is updated in both branches, so it always matches the last list size
                // seen.
                offset = totalSize
            }
        }

        viewModel.manualLiveData.observe(viewLifecycleOwner) { manualRecommendList ->
            loadingDialog?.dismiss()
            // The manual recommendation list is only logged; it never reaches the adapter.
            Log.e("RecommendLikeFragment", "=manualRecommendList=size===" + manualRecommendList.size)
        }

        viewModel.likeRecommendLiveData.observe(viewLifecycleOwner){

        }

    }

    fun resetAndReload() {
        hasData = false
        hasMore = true
        offset = 0
        // Goes through bindingRef, so this does not throw when no view exists.
        bindingRef?.rlvRecommend?.scrollToPosition(0)
        viewModel.refreshData()
    }


}
