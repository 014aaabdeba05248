/*
 * Reports audio listening activity as tracking points built from the player's current track and
 * progress. Callers set trackId, albumId and musicData, then call setEventType or onSeeking; each
 * call runs reportPoint, which skips four of every five heartbeat calls. When nativeMode is false
 * it posts a study-history record and, if that request fails, writes a Setting row. Otherwise it
 * fills a short-keyed map, converts it to an AudioPoint and posts it; a failed post goes to a
 * retry endpoint, and if that also fails the point is stored in AudioDatabase. postNativiePoint
 * later sends the stored points through the same post, retry and store chain.
 */
package com.solmevik.audio.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.format.DateFormat
import app.util.RequestBodies
import app.version.GsonHelper
import app.version.Md5Util
import app.schedulers.RxSchedulers
import app.learn.data.Setting
import app.learn.data.SettingDao
import com.solmevik.audio.AlbumService
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.audio.model.AudioPoint
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.download.db.EQDatabase1
import com.solmevik.music.model.MusicData
import app.util5.HashUtils
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.user.UserManager
import java.util.HashMap

open class AudioPointManager {
    /**
     * Used both as the divisor that throttles heartbeats and as the reported "i" value.
     */
    private val heartbeatInterval: Int = 5
    /**
     * Counts heartbeat calls since the last report and starts at 1, so calls one to four raise it
     * to 5 and the fifth call reports with an online count of 5.
     */
    private var heartbeatCount: Int = 1
    /**
     * Reused across reports; every key is written again on each native report, so no value from an
     * earlier point remains.
     */
    private val pointParams: HashMap<String, String> = HashMap<String, String>()
    private val channel: String = "s_audio"
    private val platform: String = "android"
    /**
     * Holds the trackId of the last native report; when the track changes, the sequence and
     * progress fields are reset.
     */
    private var pageName: String = ""
    private var pageCode: String = ""
    var albumId: String = ""
    var trackId: String = ""
    private var contentId: String = ""
    private var currentProgress: Int = 0
    /**
     * Taken from onSeeking for seek events; any other event sets it to the current progress.
     */
    private var firstProgress: Int = 0
    private var totalProgress: Int = 0
    private var eventType: String = EVENT_HEARTBEAT
    private var speed: Float = 1.0f //倍速
    private var sequence: Int = 1 // 事件序号
    private var durationSeconds: Int = 0 //音频总时长 秒
    private var timestamp: String = System.currentTimeMillis().toString() //时间戳
    private var userId: String = ""
    var musicData: MusicData? = null
    var nativeMode: Boolean = true

    companion object {
        private const val EVENT_HEARTBEAT = "heartbeat"
        private const val EVENT_SEEKING = "seeking"
    }

    /**
     * Returns characters 18 to 23 of the MD5 string, or an empty string for null or empty input.
     */
    private fun shortMd5(str: String?): String {
        if (TextUtils.isEmpty(str)) {
            return ""
        } else {
            return Md5Util.getMD5Str(str).substring(18, 24)
        }
    }

    /**
     * Hashes the current time in milliseconds plus a random number from 0 to 9999; if hashing
     * throws, the bare time string is returned instead.
     */
    private fun generateRandomId(): String {
        return try {
            val random = (Math.random() * 10000).toInt()
            HashUtils.hash("" + System.currentTimeMillis() + random).toString()
        } catch (e: Exception) {
            "" + System.currentTimeMillis()
        }
    }

    /**
     * Every call reports at once; the type stays set until the next call, so later calls reuse it.
     */
    fun setEventType(et: String) {
        this.eventType = et
        reportPoint()
    }

    /**
     * Seek events are not throttled, so the two positions stored here are reported right away.
     */
    open fun onSeeking(firstProgress: Int, totalProgress: Int) {
        this.firstProgress = firstProgress
        this.totalProgress = totalProgress
        setEventType(EVENT_SEEKING)
    }

    /**
     * The JSON round trip maps the short keys onto AudioPoint fields; nothing is stored when the
     * database or its DAO is null.
     */
    fun saveToDatabase(hashMap: HashMap<String, String>) {
        val gson = GsonHelper.getInstance().toJson(hashMap)
        val audioPoint = GsonHelper.getInstance().fromJson<AudioPoint>(
            gson, AudioPoint::class.java
        )
        val audioDatabase = AudioDatabase.getInstance()?.audioPointDao
        audioDatabase?.insertAudioPoint(audioPoint)
    }

    /**
     * Reads every stored point and hands each one to postPoint; a point is deleted only after a
     * successful send. An empty list returns early, and a null list produces a flow that emits
     * nothing. Errors in the flow are swallowed by catch.
     */
    fun postNativiePoint() {
        GlobalScope.launch {
            val audioDatabase = AudioDatabase.getInstance()?.audioPointDao
            val list: List<AudioPoint>? = audioDatabase?.getAudioPoints()
            if (list != null && list.isEmpty()) return@launch
            flow {
                if (list == null) return@flow
                for (point in list) {
                    logError("上传本地音频打点： ${point}")
                    emit(point)
                }
            }.flowOn(Dispatchers.IO)  //设置主体代码在IO线程执行
                .catch { }           //捕获异常
                .collect(PointUploadCollector(this@AudioPointManager))
        }
    }

    /**
     * Connects the replay flow to postPoint, so each emitted point starts its own request.
     */
    class PointUploadCollector(private val manager: AudioPointManager) : FlowCollector<AudioPoint> {
        override suspend fun emit(value: AudioPoint) {
            this@PointUploadCollector.manager.postPoint(value)
        }
    }

    /**
     * Takes progress from musicData, applies the heartbeat throttle, then sends either a
     * study-history record or a tracking point. Nothing happens while trackId is empty.
     */
    @SuppressLint("CheckResult")
    private fun reportPoint() {

        if (trackId.isEmpty()) {
            return
        }

        // Converts milliseconds to whole seconds by integer division, so 12345 becomes 12; with no
        // musicData both values are 0.
        currentProgress = musicData?.let { (it.progress / 1000).toInt() } ?: 0
        durationSeconds = musicData?.let { (it.duration / 1000).toInt() } ?: 0

        // Only heartbeats are throttled; any other event type reports on every call and also
        // resets the counter.
        if (EVENT_HEARTBEAT == eventType && heartbeatCount % heartbeatInterval != 0) {
            heartbeatCount++
            return
        }

        // 重置前的心跳次数，作为在线时长上报
        val onlineCount = heartbeatCount
        // The count is read into onlineCount before this reset, so the reset value is never sent.
        heartbeatCount = 1

        // This branch posts a history record and returns, so it never builds a tracking point.
        if (!nativeMode) {

            try {

                // Starts from progress in seconds; near the end of playback the current
                // TrackBean's duration is used instead.
                var duration = musicData?.let { (it.progress / 1000) } ?: 0L
                if (musicData != null) {
                    if (musicData!!.duration - musicData!!.progress <= 1) {
                        if (AudioPlayerManager.currentTrack is TrackBean) {
                            duration = (AudioPlayerManager.currentTrack as TrackBean).duration
                        }
                    }
                }

                // Values above 10000 become 0, so 9000 is sent as it is and 15000 is sent as 0.
                duration = if (duration <= 10 * 1000) duration else 0L

                val onlineTime = onlineCount

                val trackId = trackId
                // An empty or non-numeric albumId throws here; the outer catch then drops the
                // whole report.
                val albumId: Int = albumId.toInt()
                val title = AudioPlayerManager.currentTrack?.trackTitle
                val playUrl = AudioPlayerManager.currentTrack?.playUrl

                val mapParams = JSONObject()
                mapParams.put("trackId", trackId)
                mapParams.put("duration", duration)
                mapParams.put("durationType", 1)
                mapParams.put("onlineTime", onlineTime)
                mapParams.put("albumId", albumId)

                // Success is ignored; only the error handler does work, storing the record
                // offline.
                ApiService.getEQRetrofit().create(AlbumService::class.java)
                    .postAudioHistory(
                        RequestBodies.toRequestBody(mapParams)
                    )
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(
                        { },
                        { throwable ->
                            val currentTime = DateFormat.format(
                                "yyyy-MM-dd", System.currentTimeMillis()
                            ).toString()
                            // The lookup key is today's date and the trackId. A new row stores the
                            // album as key, the track as value, the date as label, the online
                            // count as level and the duration as rank.
                            var settingDao: SettingDao? =
                                EQDatabase1.getInstance()?.settingDao()
                            var setting: Setting? =
                                settingDao?.findSetting(currentTime, trackId)
                            if (setting == null) {
                                setting = Setting()
                                setting.timestamp = System.currentTimeMillis()
                                setting.key = albumId.toString()
                                setting.value = trackId
                                setting.label = currentTime
                                setting.level = onlineTime
                                setting.rank = duration.toInt()
                                setting.extra = title.toString()
                                setting.tag = DateFormat.format(
                                    "yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()
                                ).toString()
                                setting.code = playUrl.toString()
                                settingDao?.updateSetting(setting)
                                "创建离线学习音频${trackId} : ${duration} -- ${setting.level}"
                            } else {
                                setting.level += onlineTime
                                setting.rank = duration.toInt()
                                settingDao?.deleteSetting(setting)
                                "更新离线学习音频${trackId} : ${duration} -- ${setting.level}"
                            }
                        }
                    )
            } catch (ignore: Exception) {
            }

            // Keeps the history branch from falling through to the tracking-point code.
            return
        }

        // A seek reports its start position as the current progress; every other event collapses
        // all three positions to the current progress.
        when (eventType) {
            EVENT_SEEKING -> {
                currentProgress = firstProgress
            }
            else -> {
                firstProgress = currentProgress
                totalProgress = currentProgress
            }
        }

        val currentModelName = trackId
        // For the first report on a new track, this reset happens after progress was read, so that
        // point has cp, fp, tp and d all equal to 0 and sq equal to 1.
        if (pageName != currentModelName) {
            pageName = currentModelName
            sequence = 1
            durationSeconds = 0
            currentProgress = 0
            firstProgress = 0
            totalProgress = 0
        }

        timestamp = System.currentTimeMillis().toString()
        // When there is no signed-in user, a "!"-prefixed random id is sent, which changes on
        // every report.
        userId = UserManager.userId ?: "!${generateRandomId()}"
        contentId = trackId
        // A new random suffix is added on each report, so no two points share a page code.
        pageCode = pageName + "_" + shortMd5(Random.nextInt(Int.MAX_VALUE).toString())
        speed = AudioPlayerManager.playbackSpeed
        pointParams["i"] = heartbeatInterval.toString()//心跳间隔
        pointParams["et"] = eventType//事件类型
        pointParams["p"] = platform;//平台
        pointParams["cp"] = currentProgress.toString()//当前进度
        pointParams["fp"] = firstProgress.toString()//第一次位置
        pointParams["tp"] = totalProgress.toString()//最大进度
        pointParams["sp"] = speed.toString()//当前倍速
        pointParams["ts"] = timestamp//时间戳
        pointParams["u"] = userId//用户ID
        pointParams["c"] = channel//平台渠道
        pointParams["v"] = pageName//页面名称
        pointParams["pg"] = pageCode//页面编码
        // When the track has an entry in trackSelectionMap, v becomes "p_" plus that entry, an
        // underscore and the track id, and pg gets the same prefix.
        if (AudioPlayerManager.trackSelectionMap.containsKey(pageName)) {
            pointParams["v"] = "p_" + AudioPlayerManager.trackSelectionMap
                .get(pageName) + "_" + pageName
            pointParams["pg"] =
                "p_" + AudioPlayerManager.trackSelectionMap
                    .get(pageName) + "_" + pageName + "_" + shortMd5(
                    Random.nextInt(Int.MAX_VALUE).toString()
                )
        }
        pointParams["cc"] = contentId//内容ID
        pointParams["d"] = durationSeconds.toString()//音频总时长 秒
        pointParams["sq"] = sequence.toString()//事件序号
        // Incremented after it is written, so the next report for the same track carries the next
        // number.
        sequence++
        val gson = GsonHelper.getInstance().toJson(pointParams)
        // The map's short keys become AudioPoint fields through the same Gson mapping that
        // saveToDatabase uses.
        val audioPoint = GsonHelper.getInstance().fromJson<AudioPoint>(
            gson, AudioPoint::class.java
        )
        postPoint(audioPoint)
    }

    /**
     * Turns the point back into a string map for the request body; PointPostCallback decides what
     * happens to the result.
     */
    @SuppressLint("CheckResult")
    private fun postPoint(audioPoint: AudioPoint) {
        val gson = GsonHelper.getInstance().toJson(audioPoint)
        val map: HashMap<String, String> = GsonHelper.getInstance().fromJson<HashMap<String, String>>(
            gson,HashMap::class.java
        )
        // 获取 Retrofit 实例
        val apiService = ApiService.getRetrofit().create(AlbumService::class.java)
        val call = apiService.sendHeartbeat(map)

        call.enqueue(PointPostCallback(audioPoint, this))
    }

    /**
     * Handles the first send attempt, for both new points and replayed ones.
     */
    private class PointPostCallback(
        private val point: AudioPoint,
        private val manager: AudioPointManager
    ) : Callback<ResponseBody> {
        /**
         * Retrofit calls onResponse for any HTTP status, so only a successful status removes the
         * stored point; an error status goes to the retry endpoint.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                AudioDatabase.getInstance()?.audioPointDao?.deleteAudioPoint(point)
            } else {
                manager.retryPoint(point)
            }
        }

        /**
         * A network failure follows the same path as an error status.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            manager.retryPoint(point)
        }
    }

    /**
     * Sends the same map to a second endpoint and keeps the map so it can be stored if this
     * attempt fails too.
     */
    @SuppressLint("CheckResult")
    private fun retryPoint(audioPoint: AudioPoint) {
        val gson = GsonHelper.getInstance().toJson(audioPoint)
        val map: HashMap<String, String> = GsonHelper.getInstance().fromJson<HashMap<String, String>>(
            gson,
            HashMap::class.java
        )
        // 获取 Retrofit 实例
        val apiService = ApiService.getRetrofit().create(AlbumService::class.java)
        val call = apiService.sendHeartbeatRetry(map)

        call.enqueue(PointPostFallbackCallback(audioPoint, this, map))
    }

    /**
     * The last stage of the chain: a point that fails here is stored, and postNativiePoint sends
     * it again later.
     */
    private class PointPostFallbackCallback(
        private val point: AudioPoint,
        private val manager: AudioPointManager,
        private val hashMap: HashMap<String, String>
    ) :
        Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // An error status is a failure too, so the point is saved again.
            if (response.isSuccessful) {
                AudioDatabase.getInstance()?.audioPointDao?.deleteAudioPoint(point)
            } else {
                manager.saveToDatabase(hashMap)
            }
        }

        /**
         * Stores the map that was sent, so the saved row matches the request that failed.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            manager.saveToDatabase(hashMap)
        }
    }

}
