/*
 * A discover page fragment that stacks a banner, a quick-entry row and a recent-update article
 * block into `topContainer`, above a full article view, all under a pull-to-refresh layout.
 * `onCreateView` reads three ids from the arguments. `onViewCreated` then adds the headers, hands
 * the ids to the recent-update and full views, wires the listeners, starts both loads and begins
 * observing the view model. A pull repeats both loads and refreshes the full view. The fragment is
 * an EventBus subscriber from `onCreate` to `onDestroy` and only logs login events.
 */
package com.solmevik.home.ui.discover.article.revamp

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ArticleRevampBinding
import app.resource2.ApiHolder
import app.resources.DrawableIds
import com.solmevik.common.utils.DensityUtils
import com.google.android.material.appbar.AppBarLayout
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.viewmodel.RecommendViewModel2
import dimen.AppBarOffsetListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscoverRevampArticleFragment : BaseFragment(){

     companion object {
         /**
          * The bundle becomes the arguments. `onCreateView` reads the keys "param_tabid",
          * "param_resource_type" and "param_relation_type" from it.
          */
         fun newInstance(bundle: Bundle?) = DiscoverRevampArticleFragment().apply {
            this.arguments = bundle
        }
    }

    private var _binding: ArticleRevampBinding? = null
    /**
     * Non-null only between `onCreateView` and `onDestroyView`; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModelDelegate by viewModels<RecommendViewModel2>()

    /**标签ID*/
    private var tabId = -1
    /**
     * Like `tabId`, these stay -1 only when the fragment has no arguments at all.
     */
    private var resourceType  = -1
    private var relationType  = -1

    /**
     * The observers are bound to `viewLifecycleOwner`, so each view recreation registers fresh
     * ones. Each branch hides its header when the data is empty and shows it otherwise, and both
     * branches reset `minimumHeight` to 0.
     */
    private fun observeViewModel() {
        viewModelDelegate.bannerLiveData.observe(viewLifecycleOwner) {
            bannerViewDelegate.setBannerBean(it)
            if(it.count==0){
                bannerViewDelegate.visibility = View.GONE
                bannerViewDelegate.minimumHeight = 0
            }else{
                bannerViewDelegate.visibility = View.VISIBLE
                bannerViewDelegate.minimumHeight = 0
            }
        }
        viewModelDelegate.quickEntryLiveData.observe(viewLifecycleOwner) {
            quickEntryViewDelegate.setRotationBean(it)
            if(it.isEmpty()){
                quickEntryViewDelegate.visibility = View.GONE
                quickEntryViewDelegate.minimumHeight = 0
            }else{
                quickEntryViewDelegate.visibility = View.VISIBLE
                quickEntryViewDelegate.minimumHeight = 0
            }
        }
    }

    /**
     * These lazy views belong to the fragment, not to its view, so the same instances are re-added
     * after the view is recreated. `requireContext` means the first access must happen while the
     * fragment is attached.
     */
    private val bannerViewDelegate by lazy { HomeDiscoverBannerView(requireContext()) }
    private val quickEntryViewDelegate by lazy { HomeDiscoverQuickEntryView(requireContext()) }
    private val recentUpdateViewDelegate by lazy { DiscoverRecentUpdateArticleView(requireContext()) }

    private fun refreshData(){
        // Uses the same argument as the first load in `onViewCreated`, so a pull requests the same
        // data again.
        viewModelDelegate.loadData(5)
        loadRecentUpdateArticles()

        val view = binding.discoverArticleFullView
        view.refresh()

        //延迟完成刷新
        val refreshLayout = binding.refreshLayout
        // This runs a fixed 1000 ms after the pull and does not wait for either load to finish.
        // The refresh layout is captured when the callback is posted.
        refreshLayout.postDelayed({ refreshLayout.finishRefresh() }, 1000L)

    }

    /**添加顶部的头部view*/
    private fun addHeaderViews(){
        // Each `run` block only scopes its own `params`, which lets the three header setups reuse
        // the name.
        run {
            // 添加banner
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // `dp2px` converts dp to pixels, so the margins scale with screen density.
            params.topMargin = DensityUtils.dp2px(10)//与上一个view的距离
            params.leftMargin = DensityUtils.dp2px(16)//左边距
            params.rightMargin = DensityUtils.dp2px(16)//右边距
            bannerViewDelegate.layoutParams = params
            binding.topContainer.addView(bannerViewDelegate)
        }

        run {
            // 添加快速入口
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DensityUtils.dp2px(16)//与上一个view的距离
            params.leftMargin = DensityUtils.dp2px(16)//左边距
            params.rightMargin = DensityUtils.dp2px(16)//右边距
            quickEntryViewDelegate.layoutParams = params
            // Only the quick-entry row gets the rounded background and 10dp inner padding on every
            // side.
            quickEntryViewDelegate.setBackgroundResource(DrawableIds.shape_corners10_color1)
            quickEntryViewDelegate.setPadding(
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(10)
            )
            binding.topContainer.addView(quickEntryViewDelegate)
        }

        run {
            //'最近文章“区域
            binding.topContainer.addView(recentUpdateViewDelegate)
        }
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener {
            //下拉刷新
            refreshData()
        }
        // Only state 0 enables pull-to-refresh. States 0 and 1 both set the full view's top margin
        // to 16dp, and any other state changes only the refresh switch.
        binding.appBar.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                // 根据 AppBarLayout 的状态调整边距与刷新开关
                val layoutParams = binding.llDiscoverFullView.layoutParams as ViewGroup.MarginLayoutParams
                if (state == 0) {
                    layoutParams.topMargin = DensityUtils.dp2px(16)
                    // The params are assigned back so the changed margin is applied to the view.
                    binding.llDiscoverFullView.layoutParams = layoutParams

                    binding.refreshLayout.setEnableRefresh(true)
                } else if (state == 1) {
                    layoutParams.topMargin = DensityUtils.dp2px(16)
                    binding.llDiscoverFullView.layoutParams = layoutParams
                    binding.refreshLayout.setEnableRefresh(false)
                } else {
                    binding.refreshLayout.setEnableRefresh(false)
                }
            }
        })
    }

    /**加载最近有更新文章*/
    private fun loadRecentUpdateArticles(){
        //加载
        lifecycleScope.launch {
            try{
                // All values are sent as strings: at most 20 articles, starting at offset 0, with
                // is_more set to 0.
                val params = hashMapOf<String, String>().apply {
                    //请求的文章个数
                    this["limit"] = 20.toString()
                    //偏移量
                    this["offset"] = 0.toString()
                    //是否还有更多
                    this["is_more"] = 0.toString()
                }
                val result = ApiHolder.studyApi().getHotArticles(params)
                val list = result.results
                val isEmpty = list.isEmpty()
                // An empty result hides the block, but `setData` is still called further down with
                // the empty list.
                if(isEmpty){
                    recentUpdateViewDelegate.visibility=View.GONE
                }else{
                    recentUpdateViewDelegate.visibility=View.VISIBLE
                    // This inner catch keeps an audio failure from hiding the articles; the list
                    // is shown without mp3 addresses.
                    try {
                        // The audio request is keyed by each article's `resourceId`, while the
                        // matching below compares against `id`.
                        val ids = arrayListOf<Int>()
                        list.forEach {
                            ids.add(it.resourceId.toInt())
                        }
                        //获取音频播放地址
                        val result =
                            ApiHolder.mediaApi().getMP3(ids).await()
                        val content = result.data
                        //进行赋值
                        content.filterNotNull().forEach {
                            // Each returned item scans the whole list and sets `mp3` on every
                            // article whose `id` equals its `articleId` as text. For example, an
                            // item with `articleId` 42 fills the article whose `id` is "42".
                            list.forEachIndexed { index, articleBean ->
                                if (it.articleId.toString() == articleBean.id) {
                                    list[index].mp3 = it.mp3Url
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // 音频地址获取失败时仍展示文章列表
                    }
                }
                // Called after the mp3 addresses are filled in, so the view receives the list with
                // audio where it was found.
                recentUpdateViewDelegate.setData(list)

            }catch (e:Exception){
                recentUpdateViewDelegate.visibility=View.GONE
                Log.e("msg", "recentlyLearn loadTabData error: ${e.message}", e)
            }
        }
    }


    private fun bindFullView(){
        val view = binding.discoverArticleFullView
        // The ids must already be read from the arguments, which `onCreateView` does before this
        // runs.
        view.setup(tabId,resourceType,relationType,viewLifecycleOwner)
    }

    private fun bindRecentUpdateView(){
        recentUpdateViewDelegate.setup(tabId,resourceType,relationType,viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime, including any view recreation; the
        // subscriber does not touch the view.
        EventBus.getDefault().register(this) // 注册EventBus
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ArticleRevampBinding.inflate(layoutInflater, container, false)
        tabId= arguments?.getInt("param_tabid")?:-1
        resourceType = arguments?.getInt("param_resource_type")?:-1
        relationType  = arguments?.getInt("param_relation_type")?:-1
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this) // 取消注册EventBus
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-held header views so that the next `addHeaderViews` can add them
        // to the new container without hitting an existing parent.
        binding.topContainer.removeAllViews()
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        logError(this,DiscoverRevampArticleFragment::class.java.simpleName+"收到了登录事件")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The headers are added and the views set up before any data is requested, and observation
        // starts last; LiveData still delivers a value that arrives earlier.
        addHeaderViews()
        bindRecentUpdateView()
        bindFullView()
        setupListeners()

        viewModelDelegate.loadData(5)
        loadRecentUpdateArticles()
        observeViewModel()
    }

}
