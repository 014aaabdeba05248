/*
 * Drives the audio player's overflow actions for one Activity: a "more" menu whose entries open
 * sharing, a sleep timer, a playback-speed picker, blocking, downloading or a simple mode. The
 * Activity is held only weakly, so the methods that show popups return silently once it is gone or
 * after release(). Callers inject behaviour through setters. The speed and timer callbacks report
 * chosen values back, while the download, simple-mode and share-detail lambdas supply actions and
 * data the presenter does not own. resourceId and resourceTitle should be set before reporting or
 * blocking, since both send whatever values are current.
 */
package com.solmevik.audio.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.solmevik.audio.AlbumService
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.audio.ui.OwnBuildUseAudioActivity
import com.solmevik.audio.ui.eqaudio.AudioPlayerLiveData
import com.solmevik.audio.ui.pop.AudioSpeedPop
import com.solmevik.audio.ui.pop.AudioTimingPop
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.model.eventbus.AlbumRefreshEvent
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.commonbusiness.utils.share.ShareSchoolUtil
import java.lang.ref.WeakReference
import app.util.RequestBodies
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.sharemenu.ShareMenuPopup
import app.schedulers.RxSchedulers

@Suppress("unused", "MemberVisibilityCanBePrivate")
class AudioPresenter(activity: Activity) {

    /**
     * Held weakly so the presenter does not keep a finished Activity alive; release() clears and
     * nulls it, after which the popup methods do nothing.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference(activity)

    private var resourceId: String = ""
    private var resourceTitle: String = ""
    private var timeCallback: ((Long) -> Unit)? = null
    private var speedCallback: ((Float) -> Unit)? = null
    private var downloadAction: (() -> Unit)? = null
    private var simpleModeAction: (() -> Unit)? = null
    private var shareDetailProvider: (() -> ShareDetailModel?)? = null

    fun getDownloadAction(): (() -> Unit)? {
        return downloadAction
    }

    fun getSpeedCallback(): ((Float) -> Unit)? {
        return speedCallback
    }

    fun getTimeCallback(): ((Long) -> Unit)? {
        return timeCallback
    }

    fun getResourceId(): String {
        return resourceId
    }

    fun getSimpleModeAction(): (() -> Unit)? {
        return simpleModeAction
    }

    fun setDownloadAction(downloadAction: (() -> Unit)?) {
        this.downloadAction = downloadAction
    }

    fun setShareDetailProvider(shareDetailProvider: (() -> ShareDetailModel?)?) {
        this.shareDetailProvider = shareDetailProvider
    }

    fun setSpeedCallback(speedCallback: ((Float) -> Unit)?) {
        this.speedCallback = speedCallback
    }

    fun setTimeCallback(timeCallback: ((Long) -> Unit)?) {
        this.timeCallback = timeCallback
    }

    fun setResourceId(resourceId: String) {
        this.resourceId = resourceId
    }

    fun setResourceTitle(resourceTitle: String) {
        this.resourceTitle = resourceTitle
    }

    fun setSimpleModeAction(simpleModeAction: (() -> Unit)?) {
        this.simpleModeAction = simpleModeAction
    }


    private fun showShareDialog() {
        val activity = activityRef?.get() ?: return
        // Sharing needs a model from the provider, so with no provider set or a null model no
        // dialog appears.
        val shareDetailModel = shareDetailProvider?.invoke() ?: return
        val targetUrl = shareDetailModel.weixin_url
        // Type 2 goes through ShareSchoolUtil; any other type goes to the routed ShareSrevice
        // under "share_track". The trailing Unit gives both branches of the if/else one lambda
        // return type.
        val shareLisnter = { type: Int ->
            // 类型 2 走 ShareSchoolUtil 分享
            if (type == 2) {
                ShareSchoolUtil.postSchoolShare(
                    activity,
                    shareDetailModel.source_type.orEmpty(),
                    shareDetailModel.source_id.orEmpty(),
                    shareDetailModel.share_picture
                )
            } else
            ARouter.getInstance().navigation(ShareSrevice::class.java)!!.shareAddScore(
                "share_track",
                activity,
                ShareParams().setType(type)
                    .setImageUrl(targetUrl.orEmpty())
                    .setTitle(shareDetailModel.share_title.orEmpty())
                    .setMessage(shareDetailModel.share_desc.orEmpty())
                    .setWebUrl(shareDetailModel.share_picture.orEmpty())
                    .build()
            )
            Unit
        }

        // The third argument tells the pop whether the host is an OwnBuildUseAudioActivity.
        val pop = CommonBottomSharePop(
            activity,
            shareLisnter,
            activity is OwnBuildUseAudioActivity
        )

        XPopup.Builder(activity).asCustom(pop).show()
    }


    fun showSpeedPop() {
        val activity = activityRef?.get() ?: return
        val pop = AudioSpeedPop(activity)
        // Preselects the player's current speed. A choice is written to AudioPlayerManager first
        // and only then passed to speedCallback, so the callback sees the speed already applied.
        pop.setCurrentSelectSpeed(AudioPlayerManager.playbackSpeed)
        pop.setOnItemtSelect {
            AudioPlayerManager.playbackSpeed = it
            speedCallback?.invoke(it)
        }

        XPopup.Builder(activityRef?.get()).asCustom(pop).show()
    }

    fun showTimingPop() {
        val activity = activityRef?.get() ?: return
        val pop = AudioTimingPop(activity)
        pop.setOnTimeSelect {
            // A value of 0 from the timing pop means cancel; any other value starts a timer of
            // that length.
            if (it == 0L) {
                clearTiming()
            } else {
                applyTiming(it)
            }
        }
        XPopup.Builder(activityRef?.get()).asCustom(pop).show()
    }

    private fun applyTiming(time: Long) {
        // The chosen duration is published to positionLive before the timer starts. Whatever value
        // the manager's timer callback receives is forwarded to timeCallback.
        AudioPlayerLiveData.positionLive.value = time
        AudioPlayerManager.startSleepTimer(time) {
            timeCallback?.invoke(it)
        }
    }

    fun clearTiming() {
        // Public so callers can cancel directly. The LiveData is reset and timeCallback told 0
        // before the manager's timer is cancelled.
        AudioPlayerLiveData.positionLive.value = 0L
        timeCallback?.invoke(0L)
        AudioPlayerManager.cancelSleepTimer()
    }

    fun addToStudyRoom(resourceType: Int, resourseId: String, success: ((Boolean) -> Unit)?) {
        // resourseId is sent under both "url" and "other_resource_id". If no StudyRoomService is
        // routed or the activity is gone, nothing is shown and success is never called.
        val jsonObject = JSONObject()
        jsonObject.put("url", resourseId)
        jsonObject.put("resource_type", resourceType)
        jsonObject.put("other_resource_id", resourseId)
        val service = ARouter.getInstance().navigation(StudyRoomService::class.java)
        val activity = activityRef?.get() ?: return
        if (service != null) {
            service.showAddToStudyRoomPop(activity, jsonObject) {
                success?.invoke(it)
            }
        }
    }

    fun release() {
        // Only the ids, timeCallback and the activity reference are cleared; the speed, download,
        // simple-mode and share-provider lambdas stay set.
        resourceId = ""
        resourceTitle = ""
        timeCallback = null
        activityRef?.clear()
        activityRef = null
    }


    fun showReportDialog() {
        // Resource type is fixed at 31. The id and title are the current fields, so they are empty
        // if never set or after release().
        val bundle = Bundle()
            .putAnyToBundle("params_resource_id", resourceId)
            .putAnyToBundle("params_resource_type", 31)
            .putAnyToBundle("params_resource_title", resourceTitle)
        ARouter.getInstance().build("/commonBusiness/ReportDialogActivity")
            .with(bundle)
            .navigation()
    }

    @SuppressLint("CheckResult")
    fun requestBlock() {
        // Type "1" with pk set to the current resourceId; on a successful response an
        // AlbumRefreshEvent carrying that id is posted.
        val jsonObject = JSONObject()
        jsonObject.put("type", "1")
        jsonObject.put("pk", resourceId)
        ApiService.getRetrofit()
            .create(AlbumService::class.java)
            .postShield(RequestBodies.factory.fromJson(jsonObject))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                { response ->
                    response?.let {
                        // The refresh event is posted only on success, but the server message is
                        // toasted either way; failed requests toast a failure message.
                        if (it.isSuccess)
                            EventBus.getDefault().post(AlbumRefreshEvent(resourceId))
                        showToast(this, it.msg)
                    }
                },
                { showToast(this, "屏蔽失败") }
            )
    }

    /**
     * 显示更多菜单
     * @param parentView 父布局
     * @param showBlock 是否显示屏蔽按钮
     */
    fun showMoreMenu(
        parentView: View,
        showBlock: Boolean = false
    ) {
        val activity = activityRef?.get() ?: return
        // For hosts other than OwnBuildUseAudioActivity, share is removed and download added. For
        // example, showBlock=true on such a host gives 定时, 倍速, 下载, 简洁模式, 屏蔽; on
        // OwnBuildUseAudioActivity without block it gives 定时, 分享, 倍速, 简洁模式.
        val menuItems = mutableListOf<String>("定时", "分享", "倍速")
        if (activityRef?.get() !is OwnBuildUseAudioActivity) menuItems.remove("分享")
        if (activityRef?.get() !is OwnBuildUseAudioActivity) menuItems.add("下载")
        menuItems.add("简洁模式")
        if (showBlock) menuItems.add("屏蔽")
        // On the JVM, mutableListOf yields an ArrayList, which is why this cast succeeds.
        val endMenu = ShareMenuPopup(activity, menuItems as ArrayList<String>, parentView)
        // Items are dispatched by their label text, so each label here must match the strings
        // added to menuItems exactly.
        endMenu.setOnItemSelectedListener { item ->
            when (item) {
                "举报" -> {
                    showReportDialog()
                }
                "屏蔽" -> {
                    requestBlock()
                }
                "下载" -> {
                    downloadAction?.invoke()
                }
                "简洁模式" -> {
                    simpleModeAction?.invoke()
                }
                "分享" -> {
                    showShareDialog()
                }
                "定时" -> {
                    showTimingPop()
                }
                "倍速" -> {
                    showSpeedPop()
                }
            }
        }
        endMenu.show()
    }
}
