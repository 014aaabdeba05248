/*
 * Routed service that answers playback queries from AudioPlayerManager's state and sets up the
 * Ximalaya open SDK. The SDK's debug flags follow AppConfig.testEnabled.
 */
package com.solmevik.audio

import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.audio.manager.AudioPlayerManager
import com.solmevik.commonbusiness.base.BaseApplication
import com.solmevik.commonbusiness.route.routeservice.AudioPlayService
import app.version.AppConfig
import sdk.FoldablesDelegate
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest
import com.ximalaya.ting.android.opensdk.util.BaseUtil
import com.ximalaya.ting.android.player.XMediaPlayerConstants

@Route(path = "/audio/audioPlayService")
class AudioPlayServiceImpl: AudioPlayService {
    override fun isPlaying(): Boolean {
        // A LiveData with no value yet counts as not playing.
        return AudioPlayerManager.readyLiveData.value ?: false
    }

    //喜马拉雅sdk服务
    override fun initSdk() {
        ConstantsOpenSdk.isDebug = AppConfig.testEnabled
        XMediaPlayerConstants.isDebug = AppConfig.testEnabled
        FoldablesDelegate.init(BaseApplication.application)
        // Key and pack id are set in every process that calls this.
        CommonRequest.getInstanse().apply {
            setAppkey("YOUR_APP_KEY")
            setPackid("YOUR_PACK_ID")
            BaseApplication.application?.let {
                // Full init runs only in the main process, and is skipped entirely while the
                // application is null.
                if (BaseUtil.isMainProcess(it)) {
                    init(BaseApplication.application, "YOUR_APP_SECRET", null)
                }
            }
        }
    }

    override fun setStudyPlanId(ownTrackID: String, studyPlayId: String) {
        // A later call with the same track id overwrites the earlier plan id.
        AudioPlayerManager.trackSelectionMap[ownTrackID] = studyPlayId
    }

    override fun postErrorPoint() {
        AudioPlayerManager.dataObserver.postNativiePoint()
    }

    override fun stopPlay() {
        // Release happens only when the ready value is exactly true; null or false leaves the
        // player as it is.
        if (AudioPlayerManager.readyLiveData.value == true) {
            AudioPlayerManager.release()
        }
    }
}
