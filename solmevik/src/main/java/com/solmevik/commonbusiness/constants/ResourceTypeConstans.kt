package com.solmevik.commonbusiness.constants

/**
 * The resource types of the app's API: the number each resource carries (_resourceType,
 * resource_type), its name as the lists show it, and its alias, the key under which search and
 * study-room answers and the point and log calls name it.
 */
object ResourceTypeConstans {

    /** Type number to the name the lists show. */
    val typeStringMap: Map<Int, String> = mapOf(
        2 to "课程", 5 to "电子书", 10 to "百科", 11 to "期刊", 12 to "知识", 14 to "文章",
        21 to "专辑", 22 to "音频", 31 to "音频", 33 to "微课", 901 to "微专业"
    )

    /** Type number to its alias. */
    val typeAliasName: Map<Int, String> = mapOf(
        2 to "course", 5 to "ebook", 10 to "baike", 11 to "periodical", 12 to "knowledge",
        14 to "article", 21 to "album", 22 to "track", 31 to "audio"
    )

    /** Alias to type number, and alias to the name the lists show. */
    val typeAliasToResource: Map<String, Int> = typeAliasName.entries.associate { it.value to it.key }
    val typeAliasToName: Map<String, String> =
        typeAliasName.entries.associate { it.value to (typeStringMap[it.key] ?: "") }

    /** The order in which the search result filters list the types that an answer holds. */
    val searchTypeSort: List<String> =
        listOf("course", "article", "ebook", "knowledge", "baike", "periodical", "album", "track", "audio")

    /** Courses that open the public dialog instead of their page; none unless the app adds some. */
    val allCourseDialogId: MutableList<Any?> = mutableListOf()
}
