/*
 * Acts as the single entry point a host app calls. It holds process-wide settings (account key,
 * request headers, playback speed, feature switches, floating bar offset) in volatile fields, and
 * runs a sleep timer as a deadline on the elapsedRealtime clock. Offline reading and audio
 * download calls are forwarded to LocalReaderExtension and AudioDownloadManager, and daily opens
 * are counted in SharedPreferences and uploaded on a background thread. Once
 * registerActivityLifecycleCallbacks is called, the start and stop callbacks count started
 * activities and started AudioActivity instances. After resume, pause and stop events,
 * checkAndShowFloatingBar shows or hides the floating audio bar, so the counters only reflect
 * activities started after registration.
 */
package com.taldeno.jz_reader_sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import com.taldeno.jz_reader_sdk.analytics.PlaybackEventReporter
import com.taldeno.jz_reader_sdk.audio.OfflineAudioProgressSyncManager
import com.taldeno.jz_reader_sdk.download.AudioDownloadManager
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import com.taldeno.jz_reader_sdk.model.DownloadedAudioFolder
import com.taldeno.jz_reader_sdk.model.DownloadedOfflineFolder
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.model.OfflineAudioCatalogBook
import com.taldeno.jz_reader_sdk.network.Endpoints
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.service.AudioPlaybackService
import com.taldeno.jz_reader_sdk.ui.AudioActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reader SDK 宿主应用入口。
 * 
 * 提供离线阅读、听书下载管理、睡眠定时器、网络配置等访问接口。
 */
@SuppressLint("StaticFieldLeak")
object ReaderSDK {

    /**
     * Holds the trimmed uniquke from the last init call, and init compares a new value with it to
     * detect an account switch. It can be assigned only inside this object.
     */
    @JvmStatic
    @Volatile var accountKey: String = ""
        private set

    /**
     * Copy-on-write map: every change builds a new map and replaces the volatile reference, so a
     * reader on another thread sees either the old map or the new one, never a half-edited one.
     */
    @Volatile private var defaultHeaders: Map<String, String> = emptyMap()

    /**
     * The setter stores a copy made by toMap, so later changes to the caller's own map do not
     * reach the stored headers. The getter returns the stored map itself.
     */
    @JvmStatic
    var headers: Map<String, String>
        get() = defaultHeaders
        set(headers) { defaultHeaders = headers.toMap() }

    /**
     * Any assigned speed is clamped to 0.5–3.0, so 4.0f becomes 3.0f and 0.2f becomes 0.5f. init
     * resets it to 1.0f on an account switch.
     */
    @JvmStatic
    @Volatile var audioSpeed: Float = 1.0f
        set(value) { field = value.coerceIn(0.5f, 3.0f) }

    /** 当前听书会话ID */
    @JvmStatic
    @Volatile var audioSessionKey: String = ""

    // 睡眠定时器
    /** 睡眠定时器：当前倒计时结束的系统 elapsedRealtime 时刻 */
    @JvmStatic
    val sleepTimerEndAtElapsedMs: Long
        get() = _sleepTimerEndAtElapsedMs
    /**
     * 0 means no timer. A positive value is a deadline on SystemClock.elapsedRealtime, which keeps
     * counting through deep sleep and ignores wall-clock changes.
     */
    @Volatile private var _sleepTimerEndAtElapsedMs: Long = 0L

    /** 当前设置的定时分钟数，0 表示未设 */
    @JvmStatic
    val sleepTimerSetMinutes: Int
        get() = _sleepTimerSetMinutes
    /**
     * Minute value reported for the timer. It is written alongside the deadline and cleared with
     * it by cancelSleepTimer.
     */
    @Volatile private var _sleepTimerSetMinutes: Int = 0

    /**
     * Computed on each read as deadline minus now, floored at 0. An expired deadline therefore
     * reads 0 even though nothing here clears the field when time runs out.
     */
    @JvmStatic
    val sleepTimerRemainingMs: Long
        get() {
            // The volatile field is read once into a local, so the check and the subtraction use
            // the same value even if another thread changes it in between.
            val end = _sleepTimerEndAtElapsedMs
            if (end <= 0L) return 0L
            return (end - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        }

    /**
     * True only while a deadline is set and still in the future. An expired deadline that is still
     * stored counts as inactive.
     */
    @JvmStatic
    fun hasSleepTimerActive(): Boolean {
        val end = _sleepTimerEndAtElapsedMs
        return end > 0L && end > SystemClock.elapsedRealtime()
    }

    /**
     * 设置睡眠定时器：指定 elapsedRealtime 时刻结束。
     */
    @JvmStatic
    fun setSleepTimerEndAt(endAtElapsedMs: Long) {
        // A zero or negative deadline is treated as a cancel request and is not stored.
        if (endAtElapsedMs <= 0L) {
            cancelSleepTimer()
            return
        }
        _sleepTimerEndAtElapsedMs = endAtElapsedMs
        val remaining = endAtElapsedMs - SystemClock.elapsedRealtime()
        if (remaining > 0L) {
            // Takes whole minutes remaining and adds one. For example, 90 000 ms gives 90000/60000
            // = 1, plus 1 = 2, and exactly 120 000 ms gives 2 + 1 = 3.
            _sleepTimerSetMinutes = ((remaining / 60_000L).toInt() + 1).coerceAtLeast(1)
        } else {
            // A deadline already in the past is still stored, but its minute count is 0, and
            // hasSleepTimerActive reports false for it.
            _sleepTimerSetMinutes = 0
        }
    }

    /**
     * 设置睡眠定时器并指定原始设置分钟数。
     */
    @JvmStatic
    fun setSleepTimerEndAtWithOriginalMinutes(endAtElapsedMs: Long, originalMinutes: Int) {
        // A non-positive value in either argument cancels the timer, so both fields are set
        // together or not at all.
        if (endAtElapsedMs <= 0L || originalMinutes <= 0) {
            cancelSleepTimer()
            return
        }
        _sleepTimerEndAtElapsedMs = endAtElapsedMs
        // Unlike setSleepTimerEndAt, the minutes are stored as given rather than derived from the
        // time remaining, so a caller restoring a timer keeps the value originally chosen.
        _sleepTimerSetMinutes = originalMinutes
    }

    /**
     * 从现在起 minutes 分钟后结束；传 0 或负数取消倒计时。
     * @return 结束时的 elapsedRealtime 时刻，取消时为 0
     */
    @JvmStatic
    fun setSleepTimerMinutes(minutes: Int): Long {
        if (minutes <= 0) {
            cancelSleepTimer()
            return 0L
        }
        // Multiplying by 60_000L widens the product to Long, so large minute values do not
        // overflow Int. For example, 30 minutes gives now + 1 800 000 ms.
        val end = SystemClock.elapsedRealtime() + minutes * 60_000L
        _sleepTimerEndAtElapsedMs = end
        _sleepTimerSetMinutes = minutes
        return end
    }

    /**
     * Clears both the deadline and the minutes. It is also called by init on an account switch and
     * by each setter on non-positive input.
     */
    @JvmStatic
    fun cancelSleepTimer() {
        _sleepTimerEndAtElapsedMs = 0L
        _sleepTimerSetMinutes = 0
    }

    // 配置开关
    @JvmStatic
    @Volatile var isEnableSearchSelectedText: Boolean = true
        set(value) {
            field = value
            Log.d("ReaderSDK", "setEnableSearchSelectedText: $value")
        }

    /**
     * Like isEnableSearchSelectedText, this setter only stores the value and logs it, with no
     * other side effect.
     */
    @JvmStatic
    @Volatile var isEnableCreateAbstract: Boolean = true
        set(value) {
            field = value
            Log.d("ReaderSDK", "setEnableCreateAbstract: $value")
        }

    /** 摘要生成回调，由宿主设置 */
    @Volatile internal var createAbstractCallback: ((String) -> String)? = null
        /**
         * Only setCreateAbstractCallback assigns this field, and passing null clears it. The
         * callback maps one String to another.
         */
        private set

    @JvmStatic
    fun setCreateAbstractCallback(callback: ((String) -> String)?) {
        createAbstractCallback = callback
        Log.d("ReaderSDK", "setCreateAbstractCallback: ${if (callback != null) "set" else "cleared"}")
    }

    /** 悬浮音频条距离屏幕底部的距离 */
    @JvmStatic
    @Volatile var floatingBarDistanceFromBottom: Int = 0
        set(value) {
            // Negative distances are stored as 0, so -20 becomes 0, and the log shows the clamped
            // value.
            field = value.coerceAtLeast(0)
            Log.d("ReaderSDK", "setFloatingBarDistanceFromBottom: distance=$field")
        }

    // ─── 初始化 ───

    /**
     * 初始化 SDK。
     */
    @JvmStatic
    fun init(
        context: Context? = null,
        appId: String? = null,
        uniquke: String? = null,
        nickName: String? = null,
        token: String? = null,
        headers: Map<String, String> = emptyMap()
    ) {
        // uniquke 不能为空，为空时提示用户
        if (uniquke.isNullOrBlank() && context != null) {
            // A null or blank uniquke only raises a warning toast when a context is given.
            // Initialization still continues, with an empty account key.
            val message = "uniquke 不能为空"
            // A Toast has to be shown from the main looper, so a call made on a worker thread
            // posts it to a main-thread Handler instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The key is trimmed before it is compared and stored, so " u1 " becomes "u1".
        val norm = uniquke?.trim() ?: ""
        val prev = accountKey
        // An account switch is recognised only when the old and new keys are both non-empty and
        // differ. The sleep timer and speed are then reset so one user's settings do not carry
        // over. A first init or a blank uniquke resets nothing.
        if (prev.isNotEmpty() && norm.isNotEmpty() && norm != prev) {
            cancelSleepTimer()
            audioSpeed = 1.0f
        }
        accountKey = norm
        ReaderNetwork.configureCommonParams(appId, uniquke, nickName, token)
        // Headers are merged, not replaced: keys passed here override existing ones and all other
        // headers stay. clearHeaders or the headers setter drops old ones.
        defaultHeaders = defaultHeaders + headers
        // The sync managers are configured and asked to sync pending data only when a context is
        // supplied, and in each pair configure runs before syncPending.
        if (context != null) {
            OfflineAudioProgressSyncManager.configure(context)
            OfflineAudioProgressSyncManager.syncPending()
            PlaybackEventReporter.configure(context)
            PlaybackEventReporter.syncPending()
        }
    }

    /** 添加/更新单个网络请求头 */
    @JvmStatic
    fun putHeader(key: String, value: String) {
        // Builds a new map and swaps in the reference, keeping the copy-on-write handling of
        // defaultHeaders.
        val map = defaultHeaders.toMutableMap()
        map[key] = value
        defaultHeaders = map
    }
    /** 清除所有自定义网络请求头 */
    @JvmStatic
    fun clearHeaders() { defaultHeaders = emptyMap() }

    // ─── 环境配置 ───

    /**
     * 设置自定义域名。
     * @param baseDomain 主域名
     * @param fallbackDomain 备用域名
     */
    @JvmStatic
    fun setEnvironmentBaseUrls(baseDomain: String?, fallbackDomain: String?) {
        // Both values are passed to Endpoints exactly as given, nulls included.
        Endpoints.setBaseUrls(baseDomain, fallbackDomain)
    }

    /** 切换到正式环境 */
    @JvmStatic
    fun useFormalEnvironment() {
        Endpoints.useFormal()
    }

    /** 切换到测试环境 */
    @JvmStatic
    fun useTestEnvironment() {
        Endpoints.useTest()
    }

    // ─── 听书播放 ───

    /** 停止听书播放 */
    @JvmStatic
    fun stopAudioPlayback(context: Context) {
        // Passes the application context rather than the caller's context, which may be an
        // Activity.
        val appContext = context.applicationContext
        AudioPlaybackService.stopPlayback(appContext)
    }

    /** 以离线模式打开听书页面 */
    @JvmStatic
    fun openOfflineAudio(
        context: Context,
        externalId: String,
        extendId: String? = null,
        uniquke: String? = null,
        nickName: String? = null
    ) {
        // The offlineMode and externalId extras are always set on this explicit intent, and
        // extendId, uniquke and nickName are added only when non-blank.
        val intent = Intent(context, AudioActivity::class.java)
        intent.putExtra("offlineMode", true)
        intent.putExtra("externalId", externalId)
        if (!extendId.isNullOrBlank()) {
            intent.putExtra("extendId", extendId)
        }
        // 未传入时使用网络配置中的用户信息
        val user = uniquke?.takeIf { it.isNotBlank() } ?: ReaderNetwork.uniquke
        // A blank argument falls back to the value held by ReaderNetwork, so uniquke = " " uses
        // ReaderNetwork.uniquke. If both are blank, the extra is left out.
        val name = nickName?.takeIf { it.isNotBlank() } ?: ReaderNetwork.nickName
        if (!user.isNullOrBlank()) {
            intent.putExtra("uniquke", user)
        }
        if (!name.isNullOrBlank()) {
            intent.putExtra("nickName", name)
        }
        // Starting an activity from a non-Activity context such as an application or service needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    // ─── 离线阅读 ───

    /** 获取所有已下载离线书籍文件夹 */
    @JvmStatic
    fun getAllDownloadedOfflineFiles(context: Context): List<DownloadedOfflineFolder> {
        // Returns the list from LocalReaderExtension unchanged.
        return LocalReaderExtension.getAllDownloadedOfflineFolders(context)
    }

    /** 删除离线书籍 */
    @JvmStatic
    fun deleteOfflineBookByFilePath(context: Context, filePath: String): Boolean {
        return LocalReaderExtension.deleteDownloadedOfflineBookByFilePath(context, filePath)
    }

    // ─── 听书下载管理 ───

    /** 获取所有已下载音频文件（按图书分组） */
    @JvmStatic
    fun getAllDownloadedAudioFiles(context: Context): List<DownloadedAudioFolder> {
        return AudioDownloadManager.getAllDownloadedAudioFiles(context)
    }

    /** 获取所有已下载音频文件总大小 */
    @JvmStatic
    fun getAllDownloadedAudioSizeBytes(context: Context): Long {
        return AudioDownloadManager.getAllDownloadedAudioSizeBytes(context)
    }

    /** 获取离线听书目录列表 */
    @JvmStatic
    fun getOfflineAudioCatalogs(context: Context): List<OfflineAudioCatalogBook> {
        return AudioDownloadManager.getOfflineAudioCatalogs(context)
    }

    /** 根据 externalId 获取离线听书目录 */
    @JvmStatic
    fun getOfflineAudioCatalogById(context: Context, externalId: String): OfflineAudioCatalogBook? {
        return AudioDownloadManager.getOfflineAudioCatalogById(context, externalId)
    }

    /**
     * 根据 externalId 删除该图书下的所有已下载音频。
     */
    @JvmStatic
    fun deleteAllDownloadsByExternalId(context: Context, externalId: String): Boolean {
        return AudioDownloadManager.deleteAllDownloadsByExternalId(context, externalId)
    }

    /** 删除指定章节的已下载音频 */
    @JvmStatic
    fun deleteDownloadedAudioChapter(context: Context, externalId: String, objectId: String): Boolean {
        // objectId selects the chapter within the book given by externalId, and the call goes to
        // AudioDownloadManager.deleteDownloadedChapter.
        return AudioDownloadManager.deleteDownloadedChapter(context, externalId, objectId)
    }

    /** 删除所有已下载音频 */
    @JvmStatic
    fun deleteAllDownloads(context: Context): Boolean {
        return AudioDownloadManager.deleteAllDownloads(context)
    }

    /** 获取下载文件浏览树 */
    @JvmStatic
    fun getDownloadedAudioFolders(context: Context, externalId: String? = null): List<DownloadedAudioFolder> {
        return AudioDownloadManager.getDownloadedAudioFolders(context, externalId)
    }

    /** 批量获取已下载音频 */
    @JvmStatic
    fun getAllDownloadedAudios(context: Context, externalId: String? = null): List<Triple<String, JZMediaData, String>> {
        // A null externalId is forwarded as is, and the triples come back unchanged from
        // AudioDownloadManager.
        return AudioDownloadManager.getAllDownloadedAudios(context, externalId)
    }

    /** 批量删除指定音频 */
    @JvmStatic
    fun deleteBatchAudios(context: Context, externalId: String, items: List<JZMediaData>): Int {
        // Returns the Int from AudioDownloadManager unchanged.
        return AudioDownloadManager.deleteBatchAudios(context, externalId, items)
    }

    /** 将指定 Activity（按类简单名）排除在悬浮音频条显示之外 */
    @JvmStatic
    fun excludeActivityFromFloatingBar(activitySimpleName: String) {
        // Lifecycle callbacks match against Activity.javaClass.simpleName, so every class with
        // this simple name is excluded, whatever its package. This object offers no way to remove
        // a name.
        excludedActivityNames.add(activitySimpleName)
        Log.d("ReaderSDK", "excludeActivityFromFloatingBar: added $activitySimpleName, excluded list=$excludedActivityNames")
    }
    
    // ─── 每日打开统计 ───

    /** 记录每日打开次数，有网络时在后台线程上传，失败时保留计数 */
    @JvmStatic
    fun recordDailyOpen(context: Context, extendId: String? = null) {
        // The stored count is incremented first, so this open is kept even when the device is
        // offline or an upload is already running.
        val count = incrementDailyCount(context)
        // When offline, the increment stays stored and is included in the count a later call
        // sends.
        if (!isNetworkAvailable(context)) {
            Log.d("ReaderSDK", "recordDailyOpen: offline, count=$count")
            return
        }
        // At most one upload runs at a time. A call made while one is in flight returns after
        // incrementing, and its open is included in the next upload's count.
        synchronized(dailyCountLock) {
            if (dailyUploadInFlight) return
            dailyUploadInFlight = true
        }
        Thread {
            try {
            // Sends the day's full stored count as it was right after the increment, not just one
            // open. For example, a stored value of 3 sends 3.
            val result = ReaderNetwork.saveReadCount(count, extendId)
            result.onSuccess { json ->
                val code = if (json.has("Code")) json.optInt("Code") else 200
                // Success follows the Success field when present, otherwise whether Code is in
                // 200..299, and a missing Code counts as 200. So {"Code":500} fails and {}
                // succeeds.
                val success = if (json.has("Success")) json.optBoolean("Success") else code in 200..299
                if (success) {
                    // Only a confirmed success removes the sent amount from the stored count.
                    // Errors and rejected uploads keep it for the next attempt.
                    synchronized(dailyCountLock) {
                        // For example, with 3 sent and the store at 5 after two more opens during
                        // the upload, 2 remain. The read and the write share the lock with
                        // incrementDailyCount.
                        setDailyCount(context, (getDailyCount(context) - count).coerceAtLeast(0))
                    }
                } else {
                    Log.d("ReaderSDK", "recordDailyOpen: upload failed, keep count=$count")
                }
            }
            // An upload error is only logged, and the stored count is left untouched.
            result.onFailure { e ->
                Log.e("ReaderSDK", "recordDailyOpen: upload error ${e.message}")
            }
            } finally {
                // Running in finally clears the in-flight flag even if saveReadCount or the result
                // handling throws, so later calls can start a new upload.
                synchronized(dailyCountLock) { dailyUploadInFlight = false }
            }
        }.start()
    }

    /**
     * Any exception while reading preferences yields 0 instead of propagating.
     */
    private fun getDailyCount(context: Context): Int = runCatching {
        context.getSharedPreferences("reader_daily_count", Context.MODE_PRIVATE).getInt(todayKey(), 0)
    }.getOrDefault(0)

    /**
     * apply writes to disk asynchronously, but the in-memory preferences update at once, so a
     * following getDailyCount sees the new value.
     */
    private fun setDailyCount(context: Context, count: Int) {
        runCatching {
            context.getSharedPreferences("reader_daily_count", Context.MODE_PRIVATE)
                .edit()
                .putInt(todayKey(), count)
                .apply()
        }
    }

    /**
     * Guards the read-modify-write of the stored count and the dailyUploadInFlight flag.
     */
    private val dailyCountLock = Any()
    private var dailyUploadInFlight = false

    /**
     * The read, the increment and the write happen under one lock, so two concurrent opens cannot
     * both start from the same old value.
     */
    private fun incrementDailyCount(context: Context): Int = synchronized(dailyCountLock) {
        val count = getDailyCount(context) + 1
        setDailyCount(context, count)
        count
    }

    private fun resetDailyCount(context: Context) {
        setDailyCount(context, 0)
    }

    /** 按当天日期生成计数键 */
    private fun todayKey(): String {
        // The key depends on the local date, so each day counts from 0 under a new key. Nothing
        // here removes keys from earlier days.
        return try {
            "read_count_" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        } catch (e: Exception) {
            "read_count_"
        }
    }

    /**
     * Requires an active network that reports the INTERNET capability, without checking whether
     * the connection is validated. Any exception yields false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        return runCatching {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Because runCatching is inline, this return leaves isNetworkAvailable itself with
            // false.
            val activeNetwork = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }.getOrDefault(false)
    }

    /** 注册 Activity 生命周期回调用于检测页面进入后台。 */
    @JvmStatic
    fun registerActivityLifecycleCallbacks(application: Application) {
        // The flag makes repeated calls register the callbacks only once.
        if (lifecycleCallbacksRegistered) return
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        lifecycleCallbacksRegistered = true
    }
    
    // 记录所有Activity的启动数量（包括AudioActivity等）
    @Volatile private var appActivityCount = 0
    // 记录当前在前台的Activity（用于进入后台时检查）
    @Volatile private var currentForegroundActivity: Activity? = null
    // 记录AudioActivity数量（AudioActivity在前台时不显示悬浮按钮）
    @Volatile private var audioActivityCount = 0
    /**
     * Set only by registerActivityLifecycleCallbacks, once registration has happened.
     */
    @Volatile private var lifecycleCallbacksRegistered = false
    
    // 需要从悬浮气泡中排除的Activity类名
    private val excludedActivityNames = mutableSetOf(
        "AudioActivity",
        "ReadAloudActivity",
        "ReaderActivity"
    )
    
    /**
     * One callbacks object for the whole app. It keeps the counters and the foreground reference
     * that decide whether FloatingAudioBar is shown.
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            // Incremented on start and decremented on stop, so the count equals the activities
            // started but not yet stopped since registration, and 0 means the app is in the
            // background.
            appActivityCount++
            currentForegroundActivity = activity
            val activityName = activity.javaClass.simpleName
            Log.d("ReaderSDK", "onActivityStarted: Activity started, name=$activityName, appActivityCount=$appActivityCount")
            
            // 检查是否是需要排除的Activity
            val isExcluded = excludedActivityNames.contains(activityName)
            // AudioActivity is recognised by type as well as by the name set, so its subclasses
            // also raise audioActivityCount.
            val isAudioActivity = activity is AudioActivity
            if (isAudioActivity) {
                audioActivityCount++
                Log.d("ReaderSDK", "onActivityStarted: AudioActivity started, count=$audioActivityCount")
            }
            
            // 排除特定Activity，不显示悬浮按钮
            if (isExcluded || isAudioActivity) {
                // Excluded screens hide the bar and return before setActivityContext, so the bar
                // is never given an excluded activity as its context.
                Log.d("ReaderSDK", "onActivityStarted: $activityName is excluded, hiding FloatingAudioBar")
                com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(activity.applicationContext).hide()
                return
            }
            
            // 设置Activity context
            com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(activity.applicationContext).setActivityContext(activity)
            
            // 窗口已附加时立即检查，否则依次延迟 200ms、300ms 重试
            activity.window?.decorView?.post {
                // The first check runs after the work already queued on the main thread. If the
                // decor view is still not attached, it retries after 200 ms and then after 300 ms
                // more, and after that this start makes no further check.
                if (activity.window?.decorView?.isAttachedToWindow == true) {
                    checkAndShowFloatingBar(activity)
                } else {
                    // 如果还没附加，再延迟一次
                    activity.window?.decorView?.postDelayed({
                        if (activity.window?.decorView?.isAttachedToWindow == true) {
                            checkAndShowFloatingBar(activity)
                        } else {
                            // 最后一次尝试
                            activity.window?.decorView?.postDelayed({
                                if (activity.window?.decorView?.isAttachedToWindow == true) {
                                    checkAndShowFloatingBar(activity)
                                }
                            }, 300)
                        }
                    }, 200)
                }
            }
        }
        /**
         * 检查并显示悬浮图标（统一的逻辑）
         */
        private fun checkAndShowFloatingBar(context: android.content.Context) {
            // 1. 朗读运行中不显示悬浮图标
            val isReadAloudServiceRunning = AudioPlaybackService.isReadAloudRunning()
            // Read-aloud playback takes priority, so the bar is hidden whatever the counters say.
            if (isReadAloudServiceRunning) {
                com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(context).hide()
                return
            }
            
            // 2. 检查是否还有应用页面在前台
            if (appActivityCount > 0) {
                // 3. 检查音频服务
                // - 如果AudioActivity在前台，不显示悬浮按钮
                // - 如果AudioActivity不在前台，且有音频播放，显示悬浮按钮
                val shouldShow = if (audioActivityCount > 0) {
                    // AudioActivity在前台，不显示
                    false
                } else {
                    // AudioActivity不在前台，且有音频播放，显示
                    AudioPlaybackService.isServiceRunning()
                }
                
                // Shown only when some activity is started, no AudioActivity is started and the
                // playback service is running. For example, counts of 2 and 0 with the service
                // running show the bar.
                if (shouldShow) {
                    // 获取悬浮图标实例，并设置最新的Activity context
                    val floatingBar = com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(context)
                    // 更新context为最新的Activity
                    if (context is android.app.Activity) {
                        // The context is refreshed only when an Activity is passed. The pause path
                        // passes the application context, so that path does not replace it.
                        floatingBar.setActivityContext(context)
                    }
                    floatingBar.show()
                } else {
                    // The reason is used only for logging.
                    val reason = if (audioActivityCount > 0) {
                        "AudioActivity in foreground (count=$audioActivityCount)"
                    } else {
                        "service not running"
                    }
                    Log.d("ReaderSDK", "checkAndShowFloatingBar: $reason, not showing FloatingAudioBar")
                    com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(context).hide()
                }
            } else {
                // appActivityCount <= 0，不显示悬浮按钮
                com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(context).hide()
            }
        }
        // Repeats the start-time decision on resume without changing any counter.
        override fun onActivityResumed(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            val isExcluded = excludedActivityNames.contains(activityName)
            val isAudioActivity = activity is AudioActivity
            
            // 排除特定Activity，不显示悬浮按钮
            if (isExcluded || isAudioActivity) {
                Log.d("ReaderSDK", "onActivityResumed: $activityName is excluded, hiding FloatingAudioBar")
                com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(activity.applicationContext).hide()
                return
            }
            
            // Activity恢复时也要检查悬浮图标
            com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(activity.applicationContext).setActivityContext(activity)
            // Posting defers the check until after the main-thread work already queued.
            activity.window?.decorView?.post {
                checkAndShowFloatingBar(activity)
            }
        }
        override fun onActivityPaused(activity: Activity) {
            // 排除的Activity（如AudioActivity）暂停时，快速检查悬浮按钮
            val activityName = activity.javaClass.simpleName
            // Only pauses of excluded screens or AudioActivity schedule a check, 50 ms later, and
            // it uses the application context.
            if (excludedActivityNames.contains(activityName) || activity is AudioActivity) {
                Log.d("ReaderSDK", "onActivityPaused: $activityName paused, will check FloatingAudioBar quickly")
                // 延迟50ms后检查
                activity.window?.decorView?.postDelayed({
                    checkAndShowFloatingBar(activity.applicationContext)
                }, 50)
            }
        }
        override fun onActivityStopped(activity: Activity) {
            // Mirrors the increment in onActivityStarted.
            appActivityCount--
            Log.d("ReaderSDK", "onActivityStopped: Activity stopped, appActivityCount=$appActivityCount, currentForegroundActivity=${currentForegroundActivity?.javaClass?.simpleName}")
            
            // 如果停止的是AudioActivity，减少计数
            if (activity is AudioActivity) {
                // Mirrors the AudioActivity increment, so the count drops back once that screen
                // stops.
                audioActivityCount--
                Log.d("ReaderSDK", "onActivityStopped: AudioActivity stopped, count=$audioActivityCount")
            }
            
            // With no started activities left, the bar is hidden at once and the foreground
            // reference is dropped if it points at this activity, so no stopped activity is kept.
            if (appActivityCount <= 0) {
                // 所有Activity都停止了，应用进入后台
                com.taldeno.jz_reader_sdk.ui.float_.FloatingAudioBar.getInstance(activity.applicationContext).hide()
                // 清空当前前台Activity引用
                if (currentForegroundActivity == activity) {
                    currentForegroundActivity = null
                }
            } else {
                // 延迟200ms检查一次
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                // While other activities are still started, waits 200 ms and then re-checks with
                // the latest started activity. The check is skipped if that activity is finishing
                // or destroyed.
                handler.postDelayed({
                    // 再次检查是否还有应用页面在前台
                    if (appActivityCount > 0) {
                        // 使用当前前台Activity作为context
                        val foregroundActivity = currentForegroundActivity
                        if (foregroundActivity != null && !foregroundActivity.isFinishing && !foregroundActivity.isDestroyed) {
                            Log.d("ReaderSDK", "onActivityStopped: delayed check, using foregroundActivity=${foregroundActivity.javaClass.simpleName}")
                            checkAndShowFloatingBar(foregroundActivity)
                        }
                    }
                }, 200)
                
                // 3秒后若前台Activity仍是这个已停止的Activity，清空引用
                if (currentForegroundActivity == activity) {
                    // If no other activity has started within 3 s, the reference to this stopped
                    // activity is cleared so it is not kept.
                    handler.postDelayed({
                        if (currentForegroundActivity == activity) {
                            currentForegroundActivity = null
                        }
                    }, 3000)
                }
            }
        }
        // Not needed for the counters, so it is left empty.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Counting is done in started and stopped, so destruction needs no handling.
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
