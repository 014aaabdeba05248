package com.peldavan.mediaplayer;

/**
 * The player as its screens drive it: start, pause, reset and release, orientation, control
 * visibility, fixed size, and what it is playing.
 */
public interface XTVideoPlayerInterf {
    boolean isAutoPlaying();

    void setAutoPlaying(boolean autoPlaying);

    /** The chapters the player lists (va: named by VideoPlayer's override). */
    void setNevagationList(java.util.List navationList);

    void setLandscape();

    void setPortrait();

    void setLayoutVisible(int visible);

    void startVideo(boolean isFirst);

    void startVideo(boolean isFirst, int intPosition, int intIndex);

    void setVideoState(boolean paused);

    void setFixSize(int fixWidth, int fixHeight);

    boolean isPlaying();

    void pause();

    void reset();

    void release();

    PlayeringDataBean getPlayeringDataBean();
}
