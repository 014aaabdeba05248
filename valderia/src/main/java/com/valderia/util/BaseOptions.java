/*
 * Builds the display options once per process and hands them out through getters, so many kinds of
 * picture share five prebuilt option objects. Because of that sharing, changing one field changes
 * every getter that returns it. Four of the sets start from builder(), which supplies the common
 * placeholder and caching, and splash is built apart from those defaults.
 */
package com.valderia.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.valderia.R;

/**
 * The image loader's display options of each kind of picture: cached in memory and on disk, a
 * grey placeholder while loading and on failure; avatars and medals round, course pictures with
 * rounded corners.
 */
public class BaseOptions {
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static BaseOptions instance;

    private final DisplayImageOptions plain;
    private final DisplayImageOptions round;
    private final DisplayImageOptions corner;
    private final DisplayImageOptions splash;
    private final DisplayImageOptions publish;

    private BaseOptions() {
        // plain has only the common defaults and serves square, certificate, everyday reading and
        // getXimaOptions pictures.
        plain = builder().build();
        // A picture list's empty entry is its tile that adds a picture.
        publish = builder().showImageForEmptyUri(R.mipmap.ic_publish_add).build();
        // CircleBitmapDisplayer crops each bitmap to a circle, and this one set is shared by
        // avatars, medals and rank pictures.
        round = builder().displayer(new CircleBitmapDisplayer()).build();
        // The library reads this corner radius of 8 as pixels, not dp, so the corners look smaller
        // on dense screens.
        corner = builder().displayer(new RoundedBitmapDisplayer(8)).build();
        // The launch picture is shown once, so it is not kept in memory.
        splash = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private static DisplayImageOptions.Builder builder() {
        // Each call makes its own placeholder drawable, so no two option sets share one drawable
        // instance.
        ColorDrawable placeholder = new ColorDrawable(Color.rgb(0xDD, 0xDD, 0xDD));
        // RGB_565 stores two bytes per pixel where ARGB_8888 stores four, but it keeps no
        // transparency. considerExifParams lets the loader rotate photos by their EXIF
        // orientation.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * instances.
     */
    public static synchronized BaseOptions getInstance() {
        if (instance == null) {
            instance = new BaseOptions();
        }
        return instance;
    }

    public DisplayImageOptions getSplashOptions() {
        return splash;
    }

    public DisplayImageOptions getAvatarOptions() {
        return round;
    }

    public DisplayImageOptions getMedalOptions() {
        return round;
    }

    public DisplayImageOptions getRankOptions() {
        return round;
    }

    public DisplayImageOptions getCourseImgOptions() {
        return corner;
    }

    public DisplayImageOptions getRectangleImgOptions() {
        return corner;
    }

    public DisplayImageOptions getSelfPacedOptions() {
        return corner;
    }

    public DisplayImageOptions getVerticalOptions() {
        return corner;
    }

    public DisplayImageOptions getSquareOptions() {
        return plain;
    }

    public DisplayImageOptions getXimaOptions() {
        return plain;
    }

    public DisplayImageOptions getCertificateOptions() {
        return plain;
    }

    public DisplayImageOptions getEverydayReadOption() {
        return plain;
    }

    public DisplayImageOptions getPublishDynamicImgOptions() {
        return publish;
    }
}
