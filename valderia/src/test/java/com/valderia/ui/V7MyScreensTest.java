/*
 * Robolectric tests of the user's own screens: medals and certificates, sign-in points, follows,
 * settings, nickname checks, messages, browse records, about, update log and feedback. Each test
 * reaches the server started once per class and runs with a signed-in user. Many screens fill from
 * answers that come after they open, so the tests wait with waitUntil or with bounded loops of
 * Screens.settle before asserting. Tests that change the user's name or the stored legal-name flag
 * set it back, in a finally block or with a later call, so the next test starts from the same
 * state.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static com.valderia.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.peldavan.net.bean.SPUserUtils;
import com.valderia.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V7: medals, sign-in, follows, settings, nickname, messages, records, about, help, update log. */
@RunWith(RobolectricTestRunner.class)
public class V7MyScreensTest {

    /**
     * Runs once before any test of this class, so all of them reach one server.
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
    public void medalsShowTheirTwoTabs() throws Exception {
        // The two tab titles must sit next to each other in the joined texts.
        assertTrue(texts(open(MyMedalActivity.class, intent(MyMedalActivity.class))).contains("[勋章][证书]"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void signAndFollowShowTheUsersData() throws Exception {
        MySignActivity sign = open(MySignActivity.class, intent(MySignActivity.class));
        // Waits for the points text to arrive from the server; the assert that follows repeats the
        // condition, so the test fails there if the wait ended without it.
        waitUntil(() -> texts(sign).contains("[当前积分：120 积分]"));
        assertTrue(texts(sign).contains("[当前积分：120 积分]"));
        assertTrue(Screens.shown(sign.findViewById(R.id.tv_point_sign))); // the check-in button, at a phone's size
        // Opens the follow list of user 1 with intent_from_follow set; the server holds one row
        // for it.
        UserFollowActivity follow = open(UserFollowActivity.class, intent(UserFollowActivity.class, "intent_user_id", "1", "intent_from_follow", true));
        waitUntil(() -> rows(follow, R.id.rc_user_follow) > 0);
        assertEquals(1, rows(follow, R.id.rc_user_follow));
    }

    @Test
    public void settingRowsOpenTheirScreens() throws Exception {
        MySettingActivity settings = open(MySettingActivity.class, intent(MySettingActivity.class));
        // The two arrays run in parallel: the row at index i must start the screen named at index
        // i.
        int[] rowIds = {R.id.rl_about_us, R.id.rl_qr_code, R.id.rl_help_document, R.id.rl_setting_msg};
        String[] opened = {"AboutUsActivity", "QrCodeActivity", "HelpDocumentActivity", "SettingMsgActivity"};
        // Each row is clicked and checked before the next one, so a wrong pairing fails on that
        // row.
        for (int i = 0; i < rowIds.length; i++) {
            settings.findViewById(rowIds[i]).performClick();
            assertEquals(opened[i], started(settings));
        }
        assertTrue(texts(open(AboutUsActivity.class, intent(AboutUsActivity.class))).contains("[关于我们]"));
        assertTrue(texts(open(UpdateLogActivity.class, intent(UpdateLogActivity.class))).contains("[更新日志]"));
    }

    @Test
    public void nicknameScreensShowTheNameAndCloseOnceItIsLegal() throws Exception {
        assertTrue(texts(open(UpdateNicknameActivity.class, intent(UpdateNicknameActivity.class, "nick_name", "Learner One"))).contains("[Learner One]"));
        // The stored flag "0" marks the name as not legal, so the notice must stay open.
        new SPUserUtils(RuntimeEnvironment.getApplication()).setNameIsLegal("0");
        NameNoLegalActivity notice = open(NameNoLegalActivity.class, intent(NameNoLegalActivity.class, "nick_name", "x"));
        assertFalse(notice.isFinishing());
        // The reason comes from the va_name_not_legal string and must appear as one whole text.
        assertTrue(texts(notice), texts(notice).contains("[" + notice.getString(R.string.va_name_not_legal) + "]")); // it says why, over 退出 / 去修改
        new SPUserUtils(RuntimeEnvironment.getApplication()).setNameIsLegal("1");
        // With the flag at "1" the notice closes itself as soon as it opens.
        assertTrue(open(NameNoLegalActivity.class, intent(NameNoLegalActivity.class, "nick_name", "x")).isFinishing());
    }

    @Test
    public void anEmojiTypedInsideTheNicknameIsTakenOutAndTheNameKept() throws Exception {
        UpdateNicknameActivity edit = open(UpdateNicknameActivity.class, intent(UpdateNicknameActivity.class, "nick_name", "Learner One"));
        android.widget.EditText name = edit.findViewById(R.id.edt_nickname);
        // Index 7 is just after "Learner" in "Learner One".
        name.setSelection(7);
        // The two chars form one surrogate pair; the field takes the inserted emoji back out, so
        // its text is unchanged.
        name.getText().insert(7, "\uD83D\uDE00"); // after "Learner"
        assertEquals("Learner One", name.getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void theNicknameNoticesQuitClosesTheAppWithTheNotice() throws Exception {
        // Gives the user a name the server refuses, so home's check of the user's details leads to
        // the notice.
        Screens.send("POST", "/api/mobile/student/info/?name=Spam+Reader"); // a name the server refuses
        // The finally block restores the name even if home never starts the notice.
        try {
            HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class)); // the next start
            android.content.Intent next;
            // Home can start several screens as its answers arrive, so each started Intent is
            // taken in turn until one names NameNoLegalActivity; Intents without a component are
            // skipped. peek only waits for an Intent, and get then takes it, so none is lost.
            do {
                waitUntil(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null); // the screens home starts as its answers come
                next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            } while (next.getComponent() == null || !next.getComponent().getClassName().equals(NameNoLegalActivity.class.getName())); // home's check of the user's details
            NameNoLegalActivity notice = open(NameNoLegalActivity.class, next);
            // The left button is the quit choice; touching it must close both the notice and home.
            Screens.touch(notice.findViewById(R.id.tvLeft)); // 退出
            assertTrue(home.isFinishing() && notice.isFinishing());
        } finally {
            Screens.send("POST", "/api/mobile/student/info/?name=Learner+One"); // the name as it was
        }
    }

    @Test
    public void interactionMessagesCertificatesAndMessageSettingsShowWhatTheServerHolds() throws Exception {
        MyMsgActivity messages = open(MyMsgActivity.class, intent(MyMsgActivity.class));
        ((android.support.design.widget.TabLayout) messages.findViewById(R.id.tab_my_msg)).getTabAt(2).select();
        // Allows up to 20 settle passes and stops as soon as the message shows.
        for (int i = 0; i < 20 && !texts(messages).contains("[Ana Reader liked your check-in.]"); i++) Screens.settle(); // its page is made, and asks, when the tab opens
        // On failure the message prints all the screen's texts.
        assertTrue(texts(messages), texts(messages).contains("[Ana Reader liked your check-in.]"));
        MyMedalActivity medals = open(MyMedalActivity.class, intent(MyMedalActivity.class));
        ((android.support.design.widget.TabLayout) medals.findViewById(R.id.tabs)).getTabAt(1).select();
        // Waits until at least two rows arrive; the next line then requires exactly two.
        waitUntil(() -> rows(medals, R.id.lstv_honor) >= 2);
        assertEquals(2, rows(medals, R.id.lstv_honor)); // the stand-in's two certificates
        SettingMsgActivity settings = open(SettingMsgActivity.class, intent(SettingMsgActivity.class));
        // The list fills from the server, so the test waits for a first row.
        waitUntil(() -> rows(settings, R.id.rcv_setting_msg) > 0);
        assertTrue(rows(settings, R.id.rcv_setting_msg) > 0); // the course and interaction settings
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aCertificateOpensOnItsPictureAndTheInteractionSettingIsNamed() throws Exception {
        MyMedalActivity medals = open(MyMedalActivity.class, intent(MyMedalActivity.class));
        ((android.support.design.widget.TabLayout) medals.findViewById(R.id.tabs)).getTabAt(1).select();
        // Waits until the certificate list has a child view, so there is a row to click.
        waitUntil(() -> ((android.view.ViewGroup) medals.findViewById(R.id.lstv_honor)).getChildCount() > 0);
        ((android.view.ViewGroup) medals.findViewById(R.id.lstv_honor)).getChildAt(0).performClick();
        // The click starts the certificate screen; its Intent is opened with the extras it
        // carries.
        CertificationActivity certificate = open(CertificationActivity.class, org.robolectric.Shadows.shadowOf(medals).getNextStartedActivity());
        android.widget.ImageView picture = certificate.findViewById(R.id.img_certification);
        // The view holds a BitmapDrawable only after the served image is decoded.
        waitUntil(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the picture comes from the server
        assertTrue(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the served picture, not the grey placeholder
        assertTrue(Screens.shown(picture));
        SettingMsgActivity settings = open(SettingMsgActivity.class, intent(SettingMsgActivity.class));
        // This id is only found once a row of the settings list is bound, so waiting for a
        // non-null view waits for the answer.
        waitUntil(() -> settings.findViewById(R.id.tv_interaction_setting_msg) != null); // a row of the settings' answer
        android.widget.TextView interaction = settings.findViewById(R.id.tv_interaction_setting_msg);
        assertEquals("互动消息", interaction.getText().toString());
        assertTrue(Screens.shown(interaction));
    }

    @Test
    public void messagesShowSystemAndCourseMessages() throws Exception {
        MyMsgActivity messages = open(MyMsgActivity.class, intent(MyMsgActivity.class));
        waitUntil(() -> texts(messages).contains("[Welcome: Welcome to the study app. Your first tasks are waiting.]") && texts(messages).contains("[Chapter 2 is online]"));
        String shown = texts(messages);
        assertTrue(shown, shown.contains("[Welcome: Welcome to the study app. Your first tasks are waiting.]") && shown.contains("[Chapter 2 is online]"));
        assertTrue(texts(open(BrowseRecordActivity.class, intent(BrowseRecordActivity.class))).contains("[学习记录]"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void myFeedbackListsTheEarlierOneAndOneSentFromItsHead() throws Exception {
        // Built with a controller rather than opened, so the test can later pause and resume this
        // same screen and watch its list reload.
        org.robolectric.android.controller.ActivityController<FeedListActivity> feedback =
                org.robolectric.Robolectric.buildActivity(FeedListActivity.class, intent(FeedListActivity.class)).setup();
        // Waits for three rows, the head and two earlier feedbacks, before reading the list.
        Screens.rowsAtLeast(feedback.get(), R.id.rcy_va_list, 3);
        android.support.v7.widget.RecyclerView list = feedback.get().findViewById(R.id.rcy_va_list);
        assertEquals(3, list.getAdapter().getItemCount()); // the head with 提交反馈, the user's two earlier feedbacks
        assertTrue(com.valderia.fragment.ListsOnServerTest.row(list, 1).contains("The video stops when the screen turns."));
        // Row 0 is the head, and its submit button opens the feedback form.
        android.view.View submit = list.getChildAt(0).findViewById(R.id.tv_feed_top_sub);
        assertTrue(Screens.shown(submit));
        submit.performClick();
        // Opens the form from the Intent the click started.
        FeedBackActivity page = open(FeedBackActivity.class, org.robolectric.Shadows.shadowOf(feedback.get()).getNextStartedActivity());
        ((android.widget.EditText) page.findViewById(R.id.et_va_feedback)).setText("Downloads are slow");
        page.findViewById(R.id.tv_va_submit).performClick();
        // Allows up to 20 settle passes and stops as soon as the form finishes.
        for (int i = 0; i < 20 && !page.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        assertTrue(page.isFinishing());
        // Pausing and resuming the list screen makes it ask the server again, which brings in the
        // new feedback.
        feedback.pause().resume();
        Screens.rowsAtLeast(feedback.get(), R.id.rcy_va_list, 4);
        // The same RecyclerView object is read again, now with four items.
        assertEquals(4, list.getAdapter().getItemCount());
        java.util.List<String> sent = com.valderia.fragment.ListsOnServerTest.row(list, 1); // the newest first
        // Today's date in the pattern the row uses, so the new row must carry the day it was sent.
        String today = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(new java.util.Date());
        assertTrue(sent.toString(), sent.contains("Downloads are slow") && sent.toString().contains(today));
    }
}
