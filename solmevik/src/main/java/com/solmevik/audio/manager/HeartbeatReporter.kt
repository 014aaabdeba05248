/*
 * Reads the current playback state from the player holder into a reused string map each time a
 * report is triggered, converts it through Gson into an AudioPoint, and posts it asynchronously.
 * If the first send fails or returns an error status, the point goes to the retry endpoint. If the
 * retry also fails, the point is written to the local database. The fields persist between calls:
 * v remembers the last content and sq counts reports for it, so a change of heartbeatUrl resets
 * the sequence, duration and positions. onSeek must store fp and tp before setEventType triggers
 * the report.
 */
package com.solmevik.audio.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solmevik.audio.AlbumService
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.audio.model.AudioPoint
import com.solmevik.commonbusiness.net.ApiService
import app.util5.HashUtils
import okhttp3.ResponseBody
import random.RandomNumberGenerator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.user.UserManager
import app.version.GsonHelper
import app.version.Md5Util

/**
 * 听书听课心跳上报器
 *
 * 该类负责向服务器上报播放进度、时长等统计信息，
 * 上报失败时改用重试接口，重试仍失败则缓存至数据库。
 */
open class HeartbeatReporter {

	// ==================== 业务字段 ====================

	/** 上报周期（秒） */
	private val interval = 5

	/** 平台标识 */
	private val platform = "android"

	/** 事件类型，如 heartbeat、seeking */
	private var et = "heartbeat"

	/** 当前播放进度（秒） */
	private var cp: Int = 0

	/** 拖拽起始位置（秒） */
	private var fp: Int = 0

	/** 拖拽目标位置（秒） */
	private var tp: Int = 0

	/** 播放速度 */
	private var sp: Float = 1.0f

	/** 上报时间戳 */
	private var ts: String = System.currentTimeMillis().toString()

	/** 用户ID */
	private var u: String = ""

	/** 内容类型标识 */
	private val c = "s_audio"

	/** 当前页面标识 */
	private var v = ""

	/** 页面内容ID */
	private var cc = ""

	/** 上报序号，每次上报后递增，切换内容时重置为 1 */
	private var sq = 1

	/** 页面唯一标识（含随机 MD5 片段） */
	private var pg = ""

	/** 媒体时长（秒） */
	private var d: Int = 0

	/** 状态标志，每次上报时置为 1 */
	private var flag = 1

	/** 上报参数 */
	private val pendingParams = hashMapOf<String, String>()

	/** 当前播放内容标识，为空时不上报 */
	var heartbeatUrl = ""

	/**
	 * 返回字符串 MD5 的第 18 至 24 位，空串返回空串。
	 */
	private fun shortMd5(url: String): String {
		// The result is the characters at indices 18 to 23 of the digest, six in all.
		return if (TextUtils.isEmpty(url)) {
			""
		} else {
			// 对url进行MD5
			var md5 = Md5Util.getMD5Str(url)
			// 取MD5第18至24位
			md5 = md5.substring(18, 24)
			return md5
		}
	}

	/**
	 * 生成随机请求ID（用于匿名用户标识）。
	 */
	private fun generateRequestId(): String {
		return try {
			// The hash input is the current milliseconds followed by a random number from 0 to
			// 9999. If hashing throws, the bare timestamp is returned instead.
			val rand = (Math.random() * 10000).toInt()
			HashUtils.hash("" + System.currentTimeMillis() + rand).toString()
		} catch (e: Exception) {
			"" + System.currentTimeMillis()
		}
	}

	/**
	 * 将上报参数缓存到本地数据库，便于后续重试。
	 */
	fun cachePoint(audioPointJson: HashMap<String, String>) {
		val targetJson = GsonHelper.getInstance().toJson(audioPointJson)
		val audioPoint = GsonHelper.getInstance().fromJson(targetJson, AudioPoint::class.java)
		// The map is sent through JSON so that its keys fill the AudioPoint fields of the same
		// name. If the database instance or its DAO is null, nothing is stored.
		AudioDatabase.getInstance()?.getAudioPointDao()?.insertAudioPoint(audioPoint!!)
	}

	/**
     * 设置事件类型并立即触发一次心跳上报。
     *
     * @param eventType 事件类型，如 "heartbeat"、"seeking"
     */
	fun setEventType(eventType: String) {
		// et is not reset after this report, so later sendHeartbeat calls keep reporting this
		// event type until it is set again.
		et = eventType
		sendHeartbeat()
	}

	/**
	 * 执行一次心跳上报，收集当前播放状态参数并发送至服务端。
	 *
	 * 处理流程：
	 * 1. 校验内容标识有效性
	 * 2. 从播放管理器获取当前进度和时长
	 * 3. 处理拖动事件的进度
	 * 4. 检测页面变更并重置相关状态
	 * 5. 组装参数并发送上报
	 */
	@SuppressLint("CheckResult")
	fun sendHeartbeat() {
		// With no content identifier the method returns early, so nothing is sent and sq does not
		// advance.
		if (heartbeatUrl.isEmpty()) return

		val player = PlayerManagerHolder.getInstance().getPlayer() ?: return

		// The player reports milliseconds, and integer division truncates the value, so 2999 ms
		// becomes 2.
		cp = player.getPlayCurrPositon() / 1000
		d = player.getDuration() / 1000
		flag = 1
		// 如果不是拖动事件，则fp = tp = currentPosition，表示无拖动行为
		if (et != "seeking") {
			tp = cp
			fp = cp
		} else {  // 如果是拖动事件，则当前进度取拖动前位置
			// For a seek, the reported cp is the start position. For example, onSeek(1000, 2000)
			// reports cp 1000, fp 1000 and tp 2000.
			cp = fp
		}
		// 如果进入新的页面，则重置相关状态信息
		if (v != heartbeatUrl) {
			// This check runs after the seek handling, so the first report for new content always
			// has sq 1, d 0 and all positions 0, even when it is a seek.
			v = heartbeatUrl
			sq = 1
			d = 0
			cp = 0
			fp = 0
			tp = 0
		}

		ts = System.currentTimeMillis().toString()

		val userId = UserManager.getUserId()
		// Each report from an anonymous user gets a new id, marked by a leading "!".
		u = userId ?: ("!" + generateRequestId())

		cc = heartbeatUrl

		// pg gets a new random six-character suffix on every report, while v stays the same.
		pg = v + "_" + shortMd5(RandomNumberGenerator.create(Int.MAX_VALUE).next().toString())

		sp = PlayerManagerHolder.getInstance().speed

		pendingParams["i"] = interval.toString()
		pendingParams["et"] = et
		pendingParams["p"] = platform
		pendingParams["cp"] = cp.toString()
		pendingParams["fp"] = fp.toString()
		pendingParams["tp"] = tp.toString()
		pendingParams["sp"] = sp.toString()
		pendingParams["ts"] = ts
		pendingParams["u"] = u
		pendingParams["c"] = c
		pendingParams["v"] = v
		pendingParams["pg"] = pg
		// When the page has a title, v and pg are replaced by forms prefixed with "p_" and the
		// title, but cc keeps the raw identifier.
		if (PlayerManagerHolder.getInstance().getPageTitles().containsKey(v)) {
			pendingParams["v"] =
				"p_" + PlayerManagerHolder.getInstance().getPageTitles().get(v) + "_" + v
			pendingParams["pg"] = "p_" + PlayerManagerHolder.getInstance()
				    .getPageTitles().get(v) + "_" + v + "_" + shortMd5(
				RandomNumberGenerator.create(
					Int.MAX_VALUE
				).next().toString()
			)
		}
		pendingParams["cc"] = cc
		pendingParams["d"] = d.toString()
		pendingParams["sq"] = sq.toString()

		// sq is incremented after the map is filled, so the value sent is the one before the
		// increment.
		sq = sq + 1

		// All keys are written again on each call, so values left in the reused map never carry
		// over from an earlier report.
		val targetJson = GsonHelper.getInstance().toJson(pendingParams)
		val audioPoint = GsonHelper.getInstance().fromJson(targetJson, AudioPoint::class.java)

		sendPoint(audioPoint!!)
	}

	open fun onSeek(fromPosition: Int, toPosition: Int) {
		fp = fromPosition
		tp = toPosition
		setEventType("seeking")
	}

	@SuppressLint("CheckResult")
	private fun sendPoint(audioPoint: AudioPoint) {
		val targetJson = GsonHelper.getInstance().toJson(audioPoint)
		// The point is converted back into a string map, which becomes the request body.
		val audioPointJson =
			GsonHelper.getInstance().fromJson(targetJson, HashMap::class.java) as HashMap<String, String>?
		val service = ApiService.retrofit.create(AlbumService::class.java)
		service.sendHeartbeat(audioPointJson!!).enqueue(SendPointCallback(audioPoint, this))
	}

	@SuppressLint("CheckResult")
	private fun retryPoint(audioPoint: AudioPoint) {
		val targetJson = GsonHelper.getInstance().toJson(audioPoint)
		val audioPointJson =
			GsonHelper.getInstance().fromJson(targetJson, HashMap::class.java) as HashMap<String, String>?
		val service = ApiService.retrofit.create(AlbumService::class.java)
		service.sendHeartbeatRetry(audioPointJson!!)
			.enqueue(RetryPointCallback(audioPoint, this, audioPointJson))
	}

	/**
	 * 上报回调，成功则删除本地缓存，失败则改用重试接口上报。
	 */
	class SendPointCallback(
		private val audioPoint: AudioPoint,
		private val heartbeatReporter: HeartbeatReporter
	) : Callback<ResponseBody> {
		override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
			// Retrofit calls onResponse for every HTTP status, so only a successful status deletes
			// the record; an error status goes to the retry endpoint.
			if (response.isSuccessful) {
				AudioDatabase.getInstance()?.getAudioPointDao()?.deleteAudioPoint(audioPoint)
			} else {
				heartbeatReporter.retryPoint(audioPoint)
			}
		}

		override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
			heartbeatReporter.retryPoint(audioPoint)
		}
	}

	/**
	 * 重试上报回调，成功则删除本地缓存，失败则重新缓存。
	 */
	class RetryPointCallback(
		private val audioPoint: AudioPoint,
		private val heartbeatReporter: HeartbeatReporter,
		private val audioPointJson: HashMap<String, String>
	) : Callback<ResponseBody> {
		override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
			// An error status is a failure too, so the point is cached again.
			if (response.isSuccessful) {
				AudioDatabase.getInstance()?.getAudioPointDao()?.deleteAudioPoint(audioPoint)
			} else {
				// The map that was sent to the retry endpoint is the one passed to cachePoint.
				heartbeatReporter.cachePoint(audioPointJson)
			}
		}

		override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
			heartbeatReporter.cachePoint(audioPointJson)
		}
	}

	companion object
}
