package com.solmevik.audio.manager

import com.solmevik.commonbusiness.model.audio.BaseAudioModle
import com.ximalaya.ting.android.opensdk.model.track.Track

/**
 * 喜马拉雅音频模型转换器
 *
 * 将项目中定义的 [BaseAudioModle] 转换为喜马拉雅SDK所需的 [Track] 对象。
 */
object TrackConverter {

	/**
	 * 将 [BaseAudioModle] 列表转换为 [Track] 列表
	 *
	 * @param ownList 项目中的音频模型列表
	 * @return 喜马拉雅 SDK 的 Track 对象列表
	 */
	fun toTracks(ownList: List<BaseAudioModle>): List<Track> {
		// Output keeps the input order and size; an empty list gives an empty list.
		return ownList.map { audio ->
			Track().apply {
				setKind("track")
				trackTitle = audio.trackTitle
				setPlayUrl32(audio.playUrl)
				coverUrlMiddle = audio.coverUrl
				setLiveRoomId(audio.lastDuration)
				// Total duration is truncated to Int.
				duration = audio.totalDuration.toInt()
				dataId = audio.id.toLong()
			}
		}
	}
}
