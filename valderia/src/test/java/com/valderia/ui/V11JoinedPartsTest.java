/*
 * Drives the app's screens end to end under Robolectric at a 360 by 760 dp phone size, against the
 * server that Screens.server() starts once for the whole class. Each test opens activities through
 * the Screens helpers, taps or types on their views, and pumps the main looper with
 * Screens.settle() until the server's answer shows. It then checks the views, the intents the
 * screens started, or the server's own state read back with get. Private helpers cover the shared
 * paths: home's 全部 sections and their items, the study fragment's tabs and collection kinds, the
 * add-to-study popup, and a pull-to-refresh gesture. Tests that change what the server keeps undo
 * it with DELETE or POST calls, mostly before their assertions, so later tests still see the
 * sample data.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.boundRow;
import static com.valderia.ui.Screens.get;
import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.texts;
import static com.valderia.ui.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peldavan.net.bean.UserBean;
import com.valderia.R;
import com.valderia.adapter.SearchResultAdapter;
import com.valderia.adapter.StudyRoomAdapter;
import com.valderia.fragment.HomeDiscoverFragment;
import com.valderia.fragment.ListsOnServerTest;
import com.valderia.fragment.MyFragment;
import com.valderia.fragment.RankIntegralFragment;
import com.valderia.fragment.RankWeekIntegralFragment;
import com.valderia.fragment.StudyFragment;
import com.valderia.share.SharePopupWindow;
import com.valderia.table.DownloadBean;
import com.valderia.table.EverydayReadSync;
import com.valderia.table.TableDownloadBean;
import com.valderia.util.SPUserUtils;
import com.valderia.util.X5WebView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Screens joined to what the stand-in serves, at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class V11JoinedPartsTest {

    /**
     * Runs once before any test, so every test shares one server and whatever state earlier tests
     * leave on it. Tests that change that state restore it themselves.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    /**
     * Runs before every test, so each screen opens with a signed-in user, whatever earlier tests
     * did to the session.
     */
    @Before
    public void signIn() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
    }

    /**
     * A plan the user has left shows the start label and an enabled status button. Tapping it asks
     * for a stake capped by the user's points. Submitting 50 closes the stake screen, and the
     * server then reports the plan as joined.
     */
    @Test
    public void aPlanInItsSignUpWindowIsJoinedWithAStakeOfTheUsersPoints() throws Exception {
        Screens.send("POST", "/api/mobile/studyplan/userexit/?study_plan=702"); // the user has left plan 702, which they started
        // The plan id is passed as an int extra, which is how StudyPlanActivity reads it in this
        // file's other tests too.
        StudyPlanActivity plan = open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 702));
        // Polls at most 20 settle rounds and stops early once the status text is filled. If the
        // answer never comes, the assertion below fails instead of the test hanging. The same
        // bounded-poll pattern recurs throughout the file.
        for (int i = 0; i < 20 && ((TextView) plan.findViewById(R.id.tv_plan_status)).getText().length() == 0; i++) Screens.settle(); // the plan's detail
        assertEquals(plan.getString(R.string.study_plan_start), ((TextView) plan.findViewById(R.id.tv_plan_status)).getText().toString());
        assertTrue(plan.findViewById(R.id.fl_plan_status).isEnabled());
        plan.findViewById(R.id.fl_plan_status).performClick();
        // The tap starts the stake screen for a result, so its intent comes from the shadow's
        // started-for-result queue, not from getNextStartedActivity.
        Intent stake = shadowOf(plan).getNextStartedActivityForResult().intent;
        assertEquals(120, stake.getIntExtra("intent_bet_score", 0)); // the user's points
        // The stake screen is opened with that very intent, so it reads the same intent_bet_score
        // extra the plan screen put in.
        BetPointActivity bet = open(BetPointActivity.class, stake);
        ((EditText) bet.findViewById(R.id.et_va_bet)).setText("50");
        bet.findViewById(R.id.tv_va_submit).performClick();
        for (int i = 0; i < 20 && !bet.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        assertTrue(bet.isFinishing());
        // Reads the plan detail straight from the server and matches the raw JSON, so the check
        // does not depend on any screen refreshing.
        assertTrue(get("/api/mobile/studyplan/detail/new/702/").contains("\"is_join\":1"));
    }

    /**
     * A course row in today's mission starts the course page with the course id as a string extra.
     */
    @Test
    public void aCourseOfTodaysMissionOpensThatCourse() throws Exception {
        // Passed to missionRow as an out-parameter: the helper returns the row's view, but the
        // test also needs the activity to read which screen it started.
        List<TodayMissionActivity> mission = new ArrayList<>();
        missionRow(38, mission).findViewById(R.id.tv_sign_item_study).performClick(); // 38: a course's row
        Intent opened = shadowOf(mission.get(0)).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("intent_key_course_id"));
    }

    /**
     * The avatar is stored in the saved user info before home opens, so the 我的 tab reads it when
     * it is built. Sharing the app then shows a share popup.
     */
    @Test
    public void sharingTheAppShowsTheShareCardWithTheUsersAvatar() throws Exception {
        // Reads the user saved at sign-in, changes only the avatar to a file served from the
        // server's static path, and saves it back under the same store.
        UserBean user = new SPUserUtils(RuntimeEnvironment.getApplication()).getUserInfo();
        user.setAvatar(System.getProperty("valderia.server") + "/static/avatar-1.png"); // as the sign-in keeps it
        new SPUserUtils(RuntimeEnvironment.getApplication()).saveUserInfo(user);
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(4).select();
        Screens.settle();
        MyFragment my = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) my = (MyFragment) f;
        my.getView().findViewById(R.id.rl_app_share).performClick();
        // The latest popup may still be one an earlier test opened, so the loop waits, for at most
        // 4 rounds, until the latest one is a SharePopupWindow.
        for (int i = 0; i < 4 && !(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopupWindow); i++) Screens.settle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopupWindow);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * The course outline lists its lessons by title, and the page's text must not contain the
     * string 10111.
     */
    @Test
    public void aCoursesOutlineNamesItsLessons() throws Exception {
        CourseDetailActivity course = open(CourseDetailActivity.class, intent(CourseDetailActivity.class, "intent_key_course_id", "101"));
        for (int i = 0; i < 20 && !texts(course).contains("[Reading the headings]"); i++) Screens.settle(); // the outline's answer
        // texts gives the screen's text with each view's text in square brackets, which is why the
        // assertions match "[...]".
        String shown = texts(course);
        assertTrue(shown, shown.contains("[Reading the headings]") && shown.contains("[Short notes that last]"));
        assertFalse(shown.contains("10111"));
    }

    /**
     * With intent_from_follow false, the screen lists the user's fans. The first fan's row starts
     * with that fan's name and offers 关注.
     */
    @Test
    public void aFanNotFollowedBackIsOfferedAFollow() throws Exception {
        UserFollowActivity fans = open(UserFollowActivity.class, intent(UserFollowActivity.class, "intent_user_id", "1", "intent_from_follow", false));
        // ListsOnServerTest.row returns the bound row's texts as a list of strings, in view order,
        // so index 0 is the first text shown.
        java.util.List<String> row = ListsOnServerTest.row(fans.findViewById(R.id.rc_user_follow), 0);
        assertTrue(row.toString(), row.get(0).startsWith("Ana") && row.contains("关注"));
    }

    /**
     * 每日一读 shows three reads with one dot each, and the reads are kept locally with today's date
     * as the newest.
     */
    @Test
    public void theDaysReadsArePagedWithADotEachAndKeptByDay() throws Exception {
        EverydayReadActivity read = open(EverydayReadActivity.class, intent(EverydayReadActivity.class));
        RecyclerView reads = read.findViewById(R.id.rcy_va_read);
        // The pager and its dot indicator must hold the same count, three, so each read has one
        // dot.
        assertEquals(3, reads.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) read.findViewById(R.id.rcy_va_point)).getAdapter().getItemCount());
        assertTrue(Screens.shown(reads));
        // Queries every row of the local table ordered by date descending, so index 0 is the most
        // recent day kept.
        java.util.List<EverydayReadSync> kept = new EverydayReadSync().query(null, null, null, null, null, EverydayReadSync.COLUMN_DATE + " DESC");
        // Today's date is formatted as yyyy-MM-dd in the JVM's default time zone and must equal
        // the date stored on the newest row.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), kept.get(0).getDate()); // today's first
        assertTrue(kept.get(0).getImage_url().endsWith("/static/read-1.png"));
    }

    /**
     * Feedback is sent with the chosen kind, the text and the URL of an uploaded picture, all
     * checked in the list the server keeps.
     */
    @Test
    public void feedbackIsSentWithItsKindAndAnUploadedPicture() throws Exception {
        FeedBackActivity page = open(FeedBackActivity.class, intent(FeedBackActivity.class));
        RecyclerView kinds = page.findViewById(R.id.rcy_va_feed_type);
        // The feedback kinds come from the layout or the server as exactly two rows. Position 1 is
        // tapped below.
        assertEquals(2, kinds.getAdapter().getItemCount());
        boundRow(kinds, 1).findViewById(R.id.cb_feed_type).performClick(); // "App problem"
        RecyclerView pictures = page.findViewById(R.id.rcy_va_feed_img);
        boundRow(pictures, 0).findViewById(R.id.imageView).performClick(); // the add tile
        // Writes a three-byte file in the page's cache directory. Its file URI is handed back
        // below as if a picker had returned it.
        java.io.File picked = new java.io.File(page.getCacheDir(), "picked.png");
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Feeds the intent the add tile started back as its OK result with the file's URI as data,
        // which starts the upload.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picked)));
        for (int i = 0; i < 20 && pictures.getAdapter().getItemCount() < 2; i++) Screens.settle(); // the upload's answer
        assertEquals(2, pictures.getAdapter().getItemCount()); // the picture, then the add tile
        ((EditText) page.findViewById(R.id.et_va_feedback)).setText("The player stops");
        page.findViewById(R.id.tv_va_submit).performClick();
        for (int i = 0; i < 20 && !page.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        // Reads the user's feedback list from the server. The matched JSON fixes the field order,
        // the kind at position 1 sent as question_type 2, and an image URL on the local host.
        String sent = get("/api/mobile/feedback/user/list/");
        assertTrue(sent, sent.contains("\"content\":\"The player stops\",\"question_type\":2,\"img_url\":\"http://127.0.0.1:"));
    }

    /**
     * Repeats the class's own qualifiers, so the screen size is the same as in every other test.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void feedbackSentWithAKindIsListedWithIt() throws Exception {
        FeedBackActivity page = open(FeedBackActivity.class, intent(FeedBackActivity.class));
        boundRow(page.findViewById(R.id.rcy_va_feed_type), 1).findViewById(R.id.cb_feed_type).performClick(); // "App problem"
        ((EditText) page.findViewById(R.id.et_va_feedback)).setText("Subtitles lag");
        page.findViewById(R.id.tv_va_submit).performClick();
        for (int i = 0; i < 20 && !page.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        FeedListActivity mine = open(FeedListActivity.class, intent(FeedListActivity.class));
        // Waits until the list shows at least three rows, the sample feedback plus the one just
        // sent.
        Screens.rowsAtLeast(mine, R.id.rcy_va_list, 3);
        java.util.List<String> sent = ListsOnServerTest.row(mine.findViewById(R.id.rcy_va_list), 1); // the newest first
        // The new row shows both its text and its kind's name after the 反馈类型 label, the same kind
        // tapped at position 1.
        assertTrue(sent.toString(), sent.contains("Subtitles lag") && sent.contains("反馈类型：App problem"));
    }

    /**
     * Column 11, subscribed in the sample data, shows its title, description and subscribed label.
     * Its first item opens an article page.
     */
    @Test
    public void aSubscribedColumnShowsItsHeadAndOpensItsItems() throws Exception {
        // resource_id is an int extra. from_launch false opens the column as from inside the app.
        ColumnListActivity column = open(ColumnListActivity.class, intent(ColumnListActivity.class, "resource_id", 11, "from_launch", false));
        String shown = texts(column);
        assertTrue(shown, shown.contains("[Recommended]") && shown.contains("[Picked for you this week.]") && shown.contains("[已订阅]"));
        RecyclerView items = column.findViewById(R.id.rcy_va_list);
        // The column holds two items. Row 0 is bound and clicked without scrolling.
        assertEquals(2, items.getAdapter().getItemCount());
        boundRow(items, 0).performClick();
        Intent opened = shadowOf(column).getNextStartedActivity();
        assertTrue(opened.getStringExtra("intent_key_webview_url").endsWith("/static/article-401.html"));
    }

    @Test
    public void theCoursesAudioBooksAndArticlesColumnsListTheirItemsWhichOpenTheirPages() throws Exception {
        // Each pair holds a column's resource id and the class its first item should start.
        // Columns 14 and 15 both open the web view.
        String[][] columns = {{"12", CourseDetailActivity.class.getName()}, {"13", AlbumDetailActivity.class.getName()}, {"14", WebViewActivity.class.getName()}, {"15", WebViewActivity.class.getName()}};
        for (String[] c : columns) {
            ColumnListActivity column = open(ColumnListActivity.class, intent(ColumnListActivity.class, "resource_id", Integer.parseInt(c[0]), "from_launch", false));
            Screens.rowsAtLeast(column, R.id.rcy_va_list, 3);
            // The column id is the assertion's message, so a failure names which column listed the
            // wrong count.
            assertEquals(c[0], 3, rows(column, R.id.rcy_va_list)); // as 我的订阅 lists them
            boundRow(column.findViewById(R.id.rcy_va_list), 0).performClick();
            // For column 12 the first item must start CourseDetailActivity, for 13
            // AlbumDetailActivity, and for 14 and 15 WebViewActivity.
            assertEquals(c[1], shadowOf(column).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The interaction-message switch is turned off, then on again. After each tap a freshly opened
     * screen shows what the server kept.
     */
    @Test
    public void theInteractionMessageSwitchTurnsOffAndBackOn() throws Exception {
        Screens.send("POST", "/api/setting-interaction-msg/?allow_interaction=true"); // on, as the sample has it
        SettingMsgActivity settings = open(SettingMsgActivity.class, intent(SettingMsgActivity.class));
        for (int shows : new int[]{R.mipmap.iv_switch_close, R.mipmap.iv_switch_open}) {
            ((android.view.View) settings.findViewById(R.id.sw_interaction_setting_msg).getParent()).performClick();
            for (int i = 0; i < 20 && switchShows(settings) != shows; i++) Screens.settle(); // the server's answer
            assertEquals(shows, switchShows(settings));
            // A new activity reads the setting from the server, so a switch that changed only on
            // screen would fail here.
            settings = open(SettingMsgActivity.class, intent(SettingMsgActivity.class));
            assertEquals(shows, switchShows(settings)); // as the server kept it
        }
    }

    /**
     * Compares drawables by the resource id their background was created from, read through the
     * Robolectric shadow, instead of comparing drawable objects.
     */
    private static int switchShows(SettingMsgActivity settings) {
        return shadowOf(settings.findViewById(R.id.sw_interaction_setting_msg).getBackground()).getCreatedFromResId();
    }

    /**
     * A row of 我的订阅 names its column, and tapping the name opens that column's list with the
     * column id as an int extra.
     */
    @Test
    public void aSubscriptionNamesItsColumnWhoseTapOpensTheColumn() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
        Screens.settle();
        Fragment mine = null;
        // One pass over home's fragments both switches the recommend page to its inner tab and
        // records the MyOrderFragment that lists subscriptions.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valderia.fragment.RecommendHomeFragment) ((TabLayout) f.getView().findViewById(R.id.tabs)).getTabAt(1).select(); // 我的订阅
            if (f instanceof com.valderia.fragment.MyOrderFragment) mine = f;
        }
        RecyclerView list = mine.getView().findViewById(R.id.rcy_my_order);
        // Waits for at least two subscription rows, so row 0 has a view holder to read.
        Screens.rowsAtLeast(home, R.id.rcy_my_order, 2);
        TextView column = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.column_name);
        assertEquals("Recommended", column.getText().toString());
        assertTrue(Screens.shown(column));
        column.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ColumnListActivity.class.getName(), opened.getComponent().getClassName());
        // 11 is the column that aSubscribedColumnShowsItsHeadAndOpensItsItems shows as
        // Recommended, matching the name asserted above.
        assertEquals(11, opened.getIntExtra("resource_id", 0));
    }

    /**
     * Subscribing to two sections on 全部 disables their buttons after a reload and lists their
     * columns under 我的订阅 by column name, not section title.
     */
    @Test
    public void aColumnSubscribedOnAllStaysSubscribedThereAndIsListedInMySubscriptionsByItsName() throws Exception {
        // Each title gets its own freshly opened home, and its section's subscribe button is
        // tapped once.
        for (String title : new String[] {"Listen", "Articles"}) section(open(HomeActivity.class, intent(HomeActivity.class)), title).findViewById(R.id.llAddStudy).performClick(); // 订阅
        // Polls the server's subscription list until it holds parent_id 13 and then 15. The (?s)
        // flag lets the dots match across line breaks in the JSON.
        for (int i = 0; i < 20 && !get("/api/web/recommend/mysubscribe/").matches("(?s).*\"parent_id\":13.*\"parent_id\":15.*"); i++) Screens.settle();
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // Read on a newly opened home, so both buttons reflect the reloaded 全部. The result is kept
        // and asserted only after cleanup.
        boolean offeredAgain = section(home, "Listen").findViewById(R.id.llAddStudy).isEnabled() || section(home, "Articles").findViewById(R.id.llAddStudy).isEnabled(); // 全部, reloaded
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof com.valderia.fragment.RecommendHomeFragment) ((TabLayout) f.getView().findViewById(R.id.tabs)).getTabAt(1).select(); // 我的订阅
        // Four subscription rows are expected: the sample's two plus the two just added.
        Screens.rowsAtLeast(home, R.id.rcy_my_order, 4);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) names.add(((TextView) boundRow(home.findViewById(R.id.rcy_my_order), i).findViewById(R.id.column_name)).getText().toString());
        // Both subscriptions are removed before any assertion, so a failing check still leaves the
        // server as the next test expects.
        Screens.send("DELETE", "/api/web/recommend/subscribe/13/");
        Screens.send("DELETE", "/api/web/recommend/subscribe/15/");
        // The Listen section is listed as Audio and Articles under its own name, between the
        // sample's Recommended and Books.
        assertEquals(java.util.Arrays.asList("Recommended", "Audio", "Books", "Articles"), names);
        assertFalse(offeredAgain);
    }

    /**
     * A section already subscribed in the sample data shows a disabled subscribe button, while an
     * unsubscribed one stays enabled.
     */
    @Test
    public void aSectionSubscribedOnAllHasItsSubscribeButtonOff() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        assertFalse(section(home, "Books to read").findViewById(R.id.llAddStudy).isEnabled()); // subscribed, as served
        assertTrue(section(home, "Listen").findViewById(R.id.llAddStudy).isEnabled());
    }

    /**
     * Subscribing to the Courses for you section adds column 12 to the column menu's subscribed
     * tags, under the column's name.
     */
    @Test
    public void aSectionSubscribedOnAllIsKeptInTheColumnMenuAsTheColumnOfItsItems() throws Exception {
        section(open(HomeActivity.class, intent(HomeActivity.class)), "Courses for you").findViewById(R.id.llAddStudy).performClick(); // 订阅
        // The trailing comma in "id":12, keeps ids such as 120 or 121 from matching.
        for (int i = 0; i < 20 && !get("/api/web/recommend/special/subscribe/").contains("\"id\":12,"); i++) Screens.settle();
        AllColumnMenuActivity menu = open(AllColumnMenuActivity.class, intent(AllColumnMenuActivity.class));
        // Child 1 of the menu's list is the 我订阅的栏目 block, and its tags group holds one TextView
        // per subscribed column.
        android.view.ViewGroup kept = ((android.view.ViewGroup) menu.findViewById(R.id.rcy)).getChildAt(1).findViewById(R.id.tags); // 我订阅的栏目
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < kept.getChildCount(); i++) names.add(((TextView) kept.getChildAt(i)).getText().toString());
        // Unsubscribes before asserting, so the server is restored even when the names differ.
        Screens.send("DELETE", "/api/web/recommend/subscribe/12/");
        // Courses, the name of column 12, sits between the sample's Recommended and Books.
        assertEquals(java.util.Arrays.asList("Recommended", "Courses", "Books"), names);
    }

    /**
     * Pulling 全部's list down reloads it. A subscription made on the server after the page loaded
     * must disable the Listen button after the pull.
     */
    @Test
    public void pullingAllsListDownReloadsIt() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        assertTrue(section(home, "Listen").findViewById(R.id.llAddStudy).isEnabled()); // not subscribed, as served
        Screens.send("POST", "/api/web/recommend/subscribe/13/"); // subscribed elsewhere since
        // The drag starts 10 px below the list's top edge at its horizontal centre. Window
        // coordinates are used because the touches are sent through the activity.
        View all = home.findViewById(R.id.rlv_recommend);
        int[] at = new int[2];
        all.getLocationInWindow(at);
        float x = at[0] + all.getWidth() / 2f, y = at[1] + 10;
        pullDown(home, x, y, home.findViewById(R.id.view_refresh)); // its child 0: the list
        // Read before the cleanup, and asserted only after it, so the subscription is removed even
        // when the reload failed.
        boolean reloaded = !section(home, "Listen").findViewById(R.id.llAddStudy).isEnabled();
        Screens.send("DELETE", "/api/web/recommend/subscribe/13/");
        assertTrue(reloaded);
    }

    /**
     * Pulling the study room's page down reloads its course list, so a course enrolled on the
     * server since appears. A free course in the list shows its free badge.
     */
    @Test
    public void pullingTheStudyRoomsCourseListDownReloadsIt() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // Child 0 of the TabLayout is its strip of tab views. Touching the strip's third view
        // sends a real touch rather than calling select().
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习
        View study = fragment(home, StudyFragment.class).getView();
        // The course is not listed before the pull, so the check after it shows the reload and not
        // the first load.
        assertFalse(texts(home).contains("[Everyday Statistics]"));
        Screens.send("POST", "/api/web/student/enrollment/course/102/"); // added elsewhere since
        android.graphics.Rect list = new android.graphics.Rect();
        study.findViewById(R.id.view_pager).findViewById(R.id.rcy).getGlobalVisibleRect(list); // 课程, under the entries and tabs
        // The list must be visible over at least 48 px, or the drag below would start on the
        // entries or tabs above it.
        assertTrue(list.toString(), list.height() >= 48); // a finger's height
        pullDown(home, list.centerX(), list.centerY(), study.findViewById(R.id.swipeStudy)); // its child 0: the page
        // Kept and asserted after the enrollment is deleted, so the server is restored either way.
        boolean reloaded = texts(home).contains("[Everyday Statistics]");
        Screens.send("DELETE", "/api/web/student/enrollment/course/102/");
        assertTrue(reloaded);
        // Child 1 is the second laid-out view of the course list, the first course under the
        // list's head.
        View free = ((RecyclerView) study.findViewById(R.id.view_pager).findViewById(R.id.rcv_course)).getChildAt(1); // under 课程's head: Reading Skills for Beginners, a free course
        assertTrue(texts(free), Screens.shown(free.findViewById(R.id.iv_free))); // 免费
    }

    /** A finger's 400 px drag down from (x, y), then the refresh layout's spinner brought to its place. */
    private static void pullDown(HomeActivity home, float x, float y, View refresh) throws Exception {
        // Every event shares this down time. Each later event's time is an offset from it.
        long now = android.os.SystemClock.uptimeMillis();
        home.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart and 40 px lower each, end at y plus 400, the same point the up
        // event uses.
        for (int i = 1; i <= 10; i++) home.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
        // The up event comes 20 ms after the last move, at 220 ms from the down.
        home.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 220, android.view.MotionEvent.ACTION_UP, x, y + 400, 0));
        Screens.settle(); // the spinner moves to its place; Robolectric draws no frame, so its end, which calls the refresh listener, is called here
        // View.onAnimationEnd is protected, so it is reached by reflection and made accessible
        // before being called.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(((android.view.ViewGroup) refresh).getChildAt(1)); // the spinner
        // Lets the refresh listener's request and its answer run before the caller reads the
        // screen.
        Screens.settle();
    }

    /** The row of 全部 (home's second tab) that heads the section with this title, as its adapter binds it. */
    private static android.view.View section(HomeActivity home, String title) throws Exception {
        // The section head is found by title, then bound again at that position, so the caller
        // gets a fresh view for that adapter position.
        int at = sectionAt(home, title);
        return boundRow(home.findViewById(R.id.rlv_recommend), at);
    }

    /** The position of that row in 全部's list; the section's items are the row after it. */
    private static int sectionAt(HomeActivity home, String title) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
        // Selecting tab 1 and settling makes sure 全部's list exists before its rows are counted.
        Screens.settle();
        // At least four rows must be shown before scanning, so the scan does not run over a
        // half-filled list.
        Screens.rowsAtLeast(home, R.id.rlv_recommend, 4);
        RecyclerView all = home.findViewById(R.id.rlv_recommend);
        // Binds every row in turn. Rows without a title view give null from findViewById and are
        // skipped.
        for (int i = 0; i < rows(home, R.id.rlv_recommend); i++) {
            TextView head = boundRow(all, i).findViewById(R.id.iv_recommend_title);
            // The head only has to begin with the title, so any text after the title in the same
            // view still matches.
            if (head != null && head.getText().toString().startsWith(title)) return i;
        }
        // Fails the test with the missing title instead of returning a position that does not
        // exist.
        throw new AssertionError("no section " + title);
    }

    /** The screen that a tap on the section's item at this place (two a row) starts. */
    private static Intent tapItem(HomeActivity home, String title, int item) throws Exception {
        // Items sit two to a grid row, in the row right after the section head.
        int at = sectionAt(home, title);
        RecyclerView grid = boundRow(home.findViewById(R.id.rlv_recommend), at + 1).findViewById(R.id.rcv_type_one);
        // item / 2 picks the grid row, and item % 2 picks the side. Item 1 is row 0's right cell,
        // and item 2 is row 1's left cell.
        boundRow(grid, item / 2).findViewById(item % 2 == 0 ? R.id.left_course : R.id.right_course).performClick();
        // Returns the next intent in the shadow's queue, which is the one this tap started when
        // nothing else is queued.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Items of three sections and the first two banners start their pages with the right ids and
     * URLs.
     */
    @Test
    public void theItemsOfAllsSectionsAndItsBannersOpenTheirPages() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // Item 1 of Courses for you is the right cell of its first grid row, and it opens course
        // 102.
        Intent course = tapItem(home, "Courses for you", 1);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("102", course.getStringExtra("intent_key_course_id"));
        Intent album = tapItem(home, "Listen", 0);
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        // The album id travels as a long extra, so it is read with getLongExtra and compared with
        // 201L.
        assertEquals(201L, album.getLongExtra("album_id", 0));
        Intent book = tapItem(home, "Books to read", 2);
        assertEquals(WebViewActivity.class.getName(), book.getComponent().getClassName());
        String page = book.getStringExtra("intent_key_webview_url");
        // Keeps the URL from /static/ on, dropping host and port, and fetches that path from the
        // server to check it is the book's page.
        assertTrue(get(page.substring(page.indexOf("/static/"))).contains("<p class=\"author\">L. Stone</p>")); // the book's page, at the link it opens
        // Row 0 of 全部 holds the banner view. The banner's first child is the group whose children
        // are the banner pages, tapped in order below.
        android.view.ViewGroup banners = (android.view.ViewGroup) ((android.view.ViewGroup) ((RecyclerView) home.findViewById(R.id.rlv_recommend)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_banner)).getChildAt(0);
        banners.getChildAt(0).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("intent_key_webview_url").endsWith("/static/article-401.html"));
        banners.getChildAt(1).performClick();
        assertEquals("102", shadowOf(home).getNextStartedActivity().getStringExtra("intent_key_course_id"));
    }

    /**
     * In the study room's 电子书 collection, the row of a given e-book opens the book's page URL on
     * the server.
     */
    @Test
    public void anEBookRowOfTheStudyRoomsCollectionOpensTheBooksPage() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // Kind 4 of the collection menu is 电子书, and row 0 of that list holds the nested list of
        // books.
        RecyclerView books = boundRow(collection(home, 4), 0).findViewById(R.id.rcv_book_study); // 电子书: the books added to study
        for (int row = 1; row < books.getAdapter().getItemCount(); row++) { // 0: the heading
            if (ListsOnServerTest.row(books, row).contains("Cooking with Five Ingredients")) boundRow(books, row).performClick();
        }
        // The URL must be exactly the server address followed by the book's static path.
        assertEquals(System.getProperty("valderia.server") + "/static/book-303.epub", shadowOf(home).getNextStartedActivity().getStringExtra("intent_key_webview_url"));
        assertTrue(get("/static/book-303.epub").contains("<p class=\"author\">L. Stone</p>")); // its page, not the reader's "bk-303@epub"
    }

    /** 学习 › 笔记: the sample notes (row 0: the heading; 1: note 2101 on book 301; 2: note 2102 on track 2011). */
    private static RecyclerView studyNotes(HomeActivity home) throws Exception {
        // Reaches the notes tab by touch, as a user does, rather than selecting tabs through code.
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习
        View study = fragment(home, StudyFragment.class).getView();
        touch(((ViewGroup) ((ViewGroup) study.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1)); // 笔记
        // Polls until the notes list has been made, which happens only once the 笔记 page is built.
        for (int i = 0; i < 20 && study.findViewById(R.id.rcv_note) == null; i++) Screens.settle();
        // Looks the list up inside the study page's view pager, where the 笔记 page is hosted.
        return study.findViewById(R.id.view_pager).findViewById(R.id.rcv_note);
    }

    /**
     * Tapping a sample note's title opens what it was written on: the book's web page for note
     * 2101, and the track player for note 2102.
     */
    @Test
    public void aSampleNotesTitleInTheStudyRoomOpensTheBookOrTrackItWasWrittenOn() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        RecyclerView notes = studyNotes(home);
        touch(notes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.note_title)); // 0: the heading
        Intent book = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), book.getComponent().getClassName());
        String page = book.getStringExtra("intent_key_webview_url");
        assertTrue(get(page.substring(page.indexOf("/static/"))).contains("<p class=\"author\">E. Hart</p>")); // book 301's page
        // Row 2 is the note on track 2011. The player opened from it must show that track's title.
        touch(notes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.note_title));
        Intent track = shadowOf(home).getNextStartedActivity();
        assertEquals(TrackPlayActivity.class.getName(), track.getComponent().getClassName());
        assertTrue(texts(open(TrackPlayActivity.class, track)).contains("[Why the sky is blue]"));
    }

    /**
     * A long press on a note's title shows the note's action popup and starts none of the app's
     * own screens.
     */
    @Test
    public void aLongPressOnANotesTitleInTheStudyRoomOffersItsActionsAndOpensNothing() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        // The second argument holds the touch for 1000, which makes it the long press this test is
        // about.
        touch(studyNotes(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.note_title), 1000);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // startedBy empties the started-activity queue, so anything the press started, even
        // earlier in the queue, shows in this string.
        String started = startedBy(home);
        assertFalse(started, started.contains("com.valderia"));
    }

    /**
     * After another track of the album plays, tapping the note again opens the note's own track,
     * not the one last played.
     */
    @Test
    public void aNotesTrackOpensThatTrackWhileTheListenedOneIsAnother() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        RecyclerView notes = studyNotes(home);
        touch(notes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.note_title)); // on track 2011
        TrackPlayActivity player = open(TrackPlayActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView album = player.findViewById(R.id.rcy_play_list);
        // Waits until the player's list shows at least two of the album's tracks, so position 1
        // can be laid out.
        for (int i = 0; i < 20 && rows(player, R.id.rcy_play_list) < 2; i++) Screens.settle(); // its album's tracks
        album.scrollToPosition(1); // a swipe to its album's next track
        Screens.settle();
        // Touches the second track's row, which plays it and changes the name shown in the player.
        touch(album.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("How a magnet works", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        // The player's back control closes it, returning to the study room with the same notes
        // list still bound.
        touch(player.findViewById(R.id.ll_right_left)); // back
        touch(notes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.note_title));
        player = open(TrackPlayActivity.class, shadowOf(home).getNextStartedActivity());
        // The reopened player must show the note's track, even though the other track was the one
        // last played.
        assertEquals("Why the sky is blue", ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
        com.valderia.util.XiMaUtile.getInstance().release(); // as the app's exit does: no player bar left over the next test's home
    }

    /**
     * A note's column line, in the study room and on the note's own page, opens that column's
     * list, whose first row is the expected item.
     */
    @Test
    public void aSampleNotesColumnLineInTheStudyRoomAndOnTheNoteOpensTheColumnsItems() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        touch(studyNotes(home).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.note_belong)); // |  Books
        // The first intent comes from the study room, and the second is filled in once the note
        // page is tapped.
        Intent[] opened = {shadowOf(home).getNextStartedActivity(), null};
        // Note 2102 is opened directly by its id as a string extra, without going through the
        // study room.
        NoteActivity note = open(NoteActivity.class, intent(NoteActivity.class, "note_id", "2102"));
        touch(note.findViewById(R.id.note_belong)); // |  Audio
        opened[1] = shadowOf(note).getNextStartedActivity();
        String[] firstItems = {"A Short Guide to Clear Writing", "Short Talks on Science"}; // book 301's column lists it first, track 2011's its album
        for (int i = 0; i < 2; i++) {
            assertEquals(ColumnListActivity.class.getName(), opened[i].getComponent().getClassName());
            ColumnListActivity column = open(ColumnListActivity.class, opened[i]);
            // Each column must show at least three rows before row 0 is read.
            Screens.rowsAtLeast(column, R.id.rcy_va_list, 3);
            assertTrue(ListsOnServerTest.row(column.findViewById(R.id.rcy_va_list), 0).contains(firstItems[i]));
        }
    }

    /**
     * A section's switch shows its next items, and the same section's 更多 lists the whole column,
     * which can be re-sorted by 最热.
     */
    @Test
    public void aSectionsSwitchShowsItsNextItemsAndItsMoreListsTheColumnInTheChosenOrder() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        int at = sectionAt(home, "Courses for you");
        RecyclerView all = home.findViewById(R.id.rlv_recommend);
        boundRow(all, at + 1).findViewById(R.id.rl_exchange).performClick(); // 切换
        // Each round taps item 0 and reads the course id it opens, until the switch's answer has
        // replaced the items with course 104.
        for (int i = 0; i < 20 && !tapItem(home, "Courses for you", 0).getStringExtra("intent_key_course_id").equals("104"); i++) Screens.settle();
        get("/api/get-recommend-list-with-id/12/?exchange=1"); // back to the first items
        // The tap still opens 104 after the server's rotation is reset, so the shown items do not
        // change until the next switch.
        assertEquals("104", tapItem(home, "Courses for you", 0).getStringExtra("intent_key_course_id"));
        boundRow(all, at).findViewById(R.id.tv_show_more).performClick(); // 更多
        // Screens.openPlayer returns the ActivityController, so the test can attach the window
        // before making the activity visible.
        org.robolectric.android.controller.ActivityController<RecommendListActivity> column = Screens.openPlayer(RecommendListActivity.class, shadowOf(home).getNextStartedActivity());
        column.get().onAttachedToWindow(); // as on a device, the window is attached before the first answer is handled
        column.visible();
        Screens.settle();
        RecyclerView list = column.get().findViewById(R.id.rcv_recommend_list);
        assertTrue(ListsOnServerTest.row(list, 0).contains("First Aid in the Classroom")); // the newest of the column's six courses
        touch(column.get().findViewById(R.id.ll_menu_sort)); // 排序, on the bar above the list
        // The latest popup's content view is the list of orders. Its position 1 is 最热.
        touch(((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).findViewHolderForAdapterPosition(1).itemView); // 最热
        assertTrue(texts(column.get()), texts(column.get()).contains("[类型][最热]")); // the bar shows the chosen order
        for (int i = 0; i < 20 && !ListsOnServerTest.row(list, 0).contains("Basics of Home Gardening"); i++) Screens.settle();
        // All six courses of the column are still listed after the re-sort. Only their order
        // changes.
        assertEquals(6, rows(column.get(), R.id.rcv_recommend_list));
        assertTrue(ListsOnServerTest.row(list, 0).contains("Basics of Home Gardening")); // the most viewed
    }

    /**
     * In block 11, after re-sorting, each laid-out row shows only its own item's texts and keeps
     * the height of a single item type.
     */
    @Test
    public void aBlocksRowsReSortedShowEachOnlyItsOwnItemsTexts() throws Exception {
        org.robolectric.android.controller.ActivityController<RecommendListActivity> column = Screens.openPlayer(RecommendListActivity.class, intent(RecommendListActivity.class, "intent_block_id", 11)); // articles, a course and an e-book
        column.get().onAttachedToWindow();
        column.visible();
        Screens.settle();
        RecyclerView list = column.get().findViewById(R.id.rcv_recommend_list);
        touch(column.get().findViewById(R.id.ll_menu_sort)); // 排序
        touch(((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).findViewHolderForAdapterPosition(1).itemView); // 最热
        // Waits until the re-sorted list begins with the most viewed item.
        for (int i = 0; i < 20 && !ListsOnServerTest.row(list, 0).contains("Ten minutes of reading a day"); i++) Screens.settle();
        // Four rows are laid out at the phone's height, and each is checked below.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            // Binds a fresh row at the same adapter position and compares its texts with the
            // recycled row's, so text left over from another item shows as a difference.
            assertEquals(texts(boundRow(list, list.getChildAdapterPosition(row))), texts(row)); // as the row's item alone shows: no text left from another row
            // The row must be shorter than four times its type label's height.
            assertTrue(texts(row) + " " + row.getHeight(), row.getHeight() < 4 * row.findViewById(R.id.tv_type_one).getHeight()); // its type, title and a line, not the lines of every type
        }
    }

    /**
     * In the interaction tab, a message shows its sender and text, and tapping it opens the study
     * plan of the post it is about.
     */
    @Test
    public void anInteractionShowsItsSenderAndOpensThePlanOfThePostItIsAbout() throws Exception {
        MyMsgActivity messages = open(MyMsgActivity.class, intent(MyMsgActivity.class));
        ((TabLayout) messages.findViewById(R.id.tab_my_msg)).getTabAt(2).select();
        for (int i = 0; i < 20 && (messages.findViewById(R.id.rcv_interaction_msg) == null || rows(messages, R.id.rcv_interaction_msg) < 1); i++) Screens.settle(); // its page is made, and asks, when the tab opens
        RecyclerView list = messages.findViewById(R.id.rcv_interaction_msg);
        assertEquals(java.util.Arrays.asList("Ana Reader", "Ana Reader liked your check-in."), ListsOnServerTest.row(list, 0));
        boundRow(list, 0).performClick();
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(StudyPlanActivity.class.getName(), opened.getComponent().getClassName());
        // The plan id arrives as an int extra, 701, the same plan that today's mission opens.
        assertEquals(701, opened.getIntExtra("intent_study_plan_id", 0));
    }

    /**
     * Starting a video download posts a notification whose tap opens the downloads screen. Pausing
     * it removes the notification once the task ends.
     */
    @Test
    public void aVideoDownloadIsToldInTheNotificationBarWhoseTapOpensTheDownloads() throws Exception {
        // The ids name no real video, so the download cannot complete before the test pauses it.
        TableDownloadBean video = new TableDownloadBean();
        video.ccId = "no-such-video-55";
        video.courseId = "course-55";
        // uniqueId joins the course id and the cc id with a '#'.
        video.uniqueId = "course-55#no-such-video-55";
        DownloadBean chapter = new DownloadBean();
        chapter.addItem(video);
        // Adding the download posts the notification read below, and its id is 0.
        chapter.addDownload();
        android.app.NotificationManager bar = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification told = shadowOf(bar).getNotification(0);
        assertEquals("有1个视频正在下载", shadowOf(told).getContentText().toString());
        // The shadow gives back the intent saved in the notification's PendingIntent, so its
        // target and extras can be checked without sending it.
        Intent tap = shadowOf(told.contentIntent).getSavedIntent();
        assertEquals(DownloadDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.hasExtra("from_download_notify"));
        chapter.pauseDownload();
        // Waits up to 100 rounds, more than elsewhere, for the download manager to drop the paused
        // task.
        for (int i = 0; i < 100 && com.valderia.download.VideoDownloadManager.getInstance().isInTask(video.ccId); i++) Screens.settle();
        // Once no task is downloading, notification 0 is gone.
        assertEquals(null, shadowOf(bar).getNotification(0)); // none downloads now
    }

    /** Today's mission, opened from home (its rows read home's resources), and the first of its rows of this kind, bound. */
    private static View missionRow(int kind, List<TodayMissionActivity> opened) throws Exception {
        // Home is opened first and not used further. Only its side effects are needed before the
        // mission screen opens.
        open(HomeActivity.class, intent(HomeActivity.class));
        TodayMissionActivity mission = open(TodayMissionActivity.class, intent(TodayMissionActivity.class));
        // Hands the mission activity back through the caller's list, since the method's return
        // value is the row.
        opened.add(mission);
        RecyclerView list = mission.findViewById(R.id.rcy_mission);
        // Scans the adapter in order and binds the first row whose view type equals kind. For kind
        // 9 this is the check-in row.
        for (int i = 0; i < rows(mission, R.id.rcy_mission); i++) if (list.getAdapter().getItemViewType(i) == kind) return boundRow(list, i);
        // Fails the test if no row of that view type is listed.
        throw new AssertionError("no row of kind " + kind);
    }

    /** The screens (or other intents) that the activity started, in order. */
    private static String startedBy(Activity activity) {
        // Each call to getNextStartedActivity removes an intent from the shadow's queue, so after
        // this loop the queue is empty.
        StringBuilder names = new StringBuilder();
        // Intents without a component, such as implicit ones, are written with toString. Names are
        // separated by a space.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) names.append(next.getComponent() != null ? next.getComponent().getClassName() : next.toString()).append(' ');
        return names.toString();
    }

    /**
     * The check-in row in today's mission, shown because check-in is switched on, opens the sign
     * page from its button.
     */
    @Test
    public void todaysMissionShowsTheSwitchedOnCheckInWhoseButtonOpensTheSignPage() throws Exception {
        List<TodayMissionActivity> mission = new ArrayList<>();
        missionRow(9, mission).findViewById(R.id.tv_sign_item_study).performClick(); // 9: the check-in row
        // Screens.started is compared with the bare class name here, while startedBy gives full
        // class names.
        assertEquals("MySignActivity", Screens.started(mission.get(0)));
    }

    /**
     * The plan row in today's mission shows the plan's title, and tapping it opens that plan by
     * id.
     */
    @Test
    public void todaysMissionShowsTheSwitchedOnPlanWhoseRowOpensIt() throws Exception {
        List<TodayMissionActivity> mission = new ArrayList<>();
        View plan = missionRow(16, mission); // 16: a plan's row, above its resources
        // The title comes from the plan switched on in the sample data.
        assertEquals("Read Together: Clear Writing", ((TextView) plan.findViewById(R.id.tv_plan_title)).getText().toString());
        plan.findViewById(R.id.rl_article_container).performClick();
        Intent opened = shadowOf(mission.get(0)).getNextStartedActivity();
        assertEquals(StudyPlanActivity.class.getName(), opened.getComponent().getClassName());
        // The same plan id, 701, that the interaction message opens.
        assertEquals(701, opened.getIntExtra("intent_study_plan_id", 0));
    }

    /**
     * An unread course message carries a dot, and so does its tab. Opening it shows the course's
     * updates, and afterwards both dots are gone as the server keeps them read.
     */
    @Test
    public void aCourseMessageOpensThatCoursesMessages() throws Exception {
        MyMsgActivity messages = open(MyMsgActivity.class, intent(MyMsgActivity.class));
        View row = courseMessageRow(messages);
        // The row's own dot must be visible with a size, not just set to VISIBLE.
        assertTrue(Screens.shown(row.findViewById(R.id.iv_course_oval_remind))); // unread
        assertTrue(Screens.shown(tabDot(messages))); // 课程消息 counts it, with a dot that has a size
        // Binds position 0 afresh and clicks it, instead of clicking the laid-out row that was
        // read above.
        boundRow(messages.findViewById(R.id.rcv_course_msg), 0).performClick();
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals("101", opened.getStringExtra("intent_key_course_id"));
        CourseMsgDetailActivity course = open(CourseMsgDetailActivity.class, opened);
        // rowsAtLeast returns whether the count was reached, so it serves as the assertion itself.
        assertTrue(Screens.rowsAtLeast(course, R.id.rcv_system_msg, 1));
        String shown = String.valueOf(ListsOnServerTest.row(course.findViewById(R.id.rcv_system_msg), 0));
        assertTrue(shown, shown.contains("Chapter 2")); // course 101's update
        // A new messages screen reads the read state from the server, not from the screen that was
        // just used.
        MyMsgActivity back = open(MyMsgActivity.class, intent(MyMsgActivity.class));
        // The row's dot is GONE, while the tab's dot below is INVISIBLE. Each check uses the exact
        // visibility the screen sets.
        assertEquals(View.GONE, courseMessageRow(back).findViewById(R.id.iv_course_oval_remind).getVisibility()); // read, as the server keeps it
        assertEquals(View.INVISIBLE, tabDot(back).getVisibility()); // and no longer counted
    }

    /** The 课程消息 tab's unread dot. */
    private static View tabDot(MyMsgActivity messages) {
        // Tab 1's custom view holds the red dot. getCustomView is used because the tab's look is
        // its own layout.
        return ((TabLayout) messages.findViewById(R.id.tab_my_msg)).getTabAt(1).getCustomView().findViewById(R.id.iv_tab_red);
    }

    /** The first row of the screen's 课程消息 tab, laid out. */
    private static View courseMessageRow(MyMsgActivity messages) throws InterruptedException {
        ((TabLayout) messages.findViewById(R.id.tab_my_msg)).getTabAt(1).select();
        // Selecting the tab creates its page, so the loop waits both for the list to exist and for
        // at least one row.
        for (int i = 0; i < 20 && (messages.findViewById(R.id.rcv_course_msg) == null || rows(messages, R.id.rcv_course_msg) < 1); i++) Screens.settle();
        // Returns the laid-out child 0, so callers read visibility as drawn, not from a freshly
        // bound row.
        return ((RecyclerView) messages.findViewById(R.id.rcv_course_msg)).getChildAt(0);
    }

    /**
     * The week tab of the points rank shows the week's totals, not the day's. The header shows the
     * user's place in the week.
     */
    @Test
    public void thePointsRanksWeekTabShowsTheWeeksBoardAndTheUsersPlaceInIt() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(3).select();
        Screens.settle();
        View ranks = fragment(home, RankIntegralFragment.class).getView();
        ((TabLayout) ranks.findViewById(R.id.tab_integral_rank)).getTabAt(1).select();
        Screens.settle(); // the user's place in the week
        // The week list lives in a child fragment, which fragment() reaches by walking the child
        // fragment managers.
        RecyclerView week = fragment(home, RankWeekIntegralFragment.class).getView().findViewById(R.id.rcy_integral_rank);
        // Waits until the adapter is set and holds rows, as the list may have no adapter before
        // the answer arrives.
        for (int i = 0; i < 20 && (week.getAdapter() == null || week.getAdapter().getItemCount() == 0); i++) Screens.settle();
        assertTrue(ListsOnServerTest.row(week, 0).toString(), ListsOnServerTest.row(week, 0).contains("1250")); // not the day's 300
        // The expected text is the same string resource formatted with place 9, so the check does
        // not depend on the label's wording.
        assertEquals(home.getString(R.string.my_rank_str, 9), ((TextView) ranks.findViewById(R.id.tv_my_rank)).getText().toString());
    }

    /**
     * Walks the fragments breadth first. The list grows while it is scanned: each fragment's child
     * fragments are appended behind it. The first fragment of the wanted class is returned,
     * checking home's own fragments before their children.
     */
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> kind) {
        List<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (kind.isInstance(all.get(i))) return kind.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Fails the test, naming the class, when no fragment of that class is found at any depth.
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * A nickname containing a sensitive word is saved, and home's check of the user's details then
     * sends the user to the name-change screen.
     */
    @Test
    public void aNicknameWithASensitiveWordIsSentBackToBeChanged() throws Exception {
        UpdateNicknameActivity edit = open(UpdateNicknameActivity.class, intent(UpdateNicknameActivity.class));
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("Spam Reader");
        edit.findViewById(R.id.tv_public_right).performClick();
        // The edit screen closes on the server's reply, after which the stored name is the one
        // with the sensitive word.
        for (int i = 0; i < 20 && !edit.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        // The finally block puts the name back even when the assertion fails, so later tests and
        // home's check see a legal name.
        try {
            HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
            String started = startedBy(home);
            // startedBy holds every screen home started, so the name screen may come after others
            // in the string.
            assertTrue(started, started.contains(NameNoLegalActivity.class.getName())); // home's check of the user's details
        } finally {
            Screens.send("POST", "/api/mobile/student/info/?name=Learner+One"); // the name as it was
        }
    }

    /**
     * Opening a completed plan shows a popup with its points, and dismissing it brings up a second
     * popup, the medal.
     */
    @Test
    public void aCompletedPlanShowsItsPointsThenItsMedal() throws Exception {
        open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 701));
        PopupWindow points = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(points.isShowing());
        // 50 is the stake shown for plan 701.
        assertEquals("50", ((TextView) points.getContentView().findViewById(R.id.tv_plan_bet_score)).getText().toString());
        // The score's parent background must be fully opaque, so the card hides the page behind
        // it.
        assertEquals(android.graphics.PixelFormat.OPAQUE, ((View) points.getContentView().findViewById(R.id.tv_plan_bet_score).getParent()).getBackground().getOpacity()); // a card over the page
        points.dismiss();
        PopupWindow medal = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup after dismissal must be a different window, not the points popup still
        // reported as the latest.
        assertNotSame(points, medal);
        assertTrue(medal.isShowing());
    }

    /**
     * Tapping the launch picture of an event starts the event's sign-up screen.
     */
    @Test
    public void theLaunchPicturesEventOpensItsSignUpPage() throws Exception {
        // Built directly with buildActivity and setup(), which runs the splash's whole start-up,
        // rather than through open.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(); // the launch's answer
        splash.findViewById(R.id.launch).performClick();
        String started = startedBy(splash);
        assertTrue(started, started.contains(ActActivity.class.getName()));
    }

    /**
     * A periodical found by search and added from its page shows as added when reopened, and
     * appears once under 期刊 in the study room's collection.
     */
    @Test
    public void aPeriodicalAddedFromItsPageIsShownAsAddedAndListedOnceUnderPeriodicalsInTheCollection() throws Exception {
        // An empty search type searches all kinds, so the results hold a periodical block among
        // others.
        SearchResultActivity search = open(SearchResultActivity.class, intent(SearchResultActivity.class, "intent_key_search_type", "", "intent_key_search_keyword", "calendar"));
        RecyclerView results = search.findViewById(R.id.rlv_search_result);
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            // Row 1 of the periodical block's nested list is its first periodical, and every
            // periodical block is handled this way.
            if (results.getAdapter().getItemViewType(i) == SearchResultAdapter.TYPE_PERIODICAL) boundRow(boundRow(results, i).findViewById(R.id.rcv_periodical), 1).performClick(); // 0: the heading
        }
        Intent found = shadowOf(search).getNextStartedActivity();
        WebViewActivity page = open(WebViewActivity.class, found);
        assertTrue(page.findViewById(R.id.ll_track_add).isEnabled()); // 加入学习, not yet added
        addToStudyRoom(page);
        // Reopened with the same intent, so the page must learn from the server that the item is
        // already added.
        WebViewActivity again = open(WebViewActivity.class, found);
        for (int i = 0; i < 20 && again.findViewById(R.id.ll_track_add).isEnabled(); i++) Screens.settle(); // its detail, then whether it is added
        assertFalse(again.findViewById(R.id.ll_track_add).isEnabled()); // opened again: already added
        RecyclerView collection = collection(open(HomeActivity.class, intent(HomeActivity.class)), 1); // 期刊
        // The view type of row 0 must be the periodical section. The row's texts are the message,
        // so a failure shows what the row held instead.
        assertEquals(ListsOnServerTest.row(collection, 0).toString(), StudyRoomAdapter.TYPE_PERIODICAL, collection.getAdapter().getItemViewType(0)); // not 你还没有添加资源!
        RecyclerView periodicals = boundRow(collection, 0).findViewById(R.id.rcv_periodical);
        assertTrue(ListsOnServerTest.row(periodicals, 1).contains("A short history of the calendar"));
        assertEquals(2, periodicals.getAdapter().getItemCount()); // the heading and the periodical once
    }

    /**
     * After 全部 is loaded afresh, its switch still moves to the next items rather than repeating
     * the ones shown.
     */
    @Test
    public void aSectionsSwitchAfterANewStartShowsItsNextItems() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        int at = sectionAt(home, "Courses for you");
        boundRow(home.findViewById(R.id.rlv_recommend), at + 1).findViewById(R.id.rl_exchange).performClick(); // 切换
        for (int i = 0; i < 20 && !tapItem(home, "Courses for you", 0).getStringExtra("intent_key_course_id").equals("104"); i++) Screens.settle();
        // A new home loads the section's first items again, so item 0 opens course 101 once more.
        HomeActivity again = open(HomeActivity.class, intent(HomeActivity.class)); // 全部 loads its first items
        assertEquals("101", tapItem(again, "Courses for you", 0).getStringExtra("intent_key_course_id"));
        boundRow(again.findViewById(R.id.rlv_recommend), sectionAt(again, "Courses for you") + 1).findViewById(R.id.rl_exchange).performClick(); // 切换
        for (int i = 0; i < 20 && !tapItem(again, "Courses for you", 0).getStringExtra("intent_key_course_id").equals("104"); i++) Screens.settle();
        assertEquals("104", tapItem(again, "Courses for you", 0).getStringExtra("intent_key_course_id")); // the next items, not those on screen
    }

    /**
     * A knowledge point found by search and added from its page is listed under 知识点 in the study
     * room's collection.
     */
    @Test
    public void aKnowledgePointAddedFromItsPageIsListedUnderKnowledgeInTheCollection() throws Exception {
        SearchResultActivity search = open(SearchResultActivity.class, intent(SearchResultActivity.class, "intent_key_search_type", "", "intent_key_search_keyword", "photosynthesis"));
        RecyclerView results = search.findViewById(R.id.rlv_search_result);
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            if (results.getAdapter().getItemViewType(i) == SearchResultAdapter.TYPE_KNOWLEDGE) boundRow(boundRow(results, i).findViewById(R.id.rcv_knowledge), 1).performClick(); // 0: the heading
        }
        addToStudyRoom(open(WebViewActivity.class, shadowOf(search).getNextStartedActivity()));
        // Kind 6 of the collection menu is 知识点.
        RecyclerView collection = collection(open(HomeActivity.class, intent(HomeActivity.class)), 6); // 知识点
        assertEquals(ListsOnServerTest.row(collection, 0).toString(), StudyRoomAdapter.TYPE_KNOWLEDGE, collection.getAdapter().getItemViewType(0));
        assertTrue(ListsOnServerTest.row(boundRow(collection, 0).findViewById(R.id.rcv_knowledge), 1).contains("Photosynthesis in five steps"));
    }

    /**
     * A knowledge point found through home's search box opens a page whose URL serves that point's
     * content.
     */
    @Test
    public void aKnowledgePointFoundBySearchOpensItsPage() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app's start, which fetches the knowledge pages' token
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        EditText word = fragment(home, HomeDiscoverFragment.class).getView().findViewById(R.id.edit_search);
        // Touching the field first focuses it, as a user's tap does, before the text is typed.
        touch(word);
        word.setText("fractions");
        // onEditorAction with the search action sends the query the same way the keyboard's search
        // key does.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's 搜索
        SearchResultActivity search = open(SearchResultActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView results = search.findViewById(R.id.rlv_search_result);
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            if (results.getAdapter().getItemViewType(i) != SearchResultAdapter.TYPE_KNOWLEDGE) continue;
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so the knowledge block is scrolled into view and settled first.
            results.scrollToPosition(i);
            Screens.settle();
            RecyclerView points = results.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rcv_knowledge);
            touch(points.findViewHolderForAdapterPosition(1).itemView); // 0: the heading
        }
        WebViewActivity page = open(WebViewActivity.class, shadowOf(search).getNextStartedActivity());
        String loaded = ((X5WebView) page.findViewById(R.id.wv_view)).getUrl(); // the address its page is loaded from
        // Keeps only the loaded URL's path and fetches it from the server, checking the page
        // content.
        assertTrue(loaded, get(new java.net.URL(loaded).getPath()).contains("Fractions made simple")); // not "not found"
    }

    /**
     * A knowledge point deleted from the collection disappears at once and stays gone on the next
     * start.
     */
    @Test
    public void aKnowledgePointRemovedFromTheCollectionStaysAwayOnTheNextStart() throws Exception {
        // The point's full URL is URL-encoded so it can travel as one query parameter value.
        String point = java.net.URLEncoder.encode(System.getProperty("valderia.server") + "/xt/knowledge/fragment/1202?from=search", "UTF-8");
        // Saves the point on the server in the root folder with resource type 12, the way 加入学习
        // would, without going through the page.
        Screens.send("POST", "/api/folder-move-resource/0/add/?resource_type=12&title=Fractions%20made%20simple&url=" + point); // kept as 加入学习 keeps it
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        RecyclerView points = knowledgeInTheCollection(home).findViewById(R.id.rcv_knowledge);
        // Position 1 is the first point under the heading. The long press opens the action popup.
        touch(points.findViewHolderForAdapterPosition(1).itemView, 1000); // a long press on the newest point
        touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete)); // 删除
        // Confirming in the dialog sends the delete, after which the point must no longer be
        // shown.
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_va_dialog_ok)); // 确定
        assertFalse(texts(home).contains("[Fractions made simple]"));
        // A freshly opened home loads the collection from the server, so the point must be gone
        // there too.
        HomeActivity again = open(HomeActivity.class, intent(HomeActivity.class)); // the next start
        knowledgeInTheCollection(again);
        Screens.settle();
        assertFalse(texts(again), texts(again).contains("[Fractions made simple]"));
    }

    /** The study room's 收藏 › 知识点 list, reached by touch. */
    private static RecyclerView knowledgeInTheCollection(HomeActivity home) throws Exception {
        touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(2)); // 学习
        View study = fragment(home, StudyFragment.class).getView();
        touch(((ViewGroup) ((ViewGroup) study.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(2)); // 收藏
        RecyclerView kinds = study.findViewById(R.id.collection_menu);
        // Position 6 may lie past the menu's visible width, so it is scrolled into view and
        // settled before its holder is read.
        kinds.scrollToPosition(6); // swiped along the kinds
        Screens.settle();
        touch(kinds.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.title)); // 知识点
        // The list is searched inside the view pager, where the selected kind's page is shown.
        return study.findViewById(R.id.view_pager).findViewById(R.id.rcy);
    }

    /**
     * An album added from its page shows as added when reopened, and is listed under 专辑 in the
     * study room.
     */
    @Test
    public void anAlbumAddedFromItsPageIsListedUnderAlbumsInTheCollectionAndShownAsAdded() throws Exception {
        // The album id is a long extra, matching how the album screen reads it elsewhere in this
        // file.
        AlbumDetailActivity album = open(AlbumDetailActivity.class, intent(AlbumDetailActivity.class, "album_id", 202L));
        assertTrue(Screens.shown(album.findViewById(R.id.ll_track_add))); // 加入学习
        addToStudyRoom(album);
        album = open(AlbumDetailActivity.class, intent(AlbumDetailActivity.class, "album_id", 202L));
        // The reopened page reads from the server that the album is added.
        assertFalse(album.findViewById(R.id.ll_track_add).isEnabled()); // already added
        // Kind 2 of the collection menu is 专辑.
        RecyclerView collection = collection(open(HomeActivity.class, intent(HomeActivity.class)), 2); // 专辑
        assertEquals(ListsOnServerTest.row(collection, 0).toString(), StudyRoomAdapter.TYPE_ALBUM, collection.getAdapter().getItemViewType(0));
        assertTrue(ListsOnServerTest.row(boundRow(collection, 0).findViewById(R.id.rcv_album), 1).contains("Stories from World History"));
    }

    /**
     * A course page opened without its study record can still be added to the study room.
     * addToStudyRoom's own assertion is the only check.
     */
    @Test
    public void aCoursePageOpenedWithoutItsStudyRecordIsAddedToTheStudyRoom() throws Exception {
        addToStudyRoom(open(WebViewActivity.class, intent(WebViewActivity.class, "intent_key_webview_type", 2,
                "intent_key_webview_res_id", "105", "intent_key_webview_url", "http://127.0.0.1:1/course-105.html")));
        // Removes the enrollment for course 105, so the next tests see the sample data again.
        Screens.send("DELETE", "/api/web/student/enrollment/course/105/");
    }

    /** Taps the page's 加入学习 and picks the study room's root; returns once the page shows it added. */
    private static void addToStudyRoom(Activity page) throws Exception {
        // The tap first fetches the folders, and the popup with their list appears only after that
        // answer.
        page.findViewById(R.id.ll_track_add).performClick();
        // Waits until a popup exists and its content holds the folder list, since the latest popup
        // may be one from an earlier step.
        for (int i = 0; i < 20 && (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move) == null); i++) Screens.settle(); // the folders come first
        RecyclerView places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move);
        // Clicks each row whose texts contain the root folder's name, read from the same string
        // resource the app shows.
        for (int i = 0; i < places.getAdapter().getItemCount(); i++) {
            if (ListsOnServerTest.row(places, i).contains(page.getString(R.string.text_root_folder))) boundRow(places, i).performClick();
        }
        for (int i = 0; i < 20 && page.findViewById(R.id.ll_track_add).isEnabled(); i++) Screens.settle(); // it shows "added" on the server's answer
        // The button is disabled once the server confirms the add, which is how every caller knows
        // the item was added.
        assertFalse(page.findViewById(R.id.ll_track_add).isEnabled());
    }

    /** The study room's 收藏 list of the kind at this place of its menu, once it holds that kind's section. */
    private static RecyclerView collection(HomeActivity home, int kind) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
        // Tab 2 of home hosts the study fragment. Settling lets it be created before it is looked
        // up.
        Screens.settle();
        View study = fragment(home, StudyFragment.class).getView();
        ((TabLayout) study.findViewById(R.id.tabs)).getTabAt(2).select(); // 收藏
        Screens.settle();
        // Binds the menu row at position kind and clicks its title, which switches the collection
        // list to that kind.
        boundRow(study.findViewById(R.id.collection_menu), kind).findViewById(R.id.title).performClick();
        // The collection list is taken from inside the view pager, where the selected kind's page
        // is shown.
        RecyclerView collection = study.findViewById(R.id.view_pager).findViewById(R.id.rcy);
        for (int i = 0; i < 20 && collection.getAdapter().getItemCount() < 2; i++) Screens.settle(); // the count sorts the rows: the kind's section above the end, or the empty row alone
        return collection;
    }
}
