/*
 * Parses an .srt file into an in-memory list of timed cues and looks up the cue for a play
 * position. analyseSrtFile builds a new list on the side and swaps it into cues under the list's
 * lock. findSrt searches under the same lock, so it sees either the old cues or the new ones
 * complete. trackReady is volatile, so another thread sees the flag set after the swap.
 */
package com.peldavan.mediaplayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One subtitle track read from an .srt file: its cues (start, end, text) and whether it is ready
 * to show. findSrt gives the text shown at a play position, its lines joined by HTML line breaks.
 */
public class SrtObject {

    /**
     * Matches a timing line such as 00:01:02,500 --> 00:01:04,250. Groups 1–4 are the start's
     * hours, minutes, seconds and fraction, and groups 5–8 are the end's. A comma or a dot may
     * separate the fraction.
     */
    private static final Pattern TIMES = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    private static class Cue {
        final long start;
        final long end;
        final String text;

        Cue(long start, long end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }

    private final List<Cue> cues = new ArrayList<>();
    private volatile boolean trackReady;

    public boolean isTrackReady() {
        return trackReady;
    }

    public void setTrackReady(boolean trackReady) {
        this.trackReady = trackReady;
    }

    /**
     * Reads the file parentPath/fileName; true when it held at least one cue, which makes the track
     * ready.
     */
    public boolean analyseSrtFile(String parentPath, String fileName) {
        // Cues are collected here first, so a read that fails with IOException leaves the previous
        // cues and flag untouched.
        List<Cue> read = new ArrayList<>();
        File file = new File(parentPath, fileName);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            long start = -1;
            long end = -1;
            StringBuilder text = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // Removes a UTF-8 byte-order mark and surrounding whitespace, so a line holding
                // only those counts as blank.
                line = line.replace("\uFEFF", "").trim();
                Matcher m = TIMES.matcher(line);
                if (m.find()) {
                    start = millis(m, 1);
                    end = millis(m, 5);
                    text.setLength(0);
                } else if (line.isEmpty()) {
                    if (start >= 0) {
                        read.add(new Cue(start, end, text.toString()));
                    }
                    start = -1;
                } else if (start >= 0) {
                    if (text.length() > 0) {
                        text.append("<br/>");
                    }
                    text.append(line);
                }
            }
            // Closes the last cue when the file does not end with a blank line.
            if (start >= 0) {
                read.add(new Cue(start, end, text.toString()));
            }
        } catch (IOException e) {
            return false;
        }
        synchronized (cues) {
            cues.clear();
            cues.addAll(read);
        }
        trackReady = !read.isEmpty();
        return trackReady;
    }

    /**
     * The text of the cue at the position in milliseconds; "" between cues.
     */
    public String findSrt(long position) {
        synchronized (cues) {
            // Scans in file order with both ends inclusive, so where cues overlap the earlier one
            // wins.
            for (Cue cue : cues) {
                if (position >= cue.start && position <= cue.end) {
                    return cue.text;
                }
            }
        }
        return "";
    }

    private static long millis(Matcher m, int group) {
        long h = Long.parseLong(m.group(group));
        long min = Long.parseLong(m.group(group + 1));
        long s = Long.parseLong(m.group(group + 2));
        String ms = m.group(group + 3);
        // Pads the fraction on the right, so ",5" means 500 ms. For example, 01:02:03,5 gives
        // ((1*60+2)*60+3)*1000+500 = 3723500.
        while (ms.length() < 3) {
            ms = ms + "0";
        }
        return ((h * 60 + min) * 60 + s) * 1000 + Long.parseLong(ms);
    }
}
