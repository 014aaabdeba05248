/*
 * One activity entry; all three strings are required and have no defaults.
 */
package com.solmevik.home.model

data class ActivityRank(
    //活动H5，全路径
    var activity_url: String,
    //活动名称
    var name: String,
    //活动图片
    var img: String,

)
