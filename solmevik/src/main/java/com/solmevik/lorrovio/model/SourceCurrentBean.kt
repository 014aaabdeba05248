package com.solmevik.lorrovio.model

import java.io.Serializable

/***
 *
 * 今日登陆签到结果
 ***/
data class SourceCurrentBean(
    var has_checkin_activity: Int = 0,//是否存在可参加的打卡活动
    var checkin_activity_status: Int = 0//打卡活动状态
) : Serializable
