/*
 * Records a share and rewards the user for it. addShareScore first issues a tracking event that
 * carries the user id and share type. It then requests the share score with an optional share_type
 * body. On a reply it logs an event and shows a toast for a failed share. It then picks one popup.
 * A medal popup wins when share_count hits one of the milestone counts. Otherwise a score popup
 * appears for a successful share that earned points. Both popups open through postDelayed, one
 * second later. Because the branches are exclusive, a milestone share never shows the score popup,
 * even when points were earned.
 */
package com.solmevik.commonbusiness.utils.share

import android.content.Context
import app.schedulers.RxSchedulers
import app.util.RequestBodies
import com.solmevik.common.ktextends.runOnMainThreadDelayed
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.ShareScoreResponse
import com.solmevik.commonbusiness.model.my.CommitEventRequest
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.pop.IncreaseScorePop
import com.solmevik.commonbusiness.pop.lorrovio.MedalPop
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import org.json.JSONObject
import app.user.UserManager
import com.lxj.xpopup.XPopup

class ShareScoreUtil {

    companion object {

        fun addShareScore(context: Context, shareType: String) {
            // 分享次数达到这些数目时可获得勋章
            val integers =
                arrayOf(2, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000, 2000, 3000)
            val rawJsonBody = JSONObject()
            // An empty shareType sends an empty JSON object rather than an empty share_type value.
            if (shareType.isNotEmpty()) {
                rawJsonBody.put("share_type", shareType)
            }

            //埋点
            val commonApi = ApiService.getEQRetrofit().create(CommonApi::class.java)
            val commitEventModel = CommitEventRequest()
            val userIdStr = UserManager.getUserId()
            // A blank user id becomes 0. A non-numeric id would make toLong throw a
            // NumberFormatException.
            commitEventModel.userId = if (!userIdStr.isBlank()) userIdStr.toLong() else 0L

            commitEventModel.behaviorCode = "share"
            commitEventModel.targetType = shareType
            commitEventModel.targetId = ""
            commitEventModel.otherInfo = ""
            // The call's result is not used here. The tracking call is issued before the score
            // request and does not depend on it.
            commonApi.postCommitEvent(commitEventModel)

            HttpService.commonApi.getShareScore(RequestBodies.factory.fromJson(rawJsonBody))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseObserver<ShareScoreResponse?>(context) {
                    override fun onResult(response: ShareScoreResponse?) {
                        if (response == null) {
                            return
                        }
                        // This logs on every non-null reply, whether the share succeeded or not.
                        CommonViewModel().addEQLogEvent("action", "share", shareType)
                        val score = response.share_code
                        val msg = response.share_message
                        // A share_code of 0 with a message shows a toast but does not return, so
                        // the medal check below still runs.
                        if (score == 0 && msg != null) {
                            // 分享未成功 toast弹框
                            showToast(message = msg)
                        }
                        // 2. 分享成功，且为每个指定数目时，弹出分享勋章获取框
                        val share_medal_img: String? =
                            response.share_medal_img
                        var medalGiven = false
                        // Checks share_count against every milestone. A count of 50 sets the flag
                        // and a count of 51 does not.
                        for (i in integers) {
                            if (i == response.share_count) {
                                medalGiven = true
                            }
                        }

                        if (medalGiven) {
                            // Here a count of 10 with an empty image shows nothing, and the
                            // else-if also skips the score popup.
                            if ((score == 0 || score == 1) && share_medal_img != null && share_medal_img.isNotEmpty()) {
                                // 获得勋章
                                postDelayed {
                                    XPopup.Builder(
                                        context
                                    ).asCustom(MedalPop(context, share_medal_img)).show()
                                }
                            }
                        } else if (score == 1 && response.share_score > 0) {
                            // 3. 本次分享成功，且未获得勋章
                            postDelayed {
                                //弹窗提醒分享获得积分
                                XPopup.Builder(
                                    context
                                ).asCustom(IncreaseScorePop(context, response.share_score, 0)).show()
                            }
                        }
                    }
                })
        }

        /**
         * Defers the popup by 1000 ms through runOnMainThreadDelayed, so that it opens after any
         * toast from the same reply.
         */
        fun postDelayed(function: () -> Unit) {
            runOnMainThreadDelayed(1000) {
                function()
            }
        }
    }
}
