package com.solmevik.statistics.model

/**
 * 视频播放打点事件，不要随意修改字段
 */
class VideoLogBean {
    /**
     * 视频时长
     */
    var videoLen: String = ""

    /**
     * 字幕
     */
    var subtitle: String = ""

    /**
     * 开始播放位置
     */
    var startPos: String = ""

    /**
     * 拖动开始视频流id
     */
    var startVid: String = ""

    /**
     * 拖动结束视频流id
     */
    var endVid: String = ""

    /**
     * 拖动结束位置
     */
    var endPos: String = ""

    /**
     * 字幕类型
     */
    var subtitles: String = ""

    /**
     * 清晰度
     */
    var definition: String = ""

    /**
     * 播放速率
     */
    var speed: String = ""

    /**
     * 视频分类
     */
    var category: String = ""
}
