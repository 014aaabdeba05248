/*
 * Tracks the record for the snackbar on screen and dismisses it when its timer ends.
 * scheduleTimeout posts a delayed message to a main-looper Handler, using the record as both
 * message object and token. handleTimeout dismisses the record if it is still current or next.
 * pauseTimeout and restoreTimeout let touch handling stop and restart that timer for the current
 * record's callback. These three entry points check and change the record fields while holding
 * lock.
 */
package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.ref.WeakReference;

/**
 * 消息消失时间管理
 */
public class SnackbarManager {

    public static SnackbarManager sInstance;
    public final Object lock;
    public final Handler handler;
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public SnackbarManager() {
        lock = new Object();

        // Timeout messages are handled on the main looper.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // Code 0 marks the timeout message posted by scheduleTimeout; other codes
                    // return false and are left unhandled.
                    case 0:
                        handleTimeout((SnackbarRecord) message.obj);
                        return true;
                }

                return false;
            }
        });
    }

    public static SnackbarManager getInstance() {
        if (sInstance == null) {
            sInstance = new SnackbarManager();
        }

        return sInstance;
    }


    public void handleTimeout(SnackbarRecord snackbarRecord) {
        synchronized (lock) {
            if (currentRecord == snackbarRecord || nextRecord == snackbarRecord) {
                // 2: dismissed because of a timeout
                dismissRecord(snackbarRecord, 2);
            }
        }
    }

    public final boolean dismissRecord(SnackbarRecord snackbarRecord, int event) {
        // The callback is held weakly; if it has been collected, nothing is dismissed, false is
        // returned and any pending timeout stays.
        final Callback callback = snackbarRecord.callback.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the SnackbarRecord
            handler.removeCallbacksAndMessages(snackbarRecord);
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    public interface Callback {

        void onDismissed(int event);
    }

    public static class SnackbarRecord {
        public WeakReference<Callback> callback;
        public int duration;
        public boolean paused;

        /**
         * Compares by identity, and a null argument never matches.
         */
        public boolean matchesCallback(Callback callback) {
            return callback != null && this.callback.get() == callback;
        }
    }

    public void pauseTimeout(Callback listener) {
        synchronized (lock) {
            // isCurrentOrNext checks only currentRecord, so a callback matching only nextRecord is
            // ignored here.
            if (isCurrentOrNext(listener) && !currentRecord.paused) {
                currentRecord.paused = true;
                // Make sure we remove any timeouts for the SnackbarRecord
                handler.removeCallbacksAndMessages(currentRecord);
            }
        }
    }

    public void restoreTimeout(Callback listener) {
        synchronized (lock) {
            if (isCurrentOrNext(listener) && currentRecord.paused) {
                currentRecord.paused = false;
                // Resuming schedules the full duration again, not the time that was left when
                // paused.
                scheduleTimeout(currentRecord);
            }
        }
    }

    public final boolean isCurrentOrNext(Callback callback) {
        return currentRecord != null && currentRecord.matchesCallback(callback);
    }

    public final void scheduleTimeout(SnackbarRecord snackbarRecord) {
        if (snackbarRecord.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            // If we're set to indefinite, we don't want to set a timeout
            return;
        }

        // Default (long) duration is 2750ms, short duration is 1500ms
        int durationMs = 2750;
        // Positive durations are milliseconds; LENGTH_SHORT uses 1500, while LENGTH_LONG or any
        // other non-positive value keeps 2750.
        if (snackbarRecord.duration > 0) {
            durationMs = snackbarRecord.duration;
        } else if (snackbarRecord.duration == BaseTransientBottomBar.LENGTH_SHORT) {
            durationMs = 1500;
        }

        // Make sure we remove any timeouts for the SnackbarRecord
        handler.removeCallbacksAndMessages(snackbarRecord);
        // Removing first keeps at most one pending timeout per record.
        handler.sendMessageDelayed(Message.obtain(handler, 0, snackbarRecord), durationMs);
    }

}
