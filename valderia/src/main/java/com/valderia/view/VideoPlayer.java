/*
 * Wraps a BaseVideoPlayer built in the constructor and forwards touch, click, gesture and
 * player-control calls to it unchanged, so all playback state lives in that delegate. Callers
 * register this object as the view listener and use it as the player while the delegate does the
 * work. setPlayUrl chains setting a new source with starting playback. getPlayeringDataBean and
 * setCourseType do not reach the delegate.
 */
package com.valderia.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.PlayeringDataBean;
import com.peldavan.mediaplayer.VideoGestureListener;
import com.peldavan.mediaplayer.XTVideoPlayerInterf;

import java.util.List;

/**
 * Delegates all player calls to a BaseVideoPlayer.
 */
public class VideoPlayer<T> implements View.OnTouchListener, View.OnClickListener, VideoGestureListener.OnActionUpListener, VideoGestureListener.OnSeekBarListener, XTVideoPlayerInterf {

    /**
     * The single delegate, assigned in both constructors; this wrapper keeps no state of its own
     * beyond it.
     */
    private BaseVideoPlayer baseVideoPlayer;

    @Deprecated
    public VideoPlayer(Activity activity, RelativeLayout container, String dataSourceUrl, boolean autoPlaying) {
        baseVideoPlayer = new BaseVideoPlayer(activity, container, dataSourceUrl, autoPlaying);
    }


    /**
     * courseType reaches the delegate only through this constructor, at construction time.
     */
    public VideoPlayer(Activity activity, RelativeLayout container, String dataSourceUrl, int courseType, boolean autoPlaying) {
        baseVideoPlayer = new BaseVideoPlayer(activity, container, dataSourceUrl, courseType, autoPlaying);
    }

    /**
     * Unlike the other forwarding methods, this one checks the delegate for null before calling
     * it.
     */
    public void showQuality(boolean hasHD) {
        if (baseVideoPlayer != null) {
            baseVideoPlayer.showQuality(hasHD);
        }
    }

    /**
     * The data source is replaced before startVideo so playback begins from the new url; true is
     * passed as the isLocal flag whatever the url is.
     */
    public void setPlayUrl(String url) {
        baseVideoPlayer.setDataSource(url);
        baseVideoPlayer.startVideo(true);
    }


    @Override
    public boolean isAutoPlaying() {
        return baseVideoPlayer.isAutoPlaying();
    }


    @Override
    public void setAutoPlaying(boolean autoPlaying) {
        baseVideoPlayer.setAutoPlaying(autoPlaying);
    }


    @Override
    @Deprecated
    public void setNevagationList(List navationList) {
        baseVideoPlayer.setNevagationList(navationList);
    }


    @Override
    public void onClick(View v) {
        baseVideoPlayer.onClick(v);
    }


    @Override
    public void setLandscape() {
        baseVideoPlayer.setLandscape();
    }

    @Override
    public void setPortrait() {
        baseVideoPlayer.setPortrait();
    }

    /**
     * The seek progress from the gesture listener's seek bar callback is passed through unchanged.
     */
    @Override
    public void onSeekTo(int progress) {
        baseVideoPlayer.onSeekTo(progress);
    }

    /**
     * Called by the gesture listener when a touch is lifted; the delegate decides what that ends.
     */
    @Override
    public void setOnActionUp() {
        baseVideoPlayer.setOnActionUp();
    }


    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        baseVideoPlayer.setOnPlayerListener(onPlayerListener);
    }

    public void setOnVideoPauseListener(BaseVideoPlayer.OnVideoPauseListener videoPauseListener) {
        baseVideoPlayer.setOnVideoPauseListener(videoPauseListener);
    }


    @Override
    public void setLayoutVisible(int visibleStatus) {
        baseVideoPlayer.setLayoutVisible(visibleStatus);
    }


    /**
     * The delegate's return value tells the framework whether the touch event was consumed, so
     * later events in the gesture follow that result.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return baseVideoPlayer.onTouch(v, event);
    }


    @Override
    public void startVideo(boolean isLocal) {
        baseVideoPlayer.startVideo(isLocal);

    }

    @Override
    public void setVideoState(boolean canPlay) {
        baseVideoPlayer.setVideoState(canPlay);
    }

    /**
     * This overload also hands the delegate explicit video dimensions along with the isLocal flag.
     */
    @Override
    public void startVideo(boolean isLocal, int videoWidth, int videoHeight) {
        baseVideoPlayer.startVideo(isLocal, videoWidth, videoHeight);
    }

    @Override
    public void release() {
        baseVideoPlayer.release();
    }

    /**
     * Dimensions are forwarded as given; any sizing of the video surface happens in the delegate.
     */
    @Override
    public void setFixSize(int videoWidth, int videoHeight) {
        baseVideoPlayer.setFixSize(videoWidth, videoHeight);
    }

    @Override
    public boolean isPlaying() {
        return baseVideoPlayer.isPlaying();
    }

    @Override
    public void pause() {
        baseVideoPlayer.pause();
    }

    @Override
    public void reset() {
        baseVideoPlayer.reset();
    }

    @Override
    public PlayeringDataBean getPlayeringDataBean() {
        return null;
    }

    public void setCourseType(int courseType) {

    }

    /**
     * Not part of the player interface; the hosting page calls it when it closes, and the delegate
     * handles the cleanup.
     */
    public void onPageClose() {
        baseVideoPlayer.onPageClose();
    }

}
