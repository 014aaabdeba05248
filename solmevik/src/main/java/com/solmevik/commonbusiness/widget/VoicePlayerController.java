/*
 * Makes a text view into a voice clip button whose label shows the length in seconds, with a play
 * mark or a stop mark. A click toggles a MediaPlayer that exists only while a clip is playing or
 * preparing. Every ending goes through stop: completion, an error, a failed setup, a new path or
 * an outside call. stop releases the player and restores the play label.
 */
package com.solmevik.commonbusiness.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmevik.commonbusiness.manager.VoicePlayerManager;

import java.util.Locale;

/**
 * A voice message bar: shows the recording's length and plays it on a click; a second click, or
 * another bar starting (VoicePlayerManager keeps one playing), stops it.
 */
public class VoicePlayerController extends AppCompatTextView {
    private String playPath;
    /**
     * A null length from the setter becomes 0, so the label never shows "null".
     */
    private Integer totleTimeLength = 0;
    /**
     * Non-null exactly while playing or preparing; isPlaying reads only this field.
     */
    private MediaPlayer player;

    public VoicePlayerController(Context context) {
        this(context, null);
    }

    public VoicePlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        showLength();
        setOnClickListener(v -> {
            if (isPlaying()) {
                stop();
            } else {
                play();
            }
        });
    }

    public void setPlayPath(String playPath) {
        // A new path first stops the current clip, so the old recording never plays under the new
        // label.
        stop();
        this.playPath = playPath;
    }

    public String getPlayPath() {
        return playPath;
    }

    /** The recording's length in seconds. */
    public void setTotleTimeLength(Integer seconds) {
        totleTimeLength = seconds == null ? 0 : seconds;
        showLength();
    }

    public Integer getTotleTimeLength() {
        return totleTimeLength;
    }

    public boolean isPlaying() {
        return player != null;
    }

    private void showLength() {
        setText(String.format(Locale.ROOT, "▶ %d\"", totleTimeLength));
    }

    private void play() {
        // Without a path, a click does nothing and the label stays as it is.
        if (playPath == null || playPath.isEmpty()) {
            return;
        }
        VoicePlayerManager.register(this);
        MediaPlayer mp = new MediaPlayer();
        // The player is stored before preparing, so a click during preparation counts as playing
        // and stops it.
        player = mp;
        setText(String.format(Locale.ROOT, "■ %d\"", totleTimeLength));
        try {
            mp.setDataSource(playPath);
            // prepareAsync returns at once; sound starts only when this prepared callback fires.
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.setOnCompletionListener(m -> stop());
            mp.setOnErrorListener((m, what, extra) -> {
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            // A bad data source throws here, and stop undoes the half-started state.
            stop();
        }
    }

    public void stop() {
        MediaPlayer mp = player;
        // The field is cleared before release, so a repeated stop finds null and only resets the
        // label.
        player = null;
        if (mp != null) {
            mp.release();
        }
        showLength();
    }
}
