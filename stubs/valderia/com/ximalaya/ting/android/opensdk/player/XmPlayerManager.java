// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// the player of the SDK's sounds: a play list of tracks played one at a time through the
// platform MediaPlayer (a downloaded file first, else the track's play url), with the listeners
// told of each state change and of the progress every second, on the main thread.
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.sdkdownloader.XmDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays in the app's own process through one platform MediaPlayer, which is made anew for each
 * sound and released before the next. The SDK drives playback from a separate player service
 * instead.
 */
public final class XmPlayerManager {
    public interface IConnectListener {
        void onConnected();
    }

    private static XmPlayerManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> statusListeners = new ArrayList<>();
    private final List<IXmAdsStatusListener> adsListeners = new ArrayList<>();
    private final List<IConnectListener> connectListeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private XmDownloadManager downloads;
    private MediaPlayer player;
    private Notification notification;
    private int notificationId;
    private int index = -1;
    private boolean prepared;
    private boolean playWhenPrepared;
    private float tempo = 1f;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                int pos = player.getCurrentPosition();
                int duration = player.getDuration();
                for (IXmPlayerStatusListener l : listeners()) {
                    l.onPlayProgress(pos, duration);
                }
                main.postDelayed(this, 1000);
            }
        }
    };

    private XmPlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager(context);
        }
        return instance;
    }

    /** Stops playing and drops the player; the next getInstance makes a new one. */
    public static synchronized void release() {
        if (instance != null) {
            instance.releasePlayer();
            if (instance.notification != null) {
                ((NotificationManager) instance.context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(instance.notificationId);
            }
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    /** The notification that the player shows while it plays. */
    public void init(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    /** The player runs in this process, so it is connected at once (told on the main thread). */
    public void addOnConnectedListerner(final IConnectListener listener) {
        connectListeners.add(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (connectListeners.contains(listener)) {
                    listener.onConnected();
                }
            }
        });
    }

    public void removeOnConnectedListerner(IConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        playMode = mode;
    }

    /** The download manager that the player asks for a track's downloaded file. */
    public void setCommonBusinessHandle(XmDownloadManager downloadManager) {
        downloads = downloadManager;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    /** Sound ads are not played, so these listeners are kept and never called. */
    public void addAdsStatusListener(IXmAdsStatusListener listener) {
        if (listener != null && !adsListeners.contains(listener)) {
            adsListeners.add(listener);
        }
    }

    private List<IXmPlayerStatusListener> listeners() {
        return new ArrayList<>(statusListeners);
    }

    public void playList(List<Track> tracks, int startIndex) {
        playList.clear();
        if (tracks != null) {
            playList.addAll(tracks);
        }
        play(startIndex);
    }

    public void play(int newIndex) {
        if (newIndex < 0 || newIndex >= playList.size()) {
            return;
        }
        PlayableModel last = getCurrSound();
        index = newIndex;
        for (IXmPlayerStatusListener l : listeners()) {
            l.onSoundSwitch(last, playList.get(index));
        }
        open(playList.get(index));
    }

    /** Goes on with the current sound. */
    public void play() {
        if (player != null && prepared) {
            if (!player.isPlaying()) {
                player.start();
                started();
            }
        } else if (index >= 0) {
            playWhenPrepared = true;
            if (player == null) {
                open(playList.get(index));
            }
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            main.removeCallbacks(progressTick);
            for (IXmPlayerStatusListener l : listeners()) {
                l.onPlayPause();
            }
        }
    }

    /**
     * Does nothing at the last sound whatever the play mode, where the SDK's list-loop and random
     * modes keep going.
     */
    public void playNext() {
        if (index + 1 < playList.size()) {
            play(index + 1);
        }
    }

    public void playPre() {
        if (index > 0) {
            play(index - 1);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public PlayableModel getCurrSound() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    /** In milliseconds. */
    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /** In milliseconds. */
    public int getPlayCurrPositon() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    /** Jumps to the share (0..1) of the sound. */
    public void seekToByPercent(float percent) {
        if (player != null && prepared) {
            float p = Math.max(0f, Math.min(1f, percent));
            player.seekTo((int) (player.getDuration() * p));
        }
    }

    /** Playback speed, 1 for normal. */
    public void setTempo(float tempo) {
        this.tempo = tempo;
        applyTempo();
    }

    private void applyTempo() {
        if (Build.VERSION.SDK_INT >= 23 && player != null && prepared) {
            boolean wasPlaying = player.isPlaying();
            player.setPlaybackParams(new PlaybackParams().setSpeed(tempo));
            if (!wasPlaying) {
                player.pause();
            }
        }
    }

    private String source(Track track) {
        if (downloads != null) {
            String local = downloads.getDownloadedFilePath(track.getDataId());
            if (local != null && new File(local).exists()) {
                return local;
            }
        }
        String[] urls = {track.getDownloadedSaveFilePath(), track.getPlayUrl32(),
                track.getPlayUrl24M4a(), track.getPlayPathHq(), track.getPlayUrlAmr()};
        for (String url : urls) {
            if (!TextUtils.isEmpty(url) && (!url.startsWith("/") || new File(url).exists())) {
                return url;
            }
        }
        return null;
    }

    private void open(Track track) {
        releasePlayer();
        playWhenPrepared = true;
        String source = source(track);
        if (source == null) {
            error(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                for (IXmPlayerStatusListener l : listeners()) {
                    l.onSoundPrepared();
                }
                if (playWhenPrepared) {
                    mp.start();
                    applyTempo();
                    started();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                main.removeCallbacks(progressTick);
                for (IXmPlayerStatusListener l : listeners()) {
                    l.onSoundPlayComplete();
                }
                // Only the list mode moves on by itself, and only up to the last sound. Under any
                // other mode playback stops after each sound, unlike the SDK, which repeats, loops
                // or shuffles as its mode says.
                if (playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST && index + 1 < playList.size()) {
                    play(index + 1);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                error(what, extra);
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                for (IXmPlayerStatusListener l : listeners()) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        l.onBufferingStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        l.onBufferingStop();
                    }
                }
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (IXmPlayerStatusListener l : listeners()) {
                    l.onBufferProgress(percent);
                }
            }
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            error(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void started() {
        if (notification != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(notificationId, notification);
        }
        for (IXmPlayerStatusListener l : listeners()) {
            l.onPlayStart();
        }
        main.removeCallbacks(progressTick);
        main.post(progressTick);
    }

    private void error(int what, int extra) {
        main.removeCallbacks(progressTick);
        XmPlayerException e = new XmPlayerException(what, extra);
        for (IXmPlayerStatusListener l : listeners()) {
            l.onError(e);
        }
    }

    private void releasePlayer() {
        main.removeCallbacks(progressTick);
        if (player != null) {
            boolean wasPlaying = prepared && player.isPlaying();
            player.release();
            player = null;
            prepared = false;
            if (wasPlaying) {
                for (IXmPlayerStatusListener l : listeners()) {
                    l.onPlayStop();
                }
            }
        }
    }
}
