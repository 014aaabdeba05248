package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.openPlayer;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.valderia.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** V2: the course list, detail, courseware and players, local video and downloads, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class V2CourseScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void courseListFromSearchTitlesItsTotal() throws Exception {
        CourseListActivity list = open(CourseListActivity.class, intent(CourseListActivity.class,
                "intent_key_search_keyword", "math", "intent_key_course_total", 3, "intent_key_search_precise", false));
        assertTrue(texts(list), texts(list).contains("[Course list 3]"));
    }

    @Test
    public void courseDetailOpensWithItsCourseId() throws Exception {
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "101"));
        assertTrue(!detail.isFinishing() && detail.findViewById(R.id.rcv_course_teacher) != null);
        assertTrue(texts(detail), Screens.rowsAtLeast(detail, R.id.rcv_course_teacher, 1));
        assertEquals(1, Screens.rows(detail, R.id.rcv_course_community));
    }

    @Test
    public void coursewareAndZhsPlayerListTheCourseFromTheServer() throws Exception {
        ActivityController<CourseWareActivity> ware = openPlayer(CourseWareActivity.class, intent(CourseWareActivity.class,
                "intent_key_course_id", "101", "intent_key_webview_res_id", 101)).visible(); // its pages laid out before the answers come
        Screens.settle();
        assertNotNull(ware.get().findViewById(R.id.layout_videoplayer_seekbar));
        assertTrue(texts(ware.get()).contains("[课件][公告][考核]"));
        android.widget.ExpandableListView chapters = ware.get().findViewById(R.id.explistview_detail);
        assertEquals(2, chapters.getExpandableListAdapter().getGroupCount());
        assertEquals(2, ((android.widget.ListView) ware.get().findViewById(R.id.activity_announcement_list)).getAdapter().getCount());
        android.widget.ExpandableListView exams = ware.get().findViewById(R.id.explistview_exams);
        assertEquals(1, exams.getExpandableListAdapter().getGroupCount());
        assertEquals(1, exams.getExpandableListAdapter().getChildrenCount(0));
        ware.pause().stop().destroy();
        ActivityController<ZHSPlayerActivity> zhs = openPlayer(ZHSPlayerActivity.class, intent(ZHSPlayerActivity.class,
                "course_id", "101", "title", "Reading", "cover", "", "intent_key_webview_res_id", 101)).visible();
        Screens.settle();
        assertTrue(texts(zhs.get()), texts(zhs.get()).contains("[Reading]") && texts(zhs.get()).contains("[课件][考核]"));
        int lists = 0;
        for (android.support.v4.app.Fragment page : zhs.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof com.valderia.fragment.ZHSChapterFragment) { // chapter, two lessons, one lesson video
                assertEquals(4, ((android.support.v7.widget.RecyclerView) page.getView().findViewById(R.id.rcy)).getAdapter().getItemCount());
                lists++;
            } else if (page instanceof com.valderia.fragment.ZHSExamFragment) { // the score header and one exam
                assertEquals(2, ((android.support.v7.widget.RecyclerView) page.getView().findViewById(R.id.rcy)).getAdapter().getItemCount());
                lists++;
            }
        }
        assertEquals(2, lists);
        zhs.pause().stop().destroy();
    }

    @Test
    public void downloadedZhsVideoPlaysInThePlayerArea() {
        ActivityController<ZHSDownloadedPlayerActivity> player = openPlayer(ZHSDownloadedPlayerActivity.class,
                intent(ZHSDownloadedPlayerActivity.class, "video_url", "/sdcard/v.mp4"));
        android.widget.RelativeLayout area = player.get().findViewById(R.id.layout_videoplayer_videolayout);
        assertEquals(1, area.getChildCount());
        player.pause().stop().destroy();
    }

    @Test
    public void localVideoOfACourseNotDownloadedCloses() {
        Bundle chapter = new Bundle();
        chapter.putString("course_id", "404");
        chapter.putString("chapter_id", "1");
        chapter.putString("sequence_id", "1");
        ActivityController<LocalVideoActivity> video = openPlayer(LocalVideoActivity.class, intent(LocalVideoActivity.class, "", chapter));
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();
    }

    @Test
    public void downloadScreensShowTheirTabsAndCourse() throws Exception {
        assertTrue(texts(open(MyDownloadActivity.class, intent(MyDownloadActivity.class))).contains("[课程][专辑]"));
        Activity detail = open(DownloadDetailActivity.class, intent(DownloadDetailActivity.class,
                "course_id", "1", "course_name", "Reading", "from_download_card_fragment", true));
        assertTrue(texts(detail).contains("[Reading]"));
        Activity zhs = open(ZHSDownLoadActivity.class, intent(ZHSDownLoadActivity.class,
                "title", "Reading", "cover", "", "course_id", "1", "download_from", true));
        assertTrue(texts(zhs).contains("[Reading]"));
    }
}
