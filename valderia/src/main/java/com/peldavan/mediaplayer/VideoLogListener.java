package com.peldavan.mediaplayer;

/**
 * What the player tells its play logs: quality, length, position, rate, address, subtitle tracks,
 * the current video and sequence.
 */
public interface VideoLogListener {
    String getLogVideoQuality();

    long getLogVideoLength();

    double getLogVideoCurrentPosition();

    float getLogPlaybackRate();

    String getLogCurrentUrl();

    String getLogCurrentVideoID();

    String getLogCurrentTrack();

    String getLogAllTrack();

    String getLogSequenceId();
}
