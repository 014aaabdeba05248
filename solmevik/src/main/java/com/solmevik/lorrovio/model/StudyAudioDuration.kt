package com.solmevik.lorrovio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/***
 * 刷新语音时长刷新
 * user_duration 当前阶段阅读语音时长
 * audio_duration 最新当日累计语音时长
 * **/
@Parcelize
class StudyAudioDuration(
    var user_duration: Long = 0,
    var audio_duration: Long = 0
) : Parcelable
