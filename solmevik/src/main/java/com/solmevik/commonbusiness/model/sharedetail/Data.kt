/*
 * Payload of CommonRecommendedVO: four nullable item lists, where an absent list stays null rather
 * than empty.
 */
package com.solmevik.commonbusiness.model.sharedetail

data class Data(
        val articleRecommendedVO: List<ArticleRecommendedVO>? = null,
        val audioRecommendedVO: List<AudioRecommendedVO>? = null,
        val courseRecommendedVO: List<CourseVO>? = null,
        val eBookRecommendedVO: List<EBookRecommendedVO>? = null
)
