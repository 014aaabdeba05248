/*
 * Calls a registered listener repeatedly on a java.util.Timer thread until the current task or the
 * whole timer is cancelled.
 */
package com.valderia.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description：控制语音播放动画
 */

public class VoiceIconChangeTimer {
    private Timer timer;
    private TimerTask timerTask;
    private TimerListener timerListener;
    private long msecond = 200;

    public VoiceIconChangeTimer() {

        timer = new Timer();
    }


    /**
     * Affects only tasks scheduled by later beginRun calls.
     */
    public void setTimes(long msecond) {

        this.msecond = msecond;
    }

    /**
     * 开始计时
     */
    public void beginRun() {

        // Each call schedules a new task and overwrites timerTask, so stopRun must precede a
        // second beginRun or the earlier task keeps firing.
        timerTask = new TimerTask() {
            @Override
            public void run() {

                if (timerListener != null) {
                    timerListener.onCompleted();
                }
            }
        };
        // First tick after 10 ms, then every msecond ms (200 ms unless setTimes is called).
        timer.schedule(timerTask, 10, msecond);
    }

    public void stopRun() {

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Ends the Timer thread for good; beginRun afterwards throws IllegalStateException, so this
     * belongs at final teardown.
     */
    public void stopTimer() {
        timer.cancel();
    }


    public void setOnTimerListener(TimerListener listener) {

        timerListener = listener;
    }


    public interface TimerListener {
        public void onCompleted();
    }

}
