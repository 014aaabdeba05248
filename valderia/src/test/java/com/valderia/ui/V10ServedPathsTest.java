package com.valderia.ui;

import static com.valderia.ui.Screens.boundRow;
import static com.valderia.ui.Screens.get;
import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.rowsAtLeast;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.fragment.ExamFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens that read the global.Urls paths the stand-in serves since issue 41 (a served item
 * shown, or a write read back). Each test that changes records changes ones that no other test of
 * this class (and of its stand-in) reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class V10ServedPathsTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
        Screens.send("POST", "/api/get-alert-msg/?id=1301&is_read=false"); // the alert unread, as served
    }

    @Test
    public void homeShowsTheServedAlertOnceTheResourceCountAndTheTaskMark() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Chapter 2 is online", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("null", get("/api/get-alert-msg/").trim()); // home reported it read
        assertEquals(String.format(home.getString(R.string.discover_str_search_count), 3), ((TextView) home.findViewById(R.id.tv_search_count)).getText().toString());
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
        Screens.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.red_tip).getVisibility()); // today's tasks wait
    }

    @Test
    public void courseExamTabOffersTheServedCertificate() throws Exception {
        CourseWareActivity ware = open(CourseWareActivity.class, intent(CourseWareActivity.class, "intent_key_course_id", "101"));
        View exams = null;
        for (Fragment f : ware.getSupportFragmentManager().getFragments()) if (f instanceof ExamFragment) exams = f.getView();
        TextView apply = exams.findViewById(R.id.apply_verify);
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals("申请证书", apply.getText().toString()); // course 101's certificate is ready
    }

    @Test
    public void aDeletedCourseMessageLeavesTheListAndTheServer() throws Exception {
        CourseMsgDetailActivity messages = open(CourseMsgDetailActivity.class, intent(CourseMsgDetailActivity.class, "intent_key_course_id", "101", "intent_key_title", "Reading Skills for Beginners"));
        assertTrue(rowsAtLeast(messages, R.id.rcv_system_msg, 1));
        RecyclerView list = messages.findViewById(R.id.rcv_system_msg);
        Screens.layOut(list);
        list.getChildAt(0).performLongClick(); // a long press on the row asks to delete it
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right).performClick();
        Screens.settle();
        assertEquals(0, rows(messages, R.id.rcv_system_msg));
        assertFalse(get("/api/web/message/course_update_message/?course_id=101").contains("\"id\":1201"));
    }

    @Test
    public void aDeletedShareLeavesTheCircle() throws Exception {
        SchoolCircleActivity circle = open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class));
        assertTrue(rowsAtLeast(circle, R.id.rcy_school_circle, 2));
        RecyclerView shares = circle.findViewById(R.id.rcy_school_circle);
        int before = rows(circle, R.id.rcy_school_circle);
        for (int i = 0; i < before; i++) {
            View del = boundRow(shares, i).findViewById(R.id.ll_del_school);
            if (del != null && del.getVisibility() == View.VISIBLE) {
                del.performClick(); // the user's own share
                break;
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right).performClick();
        Screens.settle();
        assertEquals(before - 1, rows(circle, R.id.rcy_school_circle));
        assertFalse(get("/api/mobile/school_circle/").contains("\"id\":902"));
    }

    @Test
    public void clearedBrowseRecordsAreGoneFromTheServer() throws Exception {
        open(HomeActivity.class, intent(HomeActivity.class)); // the records page posts its answer through home
        LearnAndRecordActivity records = open(LearnAndRecordActivity.class, intent(LearnAndRecordActivity.class));
        records.findViewById(R.id.tv_public_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_dialog_right).performClick();
        Screens.settle();
        assertEquals(View.GONE, records.findViewById(R.id.rcv_record_list).getVisibility());
        assertTrue(get("/api/search-record/").contains("\"count\":0"));
    }

    @Test
    public void planNoticesListTheServedNotices() throws Exception {
        NoticesMoreActivity notices = open(NoticesMoreActivity.class, intent(NoticesMoreActivity.class, "plan_id", "701"));
        assertEquals(1, rows(notices, R.id.rcy_notices));
        assertTrue(texts(notices), com.valderia.fragment.ListsOnServerTest.row(notices.findViewById(R.id.rcy_notices), 0).contains("Posts open on Monday"));
    }
}
