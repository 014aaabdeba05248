package com.valderia.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * The sleep timer of the audio player: after the chosen minutes it pauses playback. The time left
 * shows as "mm:ss" on the view bound last; startTimer tells the player screens a timer runs.
 */
public class TimerCountUtil {
    public static boolean startTimer;

    private static TimerCountUtil instance;
    private CountDownTimer timer;
    private TextView view;
    private long leftMillis;

    public static synchronized TimerCountUtil getInstance() {
        if (instance == null) {
            instance = new TimerCountUtil();
        }
        return instance;
    }

    public void bindView(TextView view) {
        this.view = view;
    }

    /** Starts a timer of the given minutes, replacing a running one. */
    public void startTimerCount(Integer minutes) {
        StopTimeCount();
        leftMillis = minutes * 60_000L;
        startTimeCount();
    }

    /** Runs the timer from the time left (after the player screen was opened again). */
    public void startTimeCount() {
        if (timer != null) {
            timer.cancel();
        }
        if (leftMillis <= 0) {
            return;
        }
        startTimer = true;
        timer = new CountDownTimer(leftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                leftMillis = millisUntilFinished;
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                leftMillis = 0;
                startTimer = false;
                timer = null;
                show(0);
                XiMaUtile.getInstance().pause();
            }
        }.start();
    }

    public void StopTimeCount() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        startTimer = false;
        leftMillis = 0;
        if (view != null) {
            view.setText("");
        }
    }

    private void show(long millis) {
        if (view != null) {
            long s = millis / 1000;
            view.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
        }
    }
}
