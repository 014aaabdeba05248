/*
 * Builds the media notification for a MediaSession and handles taps on its buttons.
 * createNotification copies the current item's metadata extras into an Intent that reopens
 * AudioActivity2, makes sure the channel exists, and adds three custom actions. Their command
 * strings come back to handleCustomCommand, which toggles play/pause or seeks. The play/pause icon
 * and the ongoing flag both come from playWhenReady, so each rebuild after a toggle shows the new
 * state.
 */
package com.solmevik.audio.ui.eqaudio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import com.google.common.collect.ImmutableList
import com.solmevik.audio.R
import com.solmevik.audio.ui.AudioActivity2
import androidx.core.content.ContextCompat

@UnstableApi
class AudioNotificationProvider @JvmOverloads constructor(
    private var context: Context, private var notificationId: Int) :
    MediaNotification.Provider {

    //创建通知渠道
    private fun createChannel(id: String) {
        // The manager may be null, hence the safe call below. Creating a channel with an id that
        // already exists leaves that channel in place, so this can run on every notification
        // without adding channels.
        val manager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        val channel = NotificationChannel(
            id, "Music", NotificationManager.IMPORTANCE_LOW
        )
        manager?.createNotificationChannel(channel)
    }

    private fun getTitle(player: Player): String {
        // Falls back to a fixed placeholder when the metadata has no title; getArtist does the
        // same for the artist.
        return player.mediaMetadata.title?.toString() ?: "未知歌曲"
    }

    private fun getArtist(player: Player): String {
        return player.mediaMetadata.artist?.toString() ?: "未知艺术家"
    }

    override fun createNotification(
        mediaSession: MediaSession,
        customLayout: ImmutableList<CommandButton>,
        actionFactory: MediaNotification.ActionFactory,
        onNotificationChangedCallback: MediaNotification.Provider.Callback,
    ): MediaNotification {
        val player = mediaSession.player
        //获取当前播放的歌曲信息
        val currentSong = player.currentMediaItem!!
        // The current item and its extras must be non-null, or this throws. A missing key reads as
        // 0 or false from the Bundle.
        val playindex = currentSong.mediaMetadata.extras!!.getLong("playindex")
        val albumId = currentSong.mediaMetadata.extras!!.getLong("albumId")
        val trackId = currentSong.mediaMetadata.extras!!.getLong("trackId")
        val offlineModel = currentSong.mediaMetadata.extras!!.getBoolean("offLineModel")
        val intent = Intent(context, AudioActivity2::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putBoolean("audio_params_offline", false)
        bundle.putString("audio_params_id", trackId.toString())
        bundle.putString("album_params_id", albumId.toString())
        bundle.putInt("playindex", playindex.toInt())
        // This put runs after the earlier one with the same key, so the extra carries
        // offlineModel.
        bundle.putBoolean("audio_params_offline", offlineModel)
        intent.putExtras(bundle)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every rebuild reuse one PendingIntent that
        // holds the latest extras.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // 创建通道
        val channelId = "music_channel"
        createChannel(channelId)

        // 创建通知
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher1)
            .setContentTitle(getTitle(player))
            .setContentText(getArtist(player))
            .setContentIntent(pendingIntent) // 点击通知的动作
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setOngoing(player.playWhenReady)

        // 添加动作按钮
        builder.addAction(actionFactory.createCustomAction(mediaSession, IconCompat.createWithResource(context, android.R.drawable.ic_media_previous), "Previous", "prev", Bundle.EMPTY))
        // The icon and label follow playWhenReady, so this shows Pause while playing. Its
        // "play_pause" command flips that flag in handleCustomCommand.
        builder.addAction(actionFactory.createCustomAction(mediaSession, IconCompat.createWithResource(context, if (player.playWhenReady) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play), if (player.playWhenReady) "Pause" else "Play", "play_pause", Bundle.EMPTY))
        // Previous, play/pause and next are action indices 0, 1 and 2, which the compact view
        // below shows.
        builder.addAction(actionFactory.createCustomAction(mediaSession, IconCompat.createWithResource(context, android.R.drawable.ic_media_next), "Next", "next", Bundle.EMPTY))

        //格式化推送消息
        builder.setStyle(MediaStyleNotificationHelper.MediaStyle(mediaSession)
            .setShowActionsInCompactView(0, 1, 2))

        //构建通知
        val notification = builder.build()
        // Every call uses the constructor's notificationId, so each result keeps the same id.
        return MediaNotification(notificationId, notification)
    }

    /**
     * Receives the command strings given to createCustomAction above. Any other action returns
     * false to report it as not handled.
     */
    override fun handleCustomCommand(session: MediaSession, action: String, extras: Bundle): Boolean {
        val player = session.player
        when (action) {
            "play_pause" ->
                player.playWhenReady = !player.playWhenReady

            "prev" ->
                player.seekToPrevious()

            "next" ->
                player.seekToNext()


            else ->
                return false
        }
        return true
    }
}
