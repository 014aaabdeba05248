/*
 * Robolectric tests that open the community screens (school circle, notes, questions, plan posts
 * and their comments, voice comments, baike, tuling and xiaomeng) against the server that
 * Screens.server() starts once for the class, with a user signed in before each test. Each test
 * builds an Intent with Screens.intent and starts the screen with Screens.open. It then checks the
 * bracketed visible texts that Screens.texts joins, the row counts of a list, or which screen a
 * click started. The one test that adds data to the server, a sent comment, deletes it again in a
 * finally block, so the post's comments match what later runs expect.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valderia.R;
import com.valderia.fragment.ListsOnServerTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V6: school circle, comments and voice comments, notes, questions, baike, tuling, xiaomeng. */
@RunWith(RobolectricTestRunner.class)
public class V6CommunityScreensTest {

    /**
     * Runs once before any test of this class, so all of them reach the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    /**
     * Runs before each test, so each screen opens for a signed-in user.
     */
    @Before
    public void signIn() {
        Screens.signedIn();
    }

    @Test
    public void schoolCircleAndNoteOpen() throws Exception {
        // Screens.texts wraps each visible text in brackets, so matching "[...]" checks a whole
        // text and not a piece of a longer one.
        assertTrue(texts(open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class))).contains("[校友圈]"));
        // The note id goes in as the string "1", the form the note screen is given here.
        assertTrue(texts(open(NoteActivity.class, intent(NoteActivity.class, "note_id", "1"))).contains("[笔记]"));
    }

    /** A note that did not load (gone from the server): copy, its title, its source and share leave the page as it is. */
    @Test
    public void aNoteThatDidNotLoadStaysOnCopyTitleSourceAndShare() throws Exception {
        // Id 9999 is a note the server does not hold, so the page stays without loaded content.
        NoteActivity note = open(NoteActivity.class, intent(NoteActivity.class, "note_id", "9999"));
        // Clicks each of the four controls in turn; if any of them closed the page or started a
        // screen, the checks below would fail.
        for (int id : new int[]{R.id.note_copy, R.id.note_title, R.id.note_belong, R.id.note_share}) note.findViewById(id).performClick();
        assertFalse(note.isFinishing());
        // started gives the simple class name of the next started screen, as the FeedBackActivity
        // check further down shows; null here means that no click started one.
        assertEquals(null, started(note));
    }

    /**
     * The qualifiers give a phone-sized screen, so the height and shown checks are measured at
     * that size.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void theCircleANoteAndAQuestionTypeShowWhatTheServerHolds() throws Exception {
        SchoolCircleActivity circle = open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class));
        // The list fills from the server's answer, so the test requires at least two rows before
        // it reads any of them.
        assertTrue(Screens.rowsAtLeast(circle, R.id.rcy_school_circle, 2)); // the stand-in's two shares
        assertTrue(ListsOnServerTest.row(circle.findViewById(R.id.rcy_school_circle), 0).contains("Ana Reader"));
        android.view.ViewGroup shares = circle.findViewById(R.id.rcy_school_circle);
        // The limit is 300dp turned into pixels: at density 1.0 it is 300px, and at 2.0 it is
        // 600px.
        assertTrue(shares.getChildAt(0).getHeight() < 300 * circle.getResources().getDisplayMetrics().density); // a share is as tall as what it shows
        // The second row is the signed-in user's own share, the only one that offers its delete
        // area.
        assertTrue(Screens.shown(shares.getChildAt(1).findViewById(R.id.ll_del_school))); // the user's own share: its delete button, sized
        // Note 2101 is one the server holds, with the sentence checked below as its text.
        String note = texts(open(NoteActivity.class, intent(NoteActivity.class, "note_id", "2101")));
        assertTrue(note, note.contains("[Say one thing per sentence.]"));
        // texts keeps the order of the views, so the four labels must appear next to each other in
        // this order.
        assertTrue(note, note.contains("[删除][移动][复制][分享]")); // the note's buttons, labelled
        // res_dada "1" selects question type 1, and title is the heading the screen shows.
        QuestionMoreActivity questions = open(QuestionMoreActivity.class, intent(QuestionMoreActivity.class, "res_dada", "1", "title", "Common"));
        assertEquals(1, rows(questions, R.id.rcy_questions)); // the one question of type 1
        assertTrue(ListsOnServerTest.row(questions.findViewById(R.id.rcy_questions), 0).contains("How do I apply for a certificate?"));
        assertTrue(Screens.shown(((android.view.ViewGroup) questions.findViewById(R.id.rcy_questions)).getChildAt(0))); // under the title, at a phone's size
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void sharedResourcesShowTheirTitlesOnTheCircleAndOnTheSharersPage() throws Exception {
        SchoolCircleActivity circle = open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class));
        assertTrue(Screens.rowsAtLeast(circle, R.id.rcy_school_circle, 2));
        android.view.ViewGroup shares = circle.findViewById(R.id.rcy_school_circle);
        // Each share row shows its resource's title in tv_title_school_resource; row 0 is the
        // e-book share.
        android.widget.TextView book = shares.getChildAt(0).findViewById(R.id.tv_title_school_resource);
        assertEquals("A Short Guide to Clear Writing", book.getText().toString()); // the e-book share
        assertTrue(Screens.shown(book));
        assertTrue(ListsOnServerTest.row(circle.findViewById(R.id.rcy_school_circle), 1).contains("Ten minutes of reading a day")); // the article share
        // User 2 shared the e-book; that user's page shows shares with the same row layout, so the
        // same title id is read in its first row.
        UserInfoActivity sharer = open(UserInfoActivity.class, intent(UserInfoActivity.class, "intent_user_id", "2"));
        android.widget.TextView own = ((android.view.ViewGroup) sharer.findViewById(R.id.rcy_va_user_info)).getChildAt(0).findViewById(R.id.tv_title_school_resource);
        assertEquals("A Short Guide to Clear Writing", own.getText().toString()); // Ana's one share
        assertTrue(Screens.shown(own));
    }

    /** A share's like on the circle turns its picture and its count; a second touch turns them back. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aSharesLikeTurnsItsPictureAndCountAndASecondTouchBack() throws Exception {
        SchoolCircleActivity circle = open(SchoolCircleActivity.class, intent(SchoolCircleActivity.class));
        assertTrue(Screens.rowsAtLeast(circle, R.id.rcy_school_circle, 2));
        android.view.ViewGroup shares = circle.findViewById(R.id.rcy_school_circle);
        // Each pass through the loop touches the like once and records a mark, so marks[0] holds
        // the state after the first touch and marks[1] the state after the second.
        String[] marks = new String[2];
        for (int i = 0; i < 2; i++) {
            Screens.touch(shares.getChildAt(0).findViewById(R.id.ll_fill_school_resource)); // Ana's e-book share: 3 likes, none the user's
            android.widget.TextView count = shares.getChildAt(0).findViewById(R.id.tv_fill_count_school_resource);
            // The mark joins the count text with the resource entry name the like picture's
            // drawable was created from, read through its Robolectric shadow. The picture is found
            // through the count's parent, the area that holds both, so the check names the
            // drawable without comparing images.
            marks[i] = count.getText() + " " + circle.getResources().getResourceEntryName(org.robolectric.Shadows.shadowOf(((android.view.View) count.getParent()).findViewById(R.id.iv_fill_school_resource).getBackground()).getCreatedFromResId());
        }
        // Starting from 3 likes, the first touch gives "4 iv_fill_success" and the second goes
        // back to "3 iv_plan_fill".
        assertEquals("[4 iv_fill_success, 3 iv_plan_fill]", java.util.Arrays.toString(marks));
    }

    @Test
    public void aPlanPostsCommentCountOpensItsCommentsAndASentCommentShows() throws Exception {
        // Plan 701 is passed as an int extra.
        StudyPlanActivity plan = open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 701));
        // Switches the plan page to its posts list before the rows are read.
        plan.findViewById(R.id.rb_dynamic_layout).performClick();
        assertTrue(Screens.rowsAtLeast(plan, R.id.rc_dynamic, 2));
        android.support.v7.widget.RecyclerView posts = plan.findViewById(R.id.rc_dynamic);
        // Counts back two from the end of the adapter to reach the post the existing note calls
        // the first; boundRow gives the row view at that position, and its comment count is
        // clicked.
        Screens.boundRow(posts, posts.getAdapter().getItemCount() - 2).findViewById(R.id.tv_va_comment_count).performClick(); // the first post's
        // The click starts the comment list; that Intent is taken here so its extras, including
        // the post id, can be used to open the screen and to ask the server.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(plan).getNextStartedActivity();
        CommentListActivity comments = open(CommentListActivity.class, opened);
        ((android.widget.EditText) comments.findViewById(R.id.cet_comment)).setText("Clear and short, thanks");
        // Sends the typed text as a new comment.
        comments.findViewById(R.id.img_send_txt).performClick();
        // The result is not asserted; the check below reads the list's rows whether or not all
        // three arrived.
        Screens.rowsAtLeast(comments, R.id.rcy_comment, 3); // the post, its comment and the new one
        // The finally block deletes the sent comment even when the assertion fails, so the post
        // keeps its original comments.
        try {
            android.support.v7.widget.RecyclerView list = comments.findViewById(R.id.rcy_comment);
            String shown = "";
            // Joins the texts of every adapter row, including rows that are off screen.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) shown += ListsOnServerTest.row(list, i);
            // On failure the message carries the latest toast, the rows shown and the server's
            // comment list, so a run shows where the new comment went missing.
            assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + shown + Screens.get("/api/mobile/studyplan/comment/" + opened.getIntExtra("intent_plan_dynamic_id", 0) + "/"), shown.contains("Clear and short, thanks"));
        } finally {
            // Takes the first entry of the server's results for this post as the comment just
            // sent, and reads the id that the delete call needs.
            int sent = new org.json.JSONObject(Screens.get("/api/mobile/studyplan/comment/" + opened.getIntExtra("intent_plan_dynamic_id", 0) + "/")).getJSONArray("results").getJSONObject(0).getInt("id");
            Screens.send("DELETE", "/api/mobile/studyplan/comment/delete/" + sent + "/"); // the post's comments as they were
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aPlanPostOpensNoCommentsForOneWhoLeftThePlan() throws Exception {
        // Leaves plan 702 on the server first, so the page opens for a user who is no longer in
        // it.
        Screens.send("POST", "/api/mobile/studyplan/userexit/?study_plan=702"); // the user has left plan 702
        StudyPlanActivity plan = open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 702));
        plan.findViewById(R.id.rb_dynamic_layout).performClick();
        assertTrue(Screens.rowsAtLeast(plan, R.id.rc_dynamic, 1));
        Screens.boundRow(plan.findViewById(R.id.rc_dynamic), 0).findViewById(R.id.tv_va_comment_count).performClick(); // Cora's post
        // No screen is started, because comments stay closed to a user who left the plan.
        assertEquals(null, org.robolectric.Shadows.shadowOf(plan).getNextStartedActivity());
    }

    @Test
    public void commentsOfADynamicAreListedAndAVoiceCommentCanBeRecorded() throws Exception {
        // Dynamic 1 is opened for user 1, with the initiator flag off.
        CommentListActivity comments = open(CommentListActivity.class, intent(CommentListActivity.class,
                "intent_plan_dynamic_id", 1, "intent_plan_dynamic_user_id", 1, "intent_plan_dynamic_is_initiator", false));
        // The server holds one comment on dynamic 1.
        assertEquals(1, rows(comments, R.id.rcy_comment));
        // Both labels must be present on the voice comment screen for plan 1.
        String voice = texts(open(CommentVoiceSendActivity.class, intent(CommentVoiceSendActivity.class, "plan_id", 1)));
        assertTrue(voice, voice.contains("[录音]") && voice.contains("[提交]"));
    }

    @Test
    public void questionsBaikeTulingAndXiaomengShowTheirContent() throws Exception {
        // res_dada carries the answer text; tv_public_right is the button on the right of the
        // title bar.
        QuestionInfoActivity answer = open(QuestionInfoActivity.class, intent(QuestionInfoActivity.class, "res_dada", "An answer"));
        answer.findViewById(R.id.tv_public_right).performClick();
        assertEquals("FeedBackActivity", started(answer));
        assertTrue(texts(open(QuestionMoreActivity.class, intent(QuestionMoreActivity.class, "res_dada", "1", "title", "Common"))).contains("[Common]"));
        // The total passed in, 2, appears in the title in full-width brackets after the label.
        assertTrue(texts(open(BaiKeListActivity.class, intent(BaiKeListActivity.class, "intent_key_total", 2, "intent_key_search_keyword", "math"))).contains("[百科（2）]"));
        // Only the count part of the title is matched.
        assertTrue(texts(open(TuLingListActivity.class, intent(TuLingListActivity.class, "intent_key_total", 2, "intent_key_search_keyword", "math"))).contains("（2）]"));
        assertTrue(texts(open(XiaoMengActivity.class, intent(XiaoMengActivity.class))).contains("[联系客服]"));
    }
}
