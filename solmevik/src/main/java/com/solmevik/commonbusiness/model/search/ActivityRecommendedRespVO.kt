package com.solmevik.commonbusiness.model.search

/**
 * Every field has a default; h5Url starts empty rather than null, and only creator can be
 * reassigned later.
 */
data class ActivityRecommendedRespVO(
    val h5Url: String? = "",
    //创建人名
    var creator: String? = null,
    //是否常态化活动 0 否 1是
    val permanent: Int? = null,
    //活动结束时间
    val activityEndTime: String? = null,
    //活动facout id
    val activityId: Long? = null,
    //活动名称
    val activityName: String? = null,
    //活动状态详情
    //0：即将开始（未开始）
    //1：活动中（已开始未结束）
    //2：结束（已结束）
    //3：常态化（常态化活动）
    val activityStatusDetails: Int? = null,
    //活动类型ID  1线上 2 游学
    val activityTypeId: Int? = null,
    //主键
    val id: Long? = null,
    //图片链接
    val imgUrl: String? = null,
    //序号
    val serialNumber: Long? = null
)
