/*
 * Ties playback to Android audio focus and the becoming-noisy broadcast, and leaves the actual
 * playback work to abstract hooks that a subclass implements. resumePlayback requests focus and,
 * only when focus is granted, registers the noisy receiver and calls onPlay. pausePlayback and
 * stopPlayback unregister the receiver, then call onPlayStopped or onStop. The inner focus
 * listener turns system focus changes into these same calls. The volatile resumeOnFocusGain flag
 * carries a transient pause over to the next focus gain, so playback restarts by itself.
 */
package app.audio.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.MediaMetadataCompat;

/**
 * 播放行为控制类，包括：
 * <ul>
 * <li>失去音频焦点时，暂停或停止播放</li>
 * <li>重新获得焦点时，恢复播放</li>
 * <li>音频输出变为外放时，暂停播放</li>
 * </ul>
 */
public abstract class FocusedPlaybackController {
    /**
     * One shared static filter that matches only ACTION_AUDIO_BECOMING_NOISY; it is used each time
     * noisyReceiver is registered.
     */
    public static final IntentFilter NOISY_INTENT_FILTER = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    public final Context appContext;
    public final AudioManager audioManager;

    public final AudioFocusListener focusListener;

    /**
     * Guards the register and unregister methods so the receiver is registered at most once and is
     * never unregistered while not registered, which the platform rejects with an exception.
     */
    public volatile boolean receiverRegistered = false;

    public FocusedPlaybackController(Context context) {
        this.appContext = context.getApplicationContext();
        this.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        this.focusListener = new AudioFocusListener();
    }

    public abstract MediaMetadataCompat getCurrentMetadata();

    public abstract void setMetadata(MediaMetadataCompat metadata);

    public abstract void seekTo(long pos);

    public abstract void setSpeed(float speed);

    public abstract void onStop();

    public abstract boolean isPlaying();

    public abstract void onPlay();

    public abstract void onPlayStopped();

    public abstract void setVolume(float volume);

    /**
     * 因暂时失去焦点而暂停时为 true，再次获得焦点后自动续播
     */
    public volatile boolean resumeOnFocusGain = false;

    /**
     * 广播，音频输出变为外放（如拔出耳机）时暂停播放
     */
    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                // A noisy event while nothing is playing changes nothing, so focus and receiver
                // state stay as they are.
                if (isPlaying()) {
                    pausePlayback();
                }
            }
        }
    };

    public final void registerNoisyReceiver() {
        if (!receiverRegistered) {
            appContext.registerReceiver(noisyReceiver, NOISY_INTENT_FILTER);
            receiverRegistered = true;
        }
    }

    public final void unregisterNoisyReceiver() {
        if (receiverRegistered) {
            appContext.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Reached both from a direct pause and from a transient focus loss. In the second case the
     * flag is already true, so focus is kept and the listener still receives the following
     * AUDIOFOCUS_GAIN.
     */
    public final void pausePlayback() {
        if (!resumeOnFocusGain) { //非自动暂停时，释放音频焦点。
            AudioFocusListener.releaseFocusFrom(focusListener);
        }
        unregisterNoisyReceiver();
        onPlayStopped();
    }

    public final void resumePlayback() {
        // When focus is not granted nothing changes: the flag, the receiver and the player state
        // all stay as they were.
        if (AudioFocusListener.requestFocusFrom(focusListener)) {
            resumeOnFocusGain = false;
            registerNoisyReceiver();
            onPlay();
        }
    }

    /**
     * Unlike pausePlayback, this always gives up focus, so no later gain can restart playback.
     */
    public final void stopPlayback() {
        AudioFocusListener.releaseFocusFrom(focusListener);
        unregisterNoisyReceiver();
        onStop();
    }

    public static boolean shouldResumeOnFocusGain(FocusedPlaybackController controller) {
        return controller.resumeOnFocusGain;
    }

    public static boolean setResumeOnFocusGain(FocusedPlaybackController controller, boolean resumeOnFocusGain) {
        controller.resumeOnFocusGain = resumeOnFocusGain;
        return resumeOnFocusGain;
    }

    public static AudioManager getAudioManager(FocusedPlaybackController controller) {
        return controller.audioManager;
    }

    /**
     * 音频焦点监听器，监听后的应对动作：
     * <ul>
     * <li>暂时失去：若正在播放则暂停，再次获取焦点将自动续播</li>
     * <li>长时间丧失：放弃焦点，停止播放</li>
     * <li>可降低音量：音量降至 0.2</li>
     * <li>获取焦点：若为自动暂停则恢复播放，否则恢复音量</li>
     * </ul>
     */
    public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public static boolean requestFocusFrom(AudioFocusListener listener) {
            return listener.requestAudioFocus2();
        }

        public static void releaseFocusFrom(AudioFocusListener listener) {
            listener.abandonAudioFocus2();
        }

        /**
         * Requests lasting focus on the music stream; any result other than
         * AUDIOFOCUS_REQUEST_GRANTED yields false.
         */
        public final boolean requestAudioFocus2() {
            return getAudioManager(FocusedPlaybackController.this).requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        public final void abandonAudioFocus2() {
            getAudioManager(FocusedPlaybackController.this).abandonAudioFocus(this);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Example: a transient loss while playing sets the flag and pauses, and on the
                    // next gain this branch resumes playback. If playback instead kept running
                    // after a duck, the second branch raises the volume from 0.2 back to 1.
                    if (shouldResumeOnFocusGain(FocusedPlaybackController.this) && !isPlaying()) {
                        resumePlayback();
                    } else if (isPlaying()) {
                        setVolume(1f);
                    }
                    // Cleared after either branch, so a later gain never resumes a pause that was
                    // made with the flag false.
                    setResumeOnFocusGain(FocusedPlaybackController.this, false);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    getAudioManager(FocusedPlaybackController.this).abandonAudioFocus(this);
                    setResumeOnFocusGain(FocusedPlaybackController.this, false);
                    stopPlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (isPlaying()) {
                        setResumeOnFocusGain(FocusedPlaybackController.this, true);
                        pausePlayback();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    setVolume(0.2f);
                    break;
            }
        }
    }
}
