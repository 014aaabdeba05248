/*
 * Holds one user event as a flat, mutable record to be saved. It records where the event came from
 * (channel, client, host, ip, device model, network, version) and what happened (event, etype,
 * element, page, to). Five free-form text slots and five numeric slots leave their meaning to each
 * event. Every property has a default, so an instance can be built with no arguments and filled by
 * setters.
 */
package com.solmevik.commonbusiness.model

/**
 * clientType, userId, subtype, ts, type and uuid are non-null, and the rest default to null. The
 * time appears twice, as a nullable Long timestamp and as a String ts. Equality and copy cover all
 * 29 properties.
 */
data class AppUserEventSaveReqVO(
    /**
     * 渠道
     */
    var channel: String? = null,

    /**
     * 终端
     */
    var clientType: Long = 1,

    /**
     * 内容a
     */
    var contentA: String? = null,

    /**
     * 内容b
     */
    var contentB: String? = null,

    /**
     * 内容c
     */
    var contentC: String? = null,

    /**
     * 内容d
     */
    var contentD: String? = null,

    /**
     * 内容e
     */
    var contentE: String? = null,

    /**
     * 元素
     */
    var element: String? = null,

    /**
     * event类型
     */
    var etype: String? = null,

    /**
     * 事件类型
     */
    var event: String? = null,

    /**
     * 域名
     */
    var host: String? = null,

    /**
     * ip
     */
    var ip: String? = null,

    /**
     * 型号
     */
    var model: String? = null,

    /**
     * 姓名
     */
    var name: String? = null,

    /**
     * 网络类型
     */
    var net: String? = null,

    /**
     * 数值a
     */
    var numberA: Long? = null,

    /**
     * 数值b
     */
    var numberB: Long? = null,

    /**
     * 数值c
     */
    var numberC: Long? = null,

    /**
     * 数值d
     */
    var numberD: Long? = null,

    /**
     * 数值e
     */
    var numberE: Long? = null,

    /**
     * 页面
     */
    var page: String? = null,

    /**
     * 数据类型
     */
    var subtype: String = "",

    /**
     * 时间戳
     */
    var timestamp: Long? = null,

    /**
     * to页面
     */
    var to: String? = null,

    /**
     * 消息时间戳
     */
    var ts: String = "",

    /**
     * 消息类型
     */
    var type: String = "",

    /**
     * 用户id
     */
    var userId: Long = 0L,

    /**
     * uuid
     */
    var uuid: String = "",

    /**
     * 版本
     */
    var version: String? = null
)
