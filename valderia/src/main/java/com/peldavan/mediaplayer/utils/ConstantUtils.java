package com.peldavan.mediaplayer.utils;

/**
 * Values the player shares: the screen size in pixels (set by the screens that measure it) and the
 * name of the video folder under the storage path.
 */
public class ConstantUtils {
    public static final String P_VIDEO = "video";
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
}
