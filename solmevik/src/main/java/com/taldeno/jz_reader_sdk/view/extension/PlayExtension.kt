/*
 * Extension functions on ReaderView that pass playback commands and queries to its nullable
 * player, returning neutral defaults (false, 0, 0f or 1.0f) when there is no player. The audio,
 * video and study learning-time getters all return the same studyTime value, and both open
 * functions go through loadPlayer. A private helper builds an H5 reader URL by normalizing a base
 * URL, adding a hash route and appending URL-encoded query parameters. A separate parser turns
 * resource-directory JSON into a ResourceDirectoryResponse with Gson and returns null when parsing
 * fails.
 */
package com.taldeno.jz_reader_sdk.view.extension

import android.app.Activity
import android.util.Log
import androidx.media3.common.PlaybackParameters
import com.google.gson.Gson
import com.taldeno.jz_reader_sdk.model.ResourceDirectoryResponse
import com.taldeno.jz_reader_sdk.view.ReaderView
import java.net.URLEncoder

/**
 * ReaderView 后缀扩展：播放相关。
 *
 * 说明：
 * 本文件提供播放控制、播放状态、时长/学习时长与阅读进度相关能力。
 */

// 播放状态监听占位，当前不做任何处理
fun ReaderView.setStateChangedListener() {

}

// 检测当前是否正在播放
fun ReaderView.isPlaying(): Boolean {
    // Playing needs both the intent to play and a ready state, so buffering or ended with
    // playWhenReady set still reports false.
    return player?.let { 
        it.playWhenReady && it.playbackState == androidx.media3.common.Player.STATE_READY 
    } ?: false
}

// 暂停播放
fun ReaderView.pause() {
    player?.pause()
}

// 开始播放
fun ReaderView.play() {
    player?.play()
}

// 跳转/滑动到指定进度（毫秒）
fun ReaderView.seek(progressMs: Long) {
    player?.seekTo(progressMs)
}

// 设置播放倍速
fun ReaderView.setSpeed(speed: Float) {
    player?.let {
        try {
            // Any exception from building or applying the parameters is swallowed, so a rejected
            // speed leaves the previous speed in place.
            val playbackParameters = PlaybackParameters(speed)
            it.playbackParameters = playbackParameters
        } catch (_: Exception) {}
    }
}

// 获取当前倍速
fun ReaderView.getSpeed(): Float {
    return player?.let {
        try {
            it.playbackParameters?.speed ?: 1.0f
        } catch (e: Exception) {
            1.0f
        }
    } ?: 1.0f
}

// 读取当前音频播放进度（毫秒）
fun ReaderView.getAudioProgress(): Long {
    return player?.currentPosition ?: 0L
}

// 读取当前视频播放进度（毫秒）
fun ReaderView.getVideoProgress(): Long {
    return player?.currentPosition ?: 0L
}

// 获取阅读进度
fun ReaderView.getReadingProgress(): Float {
    return readerBridge?.readerProcess ?: 0f
}

// 获取媒体总时长（毫秒）
fun ReaderView.getMediaDuration(): Long {
    // When the duration is unknown, Player reports C.TIME_UNSET, which is returned as is.
    return player?.duration ?: 0L
}

// 获取当前播放位置占总时长的百分比（0.0 ~ 1.0）
fun ReaderView.getPlayPercent(): Float {
	// 计算实时播放进度
	val duration = player?.currentPosition ?: 0L
	val mediaTime = player?.duration ?: 0L

	// The guard avoids dividing by zero and skips an unknown negative duration. For example, 30000
	// of 120000 ms gives 0.25. The result is not clamped to 1.
	return if (mediaTime > 0) {
		duration.toFloat() / mediaTime.toFloat()
	} else {
		0f
	}
}


// 获取音频实时学习时长（毫秒）
fun ReaderView.getAudioLearnTime(): Long {
    return studyTime
}

// 获取视频实时学习时长（毫秒）
fun ReaderView.getVideoLearnTime(): Long {
    return studyTime
}

// 获取实时学习时长（毫秒）；在视频页即视频学习时长
fun ReaderView.getStudyDuration(): Long {
    return studyTime
}

// 打开音频源：加载播放器
fun ReaderView.openAudioSource(url: String, title: String) {
    loadPlayer(url, title)
}

// 打开视频源：加载播放器
fun ReaderView.openVideoSource(url: String, title: String) {
    loadPlayer(url, title)
}

// 锁定/解除锁定当前屏幕方向
fun ReaderView.lockScreen(lock: Boolean = true) {
    // A context that is not an Activity makes this a silent no-op.
    val act = context as? Activity ?: return
    if (lock) {
        act.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
    } else {
        act.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

/**
 * 构造 H5 阅读器 URL：
 * 1) 去掉尾部斜杠
 * 2) 若已包含 "#/"：
 *    - 以 "#/" 结尾：直接拼接 route（不多余加 "/"）
 *    - 否则：加一个 "/" 再拼接
 * 3) 若 URL 以 "/h5" 或 "/h5_dev" 结尾：追加 "/#/route"
 * 4) 其他情况：追加 "/h5/#/route"
 * 最后追加 externalId、isOnline、可选的 searchPos 与 directory 参数
 */
private fun buildH5ReaderUrl(url: String, route: String, externalId: String, searchParam: Map<String, Any>? = null, directory: String? = null): String {
    var u = url.trimEnd('/')
    val hasHashRule = u.contains("#/")
    val endsWithH5 = u.endsWith("/h5") || u.endsWith("/h5_dev")
    var fullUrl = when {
        hasHashRule -> {
            if (u.endsWith("#/")) u + route else u + "/" + route
        }
        endsWithH5 -> u + "/#/" + route
        else -> u + "/h5/#/" + route
    }
    
    val extId = URLEncoder.encode(externalId, "UTF-8")
    val params = "externalId=$extId&isOnline=1"
    
    // 构造搜索定位参数 (searchPos)
    val searchPosStr = if (searchParam != null) {
        val keyword = searchParam["keyword"] as? String
        val url = searchParam["url"] as? String
        // Only boxed Int values are kept, so a Long or Double position or index from the map is
        // dropped.
        val position = searchParam["position"] as? Int
        val index = searchParam["index"] as? Int
        
        val jsonParts = mutableListOf<String>()
        // The keyword and url are URL-encoded here and then encoded again with the whole JSON, so
        // they arrive double-encoded in the final query.
        if (keyword != null) jsonParts.add("\"keyword\":\"${URLEncoder.encode(keyword, "UTF-8")}\"")
        if (position != null) jsonParts.add("\"position\":$position")
        if (url != null) jsonParts.add("\"url\":\"${URLEncoder.encode(url, "UTF-8")}\"")
        if (index != null) jsonParts.add("\"index\":$index")
        
        // A map with none of the four keys still produces "{}" and appends a searchPos parameter.
        val jsonStr = "{${jsonParts.joinToString(",")}}"
        "&searchPos=${URLEncoder.encode(jsonStr, "UTF-8")}"
    } else {
        ""
    }
    
    // 拼接所有参数
    return "$fullUrl?$params$searchPosStr${if (!directory.isNullOrBlank()) "&directory=${URLEncoder.encode(directory, "UTF-8")}" else ""}"
}

// 解析 JSON 字符串为 ResourceDirectoryResponse 对象
fun parseResourceDirectoryResponse(jsonString: String): ResourceDirectoryResponse? {
    return try {
        val gson = Gson()
        // Malformed JSON throws inside this try block and is logged, and the function then returns
        // null.
        val response = gson.fromJson(jsonString, ResourceDirectoryResponse::class.java)
        Log.i("PlayExtension", "parseResourceDirectoryResponse: parsed successfully, Code=${response.Code}, Success=${response.Success}, Data size=${response.Data?.size ?: 0}")
        response
    } catch (e: Exception) {
        Log.e("PlayExtension", "parseResourceDirectoryResponse: parse error", e)
        null
    }
}
