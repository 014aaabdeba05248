/*
 * Holds id, numeric type, title, press and URL for entries in Data.courseRecommendedVO.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class CourseVO(
        val id: Long? = null,
        val press: String? = null,
        val title: String? = null,
        val type: Long? = null,
        val url: String? = null
)
