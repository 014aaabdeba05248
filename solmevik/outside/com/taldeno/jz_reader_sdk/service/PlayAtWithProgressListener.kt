/*
 * Waits for the player to reach STATE_READY, then starts playback through AudioPlaybackService and
 * binds progress reporting for the current item, without seeking. The listener removes itself on
 * the first READY, so the sequence runs once per registration. Unlike PlayAtSeekListener, it does
 * not check the duration, touch the pendingSeekListener slot or rewrite the playlist. Instead, it
 * announces the change through the service's optional onTrackChanged callback. A notification
 * refresh follows 200 ms later on the main looper.
 */
package com.taldeno.jz_reader_sdk.service

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.model.JZMediaData

/**
 * 播放监听器：当播放准备好后开始播放并绑定上报
 */
class PlayAtWithProgressListener(
    private val player: ExoPlayer,
    private val service: AudioPlaybackService,
    private val item: com.taldeno.jz_reader_sdk.model.JZMediaData
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only READY triggers the work, and other states leave the listener registered. Removal
        // comes first because later seeks or rebuffering can return the player to READY, which
        // would otherwise start playback and rebind reporting again.
        if (playbackState == Player.STATE_READY) {
            // 移除监听器，避免重复执行
            player.removeListener(this)
            
            // 准备完成后播放
            service.playAfterPrepared(player)

            // ✅ 确保正确绑定上报和文本（在 Player.STATE_READY 后确保 Player 已准备好）
            service.bindReportingForCurrentItem()
            // onTrackChanged may be null, in which case nothing is called. The index passed is
            // service.currentIndex as read at this moment, not a value captured when the listener
            // was built.
            service.onTrackChanged?.invoke(item, service.currentIndex)
            
            // 更新通知，确保显示最新的进度状态
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                // This runs 200 ms later on the main looper, and any exception from
                // updateNotification is caught and not rethrown.
                try {
                    service.updateNotification(true)  // ✅ 更新 MediaSession + 通知
                } catch (e: Exception) {
                }
            }, 200)
        }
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
                service.updateNotification(true)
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
            service.updateNotification(true)
        } catch (e: Exception) {
            // 更新失败时重置标志
            service.isUpdatingMediaItemMetadata = false
        }
    }
}
