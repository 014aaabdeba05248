/*
 * Runs one listener repeatedly on the single background thread of a shared java.util.Timer. Each
 * begin method stores a new task in timerTask, and stopRun cancels only the most recent one.
 * stopTimer ends the whole Timer, after which further scheduling throws IllegalStateException. The
 * listener is read on every tick, so it may be set before or after starting.
 */
package gallanix.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CustomTimer {

    private Timer timer = new Timer();
    private TimerTask timerTask;
    private long msecond = 5;
    private TimerListener timerListener;

    /**
     * The value is treated as seconds and only affects later beginRun calls. For example, the
     * default 5 gives 5000 ms. Zero would make schedule reject the period.
     */
    public void setTimes(long second) {
        this.msecond = second;
    }

    public void beginRun() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (timerListener != null)
                    timerListener.onCompleted();
            }
        };
        // First call after msecond seconds, then every msecond seconds; the listener runs on the timer thread.
        timer.schedule(timerTask, msecond * 1000, msecond * 1000);
    }

    public void beginZHSRun() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (timerListener != null)
                    timerListener.onCompleted();
            }
        };
        // Fires at once, then every 1800 s (30 minutes), ignoring msecond.
        timer.schedule(timerTask, 0, 1800 * 1000);
    }

    public void stopRun() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    public void stopTimer() {
        timer.cancel();
    }

    public void setOnTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    public interface TimerListener {
        void onCompleted();
    }

}
