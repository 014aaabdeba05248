/*
 * Robolectric tests that open the course list, course detail, courseware, ZHS player, download and
 * local-video screens with the intents their callers build, against the HTTP server that
 * Screens.server() starts once for the class. Each test is signed in first, then waits in bounded
 * loops of Screens.settle() or runTasks() until a screen's answers arrive, and only then asserts.
 * Media that players open are recorded by playing(). Enrolments on the server and entries in the
 * shared download manager outlive a test, so tests that create them remove them in a finally block
 * to keep later tests' lists as they expect.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.openPlayer;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.valderia.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** V2: the course list, detail, courseware and players, local video and downloads, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class V2CourseScreensTest {

    /**
     * Shared by every test and set once before any runs; tests build expected video and page
     * addresses from its baseUrl().
     */
    private static elearning.server.StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = Screens.server();
    }

    @Before
    public void signIn() {
        // Runs before each test, so every screen opens with a signed-in session.
        Screens.signedIn();
    }

    @Test
    public void courseListFromSearchTitlesItsTotal() throws Exception {
        // The intent carries a total of 3, and the list is expected to show that number in its
        // heading text, "[课程（3）]".
        CourseListActivity list = open(CourseListActivity.class, intent(CourseListActivity.class,
                "intent_key_search_keyword", "math", "intent_key_course_total", 3, "intent_key_search_precise", false));
        assertTrue(texts(list), texts(list).contains("[课程（3）]"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void courseDetailOpensWithItsCourseId() throws Exception {
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "101"));
        // The activity must still be alive and must have inflated the teacher list before the row
        // checks below mean anything.
        assertTrue(!detail.isFinishing() && detail.findViewById(R.id.rcv_course_teacher) != null);
        assertTrue(texts(detail), Screens.rowsAtLeast(detail, R.id.rcv_course_teacher, 1));
        // Polls at most 20 settles; the loop stops as soon as the community list has a row, and
        // the assertion after it fails if it never does.
        for (int i = 0; i < 20 && Screens.rows(detail, R.id.rcv_course_community) < 1; i++) Screens.settle(); // its own answer
        assertEquals(1, Screens.rows(detail, R.id.rcv_course_community));
        assertTrue(Screens.shown(detail.findViewById(R.id.tv_add_studyroom))); // the study button, at a phone's size
        assertTrue(Screens.shown(detail.findViewById(R.id.tv_course_title)));
        assertTrue(detail.findViewById(R.id.tv_course_title).getBottom() <= detail.findViewById(R.id.ll_chapers).getTop()); // the page opens on its title, its outline below
    }

    @Test
    public void theStudyButtonOfACourseTheServerCouldNotServeOpensNothing() throws Exception {
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "199")); // no such course
        Screens.settle();
        detail.findViewById(R.id.tv_add_studyroom).performClick();
        // A null next activity means the click started nothing, because the server had no course
        // 199 to serve.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void coursewareAndZhsPlayerListTheCourseFromTheServer() throws Exception {
        ActivityController<CourseWareActivity> ware = openPlayer(CourseWareActivity.class, intent(CourseWareActivity.class,
                "intent_key_course_id", "101", "intent_key_webview_res_id", 101)).visible(); // its pages laid out before the answers come
        Screens.settle();
        assertNotNull(ware.get().findViewById(R.id.layout_videoplayer_seekbar));
        assertTrue(texts(ware.get()).contains("[课件][公告][考核]"));
        android.widget.ExpandableListView chapters = ware.get().findViewById(R.id.explistview_detail);
        // Waits for all three pages (chapters, announcements, exams) together, since each arrives
        // on its own request; the loop ends when every count reaches its minimum or after 20
        // settles.
        for (int i = 0; i < 20 && (chapters.getExpandableListAdapter().getGroupCount() < 2 || ((android.widget.ListView) ware.get().findViewById(R.id.activity_announcement_list)).getAdapter().getCount() < 2
                || ((android.widget.ExpandableListView) ware.get().findViewById(R.id.explistview_exams)).getExpandableListAdapter().getGroupCount() < 1); i++) Screens.settle(); // each page's own answer
        assertEquals(2, chapters.getExpandableListAdapter().getGroupCount());
        assertEquals(2, ((android.widget.ListView) ware.get().findViewById(R.id.activity_announcement_list)).getAdapter().getCount());
        android.widget.ExpandableListView exams = ware.get().findViewById(R.id.explistview_exams);
        assertEquals(1, exams.getExpandableListAdapter().getGroupCount());
        // One exam group holding one child, matching the one exam the server lists for course 101.
        assertEquals(1, exams.getExpandableListAdapter().getChildrenCount(0));
        // Tears down the courseware player before opening the ZHS one, so only one player holds
        // the media and its timers at a time.
        ware.pause().stop().destroy();
        ActivityController<ZHSPlayerActivity> zhs = openPlayer(ZHSPlayerActivity.class, intent(ZHSPlayerActivity.class,
                "course_id", "101", "title", "Reading", "cover", "", "intent_key_webview_res_id", 101)).visible();
        chapterPage(zhs.get());
        assertTrue(texts(zhs.get()), texts(zhs.get()).contains("[Reading]") && texts(zhs.get()).contains("[课件][考核]"));
        int lists = 0;
        for (android.support.v4.app.Fragment page : zhs.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof com.valderia.fragment.ZHSChapterFragment) { // chapter, two lessons, one lesson video
                assertEquals(4, ((android.support.v7.widget.RecyclerView) page.getView().findViewById(R.id.rcy)).getAdapter().getItemCount());
                lists++;
            } else if (page instanceof com.valderia.fragment.ZHSExamFragment) { // the score header and one exam
                for (int i = 0; i < 20 && ((android.support.v7.widget.RecyclerView) page.getView().findViewById(R.id.rcy)).getAdapter().getItemCount() == 0; i++) Screens.settle(); // its own answer
                assertEquals(2, ((android.support.v7.widget.RecyclerView) page.getView().findViewById(R.id.rcy)).getAdapter().getItemCount());
                lists++;
            }
        }
        // Both the chapter page and the exam page must have been found among the player's
        // fragments; a missing fragment leaves the count below 2.
        assertEquals(2, lists);
        zhs.pause().stop().destroy();
    }

    @Test
    public void theCoursewarePageKeepsTheCoursesChapterCount() throws Exception {
        ActivityController<CourseWareActivity> ware = openPlayer(CourseWareActivity.class, intent(CourseWareActivity.class,
                "intent_key_course_id", "101", "intent_key_webview_res_id", 101)).visible();
        // The course row is written only once the course's answer arrives, so the lookup returns
        // null until then and the loop retries up to 20 times.
        for (int i = 0; i < 20 && new com.valderia.table.TableCourse().findById("101") == null; i++) Screens.settle(); // kept on the course's answer
        assertEquals("2", new com.valderia.table.TableCourse().findById("101").getChapterNum()); // its two chapters
        ware.pause().stop().destroy();
    }

    @Test
    public void studyingACourseNotYetTakenEnrolsItAndOpensItsPage() throws Exception {
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "102"));
        // The teacher rows are the sign that the course's details have loaded, which the study
        // button needs before it can act.
        Screens.rowsAtLeast(detail, R.id.rcv_course_teacher, 1);
        detail.findViewById(R.id.tv_add_studyroom).performClick();
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_va_dialog_ok).performClick(); // the course notice dialog's OK: enrol (folder 0) and study
        for (int i = 0; i < 20 && !Screens.get("/api/setting-course-msg/").contains("\"course_id\":102"); i++) Screens.settle(); // sent as the page opens, after the move's answer
        android.content.Intent page = shadowOf(detail).getNextStartedActivity();
        try {
            // The started intent must carry the course page address built from the server's base
            // URL.
            assertEquals(server.baseUrl() + "/static/course-102.html", page.getStringExtra("intent_key_webview_url"));
            // Each check reads the server's record back: enrolled, listed in the study room, and
            // the notice setting saved.
            assertTrue(Screens.get("/api/v2/course/102/enroll").contains("\"is_enrolled\":true"));
            assertTrue(Screens.get("/api/mobile/course/user/enroll/list/").contains("\"title\":\"Everyday Statistics\"")); // the study room's courses
            assertTrue(Screens.get("/api/setting-course-msg/").contains("\"course_id\":102")); // the notice setting the dialog saved
            assertTrue(!open(WebViewActivity.class, page).isFinishing());
        } finally {
            // Undoes the enrolment even when an assertion fails, so course 102 stays un-enrolled
            // for the other tests.
            Screens.send("DELETE", "/api/web/student/enrollment/course/102/");
        }
    }

    @Test
    public void aCoursewareLessonPlaysTheVideoTheServerNames() throws Exception {
        // Installed before the player opens, so the first media source the player prepares is
        // recorded.
        java.util.List<DataSource> opened = playing();
        ActivityController<CourseWareActivity> ware = openPlayer(CourseWareActivity.class, intent(CourseWareActivity.class,
                "intent_key_course_id", "101", "intent_key_webview_res_id", 101)).visible();
        Screens.settle();
        android.widget.ExpandableListView chapters = ware.get().findViewById(R.id.explistview_detail);
        for (int i = 0; i < 20 && (chapters.getExpandableListAdapter().getGroupCount() < 1 || chapters.getExpandableListAdapter().getChildrenCount(0) < 1); i++) Screens.settle(); // the chapters, once answered
        assertEquals(1, chapters.getExpandableListAdapter().getChildrenCount(0)); // the chapter's video lesson
        chapters.expandGroup(0);
        // With group 0 expanded, flat position 0 is the chapter header and position 1 is its first
        // child, the video lesson.
        chapters.performItemClick(null, 1, 0); // its first lesson
        // Up to 100 rounds of runTasks, each running 50 main-looper tasks and sleeping 20 ms,
        // until the player opens a source.
        for (int i = 0; i < 100 && opened.isEmpty(); i++) runTasks();
        // The lesson's address comes from the server, so the expected source is the base URL plus
        // the lesson's video path.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "/static/video-v10111-10.mp4"), opened.get(0));
        ware.pause().stop().destroy();
    }

    @Test
    public void aZhsLessonPlaysDownloadsAndPlaysBackOffline() throws Exception {
        java.util.List<DataSource> opened = playing();
        ActivityController<ZHSPlayerActivity> zhs = openPlayer(ZHSPlayerActivity.class, intent(ZHSPlayerActivity.class,
                "course_id", "101", "title", "Reading", "cover", "", "intent_key_webview_res_id", 101)).visible();
        chapterPage(zhs.get());
        zhs.get().findViewById(R.id.ll_start_play).performClick(); // the first lesson, its address decoded
        for (int i = 0; i < 100 && opened.isEmpty(); i++) runTasks();
        assertEquals(DataSource.toDataSource(server.baseUrl() + "/static/zhs-1101.mp4"), opened.get(0));
        // Starts the download screen; the intent is read after the player is torn down, as the
        // shadow keeps started intents.
        zhs.get().findViewById(R.id.to_download).performClick();
        zhs.get().player.release(); // its progress tick stops, so the looper can idle again
        zhs.pause().stop().destroy();
        // The download click's intent is still queued on the destroyed activity's shadow and opens
        // the download list.
        ZHSDownLoadActivity downloads = open(ZHSDownLoadActivity.class, shadowOf(zhs.get()).getNextStartedActivity());
        android.support.v7.widget.RecyclerView rows = downloads.findViewById(R.id.rc_downloadlist);
        assertEquals(4, rows.getAdapter().getItemCount()); // the chapter, its two lessons and a lesson's video
        Screens.boundRow(rows, 1).findViewById(R.id.ll_down_unstart).performClick(); // the first lesson's download
        // The file is named after the lesson's title inside the app's external mp4 folder.
        java.io.File file = new java.io.File(downloads.getExternalFilesDir("mp4"), "Reading the headings");
        for (int i = 0; i < 20 && com.ixuea.android.downloader.DownloadService.getDownloadManager(downloads).findAllDownloaded().isEmpty(); i++) Screens.settle(); // done, not just begun
        // More than 2000 bytes shows the video's body was written, not just an empty file created.
        assertTrue(file.length() > 2000); // the stand-in's video
        // With download_from set, the same screen lists what is already downloaded for course 101
        // instead of what can be downloaded.
        ZHSDownLoadActivity downloaded = open(ZHSDownLoadActivity.class, intent(ZHSDownLoadActivity.class,
                "title", "Reading", "cover", "", "course_id", "101", "download_from", true));
        android.support.v7.widget.RecyclerView offline = downloaded.findViewById(R.id.rc_downloadlist);
        Screens.boundRow(offline, 0).performClick();
        ActivityController<ZHSDownloadedPlayerActivity> player = openPlayer(ZHSDownloadedPlayerActivity.class, shadowOf(downloaded).getNextStartedActivity());
        for (int i = 0; i < 100 && opened.size() < 2; i++) runTasks();
        // The second source opened is the downloaded file's absolute path, so playback back
        // offline reads the local copy.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), opened.get(1));
        player.pause().stop().destroy();
    }

    @Test
    public void aZhsLessonPlayingBeforeTheListIsPulledDownPlaysAgainWhenTapped() throws Exception {
        java.util.List<DataSource> opened = playing();
        ActivityController<ZHSPlayerActivity> zhs = openPlayer(ZHSPlayerActivity.class, intent(ZHSPlayerActivity.class,
                "course_id", "101", "title", "Reading", "cover", "", "intent_key_webview_res_id", 101)).visible();
        chapterPage(zhs.get());
        zhs.get().findViewById(R.id.ll_start_play).performClick(); // the first lesson
        for (int i = 0; i < 100 && opened.isEmpty(); i++) runTasks();
        com.valderia.fragment.ZHSChapterFragment chapters = null;
        for (android.support.v4.app.Fragment page : zhs.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof com.valderia.fragment.ZHSChapterFragment) chapters = (com.valderia.fragment.ZHSChapterFragment) page;
        }
        // The index of the lesson now playing, found in the chapter list before the reload
        // replaces it.
        int lesson = chapters.getAdapter().getData().indexOf(chapters.getCurrentPlayBean());
        chapters.getDataFromNet(); // the list pulled down
        // The reload clears the current selection once its rows arrive, so a null current bean
        // marks the new rows as in place.
        for (int i = 0; i < 100 && chapters.getCurrentPlayBean() != null; i++) runTasks(); // the reloaded rows, none selected yet
        chapters.playVideoAtPosition(lesson); // that lesson's row tapped
        // After the reload, tapping the same position must select the same row again, comparing by
        // index in the new data.
        assertEquals(lesson, chapters.getAdapter().getData().indexOf(chapters.getCurrentPlayBean()));
        zhs.get().player.release();
        zhs.pause().stop().destroy();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aDownloadingLessonShowsItsPercentageAndPausesAndResumesByTouch() throws Exception {
        // One megabyte, 1048576 bytes; at 4096 bytes every 50 ms that is 256 chunks, about 12.8 s,
        // long enough to pause mid-way.
        final int size = 1024 * 1024;
        // Port 0 lets the system choose a free port, which is read back when the lesson's address
        // is built.
        com.sun.net.httpserver.HttpServer line = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        line.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        line.createContext("/", exchange -> { // a slow line (4 KB each 50 ms) that sends a resumed download's rest (from a Range) at once
            String range = exchange.getRequestHeaders().getFirst("Range");
            // A header such as "bytes=409600-" keeps only its digits, 409600, as the offset to
            // resume from; without a Range the whole file is sent from 0.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // The length sent is what remains: a resume from 409600 answers 206 with 638976 bytes.
            exchange.sendResponseHeaders(range == null ? 200 : 206, size - from);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                // Each pass writes at most 4096 zero bytes, advances the offset, then sleeps 50 ms
                // on a first request and not at all on a resumed one.
                for (int at = from; at < size; at += 4096, Thread.sleep(range == null ? 50 : 0)) out.write(new byte[Math.min(4096, size - at)]);
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
        });
        line.start();
        // The same manager the app's download screens use, so entries added here are visible to
        // them and must be removed afterwards.
        com.ixuea.android.downloader.callback.DownloadManager downloads = com.ixuea.android.downloader.DownloadService.getDownloadManager(org.robolectric.RuntimeEnvironment.getApplication());
        String id = ",Reading slowly,101,Reading"; // cover, title, course id, course title
        try {
            StringBuilder coded = new StringBuilder(); // as the server codes its addresses
            // Each byte is XORed with 0xd0 and written as two hex digits; for example 'h' is 0x68,
            // and 0x68 ^ 0xd0 gives "b8".
            for (byte b : ("http://127.0.0.1:" + line.getAddress().getPort() + "/slow.mp4").getBytes()) coded.append(String.format("%02x", b ^ 0xd0));
            com.valderia.bean.ZHSVideoBean lesson = new com.valderia.bean.ZHSVideoBean();
            lesson.setTitle("Reading slowly");
            lesson.setVideoUrl(coded.toString());
            // The same type set in the next test for the lesson row that is downloaded.
            lesson.setType(3);
            ZHSDownLoadActivity screen = open(ZHSDownLoadActivity.class, intent(ZHSDownLoadActivity.class,
                    "title", "Reading", "cover", "", "course_id", "101", "res_dada", new java.util.ArrayList<>(java.util.List.of(lesson))));
            android.support.v7.widget.RecyclerView rows = screen.findViewById(R.id.rc_downloadlist);
            rows.setItemAnimator(null); // each report rebinds the row in place, so a bar looked up is the one on screen
            Screens.touch(rows.getChildAt(0).findViewById(R.id.ll_down_unstart));
            // Read right after the start touch; the slow line keeps the download from finishing
            // before the next read.
            int first = percent(rows);
            Screens.settle();
            // A settle later the bar must draw a higher percentage, so the row is updated as bytes
            // arrive.
            assertTrue(percent(rows) > first);
            // A second touch on the bar pauses the download.
            Screens.touch(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.circleProgressBar));
            com.ixuea.android.downloader.domain.DownloadInfo info = downloads.getDownloadById(id);
            assertEquals(4, info.getStatus());
            // The file's length when paused; a second settle must leave it unchanged, showing no
            // bytes arrive while paused.
            long stopped = new java.io.File(info.getPath()).length();
            Screens.settle();
            assertEquals(stopped, new java.io.File(info.getPath()).length());
            assertTrue(Screens.shown(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.down_pause)));
            // Touching the bar again resumes; the server sees a Range header and sends the rest
            // without delay, so up to 30 settles suffice for status 5.
            Screens.touch(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.circleProgressBar));
            for (int i = 0; i < 30 && info.getStatus() != 5; i++) Screens.settle();
            // The finished file has exactly the server's size, so the resumed part joined the
            // paused part without gaps or repeats.
            assertEquals(size, new java.io.File(info.getPath()).length());
            assertTrue(Screens.shown(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.down_finish)));
        } finally {
            line.stop(0);
            if (downloads.getDownloadById(id) != null) downloads.remove(downloads.getDownloadById(id)); // undone: the course's downloaded list stays as the other tests read it
        }
    }

    @Test
    public void aLessonWithACommaInItsTitlesIsListedWithItsCoursesDownloads() throws Exception {
        com.ixuea.android.downloader.callback.DownloadManager downloads = com.ixuea.android.downloader.DownloadService.getDownloadManager(org.robolectric.RuntimeEnvironment.getApplication());
        String url = server.baseUrl() + "/static/zhs-1199.mp4";
        try {
            StringBuilder coded = new StringBuilder(); // as the server codes its addresses
            // Coded the same way as the previous test: each byte XORed with 0xd0, two hex digits
            // per byte.
            for (byte b : url.getBytes()) coded.append(String.format("%02x", b ^ 0xd0));
            com.valderia.bean.ZHSVideoBean lesson = new com.valderia.bean.ZHSVideoBean();
            lesson.setTitle("Headings, lists and tables");
            lesson.setVideoUrl(coded.toString());
            lesson.setType(3);
            ZHSDownLoadActivity screen = open(ZHSDownLoadActivity.class, intent(ZHSDownLoadActivity.class,
                    "title", "Reading, Writing", "cover", "", "course_id", "101", "res_dada", new java.util.ArrayList<>(java.util.List.of(lesson))));
            Screens.boundRow((android.support.v7.widget.RecyclerView) screen.findViewById(R.id.rc_downloadlist), 0).findViewById(R.id.ll_down_unstart).performClick();
            // Waits for this address among the finished downloads, up to 20 settles, since other
            // tests' downloads may also be listed.
            for (int i = 0; i < 20 && downloads.findAllDownloaded().stream().noneMatch(d -> url.equals(d.getUri())); i++) Screens.settle(); // done, not just begun
            ZHSDownLoadActivity downloaded = open(ZHSDownLoadActivity.class, intent(ZHSDownLoadActivity.class,
                    "title", "Reading, Writing", "cover", "", "course_id", "101", "download_from", true)); // as the course's card opens it
            android.support.v7.widget.RecyclerView offline = downloaded.findViewById(R.id.rc_downloadlist);
            // The offline list must hold a row for the address despite the commas in both titles.
            assertTrue(((com.valderia.adapter.ZHSChapterDownLoadAdapter) offline.getAdapter()).getData().stream().anyMatch(row -> url.equals(row.getUrl())));
        } finally {
            for (com.ixuea.android.downloader.domain.DownloadInfo d : downloads.findAllDownloaded()) {
                // Only this test's download is removed; other finished downloads are left as they
                // were.
                if (url.equals(d.getUri())) downloads.remove(d); // undone: the course's downloaded list stays as the other tests read it
            }
        }
    }

    /** The percentage that the first row's bar draws, once it shows. */
    private static int percent(android.support.v7.widget.RecyclerView rows) {
        // Looked up through the layout manager each time, since the bar bound at position 0 may be
        // a new view after a rebind.
        android.view.View bar = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.circleProgressBar);
        assertTrue(Screens.shown(bar));
        // A one-element array so the anonymous canvas can store the last text the bar draws.
        final String[] drawn = {""};
        // Draws onto a bitmap of the bar's size with a canvas that records the text instead of
        // painting it.
        bar.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                drawn[0] = text;
            }
        });
        // Text such as "37%" gives 37; if the bar drew no text the empty string makes parseInt
        // throw and the test fails.
        return Integer.parseInt(drawn[0].replace("%", ""));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void theCoursewaresVideoAreaIsSixteenByNineWithItsCoverOverIt() throws Exception {
        ActivityController<CourseWareActivity> ware = openPlayer(CourseWareActivity.class, intent(CourseWareActivity.class,
                "intent_key_course_id", "102", "intent_key_webview_res_id", 102)).visible();
        android.widget.ExpandableListView chapters = ware.get().findViewById(R.id.explistview_detail);
        // The adapter can be null before the chapters arrive, so it is checked before its group
        // count.
        for (int i = 0; i < 100 && (chapters.getExpandableListAdapter() == null || chapters.getExpandableListAdapter().getGroupCount() < 2); i++) runTasks();
        android.view.View area = ware.get().findViewById(R.id.activity_course_detail_player);
        assertTrue(Screens.shown(area));
        // Sixteen by nine with integer division; a width of 360 pixels gives 202, as 3240 / 16 is
        // 202.5.
        assertEquals(area.getWidth() * 9 / 16, area.getHeight());
        android.view.View cover = ware.get().findViewById(R.id.fl_course_cover);
        assertEquals(area.getTop(), cover.getTop()); // over the player, not below it
        assertTrue(Screens.shown(ware.get().findViewById(R.id.tv_start_play)));
        ware.pause().stop().destroy();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aPartnersCourseOpensItsCoursewareWhoseLessonDownloadsItsVideo() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Granted so that the download can write to external storage.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)); // downloads wait for Wi-Fi by default
        // Gives the storage path room so that the space check does not refuse the download.
        org.robolectric.shadows.ShadowStatFs.registerStats(com.valderia.util.MyStorageManager.currentPath, 100000, 100000, 100000); // room for videos
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "106"));
        Screens.rowsAtLeast(detail, R.id.rcv_course_teacher, 1);
        try {
            detail.findViewById(R.id.tv_add_studyroom).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_va_dialog_ok).performClick(); // enrol and study
            // Stops once any started intent is queued, peeked so that the next line can still take
            // it.
            for (int i = 0; i < 20 && shadowOf(detail).peekNextStartedActivity() == null; i++) Screens.settle(); // added, then enrolled, then opened
            ActivityController<CourseWareActivity> ware = openPlayer(CourseWareActivity.class, shadowOf(detail).getNextStartedActivity()).visible();
            android.widget.ExpandableListView chapters = ware.get().findViewById(R.id.explistview_detail);
            for (int i = 0; i < 100 && (chapters.getExpandableListAdapter() == null || chapters.getExpandableListAdapter().getGroupCount() < 2); i++) runTasks();
            chapters.expandGroup(0);
            runTasks();
            // After expanding the first chapter, the first download button on screen belongs to
            // its lesson.
            android.view.View download = ware.get().findViewById(R.id.item_download_status); // "Drawing a cup"'s button
            assertTrue(Screens.shown(download));
            download.performClick();
            String told = null;
            // Runs one main-looper task at a time, up to 3000, and sleeps 10 ms every 20 rounds so
            // that download threads can post; it ends at the first notification seen.
            for (int i = 0; i < 3000 && told == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).runOneTask();
                for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                    // The last notification's text wins; a notification without text still ends
                    // the loop, as String.valueOf turns null into "null".
                    told = String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
                if (i % 20 == 0) Thread.sleep(10);
            }
            // The notification's text must read that one video is downloading.
            assertEquals("有1个视频正在下载", told);
            com.valderia.table.TableDownloadBean video = null;
            // Polls the download table for course 106 up to 100 rounds, until its row reports the
            // COMPLETE value.
            for (int i = 0; i < 100 && (video == null || video.downloadStatus != com.valderia.util.DownloadStatus.COMPLETE.getValue()); i++) {
                runTasks();
                video = (com.valderia.table.TableDownloadBean) new com.valderia.table.TableDownloadBean().querySingle(null, "course_id = ?", new String[]{"106"}, null, null, null);
            }
            assertEquals(com.valderia.util.DownloadStatus.COMPLETE.getValue(), video.downloadStatus);
            assertTrue(new java.io.File(video.path).length() > 2000); // the stand-in's video
            ware.pause().stop().destroy();
            MyDownloadActivity downloads = open(MyDownloadActivity.class, intent(MyDownloadActivity.class));
            android.support.v7.widget.RecyclerView cards = downloads.findViewById(R.id.rcy_course);
            // The first card is course 106's, its course just downloaded.
            cards.getChildAt(0).performClick(); // the course's card
            DownloadDetailActivity lessons = open(DownloadDetailActivity.class, shadowOf(downloads).getNextStartedActivity());
            // Row 0 is the chapter header, so row 1 is the lesson under it.
            android.widget.TextView title = ((android.view.ViewGroup) lessons.findViewById(R.id.rcDownloadlist)).getChildAt(1).findViewById(R.id.itemDownloadTitle); // under its chapter
            assertEquals("Drawing a cup", title.getText().toString());
            assertTrue(Screens.shown(title) && title.getWidth() > 200); // readable beside its mark
        } finally {
            Screens.send("DELETE", "/api/web/student/enrollment/course/106/");
        }
    }

    /** A seek by a drag of a few pixels before the lesson's video is ready: once it plays, the bar follows it. */
    @Test
    public void aTinySeekBeforeTheVideoIsReadyLeavesTheBarFollowingThePlay() throws Exception {
        java.util.List<DataSource> opened = playing();
        ActivityController<ZHSPlayerActivity> zhs = openPlayer(ZHSPlayerActivity.class, intent(ZHSPlayerActivity.class,
                "course_id", "101", "title", "Reading", "cover", "", "intent_key_webview_res_id", 101)).visible();
        chapterPage(zhs.get());
        // A one-pixel seek before any lesson is chosen, so the player has no prepared media yet.
        zhs.get().player.onSeekTo(1); // as the player's drag gesture calls it
        zhs.get().findViewById(R.id.ll_start_play).performClick(); // the first lesson
        for (int i = 0; i < 100 && opened.isEmpty(); i++) runTasks();
        android.widget.SeekBar bar = zhs.get().findViewById(R.id.layout_videoplayer_seekbar);
        // Advances the clock by 100 ms per round, up to 10 s of simulated time, until the bar
        // moves off 0.
        for (int i = 0; i < 100 && bar.getProgress() == 0; i++) {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            runTasks();
        }
        // Read before the player is released, and asserted only after teardown so that the player
        // is released whatever the outcome.
        int progress = bar.getProgress();
        zhs.get().player.release();
        zhs.pause().stop().destroy();
        assertTrue(progress > 0);
    }

    /** Lets the player's answers come, until its 课件 page lists the chapter's rows (one answer). */
    private static void chapterPage(ZHSPlayerActivity zhs) throws InterruptedException {
        // Up to 20 settles; the adapter is null until the chapter page is set up and empty until
        // its answer arrives.
        for (int i = 0; i < 20 && (zhs.zhsChapterFragment.getAdapter() == null || zhs.zhsChapterFragment.getAdapter().getData().isEmpty()); i++) Screens.settle();
    }

    /** The media the players open from now on. */
    private static java.util.List<DataSource> playing() {
        // Synchronized, so the provider's additions and the test's reads of the list go through
        // one lock.
        final java.util.List<DataSource> opened = java.util.Collections.synchronizedList(new java.util.ArrayList<DataSource>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            // Each source reports a 60000 ms duration and no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        return opened;
    }

    /** Runs the main looper's tasks one at a time (the player's progress tick posts itself again at once). */
    private static void runTasks() throws InterruptedException {
        // At most 50 tasks per call, so a task that reposts itself cannot keep the call running
        // forever; the 20 ms sleep lets background answers arrive before the next round.
        for (int task = 0; task < 50; task++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        Thread.sleep(20);
    }

    @Test
    public void aZhsPlayerClosedWithoutTheBackButtonStopsItsHeartbeatAndSensor() {
        ActivityController<ZHSPlayerActivity> zhs = openPlayer(ZHSPlayerActivity.class, intent(ZHSPlayerActivity.class,
                "course_id", "101", "title", "Reading", "cover", "", "intent_key_webview_res_id", 101));
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) zhs.get().getSystemService(android.content.Context.SENSOR_SERVICE);
        // Closed by the lifecycle alone, without pressing the back button.
        zhs.pause().stop().destroy();
        // The activity must no longer be registered as a sensor listener once destroyed.
        assertFalse(shadowOf(sensors).hasListener(zhs.get()));
        try {
            // Scheduling on a cancelled java.util.Timer throws IllegalStateException, so reaching
            // fail() means the heartbeat timer was never cancelled.
            zhs.get().timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
            fail("the heartbeat timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void downloadedZhsVideoPlaysInThePlayerArea() {
        ActivityController<ZHSDownloadedPlayerActivity> player = openPlayer(ZHSDownloadedPlayerActivity.class,
                intent(ZHSDownloadedPlayerActivity.class, "video_url", "/sdcard/v.mp4"));
        android.widget.RelativeLayout area = player.get().findViewById(R.id.layout_videoplayer_videolayout);
        // The player area must hold exactly one child, the view the player adds to show the file.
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
        // Course 404 has no downloaded chapter, so the activity finishes while it is being
        // created.
        assertTrue(video.get().isFinishing());
        video.pause().stop().destroy();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void localVideoOnAPhoneUprightIsAsWideAsTheScreen() {
        Bundle chapter = new Bundle();
        chapter.putString("course_id", "404");
        // Only a course id is given, which is enough to reach the player's sizing before the
        // screen decides anything else.
        ActivityController<LocalVideoActivity> video = openPlayer(LocalVideoActivity.class, intent(LocalVideoActivity.class, "", chapter));
        android.view.ViewGroup.LayoutParams size = video.get().findViewById(R.id.activity_local_player).getLayoutParams();
        int width = video.get().getResources().getDisplayMetrics().widthPixels;
        // Full screen width, with a sixteen-by-nine height by integer division, as in the
        // courseware test.
        assertEquals(width, size.width);
        assertEquals(width * 9 / 16, size.height);
        video.pause().stop().destroy();
    }

    @Test
    public void downloadScreensShowTheirTabsAndCourse() throws Exception {
        // The download screen's two tab titles must be shown side by side in its text.
        assertTrue(texts(open(MyDownloadActivity.class, intent(MyDownloadActivity.class))).contains("[课程][专辑]"));
        Activity detail = open(DownloadDetailActivity.class, intent(DownloadDetailActivity.class,
                "course_id", "1", "course_name", "Reading", "from_download_card_fragment", true));
        assertTrue(texts(detail).contains("[Reading]"));
        Activity zhs = open(ZHSDownLoadActivity.class, intent(ZHSDownLoadActivity.class,
                "title", "Reading", "cover", "", "course_id", "1", "download_from", true));
        assertTrue(texts(zhs).contains("[Reading]"));
    }
}
