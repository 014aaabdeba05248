/*
 * Handles a tap on a playlist entry in the audio catalog. In offline mode, an item that cannot be
 * played restores the sheet's previous selection. Otherwise the activity switches index and
 * redraws at once, while the real play request waits on a debounce handler. Each tap removes the
 * previous pending runnable, so rapid taps only play the last chosen index.
 */
package com.taldeno.jz_reader_sdk.ui

import android.view.View
import com.taldeno.jz_reader_sdk.model.JZMediaData
import com.taldeno.jz_reader_sdk.ui.bottomSheet.CatalogBottomSheet

/**
 * Callback for catalog item click on AudioActivity.
 */
internal class CatalogItemClickCallback(
    private val activity: AudioActivity,
) : (JZMediaData, Int) -> Unit {
    override fun invoke(
        item: JZMediaData,
        index: Int,
    ) {
        // 离线模式校验
        if (activity.isOfflineMode && !activity.resolveOfflinePlayOrToast(item)) {
            // 如果文件不可用，恢复列表选中状态并返回
            val catalogSheet = activity.supportFragmentManager.findFragmentByTag("catalog_sheet") as? CatalogBottomSheet
            catalogSheet?.restoreSelectedIndex(activity.currentIndex)
            return
        }
        // 检查index是否在有效范围内
        if (index < 0 || index >= activity.playlist.size) return
        // Tapping the item that is already current does nothing, so no reload or loading spinner
        // appears.
        if (index == activity.currentIndex) return

        // 防抖：取消之前的延迟任务
        activity.catalogClickRunnable?.let { activity.buttonDebounceHandler.removeCallbacks(it) }

        // 立即更新UI（快速响应）
        activity.currentIndex = index
        val previewItem = activity.playlist[index]
        activity.renderItem(previewItem)
        activity.updateNavigationButtons()

        // 取消之前的播放请求
        activity.audioService?.cancelPreviousPlayRequest()

        // 清理旧的加载状态，显示新音频的加载动画
        activity.updatePlayUi(false)
        activity.loadingProgress.visibility = View.VISIBLE

        // 创建延迟任务：延迟后执行真正的播放请求
        activity.catalogClickRunnable =
            Runnable {
                activity.requestPlayAt(index)
                // Clearing the field after running tells the next tap that there is no pending
                // runnable to cancel.
                activity.catalogClickRunnable = null
            }

        // 延迟执行播放请求
        activity.buttonDebounceHandler.postDelayed(activity.catalogClickRunnable!!, activity.BUTTON_DEBOUNCE_DELAY_MS)
    }
}
