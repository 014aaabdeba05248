/*
 * Builds the more menu for an audio screen and sends each picked label to an action: a speed or
 * sleep-timer popup, the share sheet, the download callback, or a block request. Report and
 * add-to-study-room are also offered as direct calls. The activity is held only through a weak
 * reference, so the menu and popup methods return early once it is gone. release() clears that
 * reference along with the resource id, title and timer listener. Callers set resourceId,
 * resourceTitle and the callbacks before opening the menu, because the report, block and share
 * paths read them only when an item is picked.
 */
package com.solmevik.audio.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.solmevik.audio.AlbumService
import com.solmevik.audio.manager.PlayerManagerHolder
import com.solmevik.audio.manager.SleepTimer
import com.solmevik.audio.ui.OwnBuildUseXimaAudioActivity
import com.solmevik.audio.ui.pop.AudioSpeedPop
import com.solmevik.audio.ui.pop.AudioTimingPop
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.model.eventbus.AlbumRefreshEvent
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * @description 显示倍速、定时、下载、分享，举报弹窗
 */
class AudioMorePresenter(activity: Activity) {
    /**
     * 下载音频回调
     */
    var downloadAction: (() -> Unit)? = null
    /**
     * Weak, so the presenter does not keep a finished activity alive; release() sets it to null,
     * after which the menu and popup methods show nothing.
     */
    private var activityRef: WeakReference<Activity>? = WeakReference(activity)
    var resourceId = ""
    var resourceTitle: String = ""
    /**
     * Resolved once, on first access, by calling AudioManagerProvider.
     */
    val audioManager : PlayerManagerHolder by lazy(AudioManagerProvider)
    /**
     * Receives the remaining sleep time on each timer tick, and 0 when the timer is cancelled.
     */
    var progressListener: ((Long) -> Unit)? = null
    /**
     * Asked for share data only when share is picked; a null provider or a null result means no
     * share sheet opens.
     */
    var shareDetailProvider: (() -> ShareDetailModel?)? = null

    /**
     * 分享
     */
    private fun showShareDialog() {
        val activity = activityRef?.get() ?: return
        shareDetailProvider?.invoke()?.let {
            val shareDetailModel = it
            val weixinUrl = shareDetailModel.weixin_url
            //通用分享
            val callback = ShareOptionCallback(activity, shareDetailModel, weixinUrl.orEmpty())
            // Activities of type OwnBuildUseXimaAudioActivity pass true for isHideSchoolShare.
            val isHideSchoolShare = activity is OwnBuildUseXimaAudioActivity
            val commonBottomSharePop = CommonBottomSharePop(activity, callback, isHideSchoolShare)
            com.lxj.xpopup.XPopup.Builder(activity).asCustom(commonBottomSharePop).show()
        }
    }

    /**
     * 举报
     */
    fun openReport() {
        var bundle = Bundle()
        bundle.putAnyToBundle("params_resource_id", resourceId)
        // The type 31 is fixed for every report sent from this presenter; the id and title are
        // empty if release() already ran.
        bundle.putAnyToBundle("params_resource_type", 31)
        bundle.putAnyToBundle("params_resource_title", resourceTitle)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/commonBusiness/ReportDialogActivity").with(bundle).navigation()
    }

    /**
     * 屏蔽当前资源
     */
    @SuppressLint("CheckResult")
    private fun submitBlock() {
        val  json = JSONObject()
        // The request body is {"type":"1","pk":resourceId}, with type sent as a string.
        json.put("type", "1")
        json.put("pk", resourceId)
        // A failed request shows a failure toast and posts no event.
        ApiService.getRetrofit().create(AlbumService::class.java).postShield(app.util.RequestBodies.factory.create(json))
            .compose(app.schedulers.RxSchedulers.applySchedulers())
            .subscribe(
                {
                    // A null response shows nothing. A non-null one always shows its msg, and only
                    // a successful one also posts AlbumRefreshEvent for this resource id.
                    if (it != null){
                        if (it.isSuccess){
                            org.greenrobot.eventbus.EventBus.getDefault().post(AlbumRefreshEvent(resourceId))
                        }
                        this@AudioMorePresenter.showToast(it.msg)

                    }
                },
                { this@AudioMorePresenter.showToast("屏蔽失败") }
            )
    }

    /**
     * 展示分享，定时，下载
     */
    fun showMoreMenu(parentView: View, showBlock: Boolean = false) {
        val activity = activityRef?.get() ?: return
        // For example, a regular activity with showBlock = true gets 定时, 分享, 倍速, 下载, 屏蔽, while
        // OwnBuildUseXimaAudioActivity with showBlock = false gets only the first three.
        var list = arrayListOf("定时", "分享", "倍速")
        if (activityRef?.get() !is OwnBuildUseXimaAudioActivity) {
            list.add("下载")
        }
        if (showBlock) {
            list.add("屏蔽")
        }
        val sharePop = app.sharemenu.ShareMenuPopup(activity, list, parentView)
        //回调
        sharePop.setOnItemSelectedListener {
            // Dispatch matches on the label text, so labels here must equal the list entries
            // exactly; an unmatched label does nothing.
            when (it) {
                "倍速" -> showSpeedPop()
                "分享" -> showShareDialog()
                "定时" -> showTimingPop()
                "下载" -> downloadAction?.invoke()
                "举报" -> openReport()
                "屏蔽" -> submitBlock()
            }
        }
        sharePop.show()
    }

    /**
     * 显示倍速弹窗
     */
    private fun showSpeedPop() {
        val activity = activityRef?.get() ?: return
        val speedPop = AudioSpeedPop(activity).also {
            // Preselects the player's current speed, and each selection is applied to the player
            // at once.
            it.setCurrentSelectSpeed(audioManager.speed)
            it.setOnItemtSelect { speed ->
                audioManager.setSpeed(speed)
            }
        }
        com.lxj.xpopup.XPopup.Builder(activityRef?.get()).asCustom(speedPop).show()
    }

    /**
     * 显示定时弹窗
     */
    private fun showTimingPop() {
        val activity = activityRef?.get() ?: return
        val timingPop = AudioTimingPop(activity).also {
            it.setOnTimeSelect {
                // 0 from the timing popup means cancel; any other value starts a timer for that
                // many seconds.
                if (it == 0L) {
                    cancelTimer()
                } else
                    startTimer(it)
            }
        }
        com.lxj.xpopup.XPopup.Builder(activityRef?.get()).asCustom(timingPop).show()
    }

    private fun startTimer(seconds: Long) {
        // progressListener is read on every tick, so a listener set after the timer starts still
        // receives the remaining time.
        audioManager.startSleepTimer(seconds, object: SleepTimer.SleepTickListener {
            override fun onTick(remaingTime: Long) {
                progressListener?.invoke(remaingTime)
            }
        })
    }

    private fun cancelTimer() {
        // The listener is told 0 before the player's timer is cancelled, so a countdown display
        // can reset.
        progressListener?.invoke(0)
        audioManager.cancelSleepTimer()
    }

    /**
     * 显示添加到学习室弹窗
     */
    fun showAddToStudyRoom(resourceType: Int, resourseId: String, success: ((Boolean) -> Unit)?) {
        val testJson = JSONObject()
        // The same resource id fills both url and other_resource_id.
        testJson.put("url", resourseId)
        testJson.put("resource_type", resourceType)
        testJson.put("other_resource_id", resourseId)
        // If the service lookup returns null or the activity is gone, nothing opens and success is
        // never called.
        val studyRoomService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(StudyRoomService::class.java)
        activityRef?.get()?.let {
            if (studyRoomService != null)
                studyRoomService.showAddToStudyRoomPop(it, testJson, StudyRoomResultCallback(success))
        }
    }

    /**
     * After this, timer ticks no longer reach a listener, and the menu and popup methods return
     * without showing anything.
     */
    fun release() {
        resourceId = ""
        resourceTitle = ""
        progressListener = null
        activityRef?.clear()
        activityRef = null
    }
}
