package com.solmevik.commonbusiness.constants

/**
 * Names used in the statistics events: each home tab's name by its position, and each resource
 * type's log point (the part before "#<resource id>").
 */
object LogEventConstants {

    @JvmField
    val navStringMap: Map<Int, String> = mapOf(0 to "发现", 1 to "资源", 2 to "学习室", 3 to "AI学习", 4 to "我的")

    /** The names the app's pages and the earlier app's logs give each type's element (COURSE#<id>, ...). */
    @JvmField
    val typeLogPointMap: Map<Int, String> = mapOf(
        2 to "COURSE", 5 to "EBOOK", 10 to "BAIKE", 11 to "PERIODICAL", 12 to "KNOWLEDGEPOINT", 14 to "ARTICLE",
        15 to "ZHUANTI", 17 to "ZHUANLAN", 20 to "MYSTUDYPLAN", 21 to "ALBUM", 22 to "TRACK", 77 to "FOLDER"
    )
}
