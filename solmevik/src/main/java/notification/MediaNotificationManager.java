/*
 * Builds the music service's playback notification and removes it on stop or release. The
 * constructor takes the system NotificationManager once, and every other method shares it. On
 * Android O and later, a notification on CHANNEL_ID shows only once the channel exists, so attach
 * must run before a notification from buildNotification is posted. stop takes the service out of
 * the foreground and cancels NOTIFICATION_ID, while release only cancels it.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import com.solmevik.music.service.MusicService;

import music.playback.MusicPlayer;

/**
 * Builds the music service's playback notification (title, artist, cover, play/pause) and owns
 * its channel.
 */
public class MediaNotificationManager {

    public static final String CHANNEL_ID = "music_playback";
    public static final int NOTIFICATION_ID = 458;

    public final MusicService service;
    public final NotificationManager notificationManager;

    public MediaNotificationManager(MusicService service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void attach(MusicService service) {
        // The channel is created only when absent, with low importance, so playback updates make
        // no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Music", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public Notification buildNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
                                          MediaSessionCompat.Token token) {
        // A null state counts as paused, and the notification is ongoing only while playing, so a
        // paused one can be swiped away.
        boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setLargeIcon(MusicPlayer.cover)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (metadata != null) {
            // Without metadata, title and text stay unset. The text falls back to the author when
            // no artist is stored.
            builder.setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                    .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) != null
                            ? metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
                            : metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR));
        }
        if (launch != null) {
            // getLaunchIntentForPackage can return null, in which case tapping the notification
            // opens nothing. Request code 0 is reused on each build.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    public void stop(MusicService service) {
        // Removes the service's foreground notification, then cancels NOTIFICATION_ID as well in
        // case it was posted outside the foreground call.
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public void release() {
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
