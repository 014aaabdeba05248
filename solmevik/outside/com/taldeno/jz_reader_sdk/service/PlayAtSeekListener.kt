/*
 * Waits for the player to reach STATE_READY with a usable duration, seeks to a fraction of that
 * duration, and then hands control back to AudioPlaybackService. Before seeking, the listener
 * detaches itself and clears the service's pendingSeekListener slot, so the seek path runs at most
 * once. After seeking it updates shared service state: it clears
 * suppressZeroProgressForCurrentItem, rewrites the matching playlist entry and currentItem, and
 * sets savedExtendId. It then calls the service's playback, reporting-binding and session-metadata
 * methods in that order. A notification refresh follows 200 ms later on the main looper.
 */
package com.taldeno.jz_reader_sdk.service

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.model.JZMediaData

/**
 * 播放监听器：当播放准备好后，根据指定进度比例定位并播放
 */
class PlayAtSeekListener(
    private val player: ExoPlayer,
    private val service: AudioPlaybackService,
    private val targetFraction: Double,
    private val item: com.taldeno.jz_reader_sdk.model.JZMediaData
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Other states, such as BUFFERING or ENDED, are ignored, and the listener stays attached
        // until a READY arrives.
        if (playbackState != Player.STATE_READY) return

        val total = player.duration
        // If the duration is not yet valid, the method returns while still registered, so a later
        // READY with a usable duration can try again.
        if (!service.isDurationValid(total)) return

        // Example: a total of 180000 ms with targetFraction 0.5 gives 90000. A fraction of 1.2
        // gives 216000, which is clamped to 180000, and a negative fraction clamps to 0.
        val target = (total * targetFraction).toLong().coerceIn(0L, total)
        // Detaching before seekTo matters because the seek can take the player through BUFFERING
        // back to READY. Without this, that second READY would run this block again and seek a
        // second time.
        player.removeListener(this)
        // The identity check clears the slot only if it still holds this instance, so a newer
        // pending listener registered by the service is left in place.
        if (service.pendingSeekListener === this) {
            service.pendingSeekListener = null
        }

        player.seekTo(target)
        // Clearing this flag lets ReportingProgressPairSuppressed report a zero fraction again for
        // this item.
        service.suppressZeroProgressForCurrentItem = false

        // ✅ 更新当前条目的 duration（按目标位置四舍五入到秒）
        val duration = (target + 500) / 1000
        // The duration value is the seek target rounded to the nearest second: 90000 ms gives 90,
        // 1499 gives 1 and 1500 gives 2. The entry is rewritten only when the index is in range
        // and the entry still carries this item's id, so a playlist that has moved on to another
        // track is left alone. currentItem is then read back from the list so both refer to the
        // same copy.
        if (service.currentIndex in service.playlist.indices) {
            val currentItem = service.playlist[service.currentIndex]
            if (currentItem.id == item.id) {
                service.playlist[service.currentIndex] = currentItem.copy(duration = duration)
                service.currentItem = service.playlist[service.currentIndex]
            }
        }

        // 准备完成后播放
        service.playAfterPrepared(player)

        // ✅ 确保正确绑定上报和文本
        service.savedExtendId = item.objectId?.takeIf { it.isNotBlank() } ?: ""
        // savedExtendId is set to the item's objectId, or to an empty string when that is null or
        // blank, before reporting is bound and session metadata is updated for the item.
        service.bindReportingForCurrentItem()
        service.updateSessionMetadataFor(item)
        
        // 更新通知，确保显示正确的标题
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            // This runs 200 ms later on the main looper, and any exception from updateNotification
            // is caught here and not rethrown.
            try {
                service.updateNotification(true)  // ✅ 显式调用以更新标题显示
            } catch (e: Exception) {
            }
        }, 200)
    }

    private fun updateMediaItemMetadata(service: AudioPlaybackService, player: ExoPlayer, item: JZMediaData) {
        try {
            // ✅ 防止在更新过程中重复触发
            if (service.isUpdatingMediaItemMetadata) {
                return
            }

            val currentIndex = player.currentMediaItemIndex
            val currentMediaItem = player.currentMediaItem

            if (currentMediaItem == null || currentIndex < 0) {
                // ✅ 即使当前 MediaItem 不存在，也更新通知
                service.updateNotification(true)  // ✅ 强制刷新 MediaSession + 通知
                return
            }

            // ✅ 标题优先使用 savedTitle，艺术家优先使用 item 的标题，为空时依次回退
            val finalTitle = service.savedTitle.takeIf { it.isNotBlank() } 
                ?: item.title?.takeIf { it.isNotBlank() }
                ?: "音频播放"
            val finalArtist = item.title?.takeIf { it.isNotBlank() }
                ?: service.savedNickName.takeIf { it.isNotBlank() }
                ?: ""  // ✅ 不使用默认值，使用空字符串

            // 获取封面URL
            val coverUrl = service.savedCoverUrl.takeIf { it.isNotBlank() }
                ?: item.coverImage?.takeIf { it.isNotBlank() }

            // 检查是否需要更新 MediaItem 的 metadata
            val currentTitle = currentMediaItem.mediaMetadata.title?.toString()
            val currentArtist = currentMediaItem.mediaMetadata.artist?.toString()
            val currentArtworkUri = currentMediaItem.mediaMetadata.artworkUri?.toString()

            // 只有当 metadata 真正需要更新时才重新创建 MediaItem
            if (currentTitle != finalTitle || currentArtist != finalArtist || currentArtworkUri != coverUrl) {
                // ✅ 标记正在更新，防止重复触发
                service.isUpdatingMediaItemMetadata = true

                // 更新 MediaItem 的 metadata
                val mediaMetadata = currentMediaItem.mediaMetadata.buildUpon()
                    .setTitle(finalTitle)
                    .setArtist(finalArtist)
                    .setIsPlayable(true)
                if (coverUrl != null) {
                    mediaMetadata.setArtworkUri(android.net.Uri.parse(coverUrl))
                }

                val newMediaItem = MediaItem.Builder()
                    .setUri(currentMediaItem.localConfiguration?.uri ?: android.net.Uri.parse(service.getPlayUrl(item)))
                    .setMediaId(currentMediaItem.mediaId)
                    .setMediaMetadata(mediaMetadata.build())
                    .build()

                player.replaceMediaItem(currentIndex, newMediaItem)
                android.util.Log.d("AudioPlaybackService", "[MEDIA_SESSION] playAtWithProgress: updated MediaItem metadata, title=$finalTitle, artist=$finalArtist")

                // ✅ 延迟重置标志
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    service.isUpdatingMediaItemMetadata = false
                }, 500)
            }

            // ✅ 更新 MediaSession 以确保正确标题
            service.updateNotification(true)  // ✅ 强制刷新 MediaSession + 通知
        } catch (e: Exception) {
            // 更新失败时重置标志
            service.isUpdatingMediaItemMetadata = false
        }
    }

}
