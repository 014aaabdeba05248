/*
 * Control surface of a video player. It loads one video or a list of videos by source string or
 * bean, optionally with extra parameters, and starts playback, optionally from a given position
 * and duration. It also pauses, resets and releases the player, and switches orientation, layout
 * visibility, the navigation list and resume state.
 */
package com.peldavan.mediaplayer;

import java.util.List;

public interface VideoPlayerInterf {

    public boolean isAutoPlaying();

    public void setAutoPlaying(boolean autoPlaying);

    public void setDataSource(String dataSource);

    public void setDataSource(VideoBaseBean data);

    public void setDataSource(VideoBaseBean data, OtherParamsBean otherParamsBean);

    public void setDataSource(List<VideoBaseBean> videoList);

    public void setDataSource(List<VideoBaseBean> data, OtherParamsBean otherParamsBean);

    public void startVideo(boolean isAutoPlaying);

    public void startVideo(boolean isAutoPlaying, int videoCurrentPosition, int videoDuration);

    public void pause();

    public boolean isPlaying();

    public void reset();

    public void release();

    public void setPortrait();

    public void setLandscape();

    public void setLayoutVisible(int layout);

    public void setNevagationList(List CourseNevagationListBean);

    public void setVideoState(boolean isResume);
}
