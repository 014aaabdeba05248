package com.solmevik.audio.model

/**
 * D  (6b10db736c6d470e8f3fbd5e8c42b865)
 * P    android
 * PG   p_100005416_6b10db736c_4889c8
 * TP   2000
 * SQ   2
 * C    s_audio
 * FP   1000
 * TS   1553175657897
 * CC   100005416
 * CP   2000
 * I    5
 * SP   1
 * V    p_100005416_6b10db736c
 * ET   seeking
 */
class AudioPoint {
    /**
     * The id is the only non-String field and is not among the reported keys. All other fields
     * hold values as text and must match the reporter's map keys by name.
     */
    var id: Long = 0

    // 上报频率，以秒为单位
    var i: String = ""

    // 事件：heartbeat, seeking
    var et: String = ""

    // 当前播放进度
    var cp: String = ""

    // 拖动前位置
    var fp: String = ""

    // 拖动后位置
    var tp: String = ""

    // 播放速度
    var sp: String = ""

    // 时间戳
    var ts: String = ""

    // 平台标识
    var p: String = ""

    // 用户id
    var u: String = ""

    // 内容类型，如 s_audio
    var c: String = ""

    // 内容ID
    var cc: String = ""

    // 时长（秒为单位）
    var d: String = ""

    // 页面标识
    var v: String = ""

    // 页面唯一标识
    var pg: String = ""

    // 上报序号
    var sq: String = ""
}
