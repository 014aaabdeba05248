/*
 * Holds one tracking log record: event fields start empty for the caller to fill in, while the
 * user, channel, network, device and version values are read once when the object is constructed.
 */
package com.solmevik.statistics.model

import app.version.DeviceUtils
import app.version.NetworkUtils2
import com.solmevik.commonbusiness.constants.ChannelConstants
import app.user.UserManager

/**
 * 日志实体类，不要随意修改字段
 */
class LogBean : Cloneable {
    /**
     * 埋点页面ID
     */
    var page = ""

    /**
     * 点击按钮ID
     */
    var to = ""

    /**
     * 点击事件ID
     */
    var event = ""

    /**
     * 点击事件类型
     */
    var etype = ""

    /**
     * 组件ID
     */
    var element = ""

    /**
     * 组件名称
     */
    var name = ""

    /**
     * 用户ID
     */
    var uid = UserManager.getUserId()

    /**
     * App渠道号
     */
    var channel = ChannelConstants.channelName

    /**
     * 接入方式
     */
    var net: String

    /**
     * 客户端IP地址
     */
    var ip: String

    /**
     * 客户端标识
     */
    var host: String

    /**
     * 设备型号
     */
    var model: String

    /**
     * 日志记录时间
     */
    var timestamp: Long

    /**
     * App版本号
     */
    var version: String

    /**
     * Copies through Object.clone, so no initializer or init block runs again and the copy keeps
     * the original timestamp and captured network values.
     */
    public override fun clone(): LogBean {
        return super.clone() as LogBean
    }

    /**
     * Runs after the uid and channel initializers above, because Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    init {
        net = NetworkUtils2.getNetworkType()
        ip = NetworkUtils2.getLocalIpAddress()
        host = "android"
        model = DeviceUtils.getDeviceModel()
        timestamp = System.currentTimeMillis()
        version = DeviceUtils.getAppVersionName()
    }
}
