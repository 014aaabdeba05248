/*
 * Hosts a five-tab home screen, swapping fragments kept in a fixed array with hide/show
 * transactions and restoring them by tag after recreation. onCreate builds the fragments, picks
 * the starting tab and starts login-dependent observers. onResume replays a push event parked by
 * the EventBus subscriber and queues an idle callback for the update check, user info, popups and
 * offline sync. Offline learning progress from two local databases is uploaded in background
 * coroutines and written back after a successful response. Back presses use a two-press timeout
 * unless audio is playing, in which case an exit dialog decides.
 */
package com.solmevik.home.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.interfaces.ResourceAccessPolicy
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.eventbus.UserOnClickMyEvent
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.route.routeservice.ApkUpdateService
import com.solmevik.commonbusiness.route.routeservice.AudioFloatService
import com.solmevik.commonbusiness.route.routeservice.AudioPlayService
import app.context.AppUtils
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.download.db.EQDatabase1
import com.solmevik.download.db.EQDatabase2
import com.solmevik.home.model.AlertMsgBean
import com.solmevik.home.model.AppEbookOfflineProgressVO
import com.solmevik.home.model.ArticleSysnVO
import com.solmevik.home.model.AudioSysnVO
import com.solmevik.home.model.RequestAppEbookProgressOfflineSaveReqVO
import com.solmevik.home.model.RequestArticleSysnReqVO
import com.solmevik.home.model.RequestAudioSysnVO
import com.solmevik.home.ui.ai.HomeAiFragment
import com.solmevik.home.ui.discover.DiscoverFragment2
import com.solmevik.home.ui.my.MyFragment
import com.solmevik.home.ui.pop.AudioPlayTipPop
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.statistics.EventLogger
import com.solmevik.statistics.StatisticsManager
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.UMShareAPI
import app.binding.HomeActivityBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.resource2.ApiHolder
import com.solmevik.home.R
import app.altedor.AlteDor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import preference.PreferenceStore
import push.ResourceCode
import push.ResourceData
import push.ResourceEvent
import push.ResourceNavigator
import com.alibaba.android.arouter.launcher.ARouter
import app.theme.ThemeManager
import app.user.UserManager
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * ARouter resolves this path to the activity, so other modules can open it without a class
 * reference.
 */
@Route(path = "/home/HomeActivity2")
class HomeActivity2 : BaseActivity(), ResourceAccessPolicy {

    lateinit var inflater: HomeActivityBinding
    /**
     * Tag order matches the fragments array and the tab bar positions; these tags are the keys
     * used by putFragment and getFragment across recreation.
     */
    private val tabTags = arrayOf(AlteDor.TAG_HOMEPAGE, AlteDor.TAG_RESOURCES, AlteDor.TAG_STUDYROOM, AlteDor.TAG_AI_LEARN, AlteDor.TAG_MY)
    /**
     * Starts at 0 but may be overwritten before the first selectTab in onCreate: restoreFragments
     * reads the saved value, with 1 as the default, and checkStudyRoomTip can force 2.
     */
    private var currentIndex = 0
    private val stateKey = "current_index"
    private var currentFragment: Fragment? = null
    /**
     * Slots use the same indices as tabTags. restoreFragments fills them first and initFragments
     * fills only slots still null, so restored instances are reused instead of adding a second
     * copy to the container.
     */
    val fragments = arrayOfNulls<Fragment>(5)
    /**
     * Looked up through ARouter on first use, which happens from the idle callback queued in
     * onResume.
     */
    val apkUpdateService by lazy { ARouter.getInstance().navigation(ApkUpdateService::class.java) }
    val homeViewModel by viewModels<HomeViewModel>()
    val commonViewModel by viewModels<CommonViewModel>()
    val popupHolder by lazy { PopupHolder(this) }
    private var lastBackPressMillis = 0L
    /**
     * A second back press within this many milliseconds of the first one leaves the screen.
     */
    private var exitIntervalMillis = 3000
    /**
     * Holds the latest event from onPushEvent until onResume consumes it.
     */
    private var pendingPushEvent: ResourceEvent? = null

    override fun allowsBackNavigation(): Boolean = true

    private fun returnToLauncher(activity: HomeActivity2) {
        activity.launchHomeScreen()
    }

    /**
     * Two-press exit: a first press at t=10000 shows the tip and records the time; a press at
     * 12000 differs by 2000, which is not over 3000, so it goes back; a press at 14000 instead
     * differs by 4000, shows the tip again and restarts the window.
     */
    private fun handleBackPress() {
        // While audio plays, the exit dialog replaces the timed back handling.
        if (ARouter.getInstance().navigation(AudioPlayService::class.java).isPlaying()) {
            showExitDialog()
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastBackPressMillis > exitIntervalMillis) {
            showToast(this, getString(R.string.text_exit_tip))
            lastBackPressMillis = now
        } else {
            onBackPressed()
        }
    }

    private fun onAlertReceived(activity: HomeActivity2, bean: AlertMsgBean) {
        activity.popupHolder.showAlert(bean)
    }

    /**
     * s is the version stored in preferences. When none is stored, the server version is saved
     * without a popup; otherwise the popup appears only when the server returns a non-empty
     * version. A null response or null data gives an empty version.
     */
    private fun onPrivacyPolicyResponse(
        s: String?,
        activity: HomeActivity2,
        response: HttpResponse<PrivacyPolicyCheckBean>?
    ) {
        val data = response?.data
        val version = data?.version?.takeIf { it.isNotEmpty() } ?: ""
        if (TextUtils.isEmpty(s)) {
            PreferenceStore.getInstance().putString("SP_PRIVACY_VERSION", version)
        } else if (version.isNotEmpty()) {
            activity.popupHolder.showPrivacy(data)
        }
    }

    /**
     * Tab bar clicks go through selectTab, the same path used by intents, push events and
     * onCreate.
     */
    private fun setupTabs() {
        inflater.tabHome.setOnItemSelectListener { position -> onTabSelected(this, position) }
    }

    private fun onTabSelected(activity: HomeActivity2, position: Int) {
        activity.selectTab(position)
    }

    /**
     * onResume adds a new idle handler on every resume, so the update check and, when logged in,
     * the user info check, popups, alert observer and offline sync run once per resume.
     */
    private fun checkAppUpdateOnIdle(): Boolean {
        apkUpdateService.checkApkUpdate(this, this)

        if (UserManager.isLoggedIn()) {
            checkUserInfo()
            showPopups()
            hidePopups()
            observeAlerts()
            syncOfflineLearnData()
        }
        // remove idle handler after first callback (returning false)
        return false
    }

    /**
     * Queued once from onCreate; returning false means the statistics are flushed only on the
     * first idle pass.
     */
    private fun sendStatisticsOnIdle(): Boolean {
        StatisticsManager.flush()
        return false
    }

    /**
     * Fetches a token only when none is cached and an app key exists. The empty exception handler
     * drops failures, leaving the token empty so the next onCreate tries again; a null body or
     * token is saved as an empty string.
     */
    fun checkEQToken() {
        if (UserManager.eqToken().isEmpty() && UserManager.eqAppKey().isNotEmpty()) {
            GlobalScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                val token = UserManager.eqAppTokenAsync().await()?.data?.token ?: ""
                UserManager.saveEqToken(token)
            }
        }
    }

    /**
     * Must run before selectTab in onCreate to take effect. When logged in and the flag is set, it
     * opens on tab 2 even over a restored index.
     */
    fun checkStudyRoomTip() {
        if (!UserManager.isLoggedIn()) return
        val shouldTip = PreferenceStore.getInstance().getBoolean("study_room_first", false)
        if (shouldTip) {
            currentIndex = 2
        }
    }

    fun checkUserInfo() {
        // The block waits until the activity is at least started. Errors from the call are
        // swallowed by catch, so nothing is saved or checked on failure.
        lifecycleScope.launchWhenStarted {
            flow { emit(ApiHolder.studyApi().getUserInfo()) }
                .catch { }
                .collect {
                    UserManager.saveUserInfo(it)
                    val info = it.check_user_info
                    // If either the avatar or the name check fails, the server's message is shown
                    // and the profile edit screen is opened.
                    if (info != null && (!info.check_avatar_status || !info.check_name_status)) {
                        showToast(this, info.check_info)
                        ARouter.getInstance().build("/my/UserInfoEditActivity").navigation()
                    }
                }
        }
    }

    fun observeDailyRead() {
        // getDailyReading may return null, in which case nothing is observed.
        val liveData = homeViewModel.getDailyReading()
        liveData?.observe(this) {
            if (it != null) popupHolder.showDailyRead(it)
        }
    }

    fun observeStudyPlanCompletion() {
        homeViewModel.getStudyPlanCompletion().observe(this) { popupHolder.showStudyPlanCompletion(it) }
    }

    /**
     * Any popup already on screen is dismissed before alerts start arriving, so a new alert does
     * not stack over it.
     */
    fun observeAlerts() {
        val popup = popupHolder.currentPopup()
        if (popup != null && popup.isShow) {
            popupHolder.currentPopup()?.dismiss()
        }
        val msgLiveData = homeViewModel.getAlertMsg()
        msgLiveData.observe(this) {
            onAlertReceived(this, it)
        }
    }

    fun checkPrivacyPolicy() {
        val version = PreferenceStore.getInstance().getString("SP_PRIVACY_VERSION", "")
        // The stored version is both sent to the server and passed to the handler, which uses it
        // to choose between saving and showing the popup.
        commonViewModel.getPrivacyPolicyCheck(version).observe(this) { response ->
            onPrivacyPolicyResponse(version, this, response)
        }
    }

    fun showPopups() {
        popupHolder.show()
    }

    fun hidePopups() {
        popupHolder.hide()
    }

    fun initFragments() {
        if (fragments[0] == null) fragments[0] = DiscoverTabFragment()
        if (fragments[1] == null) fragments[1] = DiscoverFragment2()
        if (fragments[2] == null) fragments[2] = StudyRoomFragment2()
        if (fragments[3] == null) fragments[3] = HomeAiFragment()
        if (fragments[4] == null) fragments[4] = MyFragment()
    }

    /**
     * Two independent GlobalScope coroutines: the first uploads audio rows from the EQDatabase1
     * settings table, the second uploads article and ebook rows from the EQDatabase2 library
     * table. Each has its own handler that turns any thrown exception into a failure toast on the
     * main thread.
     */
    fun syncOfflineLearnData() {
        // sync 1: audio progress
        GlobalScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                runOnMainThread { showToast(this, "同步离线学习数据失败") }
            }
        }) {
            val dbSettings = EQDatabase1.getInstance()?.settingDao()
            val rowsA = dbSettings?.getAllSettings()
            // An empty table stops here; a null table gives an empty list and stops at the size
            // check below.
            if (rowsA != null && rowsA.isEmpty()) return@launch
            runOnMainThread { showToast(this, "正在同步离线学习数据") }
            val requestA = RequestAudioSysnVO()
            val listA = ArrayList<AudioSysnVO>()
            rowsA?.forEach {
                val vo = AudioSysnVO()
                vo.userId = UserManager.userId()
                vo.trackId = it.value
                vo.albumId = it.key
                // Numeric columns are sent as strings, for example a rank of 3 becomes "3".
                vo.readProcess = it.rank.toString()
                vo.readTimes = it.level.toString()
                vo.time = it.label
                vo.title = it.extra
                vo.url = it.code
                vo.descTime = it.tag
                listA.add(vo)
            }
            requestA.list = listA
            if (listA.size == 0) return@launch
            StringBuilder().append("offlineLearnUpload: ").append(Gson().toJson(requestA))
            val responseA = ApiHolder.syncApi().postAudioSync(requestA).await()
            if (responseA.code == 0) {
                if (dbSettings != null) {
                    // After code 0 the rows read earlier are written back through insertSettings.
                    dbSettings.insertSettings(rowsA!!)
                }
                runOnMainThread { showToast(this, "同步离线学习数据成功") }
            } else {
                runOnMainThread { showToast(this, "同步离线学习数据失败") }
            }
        }

        // sync 2: article & ebook progress
        GlobalScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                runOnMainThread { showToast(this, "同步离线学习数据失败") }
            }
        }) {
            val dbEbooks = EQDatabase2.getInstance()?.libraryDao()
            val rowsB = dbEbooks?.getAllTracks()
            if (rowsB != null && rowsB.isEmpty()) return@launch
            runOnMainThread { showToast(this, "正在同步离线学习数据") }
            val requestASB = RequestArticleSysnReqVO()
            val listASB = ArrayList<ArticleSysnVO>()
            rowsB?.forEach {
                // Rows with index 11 or 14 go to the article upload and index 5 to the ebook
                // upload below; other values are not uploaded.
                if (it.index == 11 || it.index == 14) {
                    val vo = ArticleSysnVO()
                    vo.title = it.artist
                    vo.userId = UserManager.userId()
                    vo.id = it.name
                    vo.type = it.index
                    // endOffset is stored times 100: 4550 becomes 45.5 and is sent as "45.5".
                    vo.readProcess = ((it.endOffset * 1.0) / 100).toString()
                    vo.readTimes = it.startOffset.toString()
                    vo.descTime = it.album
                    vo.time = it.title
                    listASB.add(vo)
                }
            }
            requestASB.list = listASB
            if (listASB.size > 0) {
                StringBuilder().append("offlineLearnUpload: ").append(Gson().toJson(requestASB))
                val responseASB = ApiHolder.syncApi().postArticleSync(requestASB).await()
                if (responseASB.code == 0) {
                    if (dbEbooks != null) {
                        // On article success, every row except the ebook ones (index 5) is written
                        // back.
                        dbEbooks.insertTracks(rowsB!!.filter { it.index != 5 })
                    }
                    runOnMainThread { showToast(this, "同步离线学习数据成功") }
                } else {
                    runOnMainThread { showToast(this, "同步离线学习数据失败") }
                }
            }

            // The ebook upload runs regardless of whether the article list was empty or its upload
            // failed, since it sits outside that branch.
            var requestB = RequestAppEbookProgressOfflineSaveReqVO()
            var listB = ArrayList<AppEbookOfflineProgressVO>()
            rowsB?.forEach {
                if (it.index == 5) {
                    val vo = AppEbookOfflineProgressVO()
                    vo.title = it.artist
                    // name and path must be numeric; toLong throws otherwise, the coroutine
                    // handler shows the failure toast and the ebook upload is not sent.
                    vo.ebookId = it.name.toLong()
                    vo.chapterHref = it.genre
                    vo.chapterTotal = it.path.toLong()
                    // Same scaling as articles but kept as a Double, so 250 becomes 2.5.
                    vo.readProgress = (it.endOffset * 1.0) / 100
                    vo.readTimes = it.startOffset
                    vo.descTime = it.album
                    vo.time = it.title
                    listB.add(vo)
                }
            }
            requestB.list = listB
            if (listB.size <= 0) return@launch

            val responseB = ApiHolder.syncApi().postEbookProgress(requestB).await()
            if (responseB.code == 0) {
                if (dbEbooks != null) {
                    // On ebook success, every row except the article ones (index 11 and 14) is
                    // written back.
                    dbEbooks.insertTracks(rowsB!!.filter { it.index != 11 && it.index != 14 })
                }
                runOnMainThread { showToast(this, "同步离线学习数据成功") }
            } else {
                runOnMainThread { showToast(this, "同步离线学习数据失败") }
            }
        }
    }

    /**
     * Replays the login event with the current user info, so the daily-read and study-plan
     * observers also start when the user is already logged in at launch.
     */
    fun initLoginState() {
        popupHolder.refresh()
        onUserEvent(UserLoginStateEvent(UserManager.getUserInfo()))
    }

    /**
     * The tab index is applied first; a child position is then posted on the LiveDataBus channel
     * as a (tab, child) pair, for example (1, 2).
     */
    fun handleIntentPosition(intent: Intent) {
        if (intent.hasExtra("home_select_position")) {
            val currentItemId = intent.getIntExtra("home_select_position", currentIndex)
            selectTab(currentItemId)
            if (intent.hasExtra("home_select_child_position")) {
                val childPosition = intent.getIntExtra("home_select_child_position", 0)
                LiveDataBus.getInstance().getChannel<Pair<Int, Int>>("event_childe_fragment_selectposition")
                    .postValue(Pair(currentItemId, childPosition))
            }
        }
    }

    /**
     * Each saved fragment is found by its tab tag; a missing index key falls back to 1.
     */
    fun restoreFragments(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            for (index in 0 until 5) {
                val fragment = supportFragmentManager.getFragment(savedInstanceState, tabTags[index])
                if (fragment != null) {
                    fragments[index] = fragment
                }
            }
            currentIndex = savedInstanceState.getInt(stateKey, 1)
        }
    }

    /**
     * Sends the app to the background through the launcher intent instead of finishing this
     * activity.
     */
    fun launchHomeScreen() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    /**
     * Hides the current fragment and adds or shows the target in one transaction. A null target or
     * one already current skips the transaction, but the index, statistics and tab bar are still
     * updated.
     */
    fun selectTab(index: Int) {
        val targetFragment = fragments[index]
        if (targetFragment != null && currentFragment !== targetFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            currentFragment?.let { transaction.hide(it) }
            currentFragment = targetFragment

            if (!targetFragment.isAdded) {
                transaction
                    .add(R.id.fragmentContainer, targetFragment)
                    .show(targetFragment)
                    .commit()
            } else {
                transaction
                    .show(targetFragment)
                    .commit()
            }

            // For the study room tab, dark status bar icons are set from 07:00 to 19:59 by hour:
            // at 19:30 the light-status-bar flag is set, at 20:00 it is cleared. Other tabs set
            // the flag unconditionally.
            if (index == 2) {
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                if (hour in 7..19) {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        currentIndex = index
        reportNavStat(index)
        inflater.tabHome.updateSelection(index)
        // Selecting tab 4 posts UserOnClickMyEvent(1) on every selection, even when the tab was
        // already current.
        if (currentIndex == 4) {
            EventBus.getDefault().post(UserOnClickMyEvent(1))
        }
    }

    fun showExitDialog() {
        // The dialog cannot be closed by back or outside touch, so one of its buttons must be
        // chosen.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AudioPlayTipPop(this) { v ->
                if (v == 0) {
                    returnToLauncher(this)
                } else if (v == 1) {
                    // Choosing 1 broadcasts code 4 on this action, releases the floating audio
                    // service and then goes back.
                    val exitIntent = Intent("play_notify_new_mooc")
                    exitIntent.putExtra("play_new_mooc_code", 4)
                    sendBroadcast(exitIntent)
                    ARouter.getInstance().navigation(AudioFloatService::class.java).release()
                    onBackPressed()
                }
            })
            .show()
    }

    /**
     * Tab codes switch tabs only when the bar shows another position; OPEN_LINK opens the link
     * from the serialized data; any other code goes to ResourceNavigator; a null bundle means the
     * home tab.
     */
    fun handlePushEvent(event: ResourceEvent) {
        val p = event.bundle
        if (p != null) {
            val code = p.getInt("code", -1)
            if (code == ResourceCode.TAB_HOME) {
                if (inflater.tabHome.getSelectedTabPosition() != 0) {
                    selectTab(0)
                }
            } else if (code == ResourceCode.TAB_RESOURCES) {
                if (inflater.tabHome.getSelectedTabPosition() != 1) {
                    selectTab(1)
                }
            } else if (code == ResourceCode.TAB_STUDY) {
                if (inflater.tabHome.getSelectedTabPosition() != 2) {
                    selectTab(2)
                }
            } else if (code == ResourceCode.TAB_AI) {
                if (inflater.tabHome.getSelectedTabPosition() != 3) {
                    selectTab(3)
                }
            } else if (code == ResourceCode.TAB_MY) {
                if (inflater.tabHome.getSelectedTabPosition() != 4) {
                    selectTab(4)
                }
            } else if (code == ResourceCode.OPEN_LINK) {
                val rd = p.getSerializable("data") as ResourceData?
                if (rd != null) {
                    val str_link = rd.getStrValue("link")
                    val str_type = rd.getStrValue("type")
                    ResourceNavigator.open(str_link, str_type.toInt(), null, null)
                }
            } else {
                ResourceNavigator.handleBundle(p)
            }
        } else {
            if (inflater.tabHome.getSelectedTabPosition() != 0) {
                selectTab(0)
            }
        }
    }

    fun reportNavStat(navIndex: Int) {
        // Keys are one-based: navIndex 2 logs "3". A missing map entry logs an empty label.
        val key = (navIndex + 1).toString()
        val navString = LogEventConstants.navStringMap[navIndex] ?: ""
        EventLogger.logEvent("HOMEPAGE", key, "nav", navString)
    }

    fun registerIdleHandler() {
        Looper.myQueue().addIdleHandler {
            sendStatisticsOnIdle()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is forwarded to the My tab fragment in slot 4.
        if (requestCode == 1) {
            (fragments[4] as MyFragment).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The binding is inflated before selectTab because selectTab uses the tab bar,
     * restoreFragments runs before initFragments so restored fragments are kept, and
     * checkStudyRoomTip runs before the first selectTab so its index is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.getInstance().register(this)
        inflater = HomeActivityBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        restoreFragments(savedInstanceState)
        EventBus.getDefault().register(this)
        initFragments()
        checkStudyRoomTip()
        selectTab(currentIndex)
        setupTabs()
        initLoginState()
        checkPrivacyPolicy()
        registerIdleHandler()
        AppUtils.getInstance().init()
        checkEQToken()
        if (UserManager.isLoggedIn()) {
             // Also runs on every resume while logged in.
             CommonViewModel().getXiaoxi()
        }

        if (UserManager.isTestAccount()) {
            showToast(this,"注意，当前使用的是模拟测试账号")
        }
    }

    /**
     * Undoes the registrations made in onCreate and releases the popups and the floating audio
     * service.
     */
    override fun onDestroy() {
        super.onDestroy()
        ThemeManager.getInstance().unregister(this)
        EventBus.getDefault().unregister(this)
        popupHolder.release()
        ARouter.getInstance().navigation(AudioFloatService::class.java).release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the down action is consumed, so handleBackPress runs once per physical press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        // setIntent makes later getIntent calls see the new intent.
        setIntent(intent)
        intent?.let { handleIntentPosition(it) }
        super.onNewIntent(intent)
    }

    /**
     * The subscriber only stores the event; it is acted on in onResume and only while its
     * isPending flag is set, so tab changes wait until the screen is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushEvent(event: ResourceEvent) {
        pendingPushEvent = event
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume.
        ResourceNavigator.register(this)
        val e = pendingPushEvent
        if (e != null && e.isPending) {
            e.isPending = false
            handlePushEvent(e)
        }
        Looper.myQueue().addIdleHandler {
            checkAppUpdateOnIdle()
        }
        if (UserManager.isLoggedIn()) {
            CommonViewModel().getXiaoxi()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Only fragments already added are saved, under their tab tags, together with the current
        // index read back by restoreFragments.
        for (index in fragments.indices) {
            val fragment = fragments[index]
            if (fragment != null && fragment.isAdded) {
                supportFragmentManager.putFragment(outState, tabTags[index], fragment)
            }
        }
        outState.putInt(stateKey, currentIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called by EventBus on login state changes and directly by initLoginState; a null userInfo
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        if (userInfo.userInfo != null) {
            observeDailyRead()
            observeStudyPlanCompletion()
            CrashReport.setUserId(UserManager.userId())
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
