/*
 * Runs the app's five-tab home screen, keeping one fragment per tab in a fixed array and showing
 * one at a time through hide/show transactions. onCreate restores or builds the fragments, picks
 * the starting tab and runs the startup checks. onResume replays a ResourceEvent saved by the
 * EventBus subscriber and queues one-shot idle work: the update check, user info, alert popups and
 * offline sync. The back key leads either to a double-press exit or to a dialog when audio is
 * playing. Offline learning progress from two local databases is uploaded in GlobalScope
 * coroutines, and the sent rows go back to the DAOs after a response with code 0.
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
import app.binding.HomeActivityBinding
import app.altedor.AlteDor
import app.resource2.ApiHolder
import app.resource2.ResourceIds
import app.resource2.StringIds
import app.square.SquareFragment
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.eventbus.UserOnClickMyEvent
import com.solmevik.commonbusiness.model.privacy.PrivacyPolicyCheckBean
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.route.routeservice.ApkUpdateService
import com.solmevik.commonbusiness.route.routeservice.AudioFloatService
import com.solmevik.commonbusiness.route.routeservice.AudioPlayService
import com.solmevik.commonbusiness.interfaces.ResourceAccessPolicy
import app.context.AppUtils
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.download.db.EQDatabase1
import com.solmevik.download.db.EQDatabase2
import com.solmevik.home.model.AppEbookOfflineProgressVO
import com.solmevik.home.model.ArticleSysnVO
import com.solmevik.home.model.AudioSysnVO
import com.solmevik.home.model.RequestAppEbookProgressOfflineSaveReqVO
import com.solmevik.home.model.RequestArticleSysnReqVO
import com.solmevik.home.model.RequestAudioSysnVO
import com.solmevik.home.ui.discover.DiscoverFragment
import com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment
import com.solmevik.home.ui.my.MyFragment
import com.solmevik.home.ui.pop.AudioPlayTipPop
import com.solmevik.home.ui.studyroom.StudyRoomFragment2
import com.solmevik.statistics.StatisticsManager
import com.solmevik.statistics.StatisticsTracker
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preference.PreferenceStore
import push.ResourceCode
import push.ResourceData
import push.ResourceEvent
import push.ResourceNavigator
import java.util.Calendar
import app.theme.ThemeManager
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup

/**
 * ResourceNavigator.register(this) in onResume hands this activity over as its
 * ResourceAccessPolicy.
 */
class HomeActivity : BaseActivity(), ResourceAccessPolicy {
    /**
     * The view binding, assigned in onCreate before restoreFragments and selectTab, because
     * selectTab reads tabHome from it.
     */
    private lateinit var inflater: HomeActivityBinding

    /**
     * One slot per tab position 0..4, paired by index with fragmentTags for saving and restoring.
     * Slots that are still null after restoreFragments are filled by initFragments.
     */
    private val fragments = arrayOfNulls<Fragment>(5)
    /**
     * Used as Bundle keys by putFragment and getFragment, so the order must match the fragments
     * array and the tab positions.
     */
    private val fragmentTags = arrayOf(
        AlteDor.TAG_DISCOVER,
        AlteDor.TAG_TODAY_STUDY,
        AlteDor.TAG_STUDYROOM,
        AlteDor.TAG_HORNER,
        AlteDor.TAG_MY,
    )
    /**
     * Starts at 0 unless restoreFragments or checkStudyRoomGuide changes it. Every selectTab call
     * overwrites it, and onSaveInstanceState stores it.
     */
    private var currentIndex = 0
    private val stateKeyIndex = "current_index"
    /**
     * Compared by identity in selectTab so that picking the shown tab again makes no transaction.
     * It is hidden before the next fragment is shown.
     */
    private var currentFragment: Fragment? = null

    /**
     * Resolved through ARouter on first use, which is the idle callback after the first onResume.
     */
    private val apkUpdateService by lazy {
        ARouter.getInstance().navigation(ApkUpdateService::class.java)
    }

    private val homeViewModel: HomeViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    /**
     * Lazily built with this activity. It holds the privacy, alert and daily-read popups and is
     * released in onDestroy.
     */
    private val dialogHelper by lazy { PopupHolder(this) }
    /**
     * Time of the last back press that showed the exit toast. With exitIntervalMs 3000, a toast at
     * t=10000 followed by a press at 12000 closes the activity, while a press at 14000 shows the
     * toast again.
     */
    private var lastBackPressTime = 0L
    private var exitIntervalMs = 3000

    /**
     * Fetches the secondary token only when it is missing and a main login token exists. The
     * coroutine runs on GlobalScope, so it outlives the activity. The handler is empty, so a
     * failed request leaves the token empty and the check runs again on the next onCreate. A null
     * response saves an empty string.
     */
    fun checkEQToken() {
        if (UserManager.eqToken().isEmpty() && UserManager.getToken().isNotEmpty()) {
            GlobalScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->

            }) {
                val data = UserManager.eqAppTokenAsync().await()
                UserManager.saveEqToken(data?.data?.token ?: "")
            }
        }
    }

    /**
     * Runs after restoreFragments and before selectTab in onCreate. If the logged-in user has the
     * study_room_first flag set, it overrides any restored index with the study room tab (2).
     */
    private fun checkStudyRoomGuide() {
        if (!UserManager.isLogin()) return
        val first =
            PreferenceStore.getInstance().getBoolean("study_room_first", false)
        if (first) {
            currentIndex = 2
        }
    }

    /**
     * While audio is playing, the back key always opens the exit dialog. Otherwise it uses the
     * two-press timer.
     */
    private fun handleBackPress() {
        val playService = ARouter.getInstance().navigation(AudioPlayService::class.java)
        val isPlaying = playService.isPlaying()
        if (isPlaying) {
            showExitDialog()
        } else {
            if (System.currentTimeMillis() - lastBackPressTime > exitIntervalMs) {
                showToast(this, getString(StringIds.text_exit_tip))
                lastBackPressTime = System.currentTimeMillis()
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Set up from onUserEvent whenever user info is present. Null emissions are ignored.
     */
    private fun observeDailyRead() {
        getHomeViewModel()?.getDailyReading()?.observe(this) {
            it?.let { it1 -> getDialogHelper()?.showDailyRead(it1) }
        }
    }

    /**
     * Sends the locally stored privacy version to getPrivacyPolicyCheck. The stored value is
     * force-unwrapped, so getString must return non-null here.
     */
    private fun checkPrivacyVersion() {
        val privacyVersion =
            PreferenceStore.getInstance().getString("SP_PRIVACY_VERSION", "")
        getCommonViewModel().getPrivacyPolicyCheck(privacyVersion!!).observe(this) {
            var version = ""
            var privacyBean: PrivacyPolicyCheckBean? = null
            if (it != null) {
                privacyBean = it.data
                version = privacyBean?.version ?: ""
            }
            // An empty stored version counts as a first install. The server version is saved with
            // no dialog, so stored "" and reply "3" just stores "3". With a stored version, any
            // non-empty version in the reply opens the privacy dialog.
            if (TextUtils.isEmpty(privacyVersion)) {
                // First install, initialize
                PreferenceStore.getInstance().putString("SP_PRIVACY_VERSION", version ?: "")
                return@observe
            }
            if (!version.isNullOrEmpty()) {
                //update agreement
                getDialogHelper().showPrivacy(privacyBean)
            }
        }
    }

    private fun startDialogHelper() {
        getDialogHelper().show()
    }

    private fun stopDialogHelper() {
        getDialogHelper().hide()
    }

    /**
     * Creates only the empty slots, so fragment instances restored by the FragmentManager are
     * reused and not duplicated. The position order is discover, revamp activity, study room,
     * square, my.
     */
    private fun initFragments() {
        if (fragments[0] == null) {
            fragments[0] = DiscoverFragment()
        }
        if (fragments[1] == null) {
            fragments[1] = ActivityRevampFragment()
        }
        if (fragments[2] == null) {
            fragments[2] = StudyRoomFragment2()
        }
        if (fragments[3] == null) {
            fragments[3] = SquareFragment()
        }
        if (fragments[4] == null) {
            fragments[4] = MyFragment()
        }
    }

    /**
     * Every tab tap goes through selectTab, which also keeps the tab view's highlight in step.
     */
    private fun setupTabListener() {
        inflater.tabHome.setOnItemSelectListener { position ->
            selectTab(position)
        }
    }

    /**
     * Starts two independent GlobalScope coroutines, one for audio settings and one for article
     * and ebook tracks. An exception in either shows the same toast as a non-zero response code.
     */
    private fun syncOfflineLearnData() {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            runOnMainThread { showToast(this, "同步离线学习数据失败") }
        }) {
            val dbAudio = EQDatabase1.getInstance()
            val setDao = dbAudio?.settingDao()
            // A null DAO or list passes the isEmpty check below. It then produces an empty voList
            // and returns before any upload.
            val offlineLearnDbList = setDao?.getAllSettings()
            if (offlineLearnDbList?.isEmpty() == true) {
                return@launch
            }
            runOnMainThread { showToast(this, "正在同步离线学习数据") }

            val vo = RequestAudioSysnVO()
            val voList = arrayListOf<AudioSysnVO>()
            // Each settings row becomes one AudioSysnVO. rank and level are sent as strings, and
            // the user id comes from the current login.
            offlineLearnDbList?.forEach {
                val vo1 = AudioSysnVO()
                vo1.userId = UserManager.getUserId()
                vo1.trackId = it.value
                vo1.albumId = it.key
                vo1.readProcess = it.rank.toString()
                vo1.readTimes = it.level.toString()
                vo1.time = it.label
                vo1.title = it.extra
                vo1.url = it.code
                vo1.descTime = it.tag
                voList.add(vo1)
            }
            vo.list = voList
            if (voList.isEmpty()) return@launch
            val json = "offlineLearnUpload: " + Gson().toJson(vo)
            val uploadAudioSync = ApiHolder.getHomeApi().postAudioSync(vo).await()
            // Code 0 means the server accepted the batch, and the same rows are handed back to
            // insertSettings. On any other code the local rows stay untouched for the next sync.
            if (uploadAudioSync.code == 0) {
                // After a successful upload the rows are removed (insertSettings deletes them by id).
                setDao?.insertSettings(offlineLearnDbList!!)
                runOnMainThread { showToast(this, "同步离线学习数据成功") }
            } else {
                runOnMainThread { showToast(this, "同步离线学习数据失败") }
            }
        }

        // Tracks in this database carry their kind in index: 11 or 14 are articles and 5 is an
        // ebook. Rows with other index values are not uploaded by either batch.
        GlobalScope.launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            runOnMainThread { showToast(this, "同步离线学习数据失败") }
        }) {
            val dbAudio = EQDatabase2.getInstance()
            val setDao = dbAudio?.libraryDao()
            val offlineLearnDbList = setDao?.getAllTracks()
            if (offlineLearnDbList?.isEmpty() == true) {
                return@launch
            }
            runOnMainThread { showToast(this, "正在同步离线学习数据") }
            val vo = RequestArticleSysnReqVO()
            val voList = arrayListOf<ArticleSysnVO>()
            offlineLearnDbList?.forEach {
                if (it.index == 11 || it.index == 14) {
                    val vo1 = ArticleSysnVO()
                    vo1.title = it.artist
                    vo1.userId = UserManager.getUserId()
                    vo1.id = it.name
                    vo1.type = it.index
                    // endOffset is scaled by 100, so an endOffset of 4550 is sent as "45.5".
                    // startOffset is sent as the read count.
                    vo1.readProcess = (it.endOffset.toDouble() / 100).toString()
                    vo1.readTimes = it.startOffset.toString()
                    vo1.descTime = it.album
                    vo1.time = it.title
                    voList.add(vo1)
                }
            }
            vo.list = voList
            if (voList.isNotEmpty()) {
                val json = "offlineLearnUpload: " + Gson().toJson(vo)
                val uploadAudioSync = ApiHolder.getHomeApi().postArticleSync(vo).await()
                if (uploadAudioSync.code == 0) {
                    // After the article upload, every row except the ebook rows (index 5) is
                    // passed to insertTracks.
                    setDao?.insertTracks(offlineLearnDbList!!.filter { it.index != 5 })
                    runOnMainThread { showToast(this, "同步离线学习数据成功") }
                } else {
                    runOnMainThread { showToast(this, "同步离线学习数据失败") }
                }
            }

            // The ebook batch is built whether or not the article batch was empty or failed.
            val vo2 = RequestAppEbookProgressOfflineSaveReqVO()
            val voList2 = arrayListOf<AppEbookOfflineProgressVO>()
            offlineLearnDbList?.forEach {
                if (it.index == 5) {
                    val vo3 = AppEbookOfflineProgressVO()
                    vo3.title = it.artist
                    // name and path must hold numeric text. A NumberFormatException ends the
                    // coroutine through the exception handler, so the ebook upload is skipped.
                    vo3.ebookId = it.name.toLong()
                    vo3.chapterHref = it.genre
                    vo3.chapterTotal = it.path.toLong()
                    vo3.readProgress = (it.endOffset.toDouble() / 100)
                    vo3.readTimes = it.startOffset
                    vo3.descTime = it.album
                    vo3.time = it.title
                    voList2.add(vo3)
                }
            }
            vo2.list = voList2
            if (voList2.isEmpty()) return@launch
            val uploadSync = ApiHolder.getHomeApi().postEbookProgress(vo2).await()
            if (uploadSync.code == 0) {
                // After the ebook upload, every row except the article rows (11, 14) is passed to
                // insertTracks.
                setDao?.insertTracks(offlineLearnDbList!!.filter { it.index != 11 && it.index != 14 })
                runOnMainThread { showToast(this, "同步离线学习数据成功") }
            } else {
                runOnMainThread { showToast(this, "同步离线学习数据失败") }
            }
        }
    }

    /**
     * Acts only when home_select_position is present. For example, extras 2 and 1 select tab 2 and
     * post the pair (2, 1) on the LiveDataBus channel so that tab's fragment can pick its inner
     * page.
     */
    private fun handleNewIntentPosition(intent: Intent) {
        if (intent.hasExtra("home_select_position")) {
            val tabIndex = intent.getIntExtra("home_select_position", currentIndex)
            selectTab(tabIndex)
            if (intent.hasExtra("home_select_child_position")) {
                val childIndex = intent.getIntExtra("home_select_child_position", 0)
                LiveDataBus.getInstance().getChannel<Pair<Int, Int>>(
                    "event_childe_fragment_selectposition"
                ).postValue(Pair(tabIndex, childIndex))
            }
        }
    }

    /**
     * After recreation the FragmentManager has already re-attached the old fragments, so they are
     * fetched by tag instead of being recreated. A missing saved index falls back to 1.
     */
    private fun restoreFragments(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            for (i in 0 until 5) {
                val fragment =
                    supportFragmentManager.getFragment(savedInstanceState, fragmentTags[i])
                if (fragment != null) {
                    fragments[i] = fragment
                }
            }
            currentIndex = savedInstanceState.getInt(stateKeyIndex, 1)
        }
    }

    /**
     * Runs once per onResume when the main queue goes idle. Returning false removes the idle
     * handler after this single run. The update check always runs, and the remaining steps run
     * only while logged in.
     */
    private fun onResumeIdle(activity: HomeActivity): Boolean {
        getApkUpdateService().checkApkUpdate(activity, activity)
        if (UserManager.isLogin()) {
            activity.checkUserInfo()
            activity.startDialogHelper()
            activity.stopDialogHelper()
            activity.observeHomeData()
            activity.syncOfflineLearnData()
        }
        return false
    }

    /**
     * Opens the launcher home screen in a new task, leaving this activity alive in the background.
     */
    private fun sendToDesktop() {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory(Intent.CATEGORY_HOME)
        }
        startActivity(intent)
    }

    /**
     * index must be 0..4, or the array access throws. The transaction hides the current fragment,
     * then adds the target to the container on first use or just shows it afterwards.
     */
    private fun selectTab(index: Int) {
        val targetFragment = fragments[index]
        if (targetFragment != null && currentFragment !== targetFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            currentFragment?.let {
                transaction.hide(it)
            }
            currentFragment = targetFragment

            if (!targetFragment.isAdded) {
                transaction.add(ResourceIds.fragmentContainer, targetFragment)
                    .show(targetFragment).commit()
            } else {
                transaction.show(targetFragment).commit()
            }
            // When on the study page
            if (index == 2) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val mDecorView = window.decorView
                if (hour >= 7 && hour <= 19) {
                    mDecorView.systemUiVisibility =
                        mDecorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    mDecorView.systemUiVisibility =
                        mDecorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            } else {
                val mDecorView = window.decorView
                mDecorView.systemUiVisibility =
                    mDecorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        // These steps run even when the same tab is picked again, so the statistics event and the
        // view update fire on every call.
        currentIndex = index
        logTabStatistic(index)
        inflater.tabHome.updateSelection(index)
        // Each selection of the my tab posts UserOnClickMyEvent(1) on the default EventBus.
        if (currentIndex == 4) {
            EventBus.getDefault().post(UserOnClickMyEvent(1))
        }
    }

    /**
     * Back and outside touches cannot dismiss the dialog. Choice 0 sends the app to the home
     * screen and keeps playback. Choice 1 broadcasts code 4 on play_notify_new_mooc, releases the
     * floating audio service and closes the activity. Other values do nothing.
     */
    private fun showExitDialog() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AudioPlayTipPop(this@HomeActivity) {
                if (it == 0) {
                    sendToDesktop()
                } else if (it == 1) {
                    val intent = Intent("play_notify_new_mooc").apply {
                        putExtra("play_new_mooc_code", 4)
                    }
                    sendBroadcast(intent)
                    ARouter.getInstance().navigation(AudioFloatService::class.java).release()
                    onBackPressed()
                }
            })
            .show()
    }

    /**
     * Written by onResourceEvent and consumed in onResume. A later event replaces one that has not
     * been handled yet.
     */
    private var pendingResourceEvent: ResourceEvent? = null

    /**
     * Tab codes switch only when that tab is not already selected. A bundle with no code reads as
     * -1 and goes to handleBundle unless a constant matches it. A null bundle selects the home
     * tab. For OPEN_LINK, type must parse as an Int, or toInt throws.
     */
    private fun handleResourceEvent(event: ResourceEvent) {
        val bundle = event.bundle
        if (bundle != null) {
            val code = bundle.getInt("code", -1)
            if (code == ResourceCode.TAB_HOME) {
                if (inflater.tabHome.getSelectedTabPosition() != 0)
                    selectTab(0)
            } else if (code == ResourceCode.TAB_RESOURCES) {
                if (inflater.tabHome.getSelectedTabPosition() != 1)
                    selectTab(1)
            } else if (code == ResourceCode.TAB_STUDY) {
                if (inflater.tabHome.getSelectedTabPosition() != 2)
                    selectTab(2)
            } else if (code == ResourceCode.TAB_AI) {
                if (inflater.tabHome.getSelectedTabPosition() != 3)
                    selectTab(3)
            } else if (code == ResourceCode.TAB_MY) {
                if (inflater.tabHome.getSelectedTabPosition() != 4)
                    selectTab(4)
            } else if (code == ResourceCode.OPEN_LINK) {
                val pushData = bundle.getSerializable("data") as ResourceData?
                if (pushData != null) {
                    val link = pushData.getStrValue("link")
                    val type = pushData.getStrValue("type")
                    ResourceNavigator.open(link, type.toInt(), null, null)
                }
            } else {
                ResourceNavigator.handleBundle(bundle)
            }
        } else {
            if (inflater.tabHome.getSelectedTabPosition() != 0)
                selectTab(0)
        }
    }

    /**
     * The logged index is 1-based, so tab 0 is logged as "1". A tab with no entry in navStringMap
     * logs an empty action.
     */
    private fun logTabStatistic(tabIndex: Int) {
        val index = (tabIndex + 1).toString()
        val action = LogEventConstants.navStringMap.get(tabIndex)
        StatisticsTracker.logEvent(
            "HOMEPAGE", index, "nav", action ?: ""
        )
    }

    /**
     * Returning false makes this idle handler run only once.
     */
    private fun flushStatistics(): Boolean {
        StatisticsManager.flush()
        return false
    }

    fun isTranslucentStatusBar(): Boolean {
        return true
    }

    /**
     * Bound to the activity's lifecycleScope. The empty catch drops request errors without saving
     * anything. If either the avatar or the name check is false, the server message is shown and
     * the user info edit screen opens.
     */
    fun checkUserInfo() {
        lifecycleScope.launchWhenCreated {

            flow<UserInfo> {
                emit(ApiHolder.getUserApi().getUserInfo())
            }.catch {

            }.collect {
                UserManager.saveUserInfo(it)
                // 头像姓名审核
                val userInfo = it.check_user_info
                if (userInfo != null) {
                    if (!userInfo.check_avatar_status || !userInfo.check_name_status) {
                        showToast(this, userInfo.check_info)
                        ARouter.getInstance().build("/my/UserInfoEditActivity").navigation()
                    }
                }
            }
        }
    }

    /**
     * Dismisses the popup that is showing, then observes alert messages. Each emitted value is
     * force-unwrapped, so the LiveData must not emit null.
     */
    fun observeHomeData() {
        // Close a popup that is still showing before observing new alert messages
        val view: BasePopupView? = getDialogHelper().currentPopup()
        if (view != null && view.isShow) {
            getDialogHelper().currentPopup()?.dismiss()
        }
        getHomeViewModel().getAlertMsg().observe(this) {
            getDialogHelper().showAlert(it!!)
        }
    }

    /**
     * Gives the lazy and delegated fields accessor methods with these JVM names.
     */
    @JvmName("apkUpdateService") fun getApkUpdateService() = apkUpdateService
    @JvmName("commonViewModel") fun getCommonViewModel() = commonViewModel
    @JvmName("dialogHelper") fun getDialogHelper() = dialogHelper
    @JvmName("homeViewModel") fun getHomeViewModel() = homeViewModel

    /**
     * Refreshes the dialog helper, then calls onUserEvent directly with the current user info.
     * This sets up the daily-read observer at startup without waiting for a bus post.
     */
    fun initLoginState() {
        getDialogHelper().refresh()
        onUserEvent(UserLoginStateEvent(UserManager.getUserInfo()))
    }

    /**
     * Flushes statistics once, the first time the main queue becomes idle after onCreate.
     */
    fun registerIdleHandler() {
        Looper.myQueue().addIdleHandler { flushStatistics() }
    }

    /**
     * UMShareAPI gets the result first. Request code 1 is also passed to the fragment in slot 4,
     * which is cast to MyFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            val myFragment = fragments.get(4) as MyFragment
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The order matters: the binding comes before selectTab, restoreFragments comes before
     * initFragments so restored instances fill their slots, and checkStudyRoomGuide can override
     * the restored index before the first selectTab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeManager.getInstance().register(this)
        inflater = HomeActivityBinding.inflate(layoutInflater)
        setContentView(inflater.getRoot())
        restoreFragments(savedInstanceState)
        EventBus.getDefault().register(this)
        initFragments()
        checkStudyRoomGuide()
        selectTab(currentIndex)
        setupTabListener()
        initLoginState()
        checkPrivacyVersion()
        registerIdleHandler()
        AppUtils.getInstance().init()
        checkEQToken()
        if (UserManager.isLogin()) {
            // getXiaoxi is called on a newly built CommonViewModel, not on the activity-scoped
            // commonViewModel.
            CommonViewModel().getXiaoxi()
        }
        if (UserManager.isTestAccount()) showToast(this, "注意，当前使用的是模拟测试账号")
    }

    /**
     * Undoes the registrations made in onCreate and releases the popups and the floating audio
     * service.
     */
    override fun onDestroy() {
        super.onDestroy()
        ThemeManager.getInstance().unregister(this)
        EventBus.getDefault().unregister(this)
        getDialogHelper().release()
        ARouter.getInstance().navigation(AudioFloatService::class.java).release()
    }

    /**
     * Back key-down events are consumed by returning true, so the default back handling does not
     * run. Other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            handleBackPress()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * setIntent makes later getIntent calls return this newest intent, before the tab extras are
     * applied.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        intent?.let { handleNewIntentPosition(it) }
        super.onNewIntent(intent)
    }

    /**
     * The event is only stored here and handled in onResume, where fragment transactions can run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResourceEvent(event: ResourceEvent) {
        pendingResourceEvent = event
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * The pending event is replayed once, with isPending cleared first so a second resume does not
     * handle it again. A new idle callback is queued on every resume.
     */
    override fun onResume() {
        super.onResume()
        ResourceNavigator.register(this)
        val event = pendingResourceEvent
        if (event != null && event.isPending) {
            event.isPending = false
            handleResourceEvent(event)
        }

        val activity = this
        Looper.myQueue().addIdleHandler { onResumeIdle(activity) }
        if (UserManager.isLogin()) {
            CommonViewModel().getXiaoxi()
        }
    }

    /**
     * Only fragments attached to the FragmentManager are saved, because putFragment needs an added
     * fragment. The index is saved so restoreFragments can reselect the same tab.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        for (i in fragments.indices) {
            val fragment = fragments[i]
            if (fragment != null && fragment.isAdded) {
                supportFragmentManager.putFragment(outState, fragmentTags[i], fragment)
            }
        }
        outState.putInt(stateKeyIndex, currentIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called both from the bus and from initLoginState. Only a non-null user starts the daily-read
     * observer and sets the crash report user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        if (userInfo.userInfo != null) {
            observeDailyRead()
            CrashReport.setUserId(UserManager.getUserId())
        }
    }
}
