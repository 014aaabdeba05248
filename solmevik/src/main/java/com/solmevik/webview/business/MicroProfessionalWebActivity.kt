/*
 * Shows a resource page in the inherited web view and adds a share button to the title bar when
 * the share detail allows sharing. Share details are requested through shareViewModel and bound to
 * the title bar by bindShareDetail, whose click handler passes them on to share. An app-wide
 * lifecycle callback is registered in onCreate and removed in onDestroy. It sets needRefresh when
 * any BaseResourceWebviewActivity is created, and the next onResume then tells the web controller
 * to refresh.
 */
package com.solmevik.webview.business

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.context.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.setVisible
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import app.resources5.ResourceIds2

@Route(path = "/web/microProfessionalWebactivity")
class MicroProfessionalWebActivity : BaseResourceWebviewActivity() {

    var needRefresh = false

    override fun requestShareDetail(resourceId: String) {

        shareViewModel.getShareDetail(resourceType4.toString(),resourceId)

        shareViewModel.getShareDetailLiveData().observe(this){
            bindShareDetail(it)
        }

    }

    lateinit var callBack: Application.ActivityLifecycleCallbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callBack = object :Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Another resource web page opened from here sets the flag, so returning to this
                // page triggers the refresh in onResume.
                if (activity is BaseResourceWebviewActivity){
                    needRefresh = true
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        }

        AppUtils.instance.findApplication()?.registerActivityLifecycleCallbacks(callBack)
    }

    override fun onDestroy() {
        super.onDestroy()

        AppUtils.instance.findApplication()?.unregisterActivityLifecycleCallbacks(callBack)
    }
    private fun bindShareDetail(model: ShareDetailModel) {

        binding.titleLayout.ib_right_second?.let {
            it.setVisible(false)
        }

        //        获取分享详情信息，如果则显示，没有就不显示分享按钮
        if ("0" == model.share_status) {
            binding.titleLayout
                .setRightFirstIconRes(ResourceIds2.common_ic_title_right_menu)
            if (model.share_picture.isNullOrBlank()) {
                model.share_picture = "https://static.courses.example/img/iv_share.png"
            }

            binding.titleLayout.setOnRightIconClickListener{
                onShareClick(model, it)
            }
        }
    }

    private fun onShareClick(model: ShareDetailModel, v: View) {

        // Uses weixin_url first and falls back to share_link only when weixin_url is null or
        // empty.
        val shareUrl = if (TextUtils.isEmpty(model.weixin_url)) {
            model.share_link
        } else {
            model.weixin_url
        }

        val shareThumbImg = model.share_picture

        if (shareThumbImg != null) {
            share(
                model.share_title,
                model.share_desc,
                shareUrl,
                shareThumbImg
            )
        }
    }

    override fun onResume() {
        super.onResume()

        if (needRefresh){
            // Passes the string "appRefresh()" to the controller's onLoadError, then clears the
            // flag so each creation triggers one refresh.
            wrapper.getController().onLoadError("appRefresh()",null)
            needRefresh = false
        }
    }
}
