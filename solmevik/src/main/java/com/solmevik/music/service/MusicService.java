/*
 * Runs the media browser service behind a music player. onCreate builds a MediaSessionCompat whose
 * MediaSessionCallback keeps the play queue, the current index and the metadata, and turns
 * transport commands into calls on a PlaybackController. PlayerListener receives that controller's
 * events and copies playback state to the session. It also broadcasts intents carrying position,
 * state, metadata and completion, and uses NotificationHelper to load artwork and move the service
 * into or out of the foreground. Browsing clients get one root and the whole MediaCatalog item
 * list. On completion, the static playMode decides whether the same track plays again or the queue
 * skips ahead.
 */
package com.solmevik.music.service;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import callback.ArtworkCallback;
import app.media.MediaCatalog;
import com.bumptech.glide.Glide;
import com.solmevik.music.model.MusicData;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import music.playback.MusicPlayer;
import notification.MediaNotificationManager;
import playback.PlaybackController;
import app.audio.media.PlaybackListener;
import app.audio.media.FocusedPlaybackController;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.resources2.DrawableIds2;
import io.reactivex.schedulers.Schedulers;
import app.context.AppUtils;

public class MusicService extends MediaBrowserServiceCompat {

    public static final String TAG = MusicService.class.getSimpleName();

    /**
     * Mode values are compared with equals against playMode; on completion, any value other than
     * MODE_REPEAT_ONE takes the skip-ahead branch.
     */
    public static final Integer MODE_SEQUENCE = 0;     // 顺序播放
    public static final Integer MODE_REPEAT_ONE = 1;   // 重复播放
    public static final Integer MODE_LOOP = 2;

    /**
     * Static, so every instance shares one mode and it survives service restarts within the same
     * process.
     */
    public static Integer playMode = MODE_SEQUENCE;

    /**
     * Set once startForegroundService has been called for the playing notification, and cleared
     * when the service stops.
     */
    public volatile boolean isForeground;

    public MediaNotificationManager notificationManager;
    public PlaybackController player;
    public MediaSessionCallback sessionCallback;
    public MediaSessionCompat session;

    @Override
    public void onCreate() {
        super.onCreate();

        session = new MediaSessionCompat(this, TAG);
        sessionCallback = new MediaSessionCallback();
        session.setCallback(sessionCallback);
        // These flags let the session receive media button, transport control and queue commands.
        session.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                        | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                        | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
        );

        // Publishing the token is what lets connecting browsers build a MediaControllerCompat for
        // this session.
        setSessionToken(session.getSessionToken());

        // 通知栏功能
        notificationManager = new MediaNotificationManager(this);
        notificationManager.attach(this);

        // PlayerListener is handed to the player so its events come back to the session, the
        // broadcasts and the notification.
        player = new PlaybackController(this, new PlayerListener());
    }


    @Override
    public void onDestroy() {
        notificationManager.release();
        player.stopPlayback();
        session.release();
    }

    @Override
    public BrowserRoot onGetRoot(
            String clientPackageName, int clientUid,
            Bundle rootHints
    ) {
        // Every client gets the same root, whatever its package, uid or hints.
        return new BrowserRoot(MediaCatalog.getAppPackage(), null);
    }

    @Override
    public void onLoadChildren(
            String parentId,
            Result<List<MediaBrowserCompat.MediaItem>> result
    ) {
        // parentId is not consulted; the full catalog list is sent synchronously.
        result.sendResult(MediaCatalog.getMediaItems());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // The service stops itself when the app's task is removed.
        stopSelf();
    }

    public class MediaSessionCallback extends MediaSessionCompat.Callback {
        /**
         * queue, queueIndex and metadata together describe what plays. queueIndex is -1 only while
         * the queue is empty, and a null metadata means the item at queueIndex hasn't been loaded
         * yet.
         */
        public final List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        public int queueIndex = -1;
        public MediaMetadataCompat metadata;

        public final boolean hasQueueItems() {
            return !queue.isEmpty();
        }

        @Override
        public void onAddQueueItem(MediaDescriptionCompat mediaDescription) {
            // The id is the description's hashCode; onRemoveQueueItem finds an item by its media id.
            queue.add(new MediaSessionCompat.QueueItem(mediaDescription, mediaDescription.hashCode()));
            // The first item added becomes current; later additions leave the index alone.
            queueIndex = queueIndex == -1 ? 0 : queueIndex;
            session.setQueue(queue);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            super.onCustomAction(action, extras);
            // Clearing resets the index and drops the loaded metadata, so a later play has nothing
            // to load.
            if (action.equals("data_clear_musics")) {
                queue.clear();
                queueIndex = -1;
                metadata = null;
                session.setQueue(queue);
            }

            // 设置播放速度
            if (action.equals("data_set_speed_music")) {
                // The speed arrives in extras under the same key as the action name.
                float speed = extras.getFloat("data_set_speed_music");
                player.setSpeed(speed);
            }
        }


        @Override
        public void onPause() {
            player.pausePlayback();
        }

        @Override
        public void onPlay() {
            // Play is ignored when the queue is empty.
            if (!hasQueueItems()) {
                return;
            }
            // Metadata is loaded lazily from queueIndex, which also activates the session; the
            // skip commands null it first so this step reloads the new item.
            if (metadata == null) {
                onPrepare();
            }
            player.setMetadata(this.metadata);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            super.onPlayFromMediaId(mediaId, extras);
            if (!hasQueueItems()) {
                return;
            }
            // The index comes from the queue and the metadata from MediaCatalog. onPrepare runs only
            // when the catalog returns no metadata.
            for (int i = 0; i < queue.size(); i++) {
                if (TextUtils.equals(queue.get(i).getDescription().getMediaId(), mediaId)) {
                    queueIndex = i;
                    break;
                }
            }
            // If mediaId is not in the queue, queueIndex keeps its old value while the metadata
            // still comes from the catalog for mediaId.
            metadata = MediaCatalog.copyMetadata(MusicService.this, mediaId);
            if (metadata == null) {
                onPrepare();
            }
            session.setMetadata(metadata);
            player.setMetadata(this.metadata);
        }

        @Override
        public void onPrepare() {
            // The range check makes this a no-op for index -1 or an out-of-range index, and
            // metadata is left as it was.
            if (queueIndex >= 0 && queueIndex < queue.size()) {
                String mediaId = queue.get(queueIndex)
                        .getDescription()
                        .getMediaId();
                metadata = MediaCatalog.copyMetadata(MusicService.this, mediaId);

                session.setMetadata(metadata);
                // The session is activated whenever it is inactive here, which includes the first
                // prepare after onStop.
                if (!session.isActive()) {
                    session.setActive(true);
                }
            }
        }

        @Override
        public void onRemoveQueueItem(MediaDescriptionCompat description) {
            // Items match by media id, and only the first match is removed.
            for (int i = 0; i < queue.size(); i++) {
                if (TextUtils.equals(queue.get(i).getDescription().getMediaId(), description.getMediaId())) {
                    queue.remove(i);
                    // Removing an earlier item shifts the current index down. Removing the current
                    // item clears its metadata, so the next play loads whatever now sits at that
                    // index.
                    if (i < queueIndex) {
                        queueIndex--;
                    } else if (i == queueIndex) {
                        metadata = null;
                    }
                    break;
                }
            }
            // The clamp keeps the index valid: with queue [a,b,c] at index 2, removing c leaves
            // size 2 and index min(2,1)=1; removing the last remaining item sets -1.
            queueIndex = queue.isEmpty() ? -1 : Math.min(queueIndex, queue.size() - 1);
            session.setQueue(queue);
        }

        @Override
        public void onSeekTo(long pos) {
            player.seekTo(pos);
        }

        @Override
        public void onSkipToNext() {
            // Nothing happens with zero or one item or at the last position, so the queue does not
            // wrap: with size 3, index 1 moves to 2, while index 2 stays.
            if (queue.size() <= 1) {
                return;
            }

            if (queueIndex == queue.size() - 1) {
                return;
            }

            queueIndex = (++queueIndex % queue.size());
            metadata = null;
            onPlay();
        }

        @Override
        public void onSkipToPrevious() {
            if (queue.size() == 1) {
                return;
            }
            // Steps back only when not at the first item: index 2 becomes 1, and index 0 stays
            // put.
            if (queueIndex > 0) {
                queueIndex = queueIndex <= 0 ? queue.size() : queueIndex;
                queueIndex--;
                metadata = null;
                onPlay();
            }
        }

        @Override
        public void onStop() {
            // Stopping deactivates the session, so the next onPrepare activates it again.
            player.stopPlayback();
            session.setActive(false);
            notificationManager.stop(MusicService.this);
        }
    }

    public class PlayerListener implements PlaybackListener {

        public final NotificationHelper notificationHelper = new NotificationHelper();

        @Override
        public void onCompletion() {
            // Completion is broadcast before the next action is chosen.
            Intent intent = new Intent();
            intent.setAction("data_observer_key_media_complete");
            sendBroadcast(intent);
            // Repeat-one replays through the session's transport controls, which reach onPlay with
            // the current metadata still loaded.
            if (playMode.equals(MODE_REPEAT_ONE)) {
                // 重复播放一首歌曲
                session.getController().getTransportControls().play();
            } else {
                // Other modes skip only when the catalog holds more than one entry; onSkipToNext
                // itself still does nothing at the end of the queue.
                if (MediaCatalog.metadataById.size() > 1) {
                    // 播放下一首歌曲
                    session.getController().getTransportControls().skipToNext();
                }
            }

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // The READY broadcast goes out on every loading change, whether isLoading is true or
            // false.
            Intent intent = new Intent();
            intent.setAction("data_observer_key_media_state_READY");
            sendBroadcast(intent);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            pushMetadata(metadata);
        }

        @Override
        public void onPositionChanged(long position, long bufferedPosition, long duration) {
            // 正常情况下，正在播放的时间不能比总时间大，出现了就进行修正处理。
            if (duration < 0) {
                return;
            }
            // For example, position 61000 with duration 60000 is sent as 60000.
            long timeProgress = position;
            if (timeProgress > duration) {
                timeProgress = duration;
            }
            MusicData data = new MusicData();
            data.setProgress(timeProgress);
            // The buffered position is narrowed to int for MusicData.
            data.setBuffer((int) bufferedPosition);
            data.setDuration(duration);
            Intent intent = new Intent();
            intent.setAction("data_observer_key_music_update_time");
            intent.putExtra("data_observer_key_music_update_time", data);
            sendBroadcast(intent);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // The state reaches the session before any check, so controllers see it even when no
            // metadata is set.
            session.setPlaybackState(state);

            MediaMetadataCompat metadata = session.getController().getMetadata();
            // Without metadata, neither the notification update nor the state broadcast below
            // runs.
            if (metadata == null) {
                return;
            }

            String iconUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);

            // Only playing, paused and stopped change the notification; every other state falls
            // through to the broadcast alone.
            switch (state.getState()) {

                case PlaybackStateCompat.STATE_PLAYING:
                    notificationHelper.playingNotification(state, iconUri);
                    break;

                case PlaybackStateCompat.STATE_PAUSED:
                    notificationHelper.pausedNotification(state, iconUri);
                    break;

                case PlaybackStateCompat.STATE_STOPPED:
                    notificationHelper.stopService(state);
                    break;

                default:
                    break;
            }

            Intent intent = new Intent();
            intent.setAction("data_observer_key_media_state");
            intent.putExtra("data_observer_key_media_state", state);
            sendBroadcast(intent);
        }
    }

    public class NotificationHelper {

        /**
         * 加载音乐封面
         */
        public final void loadArtwork(
                final String iconUri,
                final ArtworkCallback callback
        ) {
            // Glide downloads the icon to a file with an 85 by 85 size request, and the file is
            // decoded on an IO thread; the result handling and the callback run on the main
            // thread.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    File glideResult = Glide.with(AppUtils.INSTANCE.findApplication())
                            .download(iconUri)
                            .submit(85, 85)
                            .get();
                    Bitmap bitmap = BitmapFactory.decodeFile(glideResult.getPath());

                    e.onNext(bitmap);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {}

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // The cover is stored before the callback runs.
                            MusicPlayer.cover = bitmap;
                            if (callback != null) {
                                callback.onArtworkLoaded();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any download or decode error falls back to the app logo, and the
                            // callback still runs, so a notification is still built.
                            MusicPlayer.cover = BitmapFactory.decodeResource(getResources(), DrawableIds2.iv_logo);
                            if (callback != null) {
                                callback.onArtworkLoaded();
                            }
                        }

                        @Override
                        public void onComplete() {}
                    });
        }

        /**
         * stopForeground(true) also removes the notification; isForeground is cleared so the next
         * play promotes the service again.
         */
        public final void stopService(PlaybackStateCompat state) {
            // 取消前台服务
            stopForeground(true);
            stopSelf();
            isForeground = false;
        }

        public final void playingNotification(
                final PlaybackStateCompat state,
                String iconUri
        ) {
            loadArtwork(iconUri, new ArtworkCallback() {
                @Override
                public void onArtworkLoaded() {
                    // The notification is built only after the artwork loads, from the player's
                    // current metadata and the state passed in when playing began.
                    Notification notification = notificationManager.buildNotification(
                            player.getCurrentMetadata(),
                            state,
                            getSessionToken()
                    );

                    // 启动前台服务
                    if (!isForeground) {
                        // startForegroundService is called once per foreground period;
                        // startForeground with id 458 then posts the notification or replaces it.
                        ContextCompat.startForegroundService(
                                MusicService.this,
                                new Intent(MusicService.this, MusicService.class)
                        );
                        isForeground = true;
                    }

                    // 注册通知
                    startForeground(458, notification);
                }
            });
        }

        public final void pausedNotification(
                final PlaybackStateCompat state,
                String iconUri
        ) {
            loadArtwork(iconUri, new ArtworkCallback() {
                @Override
                public void onArtworkLoaded() {
                    // 暂停时候的通知
                    // 将前台服务降级为后台服务

                    stopForeground(false);

                    // Leaving the foreground with false keeps the notification, and notifying the
                    // same id 458 replaces it with the paused version.
                    Notification notification = notificationManager.buildNotification(
                            player.getCurrentMetadata(),
                            state,
                            getSessionToken()
                    );

                    notificationManager.getNotificationManager().notify(
                            458,
                            notification
                    );
                }
            });
        }
    }

    /**
     * Metadata from the player is broadcast as a parcelable extra whose key matches the action
     * name.
     */
    public final void pushMetadata(MediaMetadataCompat metadata) {
        Intent intent = new Intent();
        intent.setAction("data_observer_key_music_play");
        intent.putExtra("data_observer_key_music_play", metadata);
        sendBroadcast(intent);
    }

}
