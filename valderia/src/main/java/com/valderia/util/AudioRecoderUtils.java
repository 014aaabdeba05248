package com.valderia.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * Plays the voice messages of the school circle and the comments, one at a time: startPlay,
 * pausePlay, continuePlay and stopPlay; while playing it reports the position every second to its
 * listener and moves the seek bar of the view of the message being played.
 */
public class AudioRecoderUtils {
    /** Play states: 21 ready, 22 playing, 23 finished, 24 paused. */
    private static final int STATE_READY = 21;
    private static final int STATE_PLAYING = 22;
    private static final int STATE_COMPLETE = 23;
    private static final int STATE_PAUSE = 24;

    private static AudioRecoderUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Context context;
    private View playView;
    private OnPlayStatusUpdateListener listener;
    private int playState = STATE_READY;
    private int currentPro;
    private int totalTime;

    public interface OnPlayStatusUpdateListener {
        /** Playback began; the total length in seconds. */
        void playStart(int totalTime);

        /** The position in seconds, every second while playing. */
        void onUpdate(int time);

        /** The voice played to its end. */
        void onPlayComplete();

        void onPlayPause();

        void onContinuePlay();

        /** The voice could not be played. */
        void onError();
    }

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player != null && playState == STATE_PLAYING) {
                currentPro = player.getCurrentPosition() / 1000;
                if (listener != null) {
                    listener.onUpdate(currentPro);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized AudioRecoderUtils getInstance() {
        if (instance == null) {
            instance = new AudioRecoderUtils();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayStatusUpdateListener(OnPlayStatusUpdateListener listener) {
        this.listener = listener;
    }

    /** The view of the message being played, so a list can find its row again. */
    public void setPlayView(View playView) {
        this.playView = playView;
    }

    /** Plays the voice at url from the start, stopping any other. */
    public void startPlay(String url) {
        stopPlay();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                totalTime = mp.getDuration() / 1000;
                if (listener != null) {
                    listener.playStart(totalTime);
                }
                mp.start();
                playState = STATE_PLAYING;
                handler.post(ticker);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                playState = STATE_COMPLETE;
                if (listener != null) {
                    listener.onPlayComplete();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                if (listener != null) {
                    listener.onError();
                }
                return true;
            }
        });
        try {
            if (context != null) {
                player.setDataSource(context, Uri.parse(url));
            } else {
                player.setDataSource(url);
            }
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            stopPlay();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void pausePlay() {
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            playState = STATE_PAUSE;
            if (listener != null) {
                listener.onPlayPause();
            }
        }
    }

    public void continuePlay() {
        if (player != null && playState == STATE_PAUSE) {
            player.start();
            playState = STATE_PLAYING;
            handler.removeCallbacks(ticker);
            handler.post(ticker);
            if (listener != null) {
                listener.onContinuePlay();
            }
        }
    }

    /** Stops the voice and lets go of the screen's view and listener (the screen is closing). */
    public void releasePlay() {
        stopPlay();
        listener = null;
        playView = null;
    }

    public void stopPlay() {
        release();
        playState = STATE_READY;
        currentPro = 0;
    }

    private void release() {
        handler.removeCallbacks(ticker);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getPlayState() {
        return playState;
    }

    public int getCurrentPro() {
        return currentPro;
    }

    public void setCurrentPro(int currentPro) {
        this.currentPro = currentPro;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /** Moves the seek bar of the play view to time (seconds). */
    public void refreshViewUpdate(int time) {
        SeekBar bar = findSeekBar(playView);
        if (bar != null) {
            bar.setMax(totalTime);
            bar.setProgress(time);
        }
    }

    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SeekBar bar = findSeekBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }
}
