package com.solmevik.commonbusiness.equi

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/**
 * A detail page's 标签 and 评分 (into [tagsAndRating], tags first) and 推荐资源 (into [recommend]) for
 * the resource [resourceId] of [type], as the e-book detail shows them.
 */
fun showTagsRatingAndRecommend(tagsAndRating: ViewGroup, recommend: ViewGroup, resourceId: Int, type: Int) {
    val context = tagsAndRating.context
    val biaoQianViewModel = BiaoQianViewModel(resourceId, type)
    tagsAndRating.addView(ComposeView(context).apply { setContent { BiaoQianView(biaoQianViewModel) } })
    val pingFenViewModel = PingFenViewModel(resourceId, type)
    tagsAndRating.addView(ComposeView(context).apply { setContent { PingFenView(pingFenViewModel) } })
    val recommendViewModel = ZiYuanTuiJianViewModel(resourceId, type)
    recommend.addView(ComposeView(context).apply { setContent { ZiYuanTuiJianView(recommendViewModel) } })
}
