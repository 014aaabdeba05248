/*
 * Hooks for logging player events: source and subtitle download results, playback preparation,
 * errors and completion, state resets, and each control on the full player view. These controls
 * include the quality, speed and subtitle pickers, seek-bar drags, window and orientation
 * switches, chapter navigation, download and share. Several hooks receive the current video id,
 * the chosen value or the seek position.
 */
package com.peldavan.mediaplayer;

import com.peldavan.mediaplayer.bean.SubChapterBean;

import java.util.List;

public interface VideoLogInterf {

    //播放器operation
    void playerVideoAutoPause();

    /**
     * Receives both the id and the source of the video whose source failed.
     */
    void videoUtilsSourceFail(String currentVideoId, String currentVideoSource);

    //播放器重置
    void logWithSetVideoState(boolean isResume);

    /**
     * isZh tells whether the Chinese subtitle track was set.
     */
    void logWithSetSubTrack(boolean isZh);

    //进入\退出切换
    void playerHalfVideo(String currentVideoId, String currentPlayerState);

    //点击手势操作
    void playerViewSetOnActionUP();

    //播放器prepare
    void playHandlerCCDownloadFail(String currentVideoId);

    /**
     * Reports a finished English subtitle download for the given video.
     */
    void playHandlerEnCCDownload(String currentVideoId);

    /**
     * Reports a finished Chinese subtitle download for the given video.
     */
    void playHandlerZhCCDownload(String currentVideoId);

    void playHandlerVideoReady(String currentVideoId);


    /*******************
     * view:VideoAllView
     ********************/
    //输出质量选择
    void spQualityOnItemSelected();

    //播放速度选择
    void spRateOnItemSelected();

    //字幕选择
    void spTrackOnItemSelected();

    //移动游标--开始
    void seekBarOnStartTrackingTouch(String currentVideoId);

    //移动游标--停止
    void seekBarOnStopTrackingTouch(String currentVideoId, long progressVideo);

    //切换画中画效果
    void switcherOnCheckedChanged(boolean isChecked);

    //窗口切换以及章节显示
    void onClickBack();

    //切换显示视频详情
    void onClickChapters();

    //重新加载
    void onClickErrorHint();

    //横竖屏切换
    void onClickFullScreenOrLandscreen();

    //下载操作
    void onClickDownload();

    //视频详情分享
    void onClickShare();

    //清晰度选择
    void nevagationListOnItemClickLog(int position, List<SubChapterBean> chapters);

    //视频半屏点击后处理
    void switcherSmallOnCheckedChanged(boolean isChecked);

    //章节切换，合作课程用
    void onClickNext();

    /**
     * Counterpart of onClickNext for moving to the previous chapter.
     */
    void onClickPrev();

    //播放器prepared
    void playOnPrepared();

    //播放错误
    void playOnError(String currentVideoId);

    //播放结束
    void playerOnCompletion();


    /*************
     * SettingUtils
     ***********/
    //onTouchActionUP
    void onTouchActionUP(double fastForwardSpeed, double rewindSpeed, String formatZh, String formatEn);


    /**********************
     * PlayerHandler
     ********************/
    void playHandlerVideoReadySwitchChecked();


}
