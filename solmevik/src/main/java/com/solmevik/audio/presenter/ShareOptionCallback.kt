/*
 * Turns a chosen share type into a share action. The school type posts through ShareSchoolUtil;
 * every other type builds ShareParams from the share detail model and the given URL, then passes
 * them to the share service with a "share_track" tag.
 */
package com.solmevik.audio.presenter

import android.app.Activity
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.commonbusiness.utils.share.ShareSchoolUtil

/**
 * Implements (Int) -> Unit, so an instance can be handed straight to CommonBottomSharePop as its
 * option callback.
 */
internal class ShareOptionCallback(private val activity: Activity, private val shareDetailModel: ShareDetailModel, private val targetUrl: String) : (Int) -> Unit {
    override operator fun invoke(type: Int) {
        // Type 2 goes to the school share; every other type is passed to setType unchanged.
        if (type == 2)
            // Null source type or id is sent as an empty string rather than skipping the post.
            ShareSchoolUtil.postSchoolShare(activity, shareDetailModel.source_type.orEmpty(), shareDetailModel.source_id.orEmpty(), shareDetailModel.share_picture)
        else {
            // The !! throws NullPointerException if the service lookup returns null.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ShareSrevice::class.java)!!.shareAddScore("share_track", activity,  ShareParams()
                    .setType(type)
                    .setImageUrl(targetUrl)
                    .setTitle(shareDetailModel.share_title.orEmpty())
                    .setMessage(shareDetailModel.share_desc.orEmpty())
                    .setWebUrl(shareDetailModel.share_picture.orEmpty()).build())
        }
    }
}
