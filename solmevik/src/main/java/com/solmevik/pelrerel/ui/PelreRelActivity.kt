/*
 * Shows one knowledge resource page chosen by an intent extra: its header, guide text, resource
 * list, tests, recommendations and counters. onCreate first asks the server for the page's
 * template; templateId 1 picks the second layout and anything else, including a failed request,
 * picks the default one. initView then inflates that layout and registers the LiveData observers
 * before starting the loads, and each observer fills its part of the page. Views are looked up by
 * ids from ViewIdResources on whichever binding was inflated, so both layouts must contain them.
 * listTag is written by bindKnowledge and read by bindResourceList, which is why resources are
 * loaded only from the detail observer.
 */
package com.solmevik.pelrerel.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.GridSpacingDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.dpToPx
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.floatToPx
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.setLeftDrawableRes
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.adapter.MicroKnowAdapter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.TestVolume
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.pop.studyroom.CertificationImagePopup
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ClickUtils
import com.solmevik.commonbusiness.utils.HtmlUtils
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.commonbusiness.widget.MaxHeightWebView
import com.solmevik.pelrerel.DrawableRes
import com.solmevik.pelrerel.KnowLedgeViewModel
import com.solmevik.pelrerel.ViewIdResources
import pelrerel.binding.KnowledgeActivityMain2Binding
import pelrerel.binding.KnowledgeActivityMainBinding
import com.solmevik.pelrerel.KnowledgeApi
import com.solmevik.pelrerel.model.KnowledgeResource
import com.solmevik.pelrerel.model.PelreRel
import com.solmevik.resource.widget.CommonTitleLayout
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import capture.BitmapUtil
import java.util.ArrayList

@Route(path = "/knowledge/knowledgeMainActivity")
class PelreRelActivity : BaseActivity() {

    /**
     * Read from the "params_resource_id" extra with "" as the default, and passed to every
     * view-model load, the like request, the template query and the statistics events.
     */
    val resourceId: String by extraOf("params_resource_id", "")

    /**
     * Holds whichever binding initView inflated. Each bind method reaches views through
     * findViewById on its root, because the two layout classes share no type beyond ViewBinding.
     * Touching it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var inflater: ViewBinding

    val viewModel: KnowLedgeViewModel by viewModels()

    /**
     * Copied from detail.list_tag; decides the resource list's layout manager and is stamped onto
     * every resource's classType.
     */
    private var listTag = 0

    //是否点赞
    private var liked = false
    /**
     * Seeded from like_num in bindStats and then moved locally by like taps: 10 shown and not
     * liked, a tap shows "点赞11人".
     */
    private var likeCount: Int = 0
    /**
     * The first onResume skips the test reload because loadInitialData already requests the tests.
     */
    private var firstResume = true

    /**
     * Resolved through ARouter only when shareBitmap first needs it.
     */
    val shareService: ShareSrevice by lazy {
        ARouter.getInstance().navigation(ShareSrevice::class.java)
    }


    /**
     * 1 selects KnowledgeActivityMain2Binding and any other value the default binding; it must be
     * set before initView runs.
     */
    var layoutMode = 0

    fun openCertificateApply(volume: TestVolume) {
        ARouter.getInstance().build("/my/ApplyCerInputActivity")
            .withString("certificate_id", volume.certificate_id).navigation()
    }

    /**
     * Fills the header images, background, section titles, description WebView, share button and
     * like button from the detail. A null detail leaves the page untouched.
     */
    fun bindKnowledge(detail: PelreRel?) {
        detail?.let {
            listTag = it.list_tag
            Glide.with(this@PelreRelActivity).load(it.head_pic)
                .into(inflater.root.findViewById<ImageView>(ViewIdResources.ivHead))
            Glide.with(this@PelreRelActivity).load(it.page_pic)
                .into(inflater.root.findViewById<ImageView>(ViewIdResources.ivBottom))
            // A color string that Color.parseColor cannot read throws; runCatching keeps the
            // layout's own background instead of crashing.
            runCatching {
                inflater.root.findViewById<ConstraintLayout>(ViewIdResources.clRoot).setBackgroundColor(Color.parseColor(detail.color))
            }

            // These defaults are replaced only by config titles that are non-empty, so a config
            // holding "" keeps the default text.
            var templateName = """学习指南"""
            var testName = """学习内容"""
            var innerTestName = """微测试"""
            detail.config?.let {
                if (!TextUtils.isEmpty(it.des_title)) {
                    templateName = it.des_title.toString()
                }
                if (!TextUtils.isEmpty(it.detail_title)) {
                    testName = it.detail_title.toString()
                }
                if (!TextUtils.isEmpty(it.exam_title)) {
                    innerTestName = it.exam_title.toString()
                }
            }
            inflater.root.findViewById<TextView>(ViewIdResources.tvLearnGuide).text = templateName
            inflater.root.findViewById<TextView>(ViewIdResources.tvLearnContent).text = testName
            inflater.root.findViewById<TextView>(ViewIdResources.tvMicroTest).text = innerTestName

            // The description WebView is capped at 300dp; together with the touch listener in
            // initView, longer text scrolls inside it.
            inflater.root.findViewById<MaxHeightWebView>(ViewIdResources.webSouth)
                .maxHeight = dpToPx(300)
            val html = HtmlUtils.formatHtml(it.des, 25)
            HtmlUtils.setupWebView(inflater.root.findViewById<WebView>(ViewIdResources.webSouth), this@PelreRelActivity)
            // The HTML is loaded with a null base URL, so it should carry absolute URLs for its
            // images and links.
            inflater.root.findViewById<MaxHeightWebView>(ViewIdResources.webSouth).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            // The listener captures this detail, so a share always renders the detail from the
            // most recent bind.
            inflater.root.findViewById<TextView>(ViewIdResources.tvShare).setOnClickListener { v ->
                share(it)
            }

            // Seeds the local like state from the server; later taps toggle it without refetching.
            liked = it.like_status
            if (it.like_status) {
                inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).setLeftDrawableRes(DrawableRes.knowledge_ic_prised, 3)
            } else {
                inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).setLeftDrawableRes(DrawableRes.knowledge_ic_unprise, 3)
            }
            inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum) .setOnClickListener {
                // ClickUtils drops rapid repeat taps so the count and the request do not drift
                // apart.
                if (!ClickUtils.isFastClick()) return@setOnClickListener
                // The icon and count change before the request goes out, and clickPrise gets 1
                // after a like and 0 after an unlike.
                if (liked) {
                    inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).setLeftDrawableRes(DrawableRes.knowledge_ic_unprise, 3)
                    inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).text = "点赞${--likeCount}人"
                } else {
                    inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).setLeftDrawableRes(DrawableRes.knowledge_ic_prised, 3)
                    inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).text = "点赞${++likeCount}人"
                }
                liked = !liked
                viewModel.clickPrise(resourceId, if (liked) 1 else 0)
            }
        }
    }

    /**
     * A null list leaves the recommendation list as it was. The cast requires the list to be an
     * ArrayList at runtime.
     */
    fun bindMicroKnowList(list: List<MicroKnowBean>?) {
        list ?: return
        inflater.root.findViewById<RecyclerView>(ViewIdResources.rvMicroKnowList).layoutManager = LinearLayoutManager(this)
        val adapter = MicroKnowAdapter(list as ArrayList<MicroKnowBean>)

        // Each tap hands the item to ResourceNavigator and logs event 6 with the item's title,
        // type and id plus this page's resourceId.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = list[i]
            ResourceNavigator.addResource(item)
            StatisticsTracker.EventLogger.logEvent(
                6, item.getTitle(), item._resourceType, item._resourceId,
                resourceId
            )
        }
        inflater.root.findViewById<RecyclerView>(ViewIdResources.rvMicroKnowList).adapter = adapter
    }

    /**
     * listTag 6 gives a two-column grid; 7 and 4 give three columns; any other value gives a plain
     * vertical list. The grid cases add 15 left and 10dp top padding plus a spacing decoration of
     * the same 15.
     */
    fun bindResourceList(list: List<KnowledgeResource>?) {
        list ?: return
        when (listTag) {
            6 -> {
                val layoutManager = GridLayoutManager(
                    this, 2, RecyclerView.VERTICAL, false
                )
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).layoutManager = layoutManager
                val padding = floatToPx(15f)
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).setPadding(
                    padding,
                    dpToPx(10),
                    0,
                    0
                )
                // Every emission of the resources LiveData rebinds the list; clearing the old
                // decorations first keeps the spacing from being added again each time.
                while (inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).itemDecorationCount > 0) {
                    inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).removeItemDecorationAt(0)
                }
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).addItemDecoration(
                    GridSpacingDecoration(padding)
                )
            }

            7 -> {
                val layoutManager = GridLayoutManager(
                    this, 3, RecyclerView.VERTICAL, false
                )
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).layoutManager = layoutManager
                val padding = floatToPx(15f)
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).setPadding(
                    padding,
                    dpToPx(10),
                    0,
                    0
                )
                while (inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).itemDecorationCount > 0) {
                    inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).removeItemDecorationAt(0)
                }
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).addItemDecoration(
                    GridSpacingDecoration(padding)
                )
            }

            4 -> {
                val layoutManager = GridLayoutManager(
                    this, 3, RecyclerView.VERTICAL, false
                )
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).layoutManager = layoutManager
                val padding =
                    floatToPx(15f)
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).setPadding(
                    padding,
                    dpToPx(10),
                    0,
                    0
                )
                while (inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).itemDecorationCount > 0) {
                    inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).removeItemDecorationAt(0)
                }
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).addItemDecoration(
                    GridSpacingDecoration(padding)
                )
            }

            else -> {
                val layoutManager = LinearLayoutManager(this)
                inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).layoutManager = layoutManager
            }
        }
        // The adapter reads classType per item, so each resource is given the current listTag
        // before the adapter is built.
        if (list.isNotEmpty()) {
            list.forEach {
                it.classType = listTag
            }
        }
        // The cast requires an ArrayList at runtime, and clicks are routed and logged just as in
        // the recommendation list.
        val adapter = ResourceAdapter(list as ArrayList<KnowledgeResource>)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = list[i]
            ResourceNavigator.addResource(item)
            StatisticsTracker.EventLogger.logEvent(
                6, item.getTitle(), item._resourceType, item._resourceId,
                resourceId
            )
        }
        inflater.root.findViewById<RecyclerView>(ViewIdResources.rvResource).adapter = adapter
    }

    /**
     * Writes the counters as "<n>人…" labels. likeCount is reset to the server value here, so a
     * statistics reload replaces any local like count.
     */
    fun bindStats(detail: PelreRel?) {
        detail?.let {
            inflater.root.findViewById<TextView>(ViewIdResources.tvStudyNum).text = "${it.click_num}人学习"
            inflater.root.findViewById<TextView>(ViewIdResources.tvJoinNum).text = "${it.exam_num}人参加微测试"
            inflater.root.findViewById<TextView>(ViewIdResources.tvGetMedalNum).text = "${it.medal_num}人获得勋章"
            inflater.root.findViewById<TextView>(ViewIdResources.tvGetCerNum).text = "${it.certificate_num}人获得学习证明"
            likeCount = it.like_num
            inflater.root.findViewById<TextView>(ViewIdResources.tvPriseNum).text = "点赞${it.like_num}人"
            inflater.root.findViewById<TextView>(ViewIdResources.tvShare).text = "分享${it.share_num}人"
            // The medal popup opens on every statistics emission that carries a non-empty
            // medal_link, including the reload after a share.
            if (!TextUtils.isEmpty(it.medal_link)) {
                showMedalPop(it.medal_link)
            }
        }
    }

    /**
     * Only the go-to-test and apply buttons inside a row react. Apply acts only for
     * certificate_status "1", which opens the application screen, and for "3" with a cert_link,
     * which shows the certificate image; other statuses do nothing.
     */
    fun bindTestList(list: List<TestVolume>?) {
        list ?: return
        inflater.root.findViewById<RecyclerView>(ViewIdResources.rvTest).layoutManager = LinearLayoutManager(this)
        val adapter = TestAdapter(list as ArrayList<TestVolume>)
        adapter.addChildClickViewIds(ViewIdResources.tvGoTest)
        adapter.addChildClickViewIds(ViewIdResources.tvToApply)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = list[position]
            if (view.id == ViewIdResources.tvGoTest) {
                // The volume is wrapped so ResourceNavigator can open the test paper like any
                // other resource.
                ResourceNavigator.addResource(TestPaperShareItem(item))
            }
            if (view.id == ViewIdResources.tvToApply) {
                if (item.certificate_status == "1") {
                    openCertificateApply(item)
                }
                if (item.certificate_status == "3" && !TextUtils.isEmpty(item.cert_link)) {
                    showStudyRoomPop(item.cert_link)
                }
            }
        }
        inflater.root.findViewById<RecyclerView>(ViewIdResources.rvTest).adapter = adapter
    }

    /**
     * Must run once per inflated layout. The detail observer binds the page first and only then
     * requests resources, so listTag is already set when the resource list is bound.
     */
    fun observeViewModel() {
        viewModel.detail.observe(this) {
            bindKnowledge(it)
            viewModel.loadResources(resourceId) {}
        }
        viewModel.statics.observe(this) { bindStats(it) }
        viewModel.resources.observe(this) { bindResourceList(it) }
        viewModel.tests.observe(this) { bindTestList(it) }
        viewModel.recommends.observe(this) { bindMicroKnowList(it) }
    }

    /**
     * Starts four independent loads whose results arrive through the observers; the empty
     * callbacks ignore completion.
     */
    fun loadInitialData() {
        viewModel.loadDetail(resourceId) { }
        viewModel.loadStatics(resourceId) { }
        viewModel.loadTests(resourceId) { }
        viewModel.loadRecommends(resourceId) { }
    }

    @SuppressLint("ClickableViewAccessibility")
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from the template query, such as a network failure or a failed await,
        // falls back to the default layout, so the page is still built.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            runOnMainThread {
                layoutMode = 0
                initView()
            }
        }
        // 先查询模板类型，再决定使用哪种布局
        lifecycleScope.launch(errorHandler) {
            // Queries template type 40 for this resource. Only templateId 1 changes the layout;
            // null data keeps layoutMode at 0.
            val apiService = ApiService.getEQRetrofit().create(KnowledgeApi::class.java)
            val await = apiService.queryTemplateByIdAndType(resourceId, 40).await()
            if (await.data?.templateId == 1) {
                layoutMode = 1
            }
            // The content view is set only here, so the screen stays empty until the template
            // query answers or fails.
            runOnMainThread {
                initView()
            }
        }
    }

    /**
     * Called once per activity, from either the success path or the error handler of the template
     * query.
     */
    fun initView() {
        inflater = if (layoutMode == 1) {
            KnowledgeActivityMain2Binding.inflate(layoutInflater)
        } else {
            KnowledgeActivityMainBinding.inflate(layoutInflater)
        }
        setContentView(inflater.root)
        inflater.root.findViewById<CommonTitleLayout>(ViewIdResources.commonTitle).setOnLeftClickListener { finish() }
        // The WebView tells its parents not to intercept the gesture, so it can scroll its own
        // content; returning false lets the WebView still handle the touch.
        inflater.root.findViewById<MaxHeightWebView>(ViewIdResources.webSouth).setOnTouchListener { view, event ->
            (view as WebView).requestDisallowInterceptTouchEvent(true)
            false
        }
        observeViewModel()
        loadInitialData()
    }

    /**
     * Every resume after the first fetches the tests again, so the list shows states changed in
     * screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume.not()) {
            viewModel.loadTests(resourceId) { }
        }
        firstResume = false
    }

    /**
     * Logs the share action and then builds the share image off the main thread. launchWhenResumed
     * suspends the work while the activity is not resumed, and each emitted view is captured to a
     * bitmap for the share popup. A failure is logged and shown as a toast.
     */
    fun share(detail: PelreRel) {
        StatisticsTracker.EventLogger.logAction(6, 7, resourceId)
        lifecycleScope.launchWhenResumed {
            viewModel.createShareBitmap(this@PelreRelActivity, detail)
                .flowOn(Dispatchers.Default)
                .catch {
                    logError(it.toString())
                    showToast("图片状态异常")
                }.collect {
                    logError(Thread.currentThread())
                    shareBitmap(BitmapUtil.captureView(it))
                }
        }
    }

    /**
     * 学习证明
     */
    fun showStudyRoomPop(src: String) {
        // The certificate image popup is centered against the current layout root.
        val popup = CertificationImagePopup(this, src)
        popup.showAtLocation(inflater.root, Gravity.CENTER_VERTICAL, 0, 0)
    }

    /**
     * 勋章
     */
    fun showMedalPop(img: String) {
        // The medal popup shows the image at the given link.
        XPopup.Builder(this)
            .asCustom(ShowMedalPop(this, img)).show()
    }

    /**
     * 分享图片
     */
    fun shareBitmap(bitmap: Bitmap) {
        // The position picked in the bottom popup becomes the share type. When the share
        // completes, the statistics reload so the share count updates, which also runs bindStats
        // again.
        XPopup.Builder(this)
            .asCustom(
                CommonBottomSharePop(this, { position ->
                    shareService.shareAddScore("share_micro_knowledge", this, ShareParams()
                        .setType(position).setTitle("").setMessage("").setImageBitmap(bitmap).build(), callback = {
                        viewModel.loadStatics(resourceId) {}
                    })
                })
            ).show()
    }

    /**
     * Adapts a TestVolume to ResourceInfo2 as resource type 27, with the paper id as the resource
     * id and its URL under "params_url". A null URL becomes an empty string.
     */
    class TestPaperShareItem(private val volume: TestVolume) : ResourceInfo2 {
        override val _resourceType: Int get() = 27
        override val _resourceId: String get() = volume.test_paper_id
        override val _other: Map<String, String>? get() {
            return mapOf("params_url" to volume.test_paper_url.orEmpty())
        }
    }
}
