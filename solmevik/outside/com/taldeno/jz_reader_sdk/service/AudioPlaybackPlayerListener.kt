/*
 * Reacts to ExoPlayer events for the audio service and keeps the service's shared state in step
 * with the player: position, current chapter, playlist entries, report controllers and the
 * media-session metadata. Play and pause start or stop the word-count updates and stop the report
 * controllers. A chapter transition can mark the previous chapter 100% complete and report it in
 * one of three ways: a read-aloud network call, the offline sync queue, or an online
 * chapter-history call. It then releases the old reporters, resets the new chapter's played time,
 * rewrites the metadata shown by the system playback center and notifies callbacks.
 * onPlaybackStateChanged records the item duration into service.currentItemDuration, which the
 * next AUTO transition reads and then resets to 0.
 */
package com.taldeno.jz_reader_sdk.service

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.taldeno.jz_reader_sdk.audio.OfflineAudioProgressSyncManager
import com.taldeno.jz_reader_sdk.network.ReaderNetwork

/**
 * ExoPlayer 播放监听：播放状态、切章、进度上报等。
 */
internal class AudioPlaybackPlayerListener(
    private val player: ExoPlayer,
    private val service: AudioPlaybackService,
) : Player.Listener {
    /**
     * Rebuilds the current MediaItem with a title, artist and artwork for the system playback
     * center. It returns early when another metadata update is still in flight, when there is no
     * current item or index, or when the values already match. Title prefers the saved title, then
     * the chapter title, then a fixed default. Artist prefers the chapter title, then the saved
     * nickname. Cover prefers the saved cover, then the chapter cover, and is left unset when both
     * are blank.
     */
    private fun refreshPlaybackStateMetadata(service: AudioPlaybackService, player: ExoPlayer) {
        try {
            if (service.isUpdatingMediaItemMetadata) return
            val item = service.currentItem ?: return
            val idx = player.currentMediaItemIndex
            val mediaItem = player.currentMediaItem ?: return
            if (idx < 0) return

            val title = service.savedTitle.takeIf { it.isNotBlank() } ?: item.title.takeIf { it.isNotBlank() } ?: "音频播放"
            val artist = item.title.takeIf { it.isNotBlank() } ?: service.savedNickName.takeIf { it.isNotBlank() } ?: ""
            val cover = service.savedCoverUrl.takeIf { it.isNotBlank() } ?: item.coverImage.takeIf { !it.isNullOrBlank() }

            val currentTitle = mediaItem.mediaMetadata.title?.toString()
            val currentArtist = mediaItem.mediaMetadata.artist?.toString()
            val currentArtwork = mediaItem.mediaMetadata.artworkUri?.toString()
            // Skipping an identical rewrite avoids calling replaceMediaItem, and the player events
            // it can raise, when nothing visible would change.
            if (currentTitle == title && currentArtist == artist && currentArtwork == cover) return

            // The flag stays true until the delayed reset below, so calls that arrive within that
            // window return at the first check instead of replacing the item again.
            service.isUpdatingMediaItemMetadata = true
            val metadata = mediaItem.mediaMetadata.buildUpon()
                .setTitle(title)
                .setArtist(artist)
                .setIsPlayable(true)
                .apply { cover?.let { setArtworkUri(Uri.parse(it)) } }
                .build()
            // Keeps the player's existing URI so the stream is not changed. Only when the item has
            // no local configuration is the URI rebuilt from service.getPlayUrl.
            val uri = mediaItem.localConfiguration?.uri ?: Uri.parse(service.getPlayUrl(item))
            val newItem = MediaItem.Builder()
                .setUri(uri)
                .setMediaId(mediaItem.mediaId)
                .setMediaMetadata(metadata)
                .build()
            // The media ID is carried over unchanged, so the ID comparisons in
            // onMediaItemTransition still match this item after the replacement.
            player.replaceMediaItem(idx, newItem)
            android.util.Log.d("AudioPlaybackService", "[MEDIA_SESSION] onPlaybackStateChanged: updated MediaItem metadata for playback center, title=$title, artist=$artist")
            // The flag is cleared 500 ms later on the main looper rather than right away, which
            // keeps the guard up while the replacement settles.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                service.isUpdatingMediaItemMetadata = false
            }, 500)
        } catch (e: Exception) {
            // Clearing the flag on failure matters: if it stayed true, every later metadata update
            // would return at the first check.
            service.isUpdatingMediaItemMetadata = false
        }
    }
    
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val playbackState = player.playbackState
        val currentPosition = player.currentPosition
        val duration = player.duration
        android.util.Log.d("AudioPlaybackService", "[PLAYER] onIsPlayingChanged: isPlaying=$isPlaying, playbackState=$playbackState, pos=$currentPosition, dur=$duration, currentItem=${service.currentItem?.title}")
        // lastKnownPositionMs is refreshed here, in onPlaybackStateChanged and in
        // onPositionDiscontinuity, so it holds the position from whichever player event came last.
        service.lastKnownPositionMs = currentPosition
        
        // 开始播放时清除零进度抑制标志
        if (isPlaying) {
            service.suppressZeroProgressForCurrentItem = false
        }
        
        // The external callback runs before the report controllers are stopped, for both playing
        // and paused states.
        service.onIsPlayingChanged?.invoke(isPlaying)
        // Only a pause or stop triggers notifyStop. Resuming playback leaves both controllers
        // untouched here.
        service.playbackReportController?.let { if (!isPlaying) it.notifyStop() }
        service.readerPlaybackReportController?.let { if (!isPlaying) it.notifyStop() }
        // Word-count updates follow the playing state directly: they start on true and stop on
        // false.
        if (isPlaying) service.startWordCountUpdate() else service.stopWordCountUpdate()
        
        // 延迟 100ms 刷新系统媒体通知
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            try {
                service.updateNotification(isPlaying = true)
            } catch (e: Exception) {
                // 忽略错误
            }
        }, 100)
    }

    /**
     * Handles a chapter change reported by the player. It logs the state, ignores offline sessions
     * and out-of-range indexes, and returns on a SEEK within the same item. When the index
     * changed, it may report the previous chapter as complete and releases the old reporters. It
     * then installs the new item, refreshes metadata and fires the callbacks. When the index is
     * unchanged, it only re-syncs currentItem if its ID no longer matches the player's media ID.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val playbackState = player.playbackState
            val currentPosition = player.currentPosition
            val duration = player.duration
            val isPlaying = player.isPlaying
            // Only used for logging. For example, a position of 30000 ms in a 120000 ms item gives
            // 0.25. An invalid duration gives 0 instead of a division by an unknown length.
            val progressPercent = if (service.isDurationValid(duration)) currentPosition.toFloat() / duration else 0f
            android.util.Log.d(
                "AudioPlaybackService",
                "[PLAYER] [PROGRESS_REPORT] onMediaItemTransition: reason=$reason (SEEK=2, AUTO=1, PLAYLIST_CHANGED=3, REPEAT=0), mediaItem=${mediaItem?.mediaId}, currentIndex=${service.currentIndex}, playbackState=$playbackState, pos=$currentPosition, dur=$duration, progressPercent=$progressPercent, isPlaying=$isPlaying"
            )
            
            // In offline sessions, chapter endings are handled through handleOfflineChapterEnded
            // from onPlaybackStateChanged, so this callback changes no state for them.
            if (service.offlineAudioSession) {
                // 离线会话不按播放器索引切章，忽略此事件。
                android.util.Log.w(
                    "AudioPlaybackService",
                    "[PLAYER] onMediaItemTransition: offline session skip player-index chapter switch, logicIndex=${service.currentIndex}, mediaId=${mediaItem?.mediaId}"
                )
                return
            }

            val newIndex = player.currentMediaItemIndex
            // This bounds check guarantees that service.playlist[newIndex], read further down,
            // cannot go out of range.
            if (service.playlist.isEmpty() || newIndex < 0 || newIndex >= service.playlist.size) {
                android.util.Log.w("AudioPlaybackService", "[PLAYER] [PROGRESS_REPORT] onMediaItemTransition: invalid index, playlist.size=${service.playlist.size}, newIndex=$newIndex")
                return
            }
            
            // Compared before any state is touched. service.currentIndex is only updated further
            // down, in the chapter-switch branch.
            val indexChanged = newIndex != service.currentIndex

            // 只在「真实拖动进度条」(SEEK) 且索引未变化时，才跳过数据重置与通知。
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_SEEK) {
                if (indexChanged) {
                    android.util.Log.w(
                        "AudioPlaybackService",
                        "[PLAYER] [PROGRESS_REPORT] onMediaItemTransition: reason is SEEK but index changed (${service.currentIndex} -> $newIndex), updating currentItem"
                    )
                } else {
                    // A SEEK inside the same item returns here. It skips both the chapter-switch
                    // work and the currentItem mismatch sync in the else branch.
                    return
                }
            }
            
            // 切章：更新 currentItem
            if (indexChanged) {
                // Stopped while currentItem still refers to the previous chapter. It is restarted
                // near the end of this branch only if the player was playing when this event
                // arrived.
                service.stopWordCountUpdate()

                // These captures must happen before the fields are overwritten or nulled below.
                // The completion report and the notifyStop and release steps all work on these old
                // instances.
                val previousIndex = service.currentIndex
                val previousItem = service.currentItem
                val previousController = service.playbackReportController
                val previousOfflineReporter = service.offlinePlaybackReporter
                val previousReaderController = service.readerPlaybackReportController

                // PGTRACE: 切章开始
                Log.i("AudioPlaybackService", "PGTRACE [切章开始] mode=${service.savedPlaybackMode}, offlineAudioSession=${service.offlineAudioSession}, reason=$reason(AUTO=1), previousIndex=$previousIndex, previousItem=${previousItem?.title}(objectId=${previousItem?.objectId}, id=${previousItem?.id}), previousItem.wordCount=${previousItem?.wordCount}, previousItem.currentWordCount=${previousItem?.currentWordCount}, " +
                    "currentItemDuration=${service.currentItemDuration}, playerDuration=$duration, " +
                    "playerPosition=$currentPosition, previousItem.progress(切章前)=${previousItem?.progress}")

                // 自动切章时把上一章标记为 100% 完成，并按播放模式上报；
                // 上报的 wordCount 取 max(时长秒, 目录 wordCount)。
                val shouldReportPrevious =
                    previousItem != null &&
                        previousIndex >= 0 &&
                        reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO  // 自动切章时才补齐上一章100%，手动SEEK不补

                // Each of the three branches below assigns all three flags. The flags then decide
                // which old reporter still gets notifyStop, so no chapter is reported twice.
                val didReportOnlineCompletion: Boolean
                val didReportReadAloudCompletion: Boolean
                val didReportOfflineCompletion: Boolean
                if (shouldReportPrevious) {
                    // 优先用 currentItemDuration，其次在位置为 0 时用播放器 duration，否则按目录 wordCount 换算。
                    val previousDuration = when {
                        // currentItemDuration is the last valid duration stored by
                        // onPlaybackStateChanged. It is checked first because the player's
                        // duration may already refer to the new item.
                        service.isDurationValid(service.currentItemDuration) -> service.currentItemDuration
                        // For example, if currentItemDuration is 0 but the player reports 183600
                        // ms at position 0, previousDuration becomes 183600. With neither
                        // available, a catalog wordCount of 240 gives 240000 ms.
                        service.isDurationValid(duration) && currentPosition == 0L -> duration
                        else -> previousItem.wordCount.coerceAtLeast(0L) * 1000L
                    }
                    Log.i("AudioPlaybackService", "PGTRACE [切章-AUTO] previousDuration取值来源判断：currentItemDurationValid=${service.isDurationValid(service.currentItemDuration)}, playerDurationValid=${service.isDurationValid(duration)}, currentPosition==0=${currentPosition == 0L}, 最终previousDuration=$previousDuration")
                    
                    // If the duration is invalid and the catalog wordCount is 0 or negative, no
                    // completion is reported and all three flags end up false.
                    if (service.isDurationValid(previousDuration) || previousItem.wordCount > 0) {
                        val tableId = previousItem.id.toString()
                        // The duration is rounded to the nearest second. For example, 183600 ms
                        // gives (183600 + 500) / 1000 = 184. A catalog wordCount of 150 then
                        // reports max(184, 150) = 184.
                        val durationSeconds = if (service.isDurationValid(previousDuration)) (previousDuration + 500) / 1000 else 0L
                        val wordCountValue = maxOf(durationSeconds, previousItem.wordCount.coerceAtLeast(0L))
                        // Only progress and currentWordCount are replaced. The copy keeps every
                        // other field of the previous item.
                        val previousItemWithFullProgress = previousItem.copy(
                            progress = 1.0,
                            currentWordCount = wordCountValue,
                        )

                        // 本地 progress 标记 100%
                        if (previousIndex in service.playlist.indices) {
                            // The in-memory playlist entry now shows 100%, so later reads through
                            // service.playlist see the completed chapter.
                            service.playlist[previousIndex] = previousItemWithFullProgress
                            Log.i(
                                "AudioPlaybackService",
                                "PGTRACE [切章-AUTO] 已将 service.playlist[$previousIndex] 的 progress 置为 1.0，写入前=${previousItem.progress}，写入后=${service.playlist[previousIndex].progress}"
                            )
                        } else {
                            Log.w(
                                "AudioPlaybackService",
                                "PGTRACE [切章-AUTO] previousIndex=$previousIndex 不在 playlist.indices(size=${service.playlist.size})内，未能写入内存progress！"
                            )
                        }
                        
                        // objectId falls back from contentId, to objectId, to the numeric id,
                        // skipping blank values.
                        val objectId = previousItem.contentId.takeIf { it.isNotBlank() }
                            ?: previousItem.objectId.takeIf { it.isNotBlank() }
                            ?: previousItem.id.toString()

                        android.util.Log.d(
                            "AudioPlaybackService",
                            "[PLAYER] [播放结束-AUTO] onMediaItemTransition: saving previous item progress immediately: " +
                                "tableId=$tableId, wordCount=$wordCountValue, objectId=$objectId, " +
                                "previousDuration=$previousDuration, catalogWordCount=${previousItem.wordCount}, " +
                                "currentPosition=$currentPosition, newDuration=$duration"
                        )
                        
                        Log.i(
                            "AudioPlaybackService",
                            "PGTRACE [切章-AUTO] durationSeconds=$durationSeconds, catalog.wordCount=${previousItem.wordCount}, 最终上报wordCount(取二者较大值)=$wordCountValue, tableId=$tableId, objectId=$objectId, savedPlaybackMode=${service.savedPlaybackMode}"
                        )

                        // 根据播放模式选择上报方式
                        if (service.savedPlaybackMode == "read_aloud") {
                            // 伴读模式：调用 saveTableAiAudioProgress
                            val multiFileId = previousItem.multiFileId
                            // A read-aloud report needs a multiFileId. Without one nothing is
                            // sent, and the flags stay false so the old reader controller still
                            // gets notifyStop.
                            if (!multiFileId.isNullOrBlank()) {
                                Log.i(
                                    "AudioPlaybackService",
                                    "PGTRACE [切章-AUTO][伴读] 准备调用 saveTableAiAudioProgress: position=$wordCountValue, multiFileId=$multiFileId, objectId=$objectId"
                                )
                                // The network call runs on a new background thread so this
                                // listener callback does not block. Its result is only logged;
                                // there is no retry.
                                Thread {
                                    val r = ReaderNetwork.saveTableAiAudioProgress(
                                        currentTime = wordCountValue,
                                        multiFileId = multiFileId,
                                        objectId = objectId
                                    )
                                    Log.i(
                                        "AudioPlaybackService",
                                        "PGTRACE [切章-AUTO][伴读] saveTableAiAudioProgress 返回：success=${r.isSuccess}, error=${r.exceptionOrNull()?.message}"
                                    )
                                }.start()
                                // Set right after the thread starts, not after the call succeeds,
                                // so a failed request still stops the reader controller from
                                // sending its own stop report.
                                didReportReadAloudCompletion = true
                                didReportOfflineCompletion = false
                                didReportOnlineCompletion = false
                            } else {
                                android.util.Log.w(
                                    "AudioPlaybackService",
                                    "[PLAYER] [播放结束-AUTO] cannot save read-aloud completion: multiFileId is blank, tableId=$tableId, objectId=$objectId"
                                )
                                didReportReadAloudCompletion = false
                                didReportOfflineCompletion = false
                                didReportOnlineCompletion = false
                            }
                        } else {
                            // 离线：写入本地同步队列；在线：调用 createChapterHistory
                            if (service.offlineAudioSession) {
                                android.util.Log.d(
                                    "AudioPlaybackService",
                                    "离线章节自动播放完成：写入 100% SaveTableProgress + SaveProgress，objectId=$objectId，tableId=$tableId，wordCount=$wordCountValue"
                                )
                                Log.i(
                                    "AudioPlaybackService",
                                    "PGTRACE [切章-AUTO][离线] 准备写入：enqueueSaveProgress(objectId=$objectId, process=1)，enqueueSaveTableProgress(tableId=$tableId, wordCount=$wordCountValue, objectId=$objectId)"
                                )

                                // Offline completion is queued as two entries: a 100% chapter
                                // progress entry and a table progress entry carrying the computed
                                // wordCount. These are synced later by
                                // OfflineAudioProgressSyncManager.
                                OfflineAudioProgressSyncManager.enqueueSaveProgress(
                                    context = service.applicationContext,
                                    id = "1",
                                    type = "audio",
                                    objectId = objectId,
                                    url = "",
                                    extendId = previousItem.objectId.trim().ifEmpty { previousItem.id.toString() }
                                )
                                // tableId is used both as the entry id and as the tableId.
                                // readTime is 0 because the full-length value travels in
                                // wordCount.
                                OfflineAudioProgressSyncManager.enqueueSaveTableProgress(
                                    context = service.applicationContext,
                                    id = tableId,
                                    readTime = 0L,
                                    tableId = tableId,
                                    wordCount = wordCountValue,
                                    objectId = objectId
                                )
                            } else {
                                Log.i(
                                    "AudioPlaybackService",
                                    "PGTRACE [切章-AUTO][在线] 准备调用 createChapterHistory: tableId=$tableId, wordCount=$wordCountValue, objectId=$objectId"
                                )
                                // This is the online path. It is reachable only when
                                // offlineAudioSession is false, since offline sessions return near
                                // the top of this method.
                                Thread {
                                    val r = ReaderNetwork.createChapterHistory(
                                        tableId = tableId,
                                        readTime = 0L,
                                        chapterId = tableId,
                                        wordCount = wordCountValue,
                                        objectId = objectId
                                    )
                                    Log.i(
                                        "AudioPlaybackService",
                                        "PGTRACE [切章-AUTO][在线] createChapterHistory 返回：success=${r.isSuccess}, error=${r.exceptionOrNull()?.message}"
                                    )
                                }.start()
                            }
                            didReportReadAloudCompletion = false
                            // Exactly one of the offline and online flags is true after a report
                            // outside read-aloud mode.
                            didReportOfflineCompletion = service.offlineAudioSession
                            didReportOnlineCompletion = !service.offlineAudioSession
                        }
                    } else {
                        android.util.Log.w(
                            "AudioPlaybackService",
                            "[PLAYER] [播放结束-AUTO] onMediaItemTransition: cannot save progress, invalid duration: " +
                                "previousDuration=$previousDuration, currentItemDuration=${service.currentItemDuration}, duration=$duration"
                        )
                        Log.w(
                            "AudioPlaybackService",
                            "PGTRACE [切章-AUTO] ❌❌❌ duration无效且目录wordCount<=0，完全跳过100%补齐！previousItem=${previousItem.title}, objectId=${previousItem.objectId}, 这是导致不满100%的可疑点之一"
                        )
                        didReportReadAloudCompletion = false
                        didReportOfflineCompletion = false
                        didReportOnlineCompletion = false
                    }
                    // Reset only on AUTO transitions, so the next chapter's value must come from a
                    // later onPlaybackStateChanged before it is used again.
                    service.currentItemDuration = 0L
                } else {
                    // PGTRACE: 不满足 AUTO 补齐条件（手动切章/SEEK/PLAYLIST_CHANGED），不补齐上一章
                    Log.w(
                        "AudioPlaybackService",
                        "PGTRACE [切章] 不满足AUTO自动完播补齐条件（可能是手动切章/SEEK/PLAYLIST_CHANGED），不会补齐上一章100%。previousItem=${previousItem?.title}, reason=$reason"
                    )
                    didReportReadAloudCompletion = false
                    didReportOfflineCompletion = false
                    didReportOnlineCompletion = false
                }

                // 已做对应补齐上报的旧实例不再 notifyStop，其余先 notifyStop；之后全部释放。
                Log.i(
                    "AudioPlaybackService",
                    "PGTRACE [切章-notifyStop决策] didReportReadAloudCompletion=$didReportReadAloudCompletion, " +
                        "didReportOfflineCompletion=$didReportOfflineCompletion, didReportOnlineCompletion=$didReportOnlineCompletion, " +
                        "previousController存在=${previousController != null}, " +
                        "previousOfflineReporter存在=${previousOfflineReporter != null}, " +
                        "previousReaderController存在=${previousReaderController != null}"
                )
                // The online controller is only told to stop when no online completion report was
                // sent for the previous item.
                if (previousItem != null && previousController != null && previousIndex >= 0 && !didReportOnlineCompletion) {
                    previousController.notifyStop()
                }

                // 释放旧 controller
                previousController?.release()

                // 旧离线 reporter：未做离线补齐时先 notifyStop，然后释放。
                if (!didReportOfflineCompletion) {
                    previousOfflineReporter?.notifyStop()
                }
                previousOfflineReporter?.release()
                // Nulling the service fields leaves no reference to a released reporter before the
                // new item's reporting is bound.
                service.offlinePlaybackReporter = null

                // 旧伴读 controller：未做伴读补齐时先 notifyStop，然后释放。
                if (!didReportReadAloudCompletion) {
                    previousReaderController?.notifyStop()
                }
                previousReaderController?.release()
                service.readerPlaybackReportController = null

                // Read after the previous entry may have been replaced. The indexes differ here,
                // so this is always the new chapter's entry.
                val newItem = service.playlist[newIndex]

                service.currentIndex = newIndex // newIndex 已在上面通过 player.currentMediaItemIndex 获取
                service.currentItem = newItem
                // extendId 取新章节的 objectId，为空时为空字符串。
                service.savedExtendId = newItem.objectId?.takeIf { it.isNotBlank() } ?: ""
                // 新项目：
                // - 视觉进度（item.progress）保持继承，避免切章时 UI 闪回 0。
                // - 已播放时长（item.currentWordCount）强制清零，作为“本章听了多久”的新会话记录。
                val resetProgressItem = newItem.copy(currentWordCount = 0L)
                // The playlist entry and currentItem are set to the same reset copy, so both hold
                // currentWordCount 0 for the new chapter.
                service.playlist[newIndex] = resetProgressItem
                service.currentItem = resetProgressItem

                android.util.Log.d(
                    "AudioPlaybackService",
                    "[PLAYER] onMediaItemTransition: reset currentWordCount=0 for new item=${newItem.title}, wordCount=${newItem.wordCount}"
                )
                
                // 封面：优先已保存的封面，其次新章节封面
                val coverUrl = service.savedCoverUrl.takeIf { !it.isNullOrBlank() } 
                    ?: newItem.coverImage.takeIf { !it.isNullOrBlank() }
                // When a cover is found, it is saved back to service.savedCoverUrl, so later
                // chapters reuse the first cover found.
                if (!coverUrl.isNullOrBlank()) {
                    service.savedCoverUrl = coverUrl
                }
                
                // 更新当前 MediaItem 的元数据（标题、艺术家、封面），供系统播放中心显示
                run updateMetadata@{
                    try {
                        // PLAYLIST_CHANGED 且索引未变化时跳过元数据更新
                        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED && !indexChanged) {
                            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                                service.isUpdatingMediaItemMetadata = false
                            }, 100)
                            return@updateMetadata
                        }

                        // Another metadata update is still inside its 500 ms window, so this one
                        // is skipped along with the notification refresh at the end of this block.
                        if (service.isUpdatingMediaItemMetadata) return@updateMetadata
                        
                        val coverUri = coverUrl?.let { Uri.parse(it) }
                        val currentIdx = player.currentMediaItemIndex
                        val currentMediaItem = player.currentMediaItem ?: return@updateMetadata
                        if (currentIdx < 0) return@updateMetadata

                        // The fallbacks match the ones in refreshPlaybackStateMetadata: saved
                        // title, then chapter title, then the default; and chapter title, then
                        // saved nickname, then an empty string.
                        val finalTitle = service.savedTitle.takeIf { it.isNotBlank() } ?: newItem.title.takeIf { !it.isNullOrBlank() } ?: "音频播放"
                        val finalArtist = newItem.title.takeIf { !it.isNullOrBlank() } ?: service.savedNickName.takeIf { it.isNotBlank() } ?: ""

                        val currentTitle = currentMediaItem.mediaMetadata.title?.toString()
                        val currentArtist = currentMediaItem.mediaMetadata.artist?.toString()
                        val currentArtwork = currentMediaItem.mediaMetadata.artworkUri?.toString()
                        // The artwork is compared as a string, so a null cover matches only when
                        // the current item also has no artwork URI.
                        if (currentTitle == finalTitle && currentArtist == finalArtist && currentArtwork == coverUri?.toString()) {
                            return@updateMetadata
                        }
                        service.isUpdatingMediaItemMetadata = true
                        val metadata = currentMediaItem.mediaMetadata.buildUpon()
                            .setTitle(finalTitle)
                            .setArtist(finalArtist)
                            .setIsPlayable(true)
                            .apply { coverUri?.let { setArtworkUri(it) } }
                            .build()
                        val uri = currentMediaItem.localConfiguration?.uri ?: Uri.parse(service.getPlayUrl(newItem))
                        val newMediaItem = MediaItem.Builder()
                            .setUri(uri)
                            .setMediaId(currentMediaItem.mediaId)
                            .setMediaMetadata(metadata)
                            .build()
                        // The URI and media ID are kept from the current item, and only the
                        // metadata changes.
                        player.replaceMediaItem(currentIdx, newMediaItem)
                        android.util.Log.d("AudioPlaybackService", "[PLAYER] onMediaItemTransition: replaceMediaItem with updated metadata at idx=$currentIdx")
                        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                            service.isUpdatingMediaItemMetadata = false
                        }, 500)
                    } catch (e: Exception) {
                        service.isUpdatingMediaItemMetadata = false
                        return@updateMetadata
                    }
                    // Any return@updateMetadata leaves the whole run block, so this immediate
                    // notification refresh happens only after a successful replacement.
                    try {
                        service.updateNotification(true)
                    } catch (e: Exception) {
                        // 忽略错误
                    }
                }

                // PGTRACE: 触发 onTrackChanged 前记录上一章与新章节的进度
                Log.i(
                    "AudioPlaybackService",
                    "PGTRACE [切章-回调前] 即将触发 onTrackChanged，此时 service.playlist[${previousIndex}](上一章," +
                        "${service.playlist.getOrNull(previousIndex)?.title})的progress=${service.playlist.getOrNull(previousIndex)?.progress}；" +
                        "service.playlist[${service.currentIndex}](新章节," +
                        "${newItem.title})的progress=${service.playlist.getOrNull(service.currentIndex)?.progress}"
                )
                
                // 自动切章时上报播放记录
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    // Only AUTO transitions call reportAutoPlayback. Manual jumps and playlist
                    // changes skip it.
                    service.reportAutoPlayback(newItem)
                }
                
                // 通知 Manager
                service.onTrackChanged?.invoke(newItem, service.currentIndex)
                
                // 绑定当前章节的上报
                service.bindReportingForCurrentItem()
                
                // 更新滑动通知中心的播放信息
                service.updateSessionMetadataFor(newItem)
                // isPlaying was captured at the start of this method, so word-count updates resume
                // only if playback was running during the switch.
                if (isPlaying) service.startWordCountUpdate()
                
                // 延迟 100ms 刷新系统媒体通知
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    try {
                        service.updateNotification(true)
                    } catch (e: Exception) {
                        // 忽略错误
                    }
                }, 100)
                
                // 更新通知栏
                val savedPlaybackData = service.savedPlaybackData
                // Saved playback title and cover take priority over the chapter's own values. The
                // chapter title is always passed as the second argument.
                service.onNotificationUpdated?.invoke(
                    savedPlaybackData.title.takeIf { !it.isNullOrBlank() } ?: newItem.title,
                    newItem.title,
                    savedPlaybackData.coverUrl.takeIf { !it.isNullOrBlank() } ?: newItem.coverImage
                )
                
                android.util.Log.d("AudioPlaybackService", "[PLAYER] onMediaItemTransition: chapter switched, currentItem updated to ${newItem.title}, currentIndex=${service.currentIndex}")
            } else {
                // 索引未变化，但 currentItem 与播放器当前条目不一致时同步 currentItem
                val currentMediaItem = player.currentMediaItem
                val currentItemForCheck = service.currentItem
                // The service-side ID is the objectId when it is not blank, and the numeric id
                // otherwise. The player side uses its mediaId.
                val currentMediaItemId = currentItemForCheck?.objectId?.takeIf { it.isNotBlank() } 
                    ?: currentItemForCheck?.id?.toString()
                val playerMediaId = currentMediaItem?.mediaId
                // No sync happens when the player has no current media item.
                if (currentMediaItemId != playerMediaId && playerMediaId != null) {
                    android.util.Log.d("AudioPlaybackService", "[PLAYER] onMediaItemTransition: currentItem mismatch, updating. currentItem.mediaId=$currentMediaItemId, player.mediaId=$playerMediaId")
                    val updatedItem = service.playlist.getOrNull(newIndex)
                    if (updatedItem != null) {
                        // Unlike the chapter-switch path, the entry is used as it is:
                        // currentWordCount is not reset and no reporters are rebound.
                        service.currentItem = updatedItem
                        service.onTrackChanged?.invoke(updatedItem, newIndex)
                        android.util.Log.d("AudioPlaybackService", "[PLAYER] onMediaItemTransition: currentItem updated to ${updatedItem.title}")
                    }
                }
            }
        
    }

    /**
     * Records the position and any valid duration on every state change. It hands the end of an
     * offline chapter to the service, starts word-count updates once the player is ready and
     * playing, and schedules a notification refresh when ready.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        val currentIdx = player.currentMediaItemIndex
        val currentPosition = player.currentPosition
        val duration = player.duration
        android.util.Log.d("AudioPlaybackService", "[PLAYER] onPlaybackStateChanged: state=$playbackState, currentIndex=$currentIdx, pos=$currentPosition, dur=$duration, currentItem=${service.currentItem?.title}")
        service.lastKnownPositionMs = currentPosition

        // 离线会话播放结束时交给 handleOfflineChapterEnded() 处理
        if (playbackState == Player.STATE_ENDED && service.offlineAudioSession) {
            // This is where offline sessions advance chapters, since onMediaItemTransition ignores
            // them.
            service.handleOfflineChapterEnded()
        }

        // Invalid durations leave the previous value in place. Only valid ones overwrite it, and
        // the next AUTO transition reads that value.
        if (service.isDurationValid(duration)) service.currentItemDuration = duration
        // Both conditions are required: READY while paused does not start word-count updates.
        if (playbackState == Player.STATE_READY && player.isPlaying) service.startWordCountUpdate()

        // 就绪后延迟 100ms 刷新系统媒体通知
        if (playbackState == Player.STATE_READY) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                try {
                    service.updateNotification(isPlaying = true)
                } catch (e: Exception) {
                    // 忽略错误
                }
            }, 100)
        }
    
    }

    /**
     * Logs the error code and current item, then refreshes the notification. Any failure during
     * that refresh is swallowed.
     */
    override fun onPlayerError(error: PlaybackException) {
        android.util.Log.e("AudioPlaybackService", "[PLAYER] onPlayerError: errorCode=${error.errorCode}, errorCodeName=${error.errorCodeName}, currentItem=${service.currentItem?.title}", error)
        try {
            service.updateNotification(isPlaying = true)
        } catch (e: Exception) {
            // 忽略错误
        }
    }
    
    override fun onPositionDiscontinuity(reason: Int) {
        val currentPosition = player.currentPosition
        val duration = player.duration
        android.util.Log.d("AudioPlaybackService", "[PLAYER] onPositionDiscontinuity: reason=$reason, pos=$currentPosition, dur=$duration, lastKnownPositionMs=${service.lastKnownPositionMs}")
        // Keeps lastKnownPositionMs current after seeks and other jumps that do not change the
        // playing state.
        service.lastKnownPositionMs = currentPosition
    }
}
