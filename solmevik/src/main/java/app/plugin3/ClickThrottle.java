package app.plugin3;

/**
 * Tracks one shared start time in milliseconds. isWithinWindow is true up to 400 ms after
 * markStart, so a delta of 400 gives true and 401 gives false, and it is false after reset.
 */
public class ClickThrottle {
    public static long startTime = -1;

    public static synchronized void markStart() {
        startTime = System.currentTimeMillis();
    }

    public static synchronized void reset() {
        startTime = -1;
    }

    public static synchronized boolean isWithinWindow() {
        if (startTime == -1) {
            return false;
        }

        long now = System.currentTimeMillis();
        long delta = now - startTime;
        return delta <= 400;
    }
}
