/*
 * Carries messages from a web page's script to native Android actions and sends some results back.
 * Script calls handle with a JSON string, and handle posts it to the main looper. There
 * handleMessage reads the string's "type" field and runs one action: asking for permissions,
 * routing through ARouter, sharing, styling the status bar, changing login state or opening a
 * resource. Several actions answer the page by calling functions on window.g_JsHandle through
 * evaluateJavascript on the same web view. Every action needs the web view's context to be a
 * MutableContextWrapper whose base context is an AppCompatActivity; otherwise the message is
 * dropped.
 */
package com.solmevik.youxihua

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.user.UserManager

import app.version.PackageUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.lorrovio.LorroVio
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.ShareSelectTextService
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.ImageSaveUtils
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.course.viewmodel.CourseDetailViewModel
import com.solmevik.ebook.viewmodel.EbookViewModel
import com.solmevik.statistics.StatisticsTracker
import com.solmevik.youxihua.bussiness.WebJsActions

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import permission.PermissionHelper

/**
 * The held web view serves two roles: its context gives the host activity, and its
 * evaluateJavascript carries results back to the page.
 */
class JsObject(w: WebView) {
    var webView: WebView
    /**
     * Resolved through ARouter on first use. The cast is non-null, so the first access throws if
     * the route yields null or another type.
     */
    val shareService by lazy {
        ARouter.getInstance().build("/login/shareService")
            .navigation() as ShareSrevice
    }

    init {
        webView = w
    }

    @JavascriptInterface
    fun handle(json: String) {
        Handler(Looper.getMainLooper()).post { handleMessage(json, this) }
    }

    /**
     * Keys read with getString, getInt or getJSONObject are required. A missing or mistyped key
     * throws JSONException inside the posted block, and the rest of that branch does not run.
     */
    private fun handleMessage(json: String, jsObject: JsObject) {
        val jsonObject = JSONObject(json)
        val type = jsonObject.getString("type")
        val webView = jsObject.webView
        // Give up when the web view is no longer hosted by an activity
        val activity = try {
            (jsObject.webView.context as MutableContextWrapper)
                .baseContext as AppCompatActivity
        } catch (e: Exception) {
            return
        }
        when (type) {
            "grantPermission" -> {
                // ps is an array of Android permission names, and reqId is optional, defaulting to
                // an empty string.
                val ps = jsonObject.getJSONArray("ps")
                val reqId = if (jsonObject.has("reqId")) jsonObject.getString("reqId") else ""
                // The request id is stored before checking. Later, the page gets a callback only
                // when getTempPath returns a non-empty value, so an empty reqId never receives
                // permissionGrantResult.
                setTempPath(reqId)
                val checkPermission = mutableListOf<String>()
                // Filters down to the permissions still missing. For example, ps =
                // [READ_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO] with the camera already granted
                // leaves checkPermission = [RECORD_AUDIO].
                for (i in 0 until ps.length()) {
                    val permission = ps.getString(i)
                    permission?.let {
                        // READ_EXTERNAL_STORAGE is always skipped, so it can never reach
                        // checkPermission.
                        if (it != Manifest.permission.READ_EXTERNAL_STORAGE) {
                            if (!ImagePicker.needWriteStoragePermission() && it == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                                // return@let leaves only the lambda for this entry, so the loop
                                // goes on to the next permission, like continue.
                                return@let
                            }
                            val checkSelfPermission = ContextCompat.checkSelfPermission(activity, it)
                            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                checkPermission.add(it)
                            }
                        }
                    }
                }
                // When nothing is missing, the page is told true at once and the stored id is
                // cleared, so a repeated request is not answered twice.
                if (checkPermission.isEmpty()) {
                    if (!TextUtils.isEmpty(getTempPath())) {
                        webView.evaluateJavascript(
                            "window.g_JsHandle.permissionGrantResult('$reqId',true)",
                            null
                        )
                        setTempPath(null)
                    }
                    return
                }
                var tip = ""
                //存储权限是说明
                if (checkPermission.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || checkPermission.contains(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    tip += "为了访问图库、存储信息、下载文件、分享内容等, " +
                            "我们需要申请您设备的存储权限\n"
                }
                // The explanation is built from one line per category found. If only other
                // permissions are missing, the dialog message is empty.
                if (checkPermission.contains(Manifest.permission.CAMERA)) {
                    tip += "为了使用修改头像、上传图片、视频会议等功能, " +
                            "我们需要申请您设备的相机\n"
                }
                if (checkPermission.contains(Manifest.permission.RECORD_AUDIO)) {
                    tip += "为了使用提交录音等功能, " +
                            "我们需要申请您设备的麦克风\n"
                }
                // The dialog has only a confirm button, and the system request starts only when it
                // is tapped. The result goes to the activity's permission callback with request
                // code 10000, not back through this branch.
                AlertDialog.Builder(activity)
                    .setTitle("授权")
                    .setMessage(tip)
                    .setPositiveButton("确认") { dialog, which ->
                        ActivityCompat.requestPermissions(
                            activity, checkPermission.toTypedArray(),
                            10000
                        )
                    }
                    .show()
            }
            "openLink" -> {
                // Both keys are required; routeByCode decides what the code and URL lead to.
                val _code = jsonObject.getString("_code")
                val url = jsonObject.getString("_url")
                routeByCode(_code, url)
            }
            "wxebooktext" -> {
                //图书内容分享
                val content = jsonObject.getString("content")
                val title = jsonObject.getString("title")

                // The numeric resource_type is passed through unchanged to the share service.
                val param = JSONObject()
                param.put("wxebooktext", 1)
                param.put("title", title)
                param.put("content", content)
                param.put("resource_type", 26)

                val shareSelectText = ARouter.getInstance()
                    .navigation(ShareSelectTextService::class.java)
                // Safe call: if ARouter finds no ShareSelectTextService, nothing is shared. The
                // completion lambda is empty, so the page gets no answer.
                shareSelectText?.shareSelectText(activity, param) {

                }
            }
            "setstatubarcolor" -> {
                val color = jsonObject.getString("color")
                // A color of "1" sets the light-status-bar flag, which asks for dark status bar
                // icons. Any other value clears only that bit and keeps the other system UI flags.
                if (color == "1") {
                    activity.window.decorView.systemUiVisibility =
                        (
                            activity.window.decorView
                                .systemUiVisibility
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            )
                } else {
                    activity.window.decorView.systemUiVisibility =
                        (
                            activity.window.decorView
                                .systemUiVisibility
                                and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                            )
                }
            }
            "resetrootpage" -> {

            }
            "goImgShare" -> {
                val sit = jsonObject.getString("sit")
                // sit must be an integer string, or toInt throws NumberFormatException; its value
                // becomes the share type.
                val onOff = sit.toInt()
                val base64 = jsonObject.getString("base64")
                // Only data URLs are handled, and anything else is ignored without an answer.
                // Splitting on the comma puts the payload after "data:image/png;base64," in
                // data[1].
                if (base64.startsWith("data:image")) {
                    val data = base64.split(",")
                    val bytes = Base64.decode(data[1], Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    val share = ShareParams().setType(onOff).setTitle("")
                        .setMessage("")
                        .setImageBitmap(bitmap)
                        .build()
                    shareService.share(
                        activity, share
                    ) {}
                }
            }
            "epubofflinesave" -> {
                val ebookid = jsonObject.getString("ebookid")
                val chapterHref = jsonObject.getString("chapterHref")
                // The JSON keys are camelCase (chapterTotal, readTime), while the local names are
                // lower case. progress is read as a double and the others as ints.
                val progress = jsonObject.getDouble("progress")
                val chaptertotal = jsonObject.getInt("chapterTotal")
                val readtime = jsonObject.getInt("readTime")
                saveEpubOffline(
                    ebookid,
                    chapterHref,
                    progress,
                    chaptertotal,
                    readtime
                )
            }
            "openCardPopup" -> {
                // The whole message object is passed on, so the popup reads its own fields.
                WebJsActions.showSharePopup(activity, webView, jsonObject)
            }
            "openCheckPopup" -> {
                val _recommend = jsonObject.getString("_recommend")
                val _id = jsonObject.getString("_id")
                val isdelete = jsonObject.getString("isdelete")
                WebJsActions.showStudyCheckPopup(activity, webView, _recommend, isdelete, _id)
            }
            "imgurltobase64" -> {
                val url = jsonObject.getString("url")
                // The web view is passed along so the converted result can be delivered to that
                // page.
                imageUrlToBase64(url, webView)
            }
            "XinyuTurn" -> {
                val _resourceId = jsonObject.getString("_resourceId")
                val _xinyuId = jsonObject.getString("_xinyuId")
                // The chapter flag is sent as the string "true", not as a boolean extra.
                ARouter.getInstance()
                    .build("/ebook/ebookDetailActivity")
                    .withString("params_ebook_id", _resourceId)
                    .withString("params_bool_zj", "true")
                    .withString("params_zj_id", _xinyuId)
                    .navigation()


            }
            "openStudyQingdan" -> {
                val url = jsonObject.getString("url")
                val _resourceType = jsonObject.getString("_resourceType")
                val _resourceId = jsonObject.getString("_resourceId")
                val param = JSONObject()
                param.put("url", url)
                param.put("resource_type", _resourceType)
                param.put("other_resource_id", _resourceId)
                // Safe call: the add-to-study-room pop appears only when StudyRoomService
                // resolves. Its completion lambda is empty.
                ARouter.getInstance().navigation(StudyRoomService::class.java)
                    ?.showAddToStudyRoomPop(
                        activity, param
                    ) {

                    }
            }
            "setArouter" -> {
                // The route path comes straight from the page, so the page chooses which screen
                // opens.
                val path = jsonObject.getString("path")
                val param = jsonObject.getJSONObject("param")
                val objMaps = hashMapOf<String, Any>()
                val keys = param.keys()
                val bundle: Bundle = Bundle()
                // Each value keeps its JSON-side type (String, Integer, Boolean, nested JSONObject
                // and so on) when handed to putAnyToBundle.
                while (keys.hasNext()) {
                    val next = keys.next()
                    val value = param.get(next)
                    objMaps[next] = value
                    bundle.putAnyToBundle(next, value)
                }
                ARouter.getInstance().build(path)
                    .with(bundle)
                    .navigation()
            }
            "getRunning3rdApp" -> {
                val list = PackageUtils.getInstalledUserPackages()
                val jsonString = Gson().toJson(list)
                // The serialized package list is embedded in a JavaScript template literal and
                // passed to getRunning3rdAppCallback.
                webView.evaluateJavascript(
                    "window.g_JsHandle.getRunning3rdAppCallback(`$jsonString`)"
                ) {

                }
            }
            "uploadPictrue" -> {
                // The checker is set before the check so that checkPermissionsAndOpen works with a
                // helper bound to this activity.
                setPermissionChecker(PermissionHelper(activity))
                checkPermissionsAndOpen(activity, webView)
            }
            "relogin" -> {
                // Token and session are blanked here, unlike logout, which only clears user info.
                UserManager.clearUserInfo()
                UserManager.setToken("")
                UserManager.setSessionId("")

                // Pages whose web view carries that fixed tag stay open. Any other page finishes
                // its activity.
                if (webView.tag != "广场") {
                    activity.finish()
                }
                // The prohibited flag makes this block run once. Later relogin messages only clear
                // credentials and do not post a second logout event until something resets the
                // flag.
                if (!BaseRepository.isLoginProhibited()) {
                    BaseRepository.setLoginProhibited(true)
                    UserManager.clearUserInfo()
                    ResourceNavigator.resetState()
                    EventBus.getDefault()
                        .post(
                            UserLoginStateEvent(
                                null
                            )
                        )

                }
            }
            "wxshare" -> {
                // The non-null assertion throws if the wrapper has no base context, even though
                // the activity lookup above succeeded.
                val context = (webView.context as MutableContextWrapper).baseContext!!
                val convertView = CommonBottomSharePop(context)
                // The fields are read only when a share item is tapped, so a missing key fails at
                // tap time, not when the popup opens.
                convertView.setOnItemClick { shareType ->
                    val title = jsonObject.getString("title")
                    val content = jsonObject.getString("content")
                    val url = jsonObject.getString("url")
                    val thumbmailurl = jsonObject.optString("thumbmailurl", "")
                    val share = ShareParams().setType(shareType).setTitle(title)
                        .setMessage(content).setImageUrl(thumbmailurl).setWebUrl(url)
                        .build()
                    // The page's shareCallback runs when the share service invokes this
                    // completion.
                    shareService.share(
                        activity, share
                    ) {
                        webView.evaluateJavascript("window.g_JsHandle.shareCallback()") {

                        }
                    }
                    // A title containing that fixed phrase also triggers shareAddScore, whose
                    // completion calls shareCallback again, so the page may be called back twice.
                    if (title.contains("进阶地图")) {
                        ARouter.getInstance()
                            .navigation(ShareSrevice::class.java)
                            .shareAddScore("share_knowledge_map", activity, share) {
                                webView.evaluateJavascript("window.g_JsHandle.shareCallback()") {

                                }
                            }
                    }
                }
                XPopup.Builder(context)
                    .asCustom(convertView)
                    .show()
            }
            "ResourceTurn" -> {
                val _resourceId = jsonObject.getString("_resourceId")
                val _resourceType = jsonObject.getInt("_resourceType")
                val _resourceStatus = jsonObject.getInt("_resourceStatus")
                val _other = jsonObject.getJSONObject("_other")
                val hashMap = hashMapOf<String, String>()
                // The non-null assertion throws when the web view has no URL yet.
                val url = webView.url!!
                hashMap["act_from_type"] = url.split("#").last().split("?").first()
                val keyIterator = _other.keys()
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next()
                    // Every _other value is stringified. An _other key named act_from_type
                    // overwrites the derived value, because it is put afterwards.
                    val value = _other.get(key).toString()
                    hashMap.put(key, value)
                }
                ResourceNavigator.navigateTo(object : ResourceInfo2 {
                    override val _resourceId: String = _resourceId
                    override val _resourceType: Int = _resourceType
                    override val _resourceStatus: Int = _resourceStatus
                    override val _other: Map<String, String> = hashMap
                })
            }
            "backpress" -> {
                // Web history is used first, and the activity closes only when no earlier page
                // remains.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity.finish()
                }
            }
            "logout" -> {
                // Only user info is cleared and the event is posted. The token, session and
                // activity are left as they are.
                UserManager.clearUserInfo()
                EventBus.getDefault().post(UserLoginStateEvent(null))
            }
            "focusSearch" -> {
                webView.requestFocus()
                val im =
                    webView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard as a soft request, so the system may decline
                // it.
                im.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT)
            }
            "pushlocal" -> {
                val path = jsonObject.getString("path")
                // Opens another instance of this web activity, which receives the page path as the
                // "path" extra.
                val intent = Intent(webView.context, YouXiHuaActivity::class.java)
                intent.putExtra("path", path)
                activity.startActivity(intent)
            }
            "toMoreList" -> {
                val num = jsonObject.getString("_num")
                val keyword = jsonObject.getString("_keyword")
                val isVague = jsonObject.getString("_isVague")
                var type = jsonObject.getString("_type")
                // _type must be numeric, or toInt throws. The other three values are passed on as
                // strings.
                ARouter.getInstance()
                    .build("/search/searchlistActivity")
                    .withInt("type", type.toInt())
                    .withString("num", num)
                    .withString("word", keyword)
                    .withString("isVague", isVague)
                    .navigation()
            }
            "jubao" -> {
                val _resourceId = jsonObject.getString("_resourceId")
                val _resourceTitle = jsonObject.getString("_resourceTitle")

                // The click is logged before the report screen opens.
                CommonViewModel().addEQLogEvent("click", "zhch_card_jubao", "" + _resourceId)

                // The resource type is a fixed number, not read from the page.
                val data = Bundle()
                    .putAnyToBundle("params_resource_id", _resourceId)
                    .putAnyToBundle("params_resource_type", 811)
                    .putAnyToBundle("params_resource_title", _resourceTitle)

                ARouter.getInstance()
                    .build("/commonBusiness/ReportDialogActivity")
                    .with(data)
                    .navigation()

            }
            "loaded" -> {

            }
            "savePicture" -> {
                val base64 = jsonObject.getString("base64")
                // The string is handed over unchanged, whether or not it carries a data-URL
                // prefix.
                ImageSaveUtils.saveBase64Image(activity, base64)
            }
            "secretScreen" -> {
                val flag = jsonObject.getString("flag")
                // Only "1" acts. Any other value leaves FLAG_SECURE as it was, so once set it
                // stays for the activity's lifetime.
                if (flag == "1") {
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                    )
                }
            }
            "changeXiaomeng" -> {
                val status = jsonObject.getString("status")
                UserManager.setXiaomengStatus(status)
            }
            "openResource" -> {
                val sourceType = jsonObject.getString("sourceType")
                val sourceId = jsonObject.getString("sourceId")
                val title = jsonObject.getString("title")
                // An unknown sourceType does nothing and gives no feedback.
                when (sourceType) {
                    "studypro" -> {
                        // Each branch launches in a new MainScope, so the loading and navigation
                        // run on the main dispatcher after this handler returns.
                        MainScope().launch {
                            val project = LorroVio()
                            // sourceId must be an integer string, or toInt throws inside the
                            // coroutine.
                            project.setId(sourceId.toInt())
                            project.setPlan_name(title)
                            StatisticsTracker.logResourceClick(
                                "DISCOVER",
                                project._resourceId,
                                "2",
                                project.plan_name,
                                "${LogEventConstants.typeLogPointMap[project._resourceType]}#${project._resourceId}"
                            )
                            ResourceNavigator.navigateTo(project)
                        }
                    }
                    "ebook" -> {
                        MainScope().launch {
                            // Navigation waits until loadDetail returns, so the click is logged
                            // with the loaded title and type.
                            val bean = EbookViewModel(sourceId).loadDetail()
                            StatisticsTracker.logResourceClick(
                                "DISCOVER",
                                sourceId,
                                bean._resourceType.toString(),
                                bean.title,
                                "${LogEventConstants.typeLogPointMap[bean._resourceType]}#${bean._resourceId}"
                            )
                            ResourceNavigator.navigateTo(bean)
                        }
                    }
                    "mooc" -> {
                        MainScope().launch {
                            val bean = CourseDetailViewModel(sourceId).loadDetail().convertCourseBean()
                            // Course ids carry the classroom id when there is one
                            val resourceId = if (bean.classroom_id.length > 0) {
                                // For example, sourceId "123" with classroom_id "9" is logged as
                                // "123#9". The last tracker field still uses bean._resourceId.
                                sourceId + "#" + bean.classroom_id
                            } else {
                                sourceId
                            }
                            StatisticsTracker.logResourceClick(
                                "DISCOVER",
                                resourceId,
                                "2",
                                bean.title,
                                "${LogEventConstants.typeLogPointMap[bean._resourceType]}#${bean._resourceId}"
                            )
                            ResourceNavigator.navigateTo(bean)
                        }
                    }
                }
            }
            else -> {
                // Any type not matched above gets a short toast on the web view's context instead
                // of a reply to the page.
                Toast.makeText(
                    webView.context,
                    "方法未实现",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
