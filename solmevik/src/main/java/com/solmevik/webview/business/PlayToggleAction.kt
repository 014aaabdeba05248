/*
 * Click handler that starts or pauses the activity's player depending on its current isPlaying
 * state.
 */
package com.solmevik.webview.business

import com.solmevik.commonbusiness.viewmodel.CommonViewModel

class PlayToggleAction(private val activity: RecommendResourceWebViewActivityOld) : Function0<Unit> {
    /** 播放按钮的点击事件 */
    override fun invoke() {
        // isPlaying is not set here; playbackProgressLoop copies it from the player within 500 ms.
        // The log event is recorded even if the player is null.
        if (!activity.isPlaying.value) {
            activity.mediaPlayer?.start()
            // 记录点播放的日志
            CommonViewModel().addEQLogEvent(
                "action",
                "yzsxxyq_xxjh_bofang_001",
                "${this@PlayToggleAction.activity.resourceID}"
            )
        } else {
            activity.mediaPlayer?.pause()
        }
    }
}
