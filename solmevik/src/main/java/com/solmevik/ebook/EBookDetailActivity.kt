/*
 * Shows the detail page of one e-book picked by the bookId extra, and starts reading, listening or
 * the chapter directory from it. onCreate closes the page on a blank or "undefined" id, adds
 * Compose views for tags, score and recommendations, and observes related books. The
 * EbookViewModel made in createViewModel loads the book and hands it to onDataLoaded, which fills
 * the binding, sets up ReaderSDK for platforms 48 and 26, and wires the click handlers. Books of
 * those two platforms open reader SDK activities using the link split on "@" (external id, media
 * type); other books go through EbookOpener, and onDestroy posts an EbookProgressRefreshEvent for
 * this id.
 */
package com.solmevik.ebook

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.solmevik.commonbusiness.base.BaseVmActivity
import com.solmevik.commonbusiness.base.BaseVmViewModel
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.equi.BiaoQianView
import com.solmevik.commonbusiness.equi.BiaoQianViewModel
import com.solmevik.commonbusiness.equi.PingFenView
import com.solmevik.commonbusiness.equi.PingFenViewModel
import com.solmevik.commonbusiness.equi.ZiYuanTuiJianView
import com.solmevik.commonbusiness.equi.ZiYuanTuiJianViewModel
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.manager.ebook.EbookManager
import com.solmevik.commonbusiness.model.eventbus.EbookProgressRefreshEvent
import com.solmevik.commonbusiness.model.search.EBookBean
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.AudioFloatService
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.commonbusiness.utils.ClickUtils
import com.solmevik.commonbusiness.utils.incpoints.AddPointManager
import com.solmevik.commonbusiness.utils.incpoints.FirstAddPointManager
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.showToast
import com.solmevik.ebook.viewmodel.EbookShareViewModel
import com.solmevik.ebook.viewmodel.EbookViewModel
import com.solmevik.statistics.EventLogger
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.ui.AudioActivity
import com.solmevik.audio.ui.eqaudio.MusicService
import com.taldeno.jz_reader_sdk.ui.DirectoryActivity
import com.taldeno.jz_reader_sdk.ui.ReaderActivity
import com.taldeno.jz_reader_sdk.ui.VideoActivity
import app.version.AppConfig
import ebook.detail.databinding.ActivityEBookDetailBinding
import app.glide2.CommonTransitions
import app.resources2.DrawableIds2
import app.resources4.DrawableIds2 as IconIds
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import reader.EbookOpener
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager
import app.context.AppUtils
import java.net.URLEncoder

@Route(path = "/ebook/ebookDetailActivity")
class EBookDetailActivity : BaseVmActivity<EBookBean, ActivityEBookDetailBinding>() {

    /**
     * Defaults to "" when the extra is missing, which makes onCreate finish the page at once.
     */
    val bookId: String by extraOf("params_ebook_id","")
    /**
     * Compared with the string "true", not parsed as a Boolean; when it matches and the book is on
     * platform 48 or 26, onDataLoaded opens ReaderActivity at chapter zjId straight after loading.
     */
    val bzj: String by extraOf("params_bool_zj","false")//是否点击章节进去
    /**
     * Sent to ReaderActivity as the "directory" extra in the chapter jump.
     */
    val zjId: String by extraOf("params_zj_id","")//章节Id
    /** The reader SDK's host is a setting on this machine: reader_base_url, or the system property reader.base.url. */
    private val readerHost: String get() = System.getProperty("reader.base.url") ?: getString(com.solmevik.R.string.reader_base_url)

    private val shareService:ShareSrevice  by lazy {
        ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice //分享服务
    }


    /**
     * Null until onDataLoaded runs; the click handlers that read it are only attached there, and
     * they still guard with ebook?.let.
     */
    var ebook: EBookBean? = null
        private set
    /**
     * Scoped by viewModels(), so it lives as long as the activity's ViewModelStore; it handles
     * sharing, the bookshelf and related books.
     */
    val shareViewModel: EbookShareViewModel by viewModels()
    /**
     * Assigned in onCreate after the bookId check; when onCreate finishes early, finish() there
     * makes the system skip onResume, so the uninitialized property is not read.
     */
    lateinit var biaoQianViewModel: BiaoQianViewModel  //标签
    lateinit var pingFenViewModel: PingFenViewModel  //评分

    override fun initBinding(binding: ActivityEBookDetailBinding) {}

    /**
     * The factory passes bookId into the EbookViewModel constructor; ViewModelProviders reuses an
     * existing instance for this activity, so the factory only runs when none is stored.
     */
    override fun createViewModel(): BaseVmViewModel<EBookBean> {
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EbookViewModel(bookId) as T
            }
        }).get(EbookViewModel::class.java)
    }

    override fun getLayoutId(): Int = LayoutIds.activity_e_book_detail

    /**
     * Runs with each loaded book; it also re-registers every click listener, so a second load
     * replaces the earlier ones.
     */
    override fun onDataLoaded(book: EBookBean) {
        ebook = book
        binding?.book = book
        // 加载封面
        binding?.let {
            // The default vertical cover is shown while loading and when the load fails.
            Glide.with(this)
                .load(ebook?.picture)
                .placeholder(DrawableIds2.common_bg_cover_vertical_default)
                .error(DrawableIds2.common_bg_cover_vertical_default)
                .transform(CommonTransitions.DEFAULT)
                .into(it.coverImage)
        }

        // Names platform_zh as the provider; platform 26 gets a shorter notice without a provider
        // name.
        var txtStr = "其它：本书由${ebook?.platform_zh}提供，并授权示例平台使用，若书中包含不良信息，请学友举报并告知"
        if (book.platform_num == 26) {
            txtStr = "其它：若书中包含不良信息，请学友举报并告知"
        }
        binding?.otherText?.text = txtStr
        // The link holds parts split by "@": for "abc@epub" the list is ["abc", "epub"] and the
        // label reads "格式：epub"; a link without "@" gives one part and the label keeps its layout
        // text.
        var listBack = book.link.split("@")
        if (listBack.size>1){
            binding?.bookTypeText?.text = "格式："+listBack[1]
        }

        // ReaderSDK is set up only for platforms 48 and 26, and again on every data load.
        if (book.platform_num ==48 || book.platform_num ==26){
            //具体环境地址
            val channelCode = "${readerHost}dky-kezhi/api/"
            val token=readerHost
            ReaderSDK.setEnvironmentBaseUrls(channelCode, token)
            // 是否生成摘要
            ReaderSDK.isEnableCreateAbstract = true
            ReaderSDK.isEnableSearchSelectedText = true

            // 制作卡片
            ReaderSDK.setCreateAbstractCallback { str ->
                val title = ebook!!.title
                val content = str
                var path = "/ziyuan/createCard"
                path += "?title=" + URLEncoder.encode(title, "UTF-8")
                path += "&content=" + URLEncoder.encode(content, "UTF-8")
                ARouter.getInstance().build("/youxihua/YouXiHua")
                    .withString("path", path)
                    .navigation()
                return@setCreateAbstractCallback str
            }
            val link = ebook?.link
            if (link!=null){
                val linkd2 = link.lowercase()
                // Matched on the lowercased link, so "@Audio" counts too; the test is l > 0, so a
                // link that starts with "@audio" does not switch the page into audiobook mode.
                val l = linkd2.indexOf("@audio")
                if (l > 0) {
                    // In audiobook mode the directory button is hidden, the start button reads
                    // "开始听书" and the title becomes "有声书".
                    binding?.tagText?.visibility = View.GONE
                    binding?.startReadButton?.setText("开始听书")
                    binding?.titleLayout?.setMiddle_text("有声书")
                }
            }

            // Runs after the base URLs are set, choosing the test or formal environment from the
            // build's debug flag.
            if (AppConfig.debugEnabled) {
                ReaderSDK.useTestEnvironment()
            } else {
                ReaderSDK.useFormalEnvironment()
            }

            // The nickname is null when there is no user info; both authorization values go to the
            // SDK as a header map.
            val uniquke =  UserManager.getUniqueId()
            val nickName = UserManager.getUserInfo()?.name
            val externalId = "YOUR_READER_SDK_SECRET"
            ReaderSDK.init(this, "1", uniquke, nickName, externalId, mapOf("Authorization" to UserManager.getAuthorization(),
                "Authorization2" to UserManager.getAuthorization2())
            )


            // Hides the title bar's ib_right view for books of these two platforms.
            binding?.titleLayout?.ib_right?.visibility = View.GONE

            //点了章节跳转
            if (bzj=="true"){

                // A book whose status is not 0 only gets the "资源已下线" toast; the platform test
                // inside always holds in this branch.
                ebook?.let { ebooks ->
                    if (ebooks.status != 0) {
                        showToast(this@EBookDetailActivity, "资源已下线")
                    } else if(ebook!!.platform_num ==48 || ebook!!.platform_num ==26){
                        // A link without "@" makes listBack1[1] throw; the exception is printed
                        // and no activity starts.
                        try {
                            var listBack1 = ebook!!.link.split("@")
                            //直接在线阅读
                            val intent = Intent(this@EBookDetailActivity, ReaderActivity::class.java)
                            intent.putExtra("type", "read_online")
                            intent.putExtra("title", "网络阅读")
                            // The debug H5 host ends in "h5" with no slash, the release one in
                            // "dky-kezhi/h5/"; the same pair appears in all three launch paths and
                            // they must stay in step.
                            if (AppConfig.debugEnabled) {
                                intent.putExtra("baseHost", "${readerHost}h5");  // 测试环境H5地址
                            } else {
                                intent.putExtra("baseHost", "${readerHost}dky-kezhi/h5/");  // 正式环境H5地址
                            }
                            intent.putExtra("directory", zjId); //传章节Id
                            intent.putExtra("uniquke", UserManager.getUniqueId()); // 用户唯一标识
                            intent.putExtra("externalId", listBack1[0]); // 外部图书或有声书ID
                            intent.putExtra("nickName", UserManager.getUserInfo()?.name); // 用户昵称
                            intent.putExtra("mediaType", listBack1[1]); // 在线阅读类型
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }



        // A word count of zero hides its label.
        if (book.word_count.toInt() == 0){
            binding?.wordCountText?.visibility = View.GONE
        }


        // An empty or null file size hides wordsText.
        if (ebook?.filesize == "" || ebook?.filesize ==null){
            binding?.wordsText?.visibility = View.GONE
        }


        // 音频悬浮球不在的时候
        val params = binding?.bottomReadLayout?.layoutParams as ViewGroup.MarginLayoutParams
        val audioFloat = ARouter.getInstance().build("/audio/audioFloatService").navigation() as AudioFloatService
        // With the floating audio ball showing, the read bar sits 64dp above the bottom so the
        // ball does not cover it, otherwise 30dp; this is checked once per data load.
        if (audioFloat.isAudioFloatShowing()) {//音频悬浮球在的话
            // 设置底部外边距
            params.bottomMargin = AppUtils.dp2px(64)
            // 应用新的布局参数
            binding?.bottomReadLayout?.layoutParams = params
        } else {
            // 设置底部外边距
            params.bottomMargin = AppUtils.dp2px(30)
            // 应用新的布局参数
            binding?.bottomReadLayout?.layoutParams = params
        }

        //AI摘要显示
        if (ebook?.is_ai_unscramble == true){
            binding?.aiDigestLayout?.visibility = View.VISIBLE
        }else{
            binding?.aiDigestLayout?.visibility = View.GONE
        }

        (viewModel as EbookViewModel).onBookLoaded(book)

        //增加积分请求
        AddPointManager.startAddPointsTask(this,book.title,"5",bookId)
        //阅读领取的积分请求
        FirstAddPointManager.startAddFirstPointsTask(this, ResourceTypeConstans.typeAliasName[5] ?: "", bookId)

        // 学习室+号、已加号状态，初始化
        refreshEnrollIconOf()
        // Tapping the second right icon does nothing once the book is enrolled.
        binding?.titleLayout?.setOnSecondRightIconClickListener {
            if (ebook?.is_enroll != true) { openStudyRoomPop() }
        }

        binding?.aiDigestLayout?.setOnClickListener { onAiClick(it) }
        binding?.startReadButton?.setOnClickListener { onReadClick(it) }
        bindClickListeners()
    }

    // 根据加入状态刷新加号图标
    fun refreshEnrollIconOf() {
        // A null ebook counts as not enrolled, so the "add" icon is shown.
        val iconRes = if (ebook?.is_enroll == true) IconIds.common_ic_title_right_added else IconIds.common_ic_title_right_add
        binding?.titleLayout?.setRightSecondIconRes(iconRes)
    }

    // 重新进入页面后刷新标签和评分
    override fun onResume() {
        // Reloads tags and score on every resume, including the first one after onCreate, so
        // ratings made on other pages show up.
        super.onResume()
        biaoQianViewModel.loadTags()
        pingFenViewModel.loadScore()
    }

    // 打开“加入学习室”底部选择弹层
    private fun openStudyRoomPop() {
        // bookId fills both "url" and "other_resource_id"; resource_type is 5.
        val payload = JSONObject().apply {
            put("url", bookId)
            put("resource_type", 5)
            put("other_resource_id", bookId)
        }
        // If the service route gives null, nothing opens; a successful add marks the local copy
        // enrolled and swaps the icon without reloading the book.
        ARouter.getInstance().navigation(StudyRoomService::class.java)
            ?.showAddToStudyRoomPop(this, payload) { ok ->
                if (ok) { // 更新按钮状态
                    ebook?.is_enroll = true
                    refreshEnrollIconOf()
                }
            }
    }

    private fun bindClickListeners() {
        binding?.tagText?.setOnClickListener { onBottomButtonClick(it) }
        binding?.titleLayout?.setOnRightIconClickListener { onShareClick(it) }
    }

    /**
     * Offline books get a toast; platforms 48 and 26 open DirectoryActivity with the reader extras
     * but no type, title or chapter; other books open locally.
     */
    private fun onBottomButtonClick(view: View) {
        ebook?.let { ebooks ->
            if (ebooks.status != 0) {
                showToast(this@EBookDetailActivity, "资源已下线")
                return
            } else  if(ebook!!.platform_num ==48 || ebook!!.platform_num ==26){
                try {
                    var listBack1 = ebook!!.link.split("@")
                    val intent = Intent(this, DirectoryActivity::class.java)
                    if (AppConfig.debugEnabled) {
                        intent.putExtra("baseHost", "${readerHost}h5");  // 测试环境H5地址
                    } else {
                        intent.putExtra("baseHost", "${readerHost}dky-kezhi/h5/");  // 正式环境H5地址
                    }
                    intent.putExtra("uniquke", UserManager.getUniqueId()); // 用户唯一标识
                    intent.putExtra("externalId", listBack1[0]); // 外部图书或有声书ID
                    intent.putExtra("nickName", UserManager.getUserInfo()?.name); // 用户昵称
                    intent.putExtra("mediaType", listBack1[1]); // 在线阅读类型
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }else{
                // 直接跳转阅读页面
                EbookManager.addToMyEbooks(ebooks) //我的电子书
                shareViewModel.addToBookshelf(bookId) //加我的电子书书架
                // Continues only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return
                }
                // ebook_id must be numeric text here, since it is converted with toInt().
                if (!TextUtils.isEmpty(ebooks.ebook_id)) {
                    EbookOpener.openEbook(
                        this@EBookDetailActivity,
                        ebooks.ebook_id.toInt()
                    )

                }
            }
        }
    }

    private fun onShareClick(view: View) {
        // Missing fields are sent as empty strings.
        val cover = ebook?.picture ?: ""
        val title = ebook?.title ?: ""
        val desc = ebook?.writer ?: ""
        showShareDialog(cover, title, desc)
    }

    fun showShareDialog(cover: String, title: String, desc: String) {
        // Resource type "5", bookId and the type picked in the pop are sent to
        // shareViewModel.share.
        XPopup.Builder(this)
            .asCustom(CommonBottomSharePop(this, { type ->
                shareViewModel.share(
                    this@EBookDetailActivity, "5",
                    bookId, cover,
                    title, desc, type
                )
            }))
            .show()
    }

    private fun onAiClick(view: View) {
        // Logged-out users are sent to login before anything is recorded.
        if (!UserManager.isLogin()) {
            ResourceNavigator.toLogin()
            return
        }
        ebook?.let {
            if (!ClickUtils.isFastClick()) {
                return
            }
            // A fresh CommonViewModel per click, used only to log the click with the AI summary id
            // and the resource id.
            val commonViewModel = CommonViewModel()  //e圈记录点击入口
            val contentStr = it.ai_unscramble_id
            val collectId = it._resourceId
            commonViewModel.addEQLogEvent("click","ebookdetail_open_aibutton","EBookDetailActivity",contentStr,collectId)
            ARouter.getInstance().build("/discover/AiDigestActivity")
                .withString("ai_digest_id", ebook?.ai_unscramble_id)
                .navigation()
        }
    }
    /**
     * Order of checks: login, offline status, click guard; only then is the click logged and the
     * resource opened.
     */
    private fun onReadClick(view: View) {
        if (!UserManager.isLogin()) {
            ResourceNavigator.toLogin()
            return
        }
        ebook?.let { ebooks ->
            if (ebooks.status != 0) {
                showToast(this@EBookDetailActivity, "资源已下线")
                return
            } else if (!ClickUtils.isFastClick()) {
                return
            }

            //资源埋点
            EventLogger.logResourceClick(
                "EBOOK",  // 模块
                ebooks._resourceId,  // 资源ID
                ebooks._resourceType.toString(),  // 资源类型
                ebooks.title  // 资源标题
            )

            if(ebook!!.platform_num ==48 || ebook!!.platform_num ==26){

                try {
                    var listBack1 = ebook!!.link.split("@")
                    // ReaderActivity is the default target, replaced for audio and video; the
                    // video path gets no type or title extras.
                    var intent = Intent(this, ReaderActivity::class.java)
                    // For "audio" (any case), playback uses AudioActivity. The floating audio and
                    // MusicService are stopped first so the app's own player does not keep playing
                    // alongside it. "video" opens VideoActivity with the same extras.
                    if (listBack1[1].lowercase() == "audio") {//听书
                        val audioFloat = ARouter.getInstance().navigation(AudioFloatService::class.java)
                        audioFloat.release()
                        MusicService.stopService(this@EBookDetailActivity)
                        intent = Intent(this, AudioActivity::class.java)
                        intent.putExtra("title", "网络音频")
                    } else if (listBack1[1].lowercase() == "video") {
                        intent = Intent(this, VideoActivity::class.java)
                    }else{  //直接在线阅读
                        intent.putExtra("type", "read_online")
                        intent.putExtra("title", "网络阅读");
                    }

                    // The host and user extras below are added to whichever activity was chosen.
                    if (AppConfig.debugEnabled) {
                        intent.putExtra("baseHost", "${readerHost}h5");  // 测试环境H5地址
                    } else {
                        intent.putExtra("baseHost", "${readerHost}dky-kezhi/h5/");  // 正式环境H5地址
                    }
                    intent.putExtra("uniquke", UserManager.getUniqueId()); // 用户唯一标识
                    intent.putExtra("externalId", listBack1[0]); // 外部图书或有声书ID
                    intent.putExtra("nickName", UserManager.getUserInfo()?.name); // 用户昵称
                    intent.putExtra("mediaType", listBack1[1]); // 在线阅读类型
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike the chapter and directory paths, a failure here also tells the user
                    // the resource cannot be opened.
                    showToast(this@EBookDetailActivity, "资源暂时无法打开")
                }

            }else{
                try {
                    // Other platforms open through EbookOpener with the raw ebook_id; the book is
                    // added to my e-books and the bookshelf only if that call did not throw.
                    EbookOpener.readEbook(
                        this@EBookDetailActivity, ebooks.ebook_id
                    )
                    EbookManager.addToMyEbooks(ebooks)
                    shareViewModel.addToBookshelf(bookId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    // 解析失败时返回默认值
    fun String.parseIntOrDefault(default: Int = 0): Int = try {
        // For example "42" gives 42, while "12a" or "" gives the default 0.
        toInt()
    } catch (e: NumberFormatException) {
        default
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "undefined" is rejected along with blank ids.
        if (bookId.isBlank() || bookId=="undefined") {
            finish()
            return
        }

        // A non-numeric id becomes 0 for the Compose view models, while the string bookId is still
        // used for routes, sharing and events.
        val _bookId: Int = bookId.parseIntOrDefault()

        //标签
        biaoQianViewModel = BiaoQianViewModel(_bookId, 5)
        // Tags and score go into the same ratingLayout, tags first.
        binding?.ratingLayout?.let {
            val composeView = ComposeView(this)
            composeView.setContent {
                BiaoQianView(biaoQianViewModel)
            }
            it.addView(composeView)
        }
        //评分
        pingFenViewModel = PingFenViewModel(_bookId, 5)
        binding?.ratingLayout?.let {
            val composeView = ComposeView(this)
            composeView.setContent {
                PingFenView(pingFenViewModel)
            }
            it.addView(composeView)
        }

        //推荐资源
        val recommendViewModel = ZiYuanTuiJianViewModel(_bookId, 5)
        binding?.recommendLayout?.let {
            val composeView = ComposeView(this)
            composeView.setContent {
                ZiYuanTuiJianView(recommendViewModel)
            }
            it.addView(composeView)
        }

        binding?.titleLayout?.setOnLeftClickListener { finish() }

        // Observed with the activity as owner; each non-empty emission builds a new horizontal
        // adapter, and a null or empty list hides the whole related section.
        val livedata = shareViewModel.loadRelatedBooks(bookId)
        livedata.observe(this) {
            if (!it.isNullOrEmpty()) {
                val adapter = LearningProjectFragment(it)
                binding?.recommendList?.layoutManager = LinearLayoutManager(this@EBookDetailActivity, LinearLayoutManager.HORIZONTAL, false)
                binding?.recommendList?.adapter = adapter
                // The clicked item opens through ResourceNavigator and is logged under the module
                // "EBOOK#<bookId>#SIM".
                adapter.setOnItemClickListener { _, _, position ->
                    val bean = adapter.data[position]
                    ResourceNavigator.openResource(bean)
                    EventLogger.logResourceClick(
                        "EBOOK#${bookId}#SIM",  // 模块
                        bean._resourceId,bean._resourceType.toString(), bean.title  // 资源标题
                    )
                }
            } else {
                binding?.spaceView?.visibility = View.GONE
                binding?.recommendTitleText?.visibility = View.GONE
                binding?.recommendList?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, including a page closed early in onCreate, in which case the
        // event carries the blank or "undefined" id.
        val event = EbookProgressRefreshEvent(bookId)
        EventBus.getDefault().post(event)
    }
}
