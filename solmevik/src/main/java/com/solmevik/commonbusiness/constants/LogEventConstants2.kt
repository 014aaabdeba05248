package com.solmevik.commonbusiness.constants

/**
 * Names used in the statistics events: each home tab's name by its position, and each resource
 * type's log point (the part before "#<resource id>").
 */
object LogEventConstants2 {

    @JvmField
    val navStringMap: Map<Int, String> = mapOf(0 to "发现", 1 to "资源", 2 to "学习室", 3 to "AI学习", 4 to "我的")

    @JvmField
    val typeLogPointMap: Map<Int, String> = HashMap()
}
