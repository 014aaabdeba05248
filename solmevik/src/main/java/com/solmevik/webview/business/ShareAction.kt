/*
 * Share callback that gathers title, description, link and picture from the activity's shareDetail
 * and passes them to the activity's share.
 */
package com.solmevik.webview.business

import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel

class ShareAction(private val activity: RecommendResourceWebViewActivityOld) : Function0<Unit> {
    override fun invoke() {
        // 优先使用微信链接，没有则使用分享链接
        val shareDetail: ShareDetailModel? = activity.shareDetail
        // Uses weixin_url when it is non-empty, otherwise share_link. An empty link is passed when
        // neither is present.
        val url = if (shareDetail?.weixin_url?.isNotEmpty() == true) activity.shareDetail?.weixin_url
        else activity.shareDetail?.share_link
        // Without a share picture, or without shareDetail, the method returns and nothing is
        // shared.
        val imgUrl = activity.shareDetail?.share_picture ?: return
        activity.apply {
            val title = shareDetail?.share_title ?: ""
            val desc = shareDetail?.share_desc ?: ""
            share(title, desc, url ?: "", imgUrl)
        }
    }
}
