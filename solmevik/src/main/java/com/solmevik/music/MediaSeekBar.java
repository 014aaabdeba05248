/*
 * Keeps a seek bar in step with a media session. A controller callback sets the maximum from the
 * track duration and the position from each playback state. While the state is playing, a linear
 * ValueAnimator moves the thumb from the current position to the end, at a rate scaled by playback
 * speed. Each new state cancels the previous animator before deciding whether to start another,
 * and the animation stops itself whenever tracking is true. setMediaController moves the callback
 * from the old controller to the new one.
 */
package com.solmevik.music;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A {@link android.widget.SeekBar} that shows the playback progress of the
 * currently playing media.
 */
public class MediaSeekBar extends AppCompatSeekBar {

    @Nullable
    public MediaControllerCompat controller;
    /**
     * Running progress animation, or null when paused, stopped or not yet started; it is replaced
     * on every playback state change.
     */
    public ValueAnimator animator;
    /**
     * While true, the next animation frame cancels the animator instead of moving the thumb.
     */
    public boolean tracking = false;

    public PlaybackCallback callback;

    public MediaSeekBar(Context context) {
        super(context);
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public class PlaybackCallback extends MediaControllerCompat.Callback
            implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);

            // Cancelling first keeps an animator started for an older state from overwriting the
            // new position.
            if (null != animator) {
                animator.cancel();
                animator = null;
            }

            // A null state, such as the one sent when a session is destroyed, resets the bar to 0.
            final int progress = state != null ? (int) state.getPosition() : 0;
            MediaSeekBar.this.setProgress(progress);

            if (null != state && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                // 计算音乐播放的剩余时间
                final int timeToEnd = (int) ((MediaSeekBar.this.getMax() - progress)
                        / state.getPlaybackSpeed());

                // The duration is the remaining milliseconds divided by speed: max 200000,
                // position 50000 and speed 2.0 give 75000 ms, so the thumb reaches the end when
                // the track does.
                animator = ValueAnimator.ofInt(progress, MediaSeekBar.this.getMax())
                        .setDuration(timeToEnd);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(this);
                animator.start();
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);

            // The maximum comes from METADATA_KEY_DURATION; with null metadata it becomes 0.
            final int max = metadata != null ? (int) metadata.getLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION
            ) : 0;

            // Progress is reset before the new maximum is applied, so a new track starts from 0.
            MediaSeekBar.this.setProgress(0);
            MediaSeekBar.this.setMax(max);
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
        }

        @Override
        public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
            if (tracking) {
                valueAnimator.cancel();
                return;
            }

            final int newProgress = (int) valueAnimator.getAnimatedValue();
            MediaSeekBar.this.setProgress(newProgress);
        }
    }

    public void setMediaController(@Nullable MediaControllerCompat controller) {
        if (null != controller) {
            // The old controller is unregistered first so it stops driving this bar; a fresh
            // callback instance is then registered on the new controller.
            if (null != this.controller) {
                this.controller.unregisterCallback(callback);
            }
            // 注册媒体监听事件
            callback = new PlaybackCallback();
            controller.registerCallback(callback);
        } else if (null != this.controller) {
            // 移除一个之前注册的回调接口。
            this.controller.unregisterCallback(callback);
            callback = null;
        }
        this.controller = controller;
    }
}
