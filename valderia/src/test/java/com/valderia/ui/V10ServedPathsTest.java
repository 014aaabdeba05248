/*
 * Drives the app's screens under Robolectric against the server that Screens.server starts once
 * for the class, and checks each screen both by what it shows and by what the server returns
 * afterwards through get. Every test opens an activity with an intent, works its views by clicks
 * or touches, then polls with Screens.settle up to 20 times until a condition holds; a wait that
 * runs out falls through to the assertions, which then report it. The private helpers at the end
 * build on one another: folderPage and studyRoom reach the study room through home's third tab,
 * moveScreen long-presses a row and picks the menu's move entry, openedFrom waits for the next
 * started activity of a given class, and text searches a view tree for an exact text. Server
 * records persist across tests, so a test that adds a top-level folder either deletes it again or
 * uses a name no other test looks for. ShownPops, registered for one test only, records every
 * popup window shown.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.boundRow;
import static com.valderia.ui.Screens.get;
import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.rowsAtLeast;
import static com.valderia.ui.Screens.texts;
import static com.valderia.ui.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.fragment.ExamFragment;
import com.valderia.fragment.ListsOnServerTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that read the global.Urls paths the stand-in serves (a served item
 * shown, or a write read back). Each test that changes records changes ones that no other test of
 * this class (and of its stand-in) reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class V10ServedPathsTest {

    /**
     * Runs once before any test instance exists, so the server is up before the first signIn sends
     * to it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    /**
     * Runs before every test: each one starts signed in, with alert 1301 set back to unread, so
     * the home test sees the alert even when an earlier test already had home report it read.
     */
    @Before
    public void signIn() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
        Screens.send("POST", "/api/get-alert-msg/?id=1301&is_read=false"); // the alert unread, as served
    }

    @Test
    public void homeShowsTheServedAlertOnceTheResourceCountAndTheTaskMark() throws Exception {
        // Home's own calls then start: the alert, the resource count and later the task mark each
        // arrive on their own server answer.
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // Three things must hold before the wait ends: a dialog exists, it carries the alert title
        // view, and the server already answers "null" for the alert, which is the sign that home
        // reported it read.
        for (int i = 0; i < 20 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.alert_title) == null || !"null".equals(get("/api/get-alert-msg/").trim())); i++) Screens.settle(); // the alert's answer, then its read report
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Chapter 2 is online", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("null", get("/api/get-alert-msg/").trim()); // home reported it read
        // The count view stays empty until its own answer is bound, so an empty text means it is
        // still pending.
        for (int i = 0; i < 20 && ((TextView) home.findViewById(R.id.tv_search_count)).getText().length() == 0; i++) Screens.settle(); // the count's own answer
        // The expected text is the app's count string formatted with 6, the resource count this
        // test expects the server to report.
        assertEquals(String.format(home.getString(R.string.discover_str_search_count), 6), ((TextView) home.findViewById(R.id.tv_search_count)).getText().toString());
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
        // The red tip is checked for null first because its view may not be in the layout until
        // the selected tab has loaded.
        for (int i = 0; i < 20 && (home.findViewById(R.id.red_tip) == null || home.findViewById(R.id.red_tip).getVisibility() != View.VISIBLE); i++) Screens.settle(); // the tab asks for today's tasks
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_tip).getVisibility()); // today's tasks wait
    }

    @Test
    public void courseExamTabOffersTheServedCertificate() throws Exception {
        // The course id travels as a String extra, as in the other tests that open course 101.
        CourseWareActivity ware = open(CourseWareActivity.class, intent(CourseWareActivity.class, "intent_key_course_id", "101"));
        View exams = null;
        // The exam tab's view is taken from whichever ExamFragment the activity's fragment manager
        // holds; with several, the last one found is used.
        for (Fragment f : ware.getSupportFragmentManager().getFragments()) if (f instanceof ExamFragment) exams = f.getView();
        TextView apply = exams.findViewById(R.id.apply_verify);
        // The apply view stays empty until the certificate answer fills it, so an empty text means
        // still waiting.
        for (int i = 0; i < 20 && apply.getText().length() == 0; i++) Screens.settle(); // the certificate's answer
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals("申请证书", apply.getText().toString()); // course 101's certificate is ready
    }

    /** The certificate request carries the user's token, so it goes to the partner app alone, not to any app that takes its scheme. */
    @Test
    public void theCertificateRequestGoesToThePartnerAppAlone() throws Exception {
        CourseWareActivity ware = open(CourseWareActivity.class, intent(CourseWareActivity.class, "intent_key_course_id", "101"));
        View exams = null;
        for (Fragment f : ware.getSupportFragmentManager().getFragments()) if (f instanceof ExamFragment) exams = f.getView();
        // Same wait as in the test above, so the click below acts on a filled-in button.
        for (int i = 0; i < 20 && ((TextView) exams.findViewById(R.id.apply_verify)).getText().length() == 0; i++) Screens.settle(); // the certificate's answer
        while (shadowOf(ware).getNextStartedActivity() != null) ;
        // The queue of started activities was drained just above, so the intent read next is the
        // one this click starts and not one left from opening the screen.
        exams.findViewById(R.id.apply_verify).performClick(); // 申请证书
        android.content.Intent request = shadowOf(ware).getNextStartedActivity();
        // The data string doubles as the assertion message, so a failure shows the whole request.
        assertTrue(request.getDataString(), request.getDataString().startsWith("junzhimessage://coursecerti://"));
        // The explicit package is what limits the intent to one app; without it, any app
        // registered for the scheme could receive the request and its token.
        assertEquals("com.peldavan.mobile", request.getPackage());
    }

    @Test
    public void aDeletedCourseMessageLeavesTheListAndTheServer() throws Exception {
        CourseMsgDetailActivity messages = open(CourseMsgDetailActivity.class, intent(CourseMsgDetailActivity.class, "intent_key_course_id", "101", "intent_key_title", "Reading Skills for Beginners"));
        // The list must show at least one message before a row can be pressed.
        assertTrue(rowsAtLeast(messages, R.id.rcv_system_msg, 1));
        RecyclerView list = messages.findViewById(R.id.rcv_system_msg);
        // Laying out the RecyclerView creates its child views, without which getChildAt(0) would
        // have nothing to press.
        Screens.layOut(list);
        list.getChildAt(0).performLongClick(); // a long press on the row asks to delete it
        // The dialog's right button confirms the deletion that the long press asked about.
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right).performClick();
        // The row is removed only when the server answers, so the loop waits for the count to
        // reach zero.
        for (int i = 0; i < 20 && rows(messages, R.id.rcv_system_msg) > 0; i++) Screens.settle(); // the row goes on the server's answer
        assertEquals(0, rows(messages, R.id.rcv_system_msg));
        // Message 1201 must be gone from the served course list too, not only from the screen.
        assertFalse(get("/api/web/message/course_update_message/?course_id=101").contains("\"id\":1201"));
    }

    @Test
    public void aDeletedShareLeavesTheCircle() throws Exception {
        SchoolCircleActivity circle = open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class));
        // Two shares at least, so that removing one can be told apart from a list that simply
        // emptied.
        assertTrue(rowsAtLeast(circle, R.id.rcy_school_circle, 2));
        RecyclerView shares = circle.findViewById(R.id.rcy_school_circle);
        int before = rows(circle, R.id.rcy_school_circle);
        // Only the user's own shares show a visible delete control; the loop clicks the first such
        // row it finds and stops there.
        for (int i = 0; i < before; i++) {
            View del = boundRow(shares, i).findViewById(R.id.ll_del_school);
            if (del != null && del.getVisibility() == View.VISIBLE) {
                del.performClick(); // the user's own share
                break;
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right).performClick();
        // The wait ends as soon as the count differs from before; the next line then checks it
        // fell by exactly one.
        for (int i = 0; i < 20 && rows(circle, R.id.rcy_school_circle) == before; i++) Screens.settle(); // the row goes on the server's answer
        assertEquals(before - 1, rows(circle, R.id.rcy_school_circle));
        // Share 902 must be gone from the served circle list.
        assertFalse(get("/api/mobile/school_circle/").contains("\"id\":902"));
    }

    @Test
    public void clearedBrowseRecordsAreGoneFromTheServer() throws Exception {
        open(HomeActivity.class, intent(HomeActivity.class)); // the records page posts its answer through home
        LearnAndRecordActivity records = open(LearnAndRecordActivity.class, intent(LearnAndRecordActivity.class));
        // The title bar's right-hand action asks to clear the records and opens the confirm
        // dialog.
        records.findViewById(R.id.tv_public_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right).performClick();
        // The list is hidden once the server confirms, so GONE is the signal to stop waiting.
        for (int i = 0; i < 20 && records.findViewById(R.id.rcv_record_list).getVisibility() != View.GONE; i++) Screens.settle(); // hidden on the server's answer
        assertEquals(View.GONE, records.findViewById(R.id.rcv_record_list).getVisibility());
        // The served record list must report a count of 0 after the clear.
        assertTrue(get("/api/search-record/").contains("\"count\":0"));
    }

    @Test
    public void planNoticesListTheServedNotices() throws Exception {
        NoticesMoreActivity notices = open(NoticesMoreActivity.class, intent(NoticesMoreActivity.class, "plan_id", "701"));
        // Its result is not asserted; the call only waits for at least one row, and the next line
        // demands exactly one.
        rowsAtLeast(notices, R.id.rcy_notices, 1);
        assertEquals(1, rows(notices, R.id.rcy_notices));
        // The screen's texts serve as the assertion message; the first row must hold the served
        // notice.
        assertTrue(texts(notices), com.valderia.fragment.ListsOnServerTest.row(notices.findViewById(R.id.rcy_notices), 0).contains("Posts open on Monday"));
    }

    @Test
    public void anOnlineCoursesStudyButtonOffersStudy() throws Exception {
        // The button's text is filled from the course answer, so the wait below looks for any text
        // at all.
        CourseDetailActivity detail = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "101"));
        TextView study = detail.findViewById(R.id.tv_add_studyroom);
        for (int i = 0; i < 20 && study.getText().length() == 0; i++) Screens.settle(); // the course's answer
        assertEquals("已开课", study.getText().toString()); // not 离线
        // A course offering study must also take clicks, not only read as open.
        assertTrue(study.isClickable());
    }

    @Test
    public void aPlanWithStakesShowsItsPage() throws Exception {
        // The plan id goes in as an int extra, unlike the String ids the other screens take.
        StudyPlanActivity plan = open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 702));
        for (int i = 0; i < 20 && !texts(plan).contains("Listen to one talk a day and check in."); i++) Screens.settle();
        assertTrue(texts(plan), texts(plan).contains("Listen to one talk a day and check in.")); // plan 702's rule
    }

    @Test
    public void aNewFolderIsToldByItsName() throws Exception {
        // The search keyword, an expected total of 1 and a non-precise search are passed in as the
        // list screen's extras.
        CourseListActivity list = open(CourseListActivity.class, intent(CourseListActivity.class,
                "intent_key_search_keyword", "statistics", "intent_key_course_total", 1, "intent_key_search_precise", false));
        assertTrue(rowsAtLeast(list, R.id.rcv_course, 1));
        // The add control on the first bound row opens the folder chooser as a popup window.
        boundRow((RecyclerView) list.findViewById(R.id.rcv_course), 0).findViewById(R.id.llAddStudy).performClick();
        // The popup counts as ready only once its content holds the folder list, since the folders
        // arrive after the popup itself.
        for (int i = 0; i < 20 && (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move) == null); i++) Screens.settle(); // the folders come first
        RecyclerView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move);
        // Every row whose text contains the new-folder label is clicked; no break, so a second
        // match would be clicked as well.
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            if (ListsOnServerTest.row(folders, i).contains(list.getString(R.string.txt_move_new_folder))) boundRow(folders, i).performClick();
        }
        // The new-folder entry opens a dialog for the folder's name.
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.input_dialog_text)).setText("Exam prep");
        name.findViewById(R.id.input_dialog_ok).performClick();
        // The toast appears only on the server's answer, so a missing toast means still waiting.
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) Screens.settle(); // told on the server's answer
        // The toast uses a custom view, so its text is read from the message view inside it rather
        // than from the toast itself.
        assertEquals("已新建文件夹：Exam prep", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_message)).getText().toString());
    }

    @Test
    public void anAdjustedDailyCountIsKept() throws Exception {
        TaskAdjustmentActivity adjustment = open(TaskAdjustmentActivity.class, intent(TaskAdjustmentActivity.class));
        RecyclerView tasks = adjustment.findViewById(R.id.recycler_view);
        // Rows arrive with the server's answer; an empty adapter means still loading.
        for (int i = 0; i < 20 && tasks.getAdapter().getItemCount() == 0; i++) Screens.settle();
        int course = -1;
        // The index of the row naming the course is kept; with several matches the last one wins,
        // and -1 stays if none match.
        for (int i = 0; i < tasks.getAdapter().getItemCount(); i++) if (ListsOnServerTest.row(tasks, i).contains("Reading Skills for Beginners")) course = i;
        // Layout creates the view holders, without which findViewHolderForAdapterPosition would
        // find no holder.
        Screens.layOut(tasks);
        tasks.findViewHolderForAdapterPosition(course).itemView.findViewById(R.id.tv_adjust).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The add button raises the daily count by one before confirming.
        pop.findViewById(R.id.iv_add).performClick();
        pop.findViewById(R.id.tv_ok).performClick();
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) Screens.settle(); // the row changes at once, the server's answer is told
        // A fresh screen reads the counts from the server again, so the assertion checks what was
        // stored, not the row changed locally at once.
        RecyclerView again = open(TaskAdjustmentActivity.class, intent(TaskAdjustmentActivity.class)).findViewById(R.id.recycler_view);
        // Waits until the list is long enough to hold the same index as before.
        for (int i = 0; i < 20 && again.getAdapter().getItemCount() <= course; i++) Screens.settle();
        assertTrue(ListsOnServerTest.row(again, course).contains("每日学习2条")); // was 1
    }

    @Test
    public void aNoteTakenOnAPageIsListedInTheStudyRoom() throws Exception {
        // The note text is handed over from the article page; the returned list is the chooser's
        // places.
        RecyclerView folders = noteTakenOnAPage("Plan the week in one sitting.");
        // Picking the root entry keeps the note in the study room itself rather than in a folder.
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            if (ListsOnServerTest.row(folders, i).contains(folders.getContext().getString(R.string.text_root_folder))) boundRow(folders, i).performClick();
        }
        // Success is read from the server: the study room's resources of type 26 must hold a note
        // with exactly this content.
        for (int i = 0; i < 20 && !get("/api/mobile/study_room/resources/26/").contains("\"content\":\"Plan the week in one sitting.\""); i++) Screens.settle();
        assertTrue(get("/api/mobile/study_room/resources/26/").contains("\"content\":\"Plan the week in one sitting.\""));
    }

    @Test
    public void textSharedFromAPageOpenedWithoutItsResourceIsKeptAsANote() throws Exception {
        ActionWebViewActivity page = open(ActionWebViewActivity.class, intent(ActionWebViewActivity.class,
                "intent_key_webview_title", "How to plan a study week", "intent_key_webview_url", System.getProperty("valderia.server") + "/static/article-402.html",
                "intent_key_webview_res_id", "402", "intent_key_webview_type", 14)); // no resource bean
        // The object registered on the WebView under the name ActionSelect is what the page's
        // script would call when text is selected.
        Object selection = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_view)).getJavascriptInterface("ActionSelect");
        // The interface is reached by reflection because its class is not visible to this test;
        // callback takes the selected text and the chosen action's label.
        java.lang.reflect.Method told = selection.getClass().getMethod("callback", String.class, String.class);
        // setAccessible lets the invoke go through even when the interface's class is not public.
        told.setAccessible(true);
        told.invoke(selection, "Read the summary first.", page.getString(R.string.text_share)); // 分享 on the selected text
        // No chooser step here: the text goes straight to the server, so the test only polls the
        // served notes.
        for (int i = 0; i < 20 && !get("/api/mobile/study_room/resources/26/").contains("\"content\":\"Read the summary first.\""); i++) Screens.settle();
        assertTrue(get("/api/mobile/study_room/resources/26/").contains("\"content\":\"Read the summary first.\""));
    }

    @Test
    public void aNoteTakenOnAPageIntoAFolderIsListedUnderTheFoldersNotes() throws Exception {
        // The note is kept in Weekend reading through the chooser, then that folder's page is
        // opened on tab 1.
        keptIn(noteTakenOnAPage("Keep Sunday for review."), "Weekend reading");
        FolderDetailActivity folder = folderPage("Weekend reading", 1); // 笔记
        // Texts are matched in brackets, the form these tests use to match one whole text rather
        // than part of a longer one.
        for (int i = 0; i < 20 && !texts(folder).contains("[Keep Sunday for review.]"); i++) Screens.settle();
        assertTrue(texts(folder), texts(folder).contains("[Keep Sunday for review.]"));
    }

    @Test
    public void aTrackPutIntoAFolderFromItsPlayerIsListedOnTheFoldersPage() throws Exception {
        // Track 2012's player screen, whose add control opens the folder chooser.
        TrackPlayActivity track = open(TrackPlayActivity.class, intent(TrackPlayActivity.class, "track_id", "2012"));
        touch(track.findViewById(R.id.ll_track_add)); // 加入学习: the folders to keep it in
        keptIn(places(), "My favourites");
        // Folder 1701 is My favourites; the served folder must list the track before its page is
        // checked.
        for (int i = 0; i < 20 && !get("/api/resources/folder/1701/").contains("How a magnet works"); i++) Screens.settle(); // the server's answer
        FolderDetailActivity folder = folderPage("My favourites", 2); // 收藏
        for (int i = 0; i < 20 && !texts(folder).contains("[How a magnet works]"); i++) Screens.settle();
        assertTrue(texts(folder), texts(folder).contains("[How a magnet works]"));
    }

    @Test
    public void aLevelOpenedInTheFolderChooserGoesBackUpByItsReturnRow() throws Exception {
        TrackPlayActivity track = open(TrackPlayActivity.class, intent(TrackPlayActivity.class, "track_id", "2012"));
        touch(track.findViewById(R.id.ll_track_add)); // 加入学习: the folders to keep it in
        RecyclerView places = places();
        for (int i = 0; i < places.getAdapter().getItemCount(); i++) {
            // The open control on the Weekend reading row shows that folder's own folders inside
            // the same chooser.
            if (ListsOnServerTest.row(places, i).contains("Weekend reading")) touch(places.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_next)); // 打开
        }
        // The chooser shows its nested folder only after the server answers.
        for (int i = 0; i < 20 && !texts(places).contains("[周末精读]"); i++) Screens.settle(); // its own folders, once answered
        // Once a level is opened, row 0 is the return row, not a folder.
        TextView up = places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_go_back);
        assertEquals("返回上级", up.getText().toString());
        touch(up);
        // Going back is immediate, with no settling: the top level lists Weekend reading again and
        // no longer the nested folder.
        assertTrue(texts(places), texts(places).contains("[Weekend reading]") && !texts(places).contains("[周末精读]")); // the top level again
    }

    @Test
    public void aNoteMovedToAnotherFolderIsListedThereOnlyAndTheFoldersCountFollow() throws Exception {
        // Both served counts are read before the move; 1702 is Weekend reading and 1701 My
        // favourites.
        int weekend = resources(1702), favourites = resources(1701);
        FolderDetailActivity from = folderPage("Weekend reading", 1); // 笔记
        for (int i = 0; i < 20 && !texts(from).contains("[Say one thing per sentence.]"); i++) Screens.settle();
        // The notes list is reached through the page's note fragment, which the test reads as a
        // field.
        RecyclerView notes = from.noteFragment.getView().findViewById(R.id.rcv_note);
        for (int i = 0; i < notes.getAdapter().getItemCount(); i++) {
            // Touching a note's content starts the note screen for it.
            if (ListsOnServerTest.row(notes, i).contains("Say one thing per sentence.")) touch(notes.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.note_content));
        }
        // The note screen is opened from the intent the folder page started.
        NoteActivity note = open(NoteActivity.class, shadowOf(from).getNextStartedActivity());
        touch(note.findViewById(R.id.note_move)); // 移动
        keptIn(places(), "My favourites");
        // The wait ends once My favourites' served count changes.
        for (int i = 0; i < 20 && resources(1701) == favourites; i++) Screens.settle(); // the server's answer
        // The counts move by one each way: with 3 and 5 before, the served counts must be 2 and 6
        // after.
        assertEquals(weekend - 1, resources(1702));
        assertEquals(favourites + 1, resources(1701));
        FolderDetailActivity to = folderPage("My favourites", 1);
        for (int i = 0; i < 20 && !texts(to).contains("[Say one thing per sentence.]"); i++) Screens.settle();
        assertTrue(texts(to), texts(to).contains("[Say one thing per sentence.]"));
        FolderDetailActivity left = folderPage("Weekend reading", 1);
        // The regex accepts either of the two labels that appear once the notes list has answered,
        // whether notes remain or none do.
        for (int i = 0; i < 20 && !texts(left.noteFragment.getView()).matches(".*\\[(笔记|点击刷新)\\].*"); i++) Screens.settle(); // its notes, or none, once answered
        assertFalse(texts(left), texts(left).contains("[Say one thing per sentence.]"));
    }

    @Test
    public void aCourseMovedIntoAFolderOfAFolderIsListedThereOnlyAndTheRootEntryTakesItOutAgain() throws Exception {
        // A nested folder is created with pid 1701, so it sits inside My favourites.
        Screens.send("POST", "/api/resources/folder/?name=Sunday%20notes&pid=1701"); // made inside My favourites
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // The tab layout's first child holds the tab views; index 2 is the third tab.
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习: its 课程
        for (int i = 0; i < 20 && !texts(home).contains("[Basics of Home Gardening]"); i++) Screens.settle();
        // The move screen is opened from the course row's text on home.
        MoveToActivity move = moveScreen(home, text(home.getWindow().getDecorView(), "Basics of Home Gardening"));
        // The open control sits in the same row as the folder's name, so it is found through the
        // name view's parent.
        touch(((View) text(move.getWindow().getDecorView(), "My favourites").getParent()).findViewById(R.id.tv_next_file)); // 打开
        MoveToActivity level = openedFrom(move, MoveToActivity.class);
        // Touching the nested folder moves the course there; the folder's page is started on the
        // server's answer.
        touch(text(level.getWindow().getDecorView(), "Sunday notes"));
        FolderDetailActivity sunday = openedFrom(level, FolderDetailActivity.class);
        for (int i = 0; i < 20 && !texts(sunday).contains("[Basics of Home Gardening]"); i++) Screens.settle();
        assertTrue(texts(sunday), texts(sunday).contains("[Basics of Home Gardening]"));
        // Tab 0 of My favourites shows its courses.
        FolderDetailActivity favourites = folderPage("My favourites", 0); // where it was
        // A course that stays is awaited first, so the absence checked next is not just a list
        // that has not loaded.
        for (int i = 0; i < 20 && !texts(favourites).contains("[Reading Skills for Beginners]"); i++) Screens.settle(); // its courses, once answered
        assertFalse(texts(favourites), texts(favourites).contains("[Basics of Home Gardening]"));
        MoveToActivity back = moveScreen(sunday, text(sunday.getWindow().getDecorView(), "Basics of Home Gardening"));
        // The root entry moves the course out of every folder.
        touch(text(back.getWindow().getDecorView(), back.getString(R.string.text_root_folder))); // the study room itself
        // The move screen finishes on the server's answer.
        for (int i = 0; i < 20 && !back.isFinishing(); i++) Screens.settle(); // closed on the server's answer
        // The folder page is reopened with a copy of the same intent so it reads its courses
        // afresh.
        FolderDetailActivity again = open(FolderDetailActivity.class, new android.content.Intent(sunday.getIntent()));
        // The empty-state label shows once the server has answered with no courses.
        for (int i = 0; i < 20 && !texts(again.courseFragment.getView()).contains("[点击刷新]"); i++) Screens.settle(); // none, once answered
        assertFalse(texts(again), texts(again).contains("[Basics of Home Gardening]"));
    }

    @Test
    public void aFolderMadeOnTheFirstLevelAfterOpeningOneOfItsFoldersIsMadeAtTheTop() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习: its 课程
        for (int i = 0; i < 20 && !texts(home).contains("[Basics of Home Gardening]"); i++) Screens.settle();
        MoveToActivity move = moveScreen(home, text(home.getWindow().getDecorView(), "Basics of Home Gardening"));
        ((View) text(move.getWindow().getDecorView(), "My favourites").getParent()).findViewById(R.id.tv_next_file).performClick(); // 打开
        // The nested level is opened and dropped, which is the same as leaving it with the back
        // key.
        openedFrom(move, MoveToActivity.class); // then the back key
        // The new-folder action is pressed on the first-level screen, after the nested one was
        // left.
        move.findViewById(R.id.tv_public_right).performClick(); // 新建文件夹
        Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.input_dialog_text)).setText("Top shelf");
        name.findViewById(R.id.input_dialog_ok).performClick();
        // Both the top level and My favourites are polled, so the wait ends wherever the folder
        // lands.
        for (int i = 0; i < 20 && !(get("/api/resources/folder/") + get("/api/resources/folder/1701/")).contains("\"Top shelf\""); i++) Screens.settle(); // made on the server
        // Where it was made is read before the cleanup below can change it.
        boolean inside = get("/api/resources/folder/1701/").contains("\"Top shelf\"");
        boolean atTop = false;
        // The top-level list is parsed with Gson; each folder named Top shelf counts as found at
        // the top and is deleted, so later tests that list the top level do not see it.
        for (com.google.gson.JsonElement folder : com.google.gson.JsonParser.parseString(get("/api/resources/folder/")).getAsJsonObject().getAsJsonArray("results")) {
            if ("Top shelf".equals(folder.getAsJsonObject().get("name").getAsString())) {
                atTop = true;
                Screens.send("DELETE", "/api/resources/folder/" + folder.getAsJsonObject().get("id").getAsString() + "/");
            }
        }
        // Assertions come after the cleanup so that a failure does not leave the folder behind.
        assertFalse(inside);
        assertTrue(atTop);
    }

    @Test
    public void aFolderMovedIntoAnotherIsListedInsideItAndNoLongerAtTheTop() throws Exception {
        // An empty pid creates the folder at the top level.
        Screens.send("POST", "/api/resources/folder/?name=Desk%20folder&pid=");
        // Home on its study tab, once the strip lists the new folder.
        HomeActivity home = studyRoom("Desk folder");
        // The move starts from the folder's tile in the study room's strip.
        MoveToActivity move = moveScreen(home, text(home.findViewById(R.id.rv_study_folder), "Desk folder"));
        touch(text(move.getWindow().getDecorView(), "Weekend reading"));
        // The destination's page opens once the move succeeds.
        FolderDetailActivity weekend = openedFrom(move, FolderDetailActivity.class);
        // Waits until the moved folder shows in the page's strip of folders.
        tile(weekend, "Desk folder");
        assertTrue(texts(weekend), texts(weekend.findViewById(R.id.rcy_folder)).contains("[Desk folder]"));
        HomeActivity again = studyRoom("Weekend reading");
        // The study room is loaded again, and waited on until Weekend reading shows, before
        // checking the moved folder is gone from the top.
        assertFalse(texts(again.findViewById(R.id.rv_study_folder)).contains("[Desk folder]"));
    }

    @Test
    public void aCourseMovedFromAFoldersPageIsGoneFromItOnceThePageIsBack() throws Exception {
        // Tab 0 of Weekend reading shows its courses.
        FolderDetailActivity weekend = folderPage("Weekend reading", 0); // 课程
        movedToFavouritesAndBack(weekend, weekend.courseFragment.getView(), "Everyday Statistics");
        // The course that stays must still show, so the absence of the moved one is not an empty
        // list.
        assertTrue(texts(weekend), texts(weekend).contains("[Reading Skills for Beginners]") && !texts(weekend).contains("[Everyday Statistics]"));
    }

    @Test
    public void aNoteAndAnAlbumMovedFromAFoldersPageAreGoneFromItsTabsOnceThePageIsBack() throws Exception {
        // The note is added to folder 1702 directly through the server, so this test moves a note
        // no other test reads.
        Screens.send("POST", "/api/folder-move-resource/1702/add/?resource_type=26&other_resource_id=301&title=A%20Short%20Guide%20to%20Clear%20Writing&column_id=14&column_title=Books&content=Read%20the%20last%20line%20twice."); // a note of its own in Weekend reading
        // Index 0 is unused so the row text lines up with the tab number: moved[1] is the note and
        // moved[2] the album.
        String[] moved = {null, "Read the last line twice.", "Short Talks on Science"}; // from 笔记, from 收藏
        for (int tab = 1; tab <= 2; tab++) {
            FolderDetailActivity weekend = folderPage("Weekend reading", tab);
            // Tab 1 shows the note fragment, tab 2 the collection fragment.
            View list = (tab == 1 ? weekend.noteFragment : weekend.collectionFragment).getView();
            movedToFavouritesAndBack(weekend, list, moved[tab]);
            assertFalse(texts(list), texts(list).contains("[" + moved[tab] + "]"));
        }
    }

    @Test
    public void anAlbumDeletedFromAFoldersCollectionTabIsGoneFromItOnTheAnswer() throws Exception {
        // Tab 2 of Weekend reading shows its collection.
        FolderDetailActivity weekend = folderPage("Weekend reading", 2); // 收藏
        View list = weekend.collectionFragment.getView();
        for (int i = 0; i < 20 && !texts(list).contains("[Short Talks on Science]"); i++) Screens.settle();
        // Held long enough to count as a long press, which opens the row's menu.
        touch(text(list, "Short Talks on Science"), 1000);
        touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete)); // 删除
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right)); // 确定
        // The row leaves only on the server's answer.
        for (int i = 0; i < 20 && texts(list).contains("[Short Talks on Science]"); i++) Screens.settle();
        assertFalse(texts(list), texts(list).contains("[Short Talks on Science]"));
    }

    @Test
    public void aFolderMovedFromAFoldersStripIsListedInTheChosenFolderOnlyAndTheRootEntryTakesItToTheTop() throws Exception {
        // The folder is made inside Weekend reading, with pid 1702.
        Screens.send("POST", "/api/resources/folder/?name=Shelf%20notes&pid=1702"); // made inside Weekend reading
        FolderDetailActivity weekend = folderPage("Weekend reading", 0);
        MoveToActivity move = moveScreen(weekend, tile(weekend, "Shelf notes"));
        touch(text(move.getWindow().getDecorView(), "My favourites"));
        FolderDetailActivity favourites = openedFrom(move, FolderDetailActivity.class);
        assertTrue(texts(favourites), tile(favourites, "Shelf notes") != null); // listed there
        // The move screen's result is delivered to the Weekend reading page, as the back key would
        // deliver it.
        shadowOf(weekend).receiveResult(move.getIntent(), shadowOf(move).getResultCode(), shadowOf(move).getResultIntent()); // the back key
        for (int i = 0; i < 20 && texts(weekend.findViewById(R.id.rcy_folder)).contains("[Shelf notes]"); i++) Screens.settle(); // its rows stay while it reloads
        assertFalse(texts(weekend), texts(weekend.findViewById(R.id.rcy_folder)).contains("[Shelf notes]"));
        // A second move starts from the folder's tile on the My favourites page.
        MoveToActivity back = moveScreen(favourites, tile(favourites, "Shelf notes"));
        touch(text(back.getWindow().getDecorView(), back.getString(R.string.text_root_folder))); // the study room itself
        for (int i = 0; i < 20 && !back.isFinishing(); i++) Screens.settle(); // closed on the server's answer
        // Home is loaded until the strip lists the folder, or the wait runs out.
        HomeActivity home = studyRoom("Shelf notes");
        assertTrue(texts(home.findViewById(R.id.rv_study_folder)).contains("[Shelf notes]")); // at the top
    }

    @Test
    public void aFolderDeletedFromAFoldersStripIsGoneFromItAndFromThePageOpenedAgainAndKeptOnCancel() throws Exception {
        Screens.send("POST", "/api/resources/folder/?name=Spare%20shelf&pid=1702"); // made inside Weekend reading
        FolderDetailActivity weekend = folderPage("Weekend reading", 0);
        // The first pass cancels, so the folder must survive it; the second confirms the delete.
        for (int button : new int[] {R.id.more_dialog_left, R.id.more_dialog_right}) { // 取消 keeps it, then 确定
            touch(tile(weekend, "Spare shelf"), 1000);
            touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete)); // 删除
            touch(ShadowDialog.getLatestDialog().findViewById(button));
        }
        // Waits for the tile to leave the strip, which happens on the server's answer.
        for (int i = 0; i < 20 && text(weekend.findViewById(R.id.rcy_folder), "Spare shelf") != null; i++) Screens.settle();
        assertTrue(texts(weekend), text(weekend.findViewById(R.id.rcy_folder), "Spare shelf") == null);
        FolderDetailActivity again = folderPage("Weekend reading", 0);
        // The other nested folder must still show, so the missing tile is not an unloaded strip.
        assertTrue(texts(again), tile(again, "周末精读") != null && text(again.findViewById(R.id.rcy_folder), "Spare shelf") == null);
    }

    /** The tile of the page's strip of folders that reads this name, once it shows, or null. */
    private static TextView tile(FolderDetailActivity page, String name) throws Exception {
        // Polls up to 20 settles, then returns null if the tile never showed.
        for (int i = 0; i < 20 && text(page.findViewById(R.id.rcy_folder), name) == null; i++) Screens.settle();
        return text(page.findViewById(R.id.rcy_folder), name);
    }

    /** Moves the row reading this text from the page's list to My favourites (移动), opens My favourites' page,
     *  goes back to the page with the mover's result and waits while the list still holds the row. */
    private static void movedToFavouritesAndBack(FolderDetailActivity page, View list, String row) throws Exception {
        // The row must show before it can be long-pressed.
        for (int i = 0; i < 20 && !texts(list).contains("[" + row + "]"); i++) Screens.settle();
        MoveToActivity move = moveScreen(page, text(list, row));
        touch(text(move.getWindow().getDecorView(), "My favourites"));
        // My favourites' page is opened and left unused; the move screen's result is what the page
        // gets next.
        openedFrom(move, FolderDetailActivity.class); // My favourites' page; then the back key
        // Hands the move screen's result code and data to the page, as going back would.
        shadowOf(page).receiveResult(move.getIntent(), shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
        for (int i = 0; i < 20 && texts(list).contains("[" + row + "]"); i++) Screens.settle(); // its rows stay while it reloads
    }

    /** The 移动到 screen that a long press on the row's text and its menu's 移动 open. */
    private static MoveToActivity moveScreen(android.app.Activity from, View row) throws Exception {
        // Held long enough to count as a long press, which opens the row's popup menu.
        touch(row, 1000);
        touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_move)); // 移动
        return openedFrom(from, MoveToActivity.class);
    }

    /** The screen of this class, opened once the activity starts it (a move starts it on the server's answer). */
    private static <T extends android.app.Activity> T openedFrom(android.app.Activity from, Class<T> screen) throws Exception {
        // The component is built from the starting activity's package and the wanted class, for
        // comparison with what is started.
        android.content.ComponentName started = new android.content.ComponentName(from, screen);
        // peekNextStartedActivity leaves the queue untouched, so polling does not consume the
        // intent that is waited for.
        for (int i = 0; i < 20 && (shadowOf(from).peekNextStartedActivity() == null || !started.equals(shadowOf(from).peekNextStartedActivity().getComponent())); i++) Screens.settle();
        // getNextStartedActivity takes the intent off the queue, and the screen is opened with it.
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /** The shown text view in the view that reads exactly this text, or null. */
    private static TextView text(View in, String text) {
        // A view that is not VISIBLE ends the search in that branch, so texts inside hidden views
        // are never found.
        if (in.getVisibility() != View.VISIBLE) return null;
        // Only an exact, whole-text match counts; a text that merely contains the target does not.
        if (in instanceof TextView && text.equals(((TextView) in).getText().toString())) return (TextView) in;
        // Children are searched depth first, in child order, and the first match wins.
        for (int i = 0; in instanceof ViewGroup && i < ((ViewGroup) in).getChildCount(); i++) {
            TextView found = text(((ViewGroup) in).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The home screen on its 学习 tab, once its strip of folders lists this name (or the wait is over). */
    private static HomeActivity studyRoom(String listed) throws Exception {
        // Opens home and switches to the third tab, the study room.
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习
        // Returns home even if the name never showed within 20 settles.
        for (int i = 0; i < 20 && !texts(home.findViewById(R.id.rv_study_folder)).contains("[" + listed + "]"); i++) Screens.settle();
        return home;
    }

    /** The folder's resource count as served. */
    private static int resources(int folder) throws Exception {
        // The folder's served JSON is parsed and its resource_count field read as an int.
        return com.google.gson.JsonParser.parseString(get("/api/resources/folder/" + folder + "/")).getAsJsonObject().get("resource_count").getAsInt();
    }

    /** The folder's page opened from the study room's folders, at its tab (1: 笔记, 2: 收藏). */
    private static FolderDetailActivity folderPage(String name, int tab) throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习
        RecyclerView strip = home.findViewById(R.id.rv_study_folder);
        // The strip is waited on until it holds at least 3 items, the add tile and at least two
        // folders.
        for (int i = 0; i < 20 && strip.getAdapter().getItemCount() < 3; i++) Screens.settle(); // the add tile, then the folders
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            // Every row whose text contains the name is touched, and the page it starts is taken
            // below.
            if (ListsOnServerTest.row(strip, i).contains(name)) touch(strip.findViewHolderForAdapterPosition(i).itemView);
        }
        FolderDetailActivity folder = open(FolderDetailActivity.class, shadowOf(home).getNextStartedActivity());
        // Picks the folder page's tab by its position among the tab views.
        touch(((ViewGroup) ((ViewGroup) folder.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(tab));
        // One draw into a 360 by 760 bitmap, the test's screen size, gives the pages the frame
        // they need to scroll to the chosen tab.
        folder.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 760, android.graphics.Bitmap.Config.ARGB_8888))); // a frame: the pages scroll to the tab as they draw
        return folder;
    }

    /** Keeps the resource in the folder of that name, by a finger on its row of the places. */
    private static void keptIn(RecyclerView places, String name) throws Exception {
        for (int i = 0; i < places.getAdapter().getItemCount(); i++) {
            // Touching the name view of a matching row keeps the resource there; the chooser's
            // other controls, such as open, do something else.
            if (ListsOnServerTest.row(places, i).contains(name)) touch(places.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name));
        }
    }

    /** The folder chooser's places to keep a resource, once they show. */
    private static RecyclerView places() throws Exception {
        // The popup only counts once its content holds the folder list, since the folders arrive
        // after the popup.
        for (int i = 0; i < 20 && (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move) == null); i++) Screens.settle(); // the folders come first
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move);
    }

    /** Hands the page's selected text over as a note; returns the places to keep it, once they show. */
    private static RecyclerView noteTakenOnAPage(String text) throws Exception {
        // A resource bean with a column id and title goes in as an extra, so the page has its
        // resource, unlike the test that shares text without one.
        com.peldavan.net.bean.ResourcePostStudyBean article = new com.peldavan.net.bean.ResourcePostStudyBean();
        article.setColumn_id("11");
        article.setColumn_title("Courses for you");
        ActionWebViewActivity page = open(ActionWebViewActivity.class, intent(ActionWebViewActivity.class,
                "intent_key_webview_title", "How to plan a study week", "intent_key_webview_url", System.getProperty("valderia.server") + "/static/article-402.html",
                "intent_key_webview_res_id", "402", "intent_key_webview_type", 14, "intent_key_web_res_bean", article));
        Object selection = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_view)).getJavascriptInterface("ActionSelect");
        java.lang.reflect.Method told = selection.getClass().getMethod("callback", String.class, String.class);
        told.setAccessible(true);
        // The note label, rather than the share label, is passed as the chosen action, which leads
        // to the folder chooser.
        told.invoke(selection, text, page.getString(R.string.note)); // the page hands over the selected text
        return places();
    }

    @Test
    public void sharingStudyDataAddsThePointsItTells() throws Exception {
        StudyDataDetailActivity data = open(StudyDataDetailActivity.class, intent(StudyDataDetailActivity.class));
        TextView total = data.findViewById(R.id.tv_total_score);
        // The total stays empty until the points answer fills it.
        for (int i = 0; i < 20 && total.getText().length() == 0; i++) Screens.settle(); // the points' answer
        // Non-digits are stripped before parsing, so a total read as 120 points gives 120.
        int before = Integer.parseInt(total.getText().toString().replaceAll("\\D", ""));
        data.findViewById(R.id.tv_right_data).performClick();
        // Confirms the dialog that leads to the share options.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_va_dialog_ok).performClick();
        // One share option is picked from the popup that the confirmation opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat).performClick();
        // Polls until the parsed total differs from before, the points having been read again
        // after the share's answer.
        for (int i = 0; i < 20 && Integer.parseInt(total.getText().toString().replaceAll("\\D", "")) == before; i++) Screens.settle(); // the share's answer, then the points read again
        // The share adds 2 points: with 120 before, the text must equal the points string
        // formatted with 122.
        assertEquals(data.getString(R.string.study_all_integral, before + 2), total.getText().toString()); // the share's 2 points, read again
    }

    @Test
    public void questionsAreSearchedByTheirWords() throws Exception {
        QuestionListActivity questions = open(QuestionListActivity.class, intent(QuestionListActivity.class));
        ((TextView) questions.findViewById(R.id.edit_search)).setText("check-in");
        // The search button must be shown before it is clicked.
        assertTrue(Screens.shown(questions.findViewById(R.id.iv_search_right))); // the search button, at a phone's size
        questions.findViewById(R.id.iv_search_right).performClick();
        for (int i = 0; i < 20 && (rows(questions, R.id.rcy_questions) < 1 || !ListsOnServerTest.row(questions.findViewById(R.id.rcy_questions), 0).contains("Why did my check-in fail?")); i++) Screens.settle(); // the hot question shows until the search's answer
        // Exactly one row must answer the search, and it must be the expected question.
        assertEquals(1, rows(questions, R.id.rcy_questions));
        assertTrue(ListsOnServerTest.row(questions.findViewById(R.id.rcy_questions), 0).contains("Why did my check-in fail?"));
    }

    @Test
    @Config(shadows = V10ServedPathsTest.ShownPops.class)
    public void anArticleReadScoresItsPoints() throws Exception {
        // The list is static, so it is emptied before the page opens.
        ShownPops.shown.clear();
        open(WebViewActivity.class, intent(WebViewActivity.class, "intent_key_webview_title", "Ten minutes of reading a day",
                "intent_key_webview_url", System.getProperty("valderia.server") + "/static/article-401.html", "intent_key_webview_res_id", "401", "intent_key_webview_type", 14));
        // Waits for at least two pops, in whatever order their answers arrive.
        for (int i = 0; i < 20 && ShownPops.shown.size() < 2; i++) Screens.settle(); // the page's read point and the record's score pop, in the order their answers come
        java.util.List<String> days = new java.util.ArrayList<>();
        // Each recorded pop's study-day view is read, since the pops time out and cannot be looked
        // up afterwards.
        for (android.widget.PopupWindow pop : ShownPops.shown) days.add(((TextView) pop.getContentView().findViewById(R.id.tvStudyDay)).getText().toString());
        // Any one pop matching the digits-in-between pattern passes; the other pop holds a
        // different line.
        assertTrue(days.toString(), days.stream().anyMatch(day -> day.matches("学习\\d+天"))); // the record's score pop, with the streak (the page's read point shows another line)
    }

    /** The pops shown (each pop of the article's page times out once its animation ends). */
    @org.robolectric.annotation.Implements(android.widget.PopupWindow.class)
    public static class ShownPops extends org.robolectric.shadows.ShadowPopupWindow {
        /**
         * A copy-on-write list lets the loop above iterate over a snapshot while more pops may
         * still be added.
         */
        static final java.util.List<android.widget.PopupWindow> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
        /**
         * Robolectric injects the real PopupWindow that this shadow stands for.
         */
        @org.robolectric.annotation.RealObject android.widget.PopupWindow pop;

        @Override
        @org.robolectric.annotation.Implementation
        protected void invokePopup(android.view.WindowManager.LayoutParams p) {
            // Each pop is recorded before the normal showing runs, so it is counted however
            // briefly it stays.
            shown.add(pop);
            super.invokePopup(p);
        }
    }
}
