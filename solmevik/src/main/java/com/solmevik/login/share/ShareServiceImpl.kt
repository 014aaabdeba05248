/*
 * Exposes ShareManager through the ShareSrevice route at /login/shareService and creates a new
 * ShareManager for every call. shareAddScore wraps the caller's callback: on result 1 it awards
 * points through ShareScoreUtil, otherwise it shows the failure toast, and in both cases it then
 * forwards the result.
 */
package com.solmevik.login.share

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.commonbusiness.utils.share.ShareScoreUtil
import com.solmevik.login.StringResources

@Route(path = "/login/shareService")
class ShareServiceImpl : ShareSrevice {

    override fun share(activity: Activity, builder: ShareParams, shareCallback: ((Int) -> Unit)?) {
        ShareManager().share(activity,builder,shareCallback)
    }
    //分享+积分逻辑
    override fun shareAddScore(shareType:String,activity: Activity, builder: ShareParams, shareAddScoreCallBack: ((Int) -> Unit)?) {
        ShareManager().share(activity,builder
        ) { shareResult ->
            if (shareResult==1){
                //积分
                ShareScoreUtil.addShareScore(activity,shareType)
            }else{
                showToast(activity.resources.getString(StringResources.toast_get_app_share_faile))
            }
            // The caller's callback may be null, and then only the scoring or the toast happens.
            shareAddScoreCallBack?.invoke(shareResult)
        }
    }
}
