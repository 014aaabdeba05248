/*
 * Formats a signed millisecond duration as compact text into the shared static buffer. The
 * PrintWriter overloads hold LOCK while they format and copy, and they pass a width of 0 for no
 * padding. The int-returning formatDuration uses buffer without locking, so a caller has to hold
 * LOCK itself. Example: 3723004 ms unpadded gives "+1h2m3s4ms", while any nonzero width zero-pads
 * inner units to "+1h02m03s004ms".
 */
package app.util4;

import java.io.PrintWriter;

public final class TimeFormatter {
    public static final Object LOCK = new Object();
    /**
     * Starts at 24 chars and is replaced by a larger array only when the requested width exceeds
     * its length.
     */
    public static char[] buffer = new char[24];
    
    public static void formatDuration(long duration, PrintWriter pw, int defaultValue) {
        // LOCK covers both the formatting and the copy into a String, so another thread cannot
        // overwrite buffer in between.
        synchronized (LOCK) {
            int len = formatDuration(duration, defaultValue);
            pw.print(new String(buffer, 0, len));
        }
    }
    
    // Writes the signed duration into buffer, left-padded to defaultValue chars, and returns its length.
    public static int formatDuration(long duration, int defaultValue) {
        if (buffer.length < defaultValue) {
            buffer = new char[defaultValue];
        }
        char[] formatted = buffer;
        // Zero prints just "0" right-aligned: width 3 gives "  0", width 0 gives "0" with length
        // 1.
        if (duration == 0) {
            int pos;
            for (pos = 0; pos < defaultValue - 1; pos++) {
                formatted[pos] = ' ';
            }
            formatted[pos] = '0';
            return pos + 1;
        }
        int sign;
        if (duration > 0) {
            sign = '+';
        } else {
            sign = '-';
            duration = -duration;
        }
        
        int millis = (int) (duration % 1000);
        int seconds = (int) Math.floor(duration / 1000);
        int days = 0, hours = 0, minutes = 0;
        
        // The checks use ">", so a value exactly at a boundary stays in the smaller unit: 60000 ms
        // prints as "+60s0ms".
        if (seconds > 60 * 60 * 24) {
            days = seconds / (60 * 60 * 24);
            seconds -= days * (60 * 60 * 24);
        }
        if (seconds > 60 * 60) {
            hours = seconds / (60 * 60);
            seconds -= hours * (60 * 60);
        }
        if (seconds > 60) {
            minutes = seconds / (60);
            seconds -= minutes * (60);
        }
        
        int pos = 0;
        
        if (defaultValue != 0) {
            // The predicted length mirrors the writeUnit calls below, and the final +1 counts the
            // sign. For 3723004 ms this gives 0+2+3+3+5+1 = 14, so spaces fill only up to the
            // width.
            int myLen = countDigits(days, 1, false, 0);
            myLen += countDigits(hours, 1, myLen > 0, 2);
            myLen += countDigits(minutes, 1, myLen > 0, 2);
            myLen += countDigits(seconds, 1, myLen > 0, 2);
            myLen += countDigits(millis, 2, true, myLen > 0 ? 3 : 0) + 1;
            while (myLen < defaultValue) {
                formatted[pos] = ' ';
                pos += 1;
                myLen += 1;
            }
        }
        
        formatted[pos] = (char) sign;
        pos += 1;
        
        int startPos = pos;
        // With a nonzero width, every unit after the first one written is zero-padded to 2 digits,
        // and milliseconds to 3.
        boolean zeroAllowed = defaultValue != 0;
        pos = writeUnit(formatted, days, 'd', pos, false, 0);
        pos = writeUnit(formatted, hours, 'h', pos, pos != startPos, zeroAllowed ? 2 : 0);
        pos = writeUnit(formatted, minutes, 'm', pos, pos != startPos, zeroAllowed ? 2 : 0);
        pos = writeUnit(formatted, seconds, 's', pos, pos != startPos, zeroAllowed ? 2 : 0);
        // Milliseconds are always written, even when 0, which is why a nonzero duration always
        // ends in "ms".
        pos = writeUnit(formatted, millis, 'm', pos, true,
            zeroAllowed && (pos != startPos) ? 3 : 0);
        formatted[pos] = 's';
        return pos + 1;
    }
    
    /**
     * now of 0 prints "--"; otherwise the difference now - elapse is printed unpadded.
     */
    public static void formatElapsedTime(long now, long elapse, PrintWriter pw) {
        if (now == 0) {
            pw.print("--");
        } else {
            formatDuration(now - elapse, pw, 0);
        }
    }
    
    public static void formatTime(long time, PrintWriter pw) {
        formatDuration(time, pw, 0);
    }
    
    public static int writeUnit(char[] formatted, int value, char unit, int pos,
        boolean always, int defaultValue) {
        // A unit is skipped only when it is 0 and not forced, so leading zero units vanish.
        if (always || value > 0) {
            final int startPos = pos;
            if ((always && defaultValue >= 3) || value > 99) {
                int hundreds = value / 100;
                formatted[pos] = (char) (hundreds + '0');
                pos += 1;
                value -= hundreds * 100;
            }
            // The tens digit is also forced after a hundreds digit, so 105 becomes "105" rather
            // than "15".
            if ((always && defaultValue >= 2) || value > 9 || startPos != pos) {
                int tens = value / 10;
                formatted[pos] = (char) (tens + '0');
                pos += 1;
                value -= tens * 10;
            }
            formatted[pos] = (char) (value + '0');
            pos += 1;
            formatted[pos] = unit;
            pos += 1;
        }
        return pos;
    }
    
    /**
     * Returns how many chars writeUnit would emit: digits plus myLen, the length of the unit
     * suffix. It returns 0 when the unit would be skipped, so its suffix is not counted either.
     */
    public static int countDigits(int val, int myLen, boolean always, int defaultValue) {
        if (val >= 100 || (always && defaultValue >= 3)) {
            return myLen + 3;
        }
        if (val >= 10 || (always && defaultValue >= 2)) {
            return myLen + 2;
        }
        if (always || val > 0) {
            return myLen + 1;
        }
        return 0;
    }
}
