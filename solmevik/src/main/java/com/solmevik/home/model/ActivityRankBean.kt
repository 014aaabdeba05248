package com.solmevik.home.model

/**
 * All fields are nullable; only h5Url defaults to an empty string, the rest to null.
 */
data class ActivityRankBean(
    //活动H5，全路径
    val h5Url: String? = "",
    //活动名称
    val activityName: String? = null,
    //活动类型
    val activityType: Int? = null,
    //结束时间
    val endTime: String? = null,
    val id: Long? = null,
    //活动图片
    val imgUrl: String? = null,
    //是否永久活动
    val permanent: Int? = null,
    //参与人数
    val joinCount: Long? = null,
    //发起人
    val promoterName: String? = null,
    //开始时间
    val startTime: String? = null
)
