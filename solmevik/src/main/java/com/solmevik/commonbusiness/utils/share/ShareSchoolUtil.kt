/*
 * Sends a share of a resource to the server and shows the outcome to the user. The companion's
 * postSchoolShare builds a JSON body with the resource type, id and optional extra data, posts it,
 * and checks the reply in steps. A null reply is ignored. A code other than 1 shows the server
 * message. A score other than 1 shows a message. Only a score of 1 opens the score popup.
 * PostSchoolShareObserver repeats the same checks as a standalone observer, and its context must
 * be set before a reply reaches the popup step.
 */
package com.solmevik.commonbusiness.utils.share

import android.content.Context
import android.text.TextUtils
import app.schedulers.RxSchedulers
import app.util.RequestBodies
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.ShareScoreResponse
import com.solmevik.commonbusiness.pop.IncreaseScorePop
import org.json.JSONObject
import com.lxj.xpopup.XPopup

class ShareSchoolUtil {

    companion object {

        fun postSchoolShare(context: Context, resourceType: String, resourceId: String, otherData: String?) {
            val rawJsonBody = JSONObject()
            rawJsonBody.put("resource_type", resourceType)
            rawJsonBody.put("resource_id", resourceId)
            // Under org.json, putting a null value removes the key, so a null otherData leaves
            // other_data out of the body entirely.
            rawJsonBody.put("other_data", otherData)

            HttpService.commonApi.postSchoolShare(RequestBodies.factory.fromJson(rawJsonBody))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : BaseObserver<ShareScoreResponse?>(context) {
                    override fun onResult(response: ShareScoreResponse?) {
                        if (response == null) {
                            return
                        }
                        // Code 1 is the only success value; any other code ends here after the
                        // server message is shown.
                        if (response.code != 1) {
                            showToast(message = response.message)
                            //弱提示 分享失败
                            return
                        }

                        // The toast joins message and share_message with no separator, so "A" and
                        // "B" give "AB"; an empty or null share_message leaves the message alone.
                        if (response.score != 1) {
                            val message = response.message
                            showToast(
                                message = "${
                                    if (!TextUtils.isEmpty(response.share_message)) message + response.share_message
                                    else message
                                }"
                            )
                            return
                        }
                        // Reached only when score equals 1, so the popup is always built with a
                        // score of 1.
                        XPopup.Builder(context)
                            .asCustom(IncreaseScorePop(context, response.score, 0))
                            .show()
                    }
                })
        }
    }

    /**
     * The protected constructor means only a subclass can create this observer, and the null
     * passed to BaseObserver means it carries no context of its own.
     */
    class PostSchoolShareObserver protected constructor() : BaseObserver<ShareScoreResponse?>(null) {

        /**
         * Must be assigned before a reply with code 1 and score 1 arrives, or reading it in
         * onResult throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        override fun onResult(response: ShareScoreResponse?) {
            if (response == null) {
                return
            }
            if (response.code != 1) {
                showToast(message = response.message)
                //弱提示 分享失败
                return
            }

            if (response.score != 1) {
                // This appends share_message without the emptiness check that the companion path
                // applies.
                showToast(message = response.message + response.share_message)
                return
            }
            XPopup.Builder(context)
                .asCustom(IncreaseScorePop(context, response.score, 0))
                .show()
        }
    }
}
