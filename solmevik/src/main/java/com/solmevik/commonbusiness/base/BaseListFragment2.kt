/*
 * Builds a list screen on a RecyclerView inside a pull-to-refresh layout, backed by a
 * BaseListViewModel2 that is found from the subclass's second type argument. onCreateView creates
 * the view model, subscribes to its items and load-state codes, gets the adapter from
 * createAdapter() and wires views and load-more. onViewCreated then starts the first refresh.
 * Pull-to-refresh is switched by isPreLoadEnabled(). onDataLoaded is called only for the empty
 * state.
 */
package com.solmevik.commonbusiness.base

import com.chad.library.adapter.base.BaseQuickAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.resource.widget.EmptyView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType
import ui.loadmore.DefaultLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import app.resources5.LayoutIds
import app.resources5.ViewIds
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

abstract class BaseListFragment2<T, M : BaseListViewModel2<T>> : BaseFragment(),
    LifecycleObserver  {
    //绑定ViewModel
    var viewModel: M? = null
    /**
     * Set from createAdapter() during onCreateView; every use is a safe call because it may be
     * null.
     */
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    var refreshLayout: SmartRefreshLayout? = null
    lateinit var recycler_view: RecyclerView
    lateinit var flRoot: FrameLayout
    var skeletonScreen :SkeletonScreen? = null


    //子类实现具体Adapter
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?

    val emptyView: EmptyView by lazy {
        // One instance per fragment, kept across views it rebuilds; initViews first removes it
        // from any earlier parent, because a View can have only one parent.
        EmptyView(requireContext())
    }

    /**
     * 数据设置到UI后
     */
    open fun onDataLoaded() {}

    /**
     * 刷新
     */
    open fun refreshData() {
        // Plays the header animation only, without triggering the refresh listener, so the view
        // model is asked once.
        refreshLayout?.autoRefreshAnimationOnly()
        viewModel?.refresh()
    }

    /** Most lists give their layout manager, decoration and load-more view as getX; these hand on to them. */
    open fun layoutManager(): RecyclerView.LayoutManager = getLayoutManager()

    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    open fun itemDecoration(): RecyclerView.ItemDecoration? = getItemDecoration()

    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }


    /**
     * 加载更多视图
     */
    open fun loadMoreView(): BaseLoadMoreView = getLoadMoreView() ?: DefaultLoadMoreView()

    open fun getLoadMoreView(): BaseLoadMoreView? {
        return DefaultLoadMoreView()
    }

    /**
     * 预加载
     */
    open fun isPreLoadEnabled(): Boolean { return true }
    /**
     * 是否自动加载更多
     */
    open fun isAutoLoadMore(): Boolean { return true }


    /**
     * 是否需要加载更多模块
     */
    open fun hasLoadMoreModule(): Boolean {
        // Every loadMoreModule call below sits behind this check.
        return adapter is LoadMoreModule && enableLoadMore()
    }

    /** False: the list loads no more pages (its adapter's load-more module is left off). */
    open fun enableLoadMore(): Boolean = true

    /**
     * 及时更新数据状态
     */
    open fun onDataChanged() { }




    /**
     * Public, so a subclass can call it, but it expects adapter to be set already and adds another
     * item decoration on each call.
     */
    fun initViews(view: View) {
        recycler_view = view.findViewById(ViewIds.recycler_view)
        flRoot = view.findViewById(ViewIds.flRoot)
        refreshLayout = view.findViewById(ViewIds.refreshLayout)

        // 设置 RecyclerView 属性
        recycler_view.layoutManager = layoutManager()
        recycler_view.itemAnimator = null
        itemDecoration()?.let {
            recycler_view.addItemDecoration(it)
        }
        // 空视图若已有父布局则先移除
        if (emptyView.parent != null) {
            (emptyView.parent as ViewGroup).removeView(emptyView)
        }
        // Pull-to-refresh follows isPreLoadEnabled(); when it returns false, only refreshData()
        // and state changes drive the header.
        refreshLayout?.setEnableRefresh(isPreLoadEnabled())
        //刷新
        refreshLayout?.setOnRefreshListener {
            // The spinner started by this gesture stops when load state 4 or 3 calls
            // finishRefresh, or when the fragment pauses.
            viewModel?.refresh()
            onDataChanged()
        }

        // 设置adapter的加载更多
        if (hasLoadMoreModule()){
            // 设置 LoadMore 相关
            adapter?.loadMoreModule?.setAutoLoadMore(isAutoLoadMore())
            adapter?.loadMoreModule?.setLoadMoreView(loadMoreView())
            adapter?.loadMoreModule?.setOnLoadMoreListener {
                //加载更多
                viewModel?.loadData()
            }
        }
        // layoutManager() is called again, so by default a second LinearLayoutManager is made just
        // for this type check; GridLayoutManager and its subclasses get the grid skeleton.
        val skeletonType = if (layoutManager() is GridLayoutManager) {
            LayoutIds.common_item_skeleton_gride
        } else {
          LayoutIds.common_item_skeleton_list
        }
        // 显示骨架屏
       skeletonScreen =  Skeleton
            .bind(recycler_view)
            .adapter(adapter)
            .load(  skeletonType )
            .show()
    }

    /**
     * Each call adds another observer on loadState, so calling it again makes every code be
     * handled twice. Values other than 0, 1, 3, 4 and 5 are ignored.
     */
    fun observeLoadState() {
        viewModel?.loadState?.observe(viewLifecycleOwner) { state ->
            when (state) {
                // 加载中
                0 -> {
                    if(hasLoadMoreModule())
                        adapter?.loadMoreModule?.reset()
                }
                // 空数据
                5 -> {
                    // setEmptyView shows the empty view when the adapter has no items.
                    adapter?.setEmptyView(emptyView)
                    onDataLoaded() // 可能更新列表一些样式
                    adapter?.notifyDataSetChanged()
                }
                // 加载完成
                4 -> {
                    refreshLayout?.finishRefresh()
                    // Hiding the skeleton happens only for this code.
                    skeletonScreen?.hide()
                }
                // 加载失败
                3 -> {
                    if(hasLoadMoreModule()) adapter?.loadMoreModule?.loadMoreFail()
                    refreshLayout?.finishRefresh()
                }
                // 没有更多数据
                1 -> {
                    if(hasLoadMoreModule()) adapter?.loadMoreModule?.loadMoreEnd()
                }
            }
        }
    }

    fun observeData() {
        // Unlike the list only being redrawn here, onDataLoaded is never called from this
        // observer, only for code 5.
        viewModel?.items?.observe(viewLifecycleOwner) { items ->
            if(items.isNotEmpty()){
                adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        val view = inflater.inflate(LayoutIds.common_fragment_layout_recyclerlist, null)
        // The view model must exist before the two observe calls, and the adapter before
        // initViews, which reads it for the load-more module and the skeleton.
        initViewModel()
        observeData()
        observeLoadState()
        adapter = createAdapter()
        initViews(view)
        // Adding the same observer twice is ignored by LifecycleRegistry, so rebuilding the view
        // is harmless here.
        lifecycle.addObserver(this)
        return view
    }


    /**
     * 支持生命周期的方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifePause() {
        refreshLayout?.finishRefresh()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeResume() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view reloads from refresh(), including when returning from the back stack.
        refreshData()
    }

    open fun initViewModel(){
        // 反射ViewModel
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val actualTypeArguments = parameterizedType.actualTypeArguments
        if (actualTypeArguments.size > 1){
            val type = actualTypeArguments[1]
            val vmClass = (type as Class<M>).asSubclass(BaseListViewModel2::class.java)
            // The view model is scoped to this fragment and is returned again for later views of
            // the same fragment.
            viewModel = ViewModelProviders.of(this).get(vmClass) as M
        }
    }

}
