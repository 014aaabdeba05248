/*
 * Sends a clicked resource to the screen for its type through ARouter, after checking login and
 * the resource's status. openResource sends logged-out users to navigateToLogin, which drops
 * repeat calls within one second using the shared lastClickTime. It rejects any status other than
 * 0 with a toast, records a click event, then switches on _resourceType to pick the route and its
 * extras. Web-backed types go through the local openWebResource, which copies _other into a Bundle
 * and can divert to a verification route. The one-line methods only forward to navigateToLogin or
 * openResource.
 */
package com.solmevik.commonbusiness.manager

import android.content.Intent
import android.os.Bundle
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.showToast
import com.solmevik.common.ktextends.toJsonString
import com.solmevik.commonbusiness.constants.IntentParamsConstants
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.search.ArticleBean
import com.solmevik.commonbusiness.utils.VerifyCodeUtils
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager

/**
 * 资源跳转管理类
 */
class ResourceNavigator {

    companion object {
        /**
         * Time in milliseconds of the last login redirect that was let through; every caller
         * shares it, so it throttles all login redirects together.
         */
        var lastClickTime = 0L

        fun navigateToLogin() {
            val currentTime = System.currentTimeMillis()
            // Drops a call that comes within 1000 ms of the last accepted one: with lastClickTime
            // 5000, a call at 5600 is ignored (600 ms) and one at 6100 goes ahead (1100 ms). The
            // timestamp is set before routing, so a route that fails still blocks retries for a
            // second.
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime
                // Routing errors are swallowed, so callers get no signal when the login screen
                // does not open; FLAG_ACTIVITY_NEW_TASK lets the activity start from a
                // non-Activity context.
                try {
                    ARouter.getInstance()
                        .build("/login/loginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                } catch (e: Exception) {
                    // 路由跳转失败时忽略
                }
            }
        }

        /** navigateToLogin and openResource under the other names their callers use. */
        fun navigateToLoginActivity() = navigateToLogin()
        fun goLogin() = navigateToLogin()
        fun toLogin() = navigateToLogin()
        fun goToLogin() = navigateToLogin()
        fun reset() = navigateToLogin()
        fun resetState() = navigateToLogin()
        fun clear() = navigateToLogin()
        fun navigate(resource: ResourceInfo2) = openResource(resource)
        fun navigateTo(resource: ResourceInfo2) = openResource(resource)
        fun startResource(resource: ResourceInfo2) = openResource(resource)
        fun openAlbum(resource: ResourceInfo2) = openResource(resource)
        fun openPublication(resource: ResourceInfo2) = openResource(resource)
        fun openDetail(resource: ResourceInfo2) = openResource(resource)
        fun navigateToResource(resource: ResourceInfo2) = openResource(resource)
        fun addResource(resource: ResourceInfo2) = openResource(resource)

        fun openResource(resource: ResourceInfo2) {
            // Login is checked first, so a logged-out user is redirected without any status toast
            // or click tracking, and the redirect itself can be skipped by the one-second
            // throttle.
            if (!UserManager.isLogin()) {
                navigateToLogin()
                return
            }

            // Only status 0 can be opened; any other value shows the offline toast and stops
            // before tracking and routing.
            if (resource._resourceStatus != 0) {
                showToast("资源已下线")
                return
            }

            // 跳转原因埋点
            var interCode = try { resource._other?.get("act_from_type") ?: "" } catch (e: Exception) { "" }
            val trace = Thread.currentThread().stackTrace
            // Without that entry, the file name of stack frame index 3 of the current thread is
            // used, so the recorded value depends on how deep the calling chain is; the size check
            // keeps a short trace from throwing.
            if (interCode == "" && trace.size >= 4) {
                interCode = trace[3].fileName
            }
            // The whole _other map is serialized to JSON for the event payload, falling back to an
            // empty string when the map is absent or serialization throws.
            val resourceParams = try { resource._other?.toJsonString() ?: "" } catch (e: Exception) { "" }
            // A new CommonViewModel is created just to send the event; every status-0 resource is
            // tracked, including types the switch below does not route.
            CommonViewModel().trackEvent(
                "click",
                "resource_item",
                interCode,
                resource._resourceType.toString(),
                resource._resourceId,
                0L,
                0L,
                0L,
                resourceParams
            )

            // Shared builder for the web-backed types: all _other entries are copied into the
            // Bundle first, and the resource id and type keys are written after them.
            fun openWebResource() {
                val bundle = Bundle()
                resource._other?.forEach { (k, v) ->
                    bundle.putAnyToBundle(k, v)
                }
                bundle.putAnyToBundle("params_resource_id", resource._resourceId)
                bundle.putAnyToBundle("params_resource_url", resource._resourceId)
                bundle.putAnyToBundle("params_resource_type", resource._resourceType)
                // The route defaults to the base web screen; of the types sent here, 9, 10, 16,
                // 19, 27, 32, 830 and 831 have no branch of their own and land on that default.
                var routePath = when (resource._resourceType) {
                    11 -> "/web/periodicalWebActivity"
                    12 -> "/web/knowledgeActivity"
                    14, 18 -> "/web/RecommendResourceWebviewActivity"
                    24 -> "/web/activityTaskWebActivity"
                    33 -> "/web/microCourseWebActivity"
                    901 -> "/web/microProfessionalWebactivity"
                    else -> "/web/baseResourceWebviewActivity"
                }
                // Applies only to type 14 backed by an ArticleBean: an empty app_link sets
                // article_type 2 and any other value sets 1, while other type-14 resources get no
                // article_type.
                if (resource._resourceType == 14 && resource is ArticleBean) {
                    if (resource.app_link.isEmpty()) {
                        bundle.putAnyToBundle("article_type", 2)
                    } else {
                        bundle.putAnyToBundle("article_type", 1)
                    }
                }
                // A type-14 resource whose _other holds the task-finish key is moved from the
                // recommend web screen to the verification screen, and its params_folder_id is
                // copied across; only the key's presence is checked, not its value.
                if (resource._resourceType == 14 && resource._other?.keys?.contains(IntentParamsConstants.WEB_PARAMS_TASK_FINISH) == true) {
                    bundle.putAnyToBundle(
                        "params_folder_id",
                        resource._other?.get("params_folder_id")
                    )
                    routePath = "/web/VerifyCodeWebActivity"
                }
                // The verification route opens only when checkVerified returns true; otherwise
                // nothing opens and the caller gets no feedback. Every other web route opens
                // unconditionally.
                if (routePath == "/web/VerifyCodeWebActivity") {
                    // 需要安全验证
                    if (VerifyCodeUtils.checkVerified()) {
                        ARouter.getInstance()
                            .build(routePath)
                            .with(bundle)
                            .navigation()
                    }
                } else {
                    ARouter.getInstance()
                        .build(routePath)
                        .with(bundle)
                        .navigation()
                }
            }

            // Types not listed here fall through with no navigation, although the click event has
            // already been sent.
            when (resource._resourceType) {
                2 -> {
                    // Course detail writes its fixed keys first and then copies _other after them,
                    // the reverse of openWebResource; null values are stored as empty strings.
                    val resBundle = Bundle()
                        .putAnyToBundle("params_course_id", resource._resourceId)
                        .putAnyToBundle("params_resource_type", 2)
                        .putAnyToBundle("params_resource_url", resource._resourceId)
                    resource._other?.keys?.forEach {
                        val value = resource._other?.get(it) ?: ""
                        resBundle.putAnyToBundle(it, value)
                    }
                    ARouter.getInstance()
                        .build("/course/CourseDetailActivity")
                        .with(resBundle)
                        .navigation()
                }
                // All of these share openWebResource, which picks the exact web route by type.
                9, 10, 11, 12, 14, 16, 18, 19, 24, 27, 32, 33, 830, 831, 901 ->
                    openWebResource()
                // External-like pages get the resource id as the URL extra.
                202, 203 -> {
                    val bundle = Bundle()
                    bundle.putAnyToBundle("params_url", resource._resourceId)
                    bundle.putAnyToBundle("params_resource_type", resource._resourceType)
                    ARouter.getInstance()
                        .build("/web/ExternalLikeWebViewActivity")
                        .with(bundle)
                        .navigation()
                }
                40 ->
                    ARouter.getInstance().build("/knowledge/knowledgeMainActivity")
                        .withString("params_resource_id", resource._resourceId)
                        .navigation()
                5 ->
                    ARouter.getInstance()
                        .build("/ebook/ebookDetailActivity")
                        .withString("params_ebook_id", resource._resourceId)
                        .withInt("params_resource_type", 5)
                        .withString("params_resource_url", resource._resourceId)
                        .navigation()
                51 ->
                    ARouter.getInstance().build("/periodical/publicationDetailActivity")
                        .withString("params_resource_id", resource._resourceId)
                        .navigation()
                77 -> {
                    // Only the exact string "true" in params_studylist_from_recommend selects the
                    // recommend branch; an absent entry or any other value takes the plain branch.
                    var addRecommend = resource._other?.get("params_studylist_from_recommend") ?: ""
                    if ("true" == addRecommend) {
                        //推荐跳转
                        ARouter.getInstance()
                            .build("/studyroom/PublickListActivity")
                            .with(
                                Bundle()
                                    .putAnyToBundle("params_folder_id", resource._resourceId)
                                    .putAnyToBundle(
                                        "params_folder_name",
                                        resource._other?.get("params_folder_name") ?: ""
                                    )
                                    .putAnyToBundle("params_studylist_from_recommend", true)
                            )
                            .navigation()
                    } else {
                        // The plain branch passes the folder name, owner id and source folder id
                        // from _other as they are, with no empty-string fallback.
                        ARouter.getInstance()
                            .build("/studyroom/PublickListActivity")
                            .withString("params_folder_id", resource._resourceId)
                            .withString(
                                "params_folder_name",
                                resource._other?.get("params_folder_name")
                            )
                            .withString("user_id", resource._other?.get("user_id"))
                            .withString(
                                "params_from_folder_id",
                                resource._other?.get("params_from_folder_id")
                            )
                            .navigation()
                    }
                }
                // This route gets a fixed act_from_type value instead of the resource's own entry.
                20 ->
                    ARouter.getInstance()
                        .build("/studdyProject/lorroVioActivity")
                        .withString("act_from_type", "ResourceTurnManager")
                        .withString("params_lorrovio_id", resource._resourceId)
                        .navigation()
                28 ->
                    ARouter.getInstance()
                        .build("/studdyProject/FollowUpNewActivity")
                        .withString("params_resource_id", resource._resourceId)
                        .withString(
                            "params_parent_id",
                            resource._other?.get("params_parent_id")
                        )
                        .withString(
                            "params_parent_type",
                            resource._other?.get("params_parent_type")
                        )
                        .navigation()
                26 ->
                    ARouter.getInstance().build("/studyroom/NodeActivity")
                        .withString("intent_node_id", resource._resourceId)
                        .navigation()
                15 ->
                    ARouter.getInstance().build("/discover/RecommendSpecialListActivity")
                        .withString("params_resource_id", resource._resourceId)
                        .navigation()
                21 ->
                    ARouter.getInstance()
                        .build("/audio/AlbumActivity")
                        .withString("album_params_id", resource._resourceId)
                        .navigation()
                // The album id comes from _other and defaults to an empty string.
                22 ->
                    ARouter.getInstance().build("/audio/AudioPlayActivity2")
                        .withString("audio_params_id", resource._resourceId)
                        .withString(
                            "album_params_id",
                            resource._other?.get("album_params_id") ?: ""
                        )
                        .navigation()
                31 ->
                    ARouter.getInstance().build("/audio/OwnBuildUseAudioActivity")
                        .withString("audio_params_id", resource._resourceId)
                        .navigation()
                124 ->
                    ARouter.getInstance().build("/discover/TaskDetailsActivity")
                        .withString("params_task_id", resource._resourceId)
                        .navigation()
                // Opens the feedback page with a fixed title; the resource id is not passed.
                80 ->
                    ARouter.getInstance().build("/web/FeedBackWebViewActivity")
                        .withString("params_title", "小军在线")
                        .navigation()
                // Types 205, 400 and 100 open their screens with no resource data at all.
                205 ->
                    ARouter.getInstance().build("/studyroom/dataBoardActivity")
                        .navigation()
                400 ->
                    ARouter.getInstance().build("/battle/battleMainActivity")
                        .navigation()
                // Builds a query path from the id and the params_title entry, joined as they are:
                // id 7 and title abc give /youxihua/zhinengboyi?lingyuid=7&title=abc. A title that
                // is missing or not a string becomes empty.
                800 ->
                    ARouter.getInstance()
                        .build("/youxihua/YouXiHua")
                        .withString("path", "/youxihua/zhinengboyi?lingyuid=${resource._resourceId}"
                                + "&title=" + (resource._other?.get("params_title") as? String ?: ""))
                        .navigation()
                // Uses the same host route as type 800 with a map path: id 7 gives
                // /map/main?id=7&type=810.
                810 ->
                    ARouter.getInstance()
                        .build("/youxihua/YouXiHua")
                        .withString("path", "/map/main?id=${resource._resourceId}&type=810")
                        .navigation()
                100 ->
                    ARouter.getInstance().build("/commonBusiness/ToWxProgramActivity").navigation()
                17 ->
                    ARouter.getInstance().build("/column/ColumnListActivity")
                        .withString("column_params_id", resource._resourceId)
                        .navigation()
            }
        }
    }
}
