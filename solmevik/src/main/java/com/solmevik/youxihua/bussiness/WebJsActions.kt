/*
 * Shows native bottom popups over a pooled WebView and reports the choice back to the page through
 * g_JsHandle. Both methods take the activity from the WebView's MutableContextWrapper, so the
 * WebView must come from WebViewPool or the cast throws. In the share popup, choices 0 and 1 go to
 * the page, 3 opens the report dialog and 4 opens the guide popup.
 */
package com.solmevik.youxihua.bussiness

import android.content.MutableContextWrapper
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.pop.CommonBottomSharePop1
import com.solmevik.commonbusiness.pop.commonBottomZhiNanPop
import com.solmevik.commonbusiness.pop.studycheck.StudyCheckPop
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.studyroom.StudyRoomApi2
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup

object WebJsActions {
    fun showSharePopup(
        activity: AppCompatActivity,
        webview: WebView,
        obj: JSONObject
    ) {
        lazy(ShareServiceProvider)
        val context = (webview.context as MutableContextWrapper).baseContext
        val pop = CommonBottomSharePop1(context)
        pop.jubao = false
        pop.onItemClick = {
            when (it) {
                0,1 -> {
                    // The index is quoted, so the page receives '0' or '1' as a string.
                    val js = "window.g_JsHandle.wantShare('$it')"
                    webview.evaluateJavascript(js) {
                    }
                }
                3 -> {
                    // getString throws JSONException when the page left out _resourceId or
                    // _resourceTitle, ending the click handler early.
                    val resourceId = obj.getString("_resourceId")
                    val resourceTitle = obj.getString("_resourceTitle")
                    CommonViewModel().reportEvent("click", "zhch_card_jubao", "" + resourceId)
                    ARouter.getInstance()
                        .build("/commonBusiness/ReportDialogActivity")
                        .with(
                        Bundle().putAnyToBundle("params_resource_id", resourceId)
                            .putAnyToBundle("params_resource_type", 811)
                            .putAnyToBundle(
                                "params_resource_title", resourceTitle
                            )
                    ).navigation()
                }
                4 -> {
                    val pop1 = commonBottomZhiNanPop(context)
                    XPopup.Builder(context).asCustom(pop1).show()
                }
                else -> {

                }
            }
        }
        XPopup.Builder(context).asCustom(pop).show();
    }

    fun showStudyCheckPopup(
        activity: AppCompatActivity,
        webview: WebView,
        _recommend: String,
        isdelete: String,
        _id: String
    ) {
        val context = (webview.context as MutableContextWrapper).baseContext
        val pop = StudyCheckPop(context, _recommend, isdelete)
        pop.onItemClick = {
            if (it == 2) {
                // For choice 2 the folder is deleted first; every choice, 2 included, is then
                // passed to StudyCheckPopCallbackk in Gson's JSON form, a bare number such as 2.
                StudyRoomApi2.studyRoomApi.delFolder(_id)
            }
            val json = Gson().toJson(it)
            webview.evaluateJavascript("window.g_JsHandle.StudyCheckPopCallbackk($json)") {
            }
        }
        XPopup.Builder(context).asCustom(pop).show()
    }

}
