/*
 * Adapts course and chapter data to a media player: every public method forwards to one
 * BaseVideoPlayer created in the constructor, and that player field is the only state. The class's
 * own logic turns the course's VerticalsBean lists, a single VerticalsChildrenBean, or a raw URL
 * into VideoBaseBean objects, plus an OtherParamsBean that picks the starting video, before
 * calling setDataSource. Because it implements the touch, click and gesture listener interfaces,
 * an instance can be registered directly on views, and each event is passed to the wrapped player.
 * A constructor must run first, data is then supplied through one of the setVideosList,
 * setCurrentVideo or setVideo methods, and release or onPageClose ends use.
 */
package com.valderia.videoplayer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.valderia.base.BaseActivity;
import com.peldavan.mediaplayer.BaseVideoPlayer;
import com.peldavan.mediaplayer.OnPlayerListener;
import com.peldavan.mediaplayer.OtherParamsBean;
import com.peldavan.mediaplayer.PlayeringDataBean;
import com.peldavan.mediaplayer.VideoBaseBean;
import com.peldavan.mediaplayer.VideoGestureListener;
import com.peldavan.mediaplayer.XTVideoPlayerInterf;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.mediaplayer.interf.UploadHeartLogSuccInterf;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.bean.VerticalsChildrenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener interfaces let this object be attached to views and gesture detectors; each
 * callback simply delegates, so player behaviour changes belong in BaseVideoPlayer.
 */
public class VideoPlayer<T> implements View.OnTouchListener, View.OnClickListener
        , VideoGestureListener.OnActionUpListener, VideoGestureListener.OnSeekBarListener, XTVideoPlayerInterf {

    /**
     * Assigned by either constructor and never reassigned in this class, so every call reaches the
     * same player instance.
     */
    private BaseVideoPlayer baseVideoPlayer;

    public VideoPlayer(BaseActivity activity, RelativeLayout layout, String globalOverID, int videoSize, boolean showQuality) {
        baseVideoPlayer = new BaseVideoPlayer(activity, layout, globalOverID, videoSize, showQuality);
    }

    public void setUploadHeartLogSuccInterf(UploadHeartLogSuccInterf uploadHeartLogSuccInterf) {
        baseVideoPlayer.setUploadHeartLogSuccInterf(uploadHeartLogSuccInterf);
    }

    /**
     * Builds the player without a videoSize argument; the other constructor passes one through.
     */
    @Deprecated
    public VideoPlayer(BaseActivity activity, RelativeLayout layout, String globalOverID, boolean showQuality) {
        baseVideoPlayer = new BaseVideoPlayer(activity, layout, globalOverID, showQuality);
    }

    public void showQuality(boolean showQuality) {
        if (null != baseVideoPlayer) {
            baseVideoPlayer.showQuality(showQuality);
        }
    }

    public void setCourseType(int courseType) {
    }

    @Override
    public boolean isAutoPlaying() {
        return baseVideoPlayer.isAutoPlaying();
    }

    public void setOnVideoPauseListener(BaseVideoPlayer.OnVideoPauseListener onVideoPauseListener) {
        baseVideoPlayer.setOnVideoPauseListener(onVideoPauseListener);
    }

    /**
     * 是否自动播放
     *
     * @param autoPlaying 自动播放
     */
    @Override
    public void setAutoPlaying(boolean autoPlaying) {
        baseVideoPlayer.setAutoPlaying(autoPlaying);
    }

    @Override
    @Deprecated
    public void setNevagationList(final List nevagationList) {
        baseVideoPlayer.setNevagationList(nevagationList);
    }

    /**
     * 添加视频导航栏列表
     *
     * @param nevagationList 导航栏集合
     */
    public void setNevagationList(final List<SubChapterBean> nevagationList, String courseTitle, int courseMode) {
        baseVideoPlayer.setNevagationList(nevagationList, courseTitle, courseMode);
    }

    /**
     * 从指定的某一课开始播放视频
     *
     * @param docVideoList   视频列表
     * @param indexSubChap   子课程相对索引/课时id
     * @param positionUnit   子课程绝对索引(学习单元下的子课程)/学习单元id
     * @param courseTitle    课程标题
     * @param sequencesID    子课程id
     * @param verticalPos    子课程索引(子课程下的课时)
     */
    public synchronized void setVideosList(final List<VerticalsBean> docVideoList, final int indexSubChap, final int positionUnit, final String courseTitle, final String sequencesID, final int verticalPos) {
        // Passes an empty vertivalID, which makes the private overload select the start video by
        // positionUnit rather than by video id.
        setVideosList(docVideoList, indexSubChap, positionUnit, courseTitle, sequencesID, verticalPos, "");
    }

    public synchronized void setVideosList(final List<VerticalsBean> docVideoList, final int indexSubChap, final String courseTitle, final String sequencesID, final int verticalPos, final String vertivalID) {
        // Fixes positionUnit at 0; a non-empty vertivalID selects the start video by id, while a
        // null or empty one falls back to index 0.
        setVideosList(docVideoList, indexSubChap, 0, courseTitle, sequencesID, verticalPos, vertivalID);
    }

    /**
     * The block locks the same monitor as the synchronized public overloads; Java monitors are
     * reentrant, so entering it from them does not deadlock. docVideoList must not be null, since
     * its size is read directly.
     */
    private void setVideosList(final List<VerticalsBean> docVideoList, final int indexSubChap, final int positionUnit, final String courseTitle, final String sequencesID, final int verticalPos, final String vertivalID) {
        synchronized (this) {


            List<VideoBaseBean> videoBeanList = new ArrayList<>();
            VideoBaseBean videoBean;

            // Flattens all children of all verticals into one list in order, e.g. verticals with
            // 3, 0 and 2 children yield 5 beans, with the empty one contributing nothing.
            for (int i = 0; i < docVideoList.size(); i++) {

                ArrayList<VerticalsChildrenBean> verticalsChildrenBeans = docVideoList.get(i).getVerticalsChildrenBeanList();

                // Null or empty child lists are skipped instead of failing on size or get.
                if (null == verticalsChildrenBeans || verticalsChildrenBeans.size() == 0) continue;

                for (int m = 0; m < verticalsChildrenBeans.size(); m++) {
                    // A fresh bean per child keeps list entries independent; reusing one object
                    // would make every entry hold the last child's values.
                    videoBean = new VideoBaseBean();
                    videoBean.setIntLength(verticalsChildrenBeans.get(m).getIntLength());
                    videoBean.setStrDisplayName(verticalsChildrenBeans.get(m).getStrDisplayName());
                    videoBean.setStrSource(verticalsChildrenBeans.get(m).getStrSource());
                    videoBean.setStrTrackEN(verticalsChildrenBeans.get(m).getStrTrackEN());
                    videoBean.setStrTrackZH(verticalsChildrenBeans.get(m).getStrTrackZH());
                    videoBean.setStrVideoID(verticalsChildrenBeans.get(m).getStrVideoID());
                    videoBeanList.add(videoBean);
                }
            }

            OtherParamsBean otherParams = new OtherParamsBean();
            // Exactly one start selector is set: TextUtils.isEmpty treats both null and "" as
            // empty, so only a real id replaces the positional index.
            if (TextUtils.isEmpty(vertivalID)) {
                otherParams.setIntIndex(positionUnit);
            } else {
                otherParams.setStrVideoId(vertivalID);
            }
            // These fields are set on both branches, so position, sequence id, title and sequence
            // position always reach the player.
            otherParams.setIntPosition(indexSubChap);
            otherParams.setStrSequendID(sequencesID);
            otherParams.setStrTitle(courseTitle);
            otherParams.setSequencePos(verticalPos);


            // The flattened list and its start parameters go over in one call, still under the
            // lock, so concurrent callers cannot interleave partial lists.
            baseVideoPlayer.setDataSource(videoBeanList, otherParams);
        }

    }


    public void setCurrentVideo(VerticalsChildrenBean videoBean) {
        //添加播放视频
        if (null == videoBean) {
            return;
        }
        VideoBaseBean bean = new VideoBaseBean();

        bean.setIntLength(videoBean.getIntLength());
        bean.setStrDisplayName(videoBean.getStrDisplayName());
        bean.setStrSource(videoBean.getStrSource());
        bean.setStrTrackEN(videoBean.getStrTrackEN());
        bean.setStrTrackZH(videoBean.getStrTrackZH());
        bean.setStrVideoID(videoBean.getStrVideoID());

        // Uses the single-bean setDataSource overload, unlike setVideosList, which supplies a list
        // plus OtherParamsBean.
        baseVideoPlayer.setDataSource(bean);

    }

    /**
     * 横屏
     */
    @Override
    public void setLandscape() {
        baseVideoPlayer.setLandscape();
    }

    /**
     * 竖屏
     */
    @Override
    public void setPortrait() {
        baseVideoPlayer.setPortrait();
    }


    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        baseVideoPlayer.setOnPlayerListener(onPlayerListener);
    }

    ////////////////////点击事件接口部分 （部分实现）///////////////////////////

    @Override
    public void onClick(View view) {
        baseVideoPlayer.onClick(view);
    }

    /**
     * VideoGestureListener
     */
    @Override
    public void onSeekTo(int progress) {
        baseVideoPlayer.onSeekTo(progress);
    }

    /**
     * VideoGestureListener
     */
    @Override
    public void setOnActionUp() {
        baseVideoPlayer.setOnActionUp();
    }

    @Override
    public void setLayoutVisible(int visible) {
        baseVideoPlayer.setLayoutVisible(visible);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return baseVideoPlayer.onTouch(v, event);
    }

    @Override
    public void startVideo(boolean isFirst) {
        baseVideoPlayer.startVideo(isFirst);
    }

    @Override
    public void setVideoState(boolean paused) {
        baseVideoPlayer.setVideoState(paused);
    }

    @Override
    public void startVideo(boolean isFirst, int intPosition, int intIndex) {
        // intPosition and intIndex are passed unchanged; they mirror the position and index fields
        // that setVideosList stores in OtherParamsBean.
        baseVideoPlayer.startVideo(isFirst, intPosition, intIndex);
    }

    //////////////////普通接口方法实现//////////////////////////////////////////

    /**
     * 释放播放器资源
     */
    @Override
    public void release() {
        baseVideoPlayer.release();
    }

    public void setVideo(String takeCodeUrl, String programInfoID, String programInfoChapterID) {
        // Builds a one-off bean from a bare URL, with no length or display name.
        VideoBaseBean videoBean = new VideoBaseBean();
        videoBean.setStrSource(takeCodeUrl);
        // The URL serves as both source and video id, so the player has an id for a video that has
        // no course entry.
        videoBean.setStrVideoID(takeCodeUrl);
        // programInfoID is carried in the Chinese track field rather than a dedicated field.
        videoBean.setStrTrackZH(programInfoID);

        baseVideoPlayer.setDataSource(videoBean);

    }


    @Override
    public void setFixSize(int fixWidth, int fixHeight) {
        baseVideoPlayer.setFixSize(fixWidth, fixHeight);
    }

    @Override
    public PlayeringDataBean getPlayeringDataBean() {
        return baseVideoPlayer.getPlayeringDataBean();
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

    /**
     * Lifecycle hook for the hosting page, forwarded separately from release.
     */
    public void onPageClose() {
        baseVideoPlayer.onPageClose();
    }
}
