/*
 * Shows a course's chapters, lessons and lesson videos as one flat list and drives which entry the
 * hosting ZHSPlayerActivity plays. onCreateView builds the view once and reuses it on later calls.
 * initView wires the adapter and pull-to-refresh, and initData fetches the chapters for courseId
 * through ExternalFactory. The success callback flattens the response with produceChapters and
 * resets lastPosition. lastPosition is the shared selection state: playVideoAtPosition and
 * startPositonVideo set the selected and play flags and call startPlay, and getCurrentPlayBean
 * finds a selected row; setCourseId must be called before the first fetch so the request carries
 * the id.
 */
package com.valderia.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valderia.R;
import com.valderia.adapter.ZHSChapterAdapter;
import com.valderia.base.BaseFragment;
import com.valderia.bean.ZHSVideoBean;
import com.valderia.databinding.FragmentZhsChapterBinding;
import com.valderia.ui.ZHSPlayerActivity;
import com.valderia.util.UserUtils;
import com.peldavan.net.abs.AbsCourseDetailData;
import com.peldavan.net.bean.ZHSChapterBean;
import com.peldavan.net.factory.ExternalFactory;

import java.util.ArrayList;
import java.util.List;

public class ZHSChapterFragment extends BaseFragment {
    View view;
    FragmentZhsChapterBinding binding;
    ZHSChapterAdapter adapter;
    String courseId;
    /**
     * -1 means no row has been chosen since the last data load; otherwise it is the adapter index
     * of the selected row.
     */
    int lastPosition = -1;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public ZHSChapterAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Later calls return the view built the first time, after calling removeView on the given
        // container, so the binding, adapter and list survive and no new fetch starts.
        if (view != null) {
            container.removeView(view);
            return view;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zhs_chapter, container, false);
        this.view = binding.getRoot();
        // The order matters: initView creates the adapter and wires the binding that
        // getDataFromNet uses, so it must run before initData.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void initView(View view) {
        // Starts with no data; rows arrive through setNewData in the fetch callback.
        adapter = new ZHSChapterAdapter(null);
        binding.rcy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rcy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playVideoAtPosition(position);
            }
        });
        // Pull-to-refresh sends the same request, and its success clears the selection.
        binding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
    }

    public void playVideoAtPosition(int currentPosition) {
        // Three cases. If nothing is selected, the tapped row is marked selected and playing. If
        // the same row is tapped again, the method returns without restarting playback. If a
        // different row is tapped, the old row is cleared and refreshed, then the new one is
        // marked.
        if (lastPosition == -1) {
            lastPosition = currentPosition;
            ((ZHSVideoBean) adapter.getData().get(currentPosition)).setSelected(true);
            ((ZHSVideoBean) adapter.getData().get(lastPosition)).setPlay(true);
            adapter.notifyItemChanged(currentPosition);
        } else if (lastPosition == currentPosition) {
            return;
        } else {
            ((ZHSPlayerActivity) getActivity()).updateVideoLogData2Net();
            ((ZHSVideoBean) adapter.getData().get(lastPosition)).setSelected(false);
            ((ZHSVideoBean) adapter.getData().get(lastPosition)).setPlay(false);
            adapter.notifyItemChanged(lastPosition);
            lastPosition = currentPosition;
            ((ZHSVideoBean) adapter.getData().get(currentPosition)).setSelected(true);
            ((ZHSVideoBean) adapter.getData().get(lastPosition)).setPlay(true);
            adapter.notifyItemChanged(currentPosition);
        }
        // Playback starts only for rows with a video URL. Tapping a chapter row (type 1) or a
        // lesson without a URL (type 2) still moves the selection but plays nothing.
        ZHSVideoBean videoBean = (ZHSVideoBean) adapter.getData().get(currentPosition);
        if (!TextUtils.isEmpty(videoBean.getVideoUrl())) {
            ((ZHSPlayerActivity) getActivity()).startPlay(videoBean.getVideoUrl());
        }
    }

    /**
     * Selects and plays the first row with a non-empty URL. For example, with rows [chapter,
     * lesson without URL, video], index 2 is marked, lastPosition becomes 2 and that URL is
     * played.
     */
    public void startPositonVideo() {
        if (adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ZHSVideoBean zHSVideoBean = (ZHSVideoBean) adapter.getData().get(i);
                if (!TextUtils.isEmpty(zHSVideoBean.getVideoUrl())) {
                    lastPosition = i;
                    zHSVideoBean.setSelected(true);
                    zHSVideoBean.setPlay(true);
                    adapter.notifyItemChanged(i);
                    ((ZHSPlayerActivity) getActivity()).startPlay(zHSVideoBean.getVideoUrl());
                    break;
                }
            }
        }
    }

    @Override
    public void initData() {
        getDataFromNet();
    }

    @Override
    public void getDataFromNet() {
        // The spinner is shown before the request, and each of the four callbacks turns it off.
        binding.swipeLayout.setRefreshing(true);
        ExternalFactory.getInstance().createCourseDetail().getZHSChapter(UserUtils.getAccessTokenHeader(), false,
                courseId, new AbsCourseDetailData() {
            @Override
            public void getZHSChaptersSuc(final ZHSChapterBean bean) {
                // The callback may arrive off the main thread, so list and spinner updates are
                // posted to it; they are skipped once the fragment is detached.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.swipeLayout.setRefreshing(false);
                        // The new list makes the old index meaningless, so the next tap takes the
                        // first branch of playVideoAtPosition.
                        lastPosition = -1;
                        adapter.setNewData(produceChapters(bean.getData()));
                    }
                });
            }

            @Override
            public void getExceptionData(int requestId, String errorMessage, String currString) {
                // The failure paths only stop the spinner; the list keeps its previous rows.
                setRefreshing(false);
            }

            @Override
            public void getParserErrData(int requestId, String errorMessage, String currString) {
                setRefreshing(false);
            }

            @Override
            public void getErrData(int requestId, String errorMessage, String currString) {
                setRefreshing(false);
            }
        });
    }

    private void setRefreshing(final boolean isFresh) {
        // Skipped after detach, when getActivity returns null; posted to the UI thread because the
        // request callbacks may come from another thread.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.swipeLayout.setRefreshing(isFresh);
            }
        });
    }

    /**
     * Returns the first row whose selected flag is set, or null when the adapter is not created
     * yet or nothing is selected.
     */
    public ZHSVideoBean getCurrentPlayBean() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ZHSVideoBean videoInfoBean = (ZHSVideoBean) adapter.getData().get(i);
                if (videoInfoBean.isSelected()) {
                    return videoInfoBean;
                }
            }
        }
        return null;
    }

    @Override
    public void initListener() {
    }

    /**
     * Flattens three levels in order: each chapter row (type 1), then each of its lessons, and
     * after every lesson its video rows (type 3). Example: one chapter with lesson A (no URL, two
     * videos) and lesson B (with a URL) gives [chapter, A type 2, A video 1, A video 2, B type 3],
     * five rows. Every row copies courseId, videoNum, ts and token.
     */
    private List<ZHSVideoBean> produceChapters(ZHSChapterBean.ChapterBean chapterBean) {
        // Returns null when the response has no data bean, and an empty list when its chapter list
        // is null.
        if (chapterBean == null) return null;
        int videoNum = chapterBean.getVideoNum();
        List<ZHSChapterBean.DataBean> chapters = chapterBean.getChapterList();
        List<ZHSVideoBean> zhsVideos = new ArrayList<>();
        if (chapters != null) {
            int chapterId, lessonId;
            ZHSVideoBean chapterInfoBean, lessonInfoBean;
            for (int i = 0; i < chapters.size(); i++) {
                chapterInfoBean = new ZHSVideoBean();
                chapterInfoBean.setTitle(chapters.get(i).getName());
                chapterInfoBean.setCourseId(courseId);
                chapterInfoBean.setVideoNum(videoNum);
                chapterInfoBean.setTs(chapterBean.getTs());
                chapterInfoBean.setToken(chapterBean.getToken());
                // chapterId is copied into every lesson and video row under this chapter.
                chapterId = chapters.get(i).getChapterId();
                chapterInfoBean.setChapterId(chapterId);
                chapterInfoBean.setType(1);
                zhsVideos.add(chapterInfoBean);
                chapterInfoBean.setTitle(chapters.get(i).getName());
                List<ZHSChapterBean.DataBean.LessonInfoBean> lessons = chapters.get(i).getLessonInfo();
                if (lessons != null) {
                    for (int j = 0; j < lessons.size(); j++) {
                        ZHSChapterBean.DataBean.LessonInfoBean lessonBean = lessons.get(j);
                        lessonInfoBean = new ZHSVideoBean();
                        lessonInfoBean.setChapterId(chapterId);
                        lessonInfoBean.setTitle(lessonBean.getName());
                        lessonInfoBean.setVideoId(lessonBean.getVideoId());
                        lessonInfoBean.setLessonId(lessonBean.getLessonId());
                        lessonInfoBean.setVideoNum(videoNum);
                        lessonInfoBean.setTs(chapterBean.getTs());
                        lessonInfoBean.setToken(chapterBean.getToken());
                        lessonInfoBean.setCourseId(courseId);
                        // Lesson rows carry a lesson-video id of 0L, while the video rows below
                        // take theirs from the response.
                        lessonInfoBean.setLessonVideoId(0L);
                        // A lesson without a URL becomes type 2 and one with a URL type 3; only
                        // rows with a URL start playback in playVideoAtPosition.
                        if (TextUtils.isEmpty(lessonBean.getVideoUrl())) { // if lesson have not include video url
                            lessonInfoBean.setType(2);
                        } else {
                            lessonInfoBean.setType(3);
                            lessonInfoBean.setVideoUrl(lessonBean.getVideoUrl());
                        }
                        // Kept in lessonId so the video rows of this lesson below share it.
                        lessonId = lessonBean.getLessonId();
                        lessonInfoBean.setLessonId(lessonId);
                        lessonInfoBean.setTotalTime(lessonBean.getVideoLength());
                        zhsVideos.add(lessonInfoBean);
                        List<ZHSChapterBean.DataBean.LessonInfoBean
                                .LessonVideoInfoBean> lessonVideoInfo = lessonBean.getLessonVideoInfo();
                        if (lessonVideoInfo != null) {
                            for (int k = 0; k < lessonVideoInfo.size(); k++) {
                                ZHSChapterBean.DataBean.LessonInfoBean
                                        .LessonVideoInfoBean lessonVideoBean = lessonVideoInfo.get(k);
                                lessonInfoBean = new ZHSVideoBean();
                                lessonInfoBean.setTitle(lessonVideoBean.getName());
                                lessonInfoBean.setLessonId(lessonId);
                                lessonInfoBean.setLessonVideoId(lessonVideoBean.getLessonVideoId());
                                lessonInfoBean.setCourseId(courseId);
                                lessonInfoBean.setVideoNum(videoNum);
                                lessonInfoBean.setTs(chapterBean.getTs());
                                lessonInfoBean.setToken(chapterBean.getToken());
                                lessonInfoBean.setVideoId(lessonVideoBean.getVideoId());
                                lessonInfoBean.setChapterId(chapterId);
                                lessonInfoBean.setVideoUrl(lessonVideoBean.getVideoUrl());
                                lessonInfoBean.setTotalTime((long) lessonVideoBean.getVideoLength());
                                lessonInfoBean.setType(3);
                                zhsVideos.add(lessonInfoBean);
                            }
                        }
                    }
                }
            }
        }
        return zhsVideos;
    }
}
