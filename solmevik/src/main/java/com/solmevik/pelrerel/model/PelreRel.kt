package com.solmevik.pelrerel.model

/**
 * A micro-knowledge page: its detail (pictures, colour, titles, description, like state) and its
 * statistics (learners, test takers, medals, certificates, likes, shares, the medal earned).
 */
data class PelreRel(
    val id: String = "",
    val title: String = "",
    val pic: String = "",
    val head_pic: String = "",
    val page_pic: String = "",
    val color: String? = null,
    val des: String = "",
    val list_tag: Int = 0,
    val like_status: Boolean = false,
    val config: Config? = null,
    val click_num: Int = 0,
    val exam_num: Int = 0,
    val medal_num: Int = 0,
    val certificate_num: Int = 0,
    val like_num: Int = 0,
    val share_num: Int = 0,
    val medal_link: String = ""
) {
    /** The page's own section titles; an empty one keeps the page's default. */
    data class Config(
        val des_title: String? = null,
        val detail_title: String? = null,
        val exam_title: String? = null
    )
}
