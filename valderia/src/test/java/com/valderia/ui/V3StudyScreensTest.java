/*
 * Robolectric tests drive the study screens through the Screens helpers: plan detail, the user's
 * plan list, today's mission, the task adjustment, study data and score detail. Each test opens an
 * activity with its intent, then waits for rows that arrive from the server started once for the
 * class. The @Before hook signs every test in, and one test clears the access token afterwards.
 * Tests that change server state (a check-in, a column switched on, a course switched off) undo it
 * in a finally block through the same endpoints. The private helpers mission, listed and
 * missionRow open the mission from home, wait for its spinner to stop, and find a row by its view
 * type.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static com.valderia.ui.Screens.started;
import static com.valderia.ui.Screens.texts;
import static com.valderia.ui.Screens.touch;
import static com.valderia.ui.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.fragment.ListsOnServerTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V3: study plans, today's mission and its adjustment, study data and scores, read from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class V3StudyScreensTest {

    /**
     * Runs once before any test, so all tests share one server and whatever state earlier tests
     * leave on it; this is why the tests that change that state restore it in finally blocks.
     */
    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    /**
     * Runs before each test; sharingStudyDataWhenSignedOutAsksToSignIn overwrites the token this
     * sets.
     */
    @Before
    public void signIn() {
        Screens.signedIn();
    }

    /**
     * The qualifier gives a 360 by 760 dp window, so the Screens.shown checks below measure a
     * phone-sized layout rather than the default one.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void studyPlanAndMyPlansOpen() throws Exception {
        // The plan id goes in as an int extra under intent_study_plan_id; rowsAtLeast waits
        // because the resources load only after the plan's detail.
        StudyPlanActivity plan = open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 701));
        assertTrue(Screens.rowsAtLeast(plan, R.id.rc_study, 2)); // the plan's resources, read after its detail
        assertTrue(ListsOnServerTest.row(plan.findViewById(R.id.rc_study), 0).contains("Reading Skills for Beginners"));
        android.support.v7.widget.RecyclerView resources = plan.findViewById(R.id.rc_study);
        assertTrue(Screens.shown(resources.getChildAt(0)) && Screens.shown(plan.findViewById(R.id.tv_plan_title))); // at a phone's size
        // My plans needs no extra; its list is read for the signed-in user.
        StudyMyPlanActivity mine = open(StudyMyPlanActivity.class, intent(StudyMyPlanActivity.class));
        assertTrue(Screens.rowsAtLeast(mine, R.id.rcv_plan_list, 2));
        assertEquals(3, rows(mine, R.id.rcv_plan_list)); // the user's three plans (701, 702, ended 704), not the empty row
        // texts(mine) is also the assertion message, so a failure prints everything the screen
        // showed.
        assertTrue(texts(mine), texts(mine).contains("[Read Together: Clear Writing]"));
        assertTrue(texts(mine), texts(mine).contains("[20261201 至 20261231]")); // its days, as the row prints them
    }

    /** An e-book's intro page of a plan: its study button opens that plan. */
    @Test
    public void anEBooksIntroOpensItsPlan() throws Exception {
        // The bean carries the plan id as the string 701; only the name of the started activity is
        // checked, not the id it was given.
        com.peldavan.net.bean.EBookBean book = new com.peldavan.net.bean.EBookBean();
        book.setTitle("A Short Guide to Clear Writing");
        book.setStudy_plan_id("701");
        // res_dada is the extra key under which the intro page is handed the bean.
        ResSimpleIntroActivity intro = open(ResSimpleIntroActivity.class, intent(ResSimpleIntroActivity.class, "res_dada", book));
        intro.findViewById(R.id.tv_study_res).performClick();
        assertEquals("StudyPlanActivity", started(intro));
    }

    @Test
    public void aRowOfMyPlansOpensThatPlansPage() throws Exception {
        StudyMyPlanActivity mine = open(StudyMyPlanActivity.class, intent(StudyMyPlanActivity.class));
        assertTrue(Screens.rowsAtLeast(mine, R.id.rcv_plan_list, 2));
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.rcv_plan_list);
        // Creates and binds a holder for position 0 directly through the adapter, so the click
        // works whether or not the RecyclerView has laid that row out yet.
        android.support.v7.widget.RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        // Opens the very intent the row's click started, so the plan page gets whatever id the row
        // put into it.
        StudyPlanActivity plan = open(StudyPlanActivity.class, org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity());
        assertTrue(Screens.rowsAtLeast(plan, R.id.rc_study, 2)); // the plan's detail and resources came
        // Row 0 of my plans is plan 701, the plan whose rule text the page must then show.
        assertTrue(ListsOnServerTest.row(list, 0).contains("Read Together: Clear Writing"));
        assertTrue(texts(plan).contains("Read one chapter a day and check in.")); // plan 701's rule
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aPlansRowGivesTheDaysItsPageGives() throws Exception {
        StudyMyPlanActivity mine = open(StudyMyPlanActivity.class, intent(StudyMyPlanActivity.class));
        assertTrue(Screens.rowsAtLeast(mine, R.id.rcv_plan_list, 2));
        android.support.v7.widget.RecyclerView list = mine.findViewById(R.id.rcv_plan_list);
        String days = null;
        // Keeps the last text in row 1 that contains the separator; if none matches, days stays
        // null and the split below throws.
        for (String text : ListsOnServerTest.row(list, 1)) if (text.contains(" 至 ")) days = text; // plan 702's row
        // The click starts the plan page for the row just read, so the two date ranges can be
        // compared.
        Screens.boundRow(list, 1).performClick();
        StudyPlanActivity plan = open(StudyPlanActivity.class, org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity());
        waitUntil(() -> ((android.widget.TextView) plan.findViewById(R.id.tv_plan_time)).length() > 0); // the plan's detail comes in its own answer
        // Each end of the row's range is parsed with the row's yyyyMMdd pattern and reformatted
        // with the page's longer pattern. The two ends are joined by a tilde, so both screens must
        // name the same two days.
        java.text.SimpleDateFormat row = new java.text.SimpleDateFormat("yyyyMMdd"), page = new java.text.SimpleDateFormat("yyyy年MM月dd日");
        String[] ends = days.split(" 至 ");
        assertEquals(page.format(row.parse(ends[0])) + "~" + page.format(row.parse(ends[1])),
                ((android.widget.TextView) plan.findViewById(R.id.tv_plan_time)).getText().toString());
    }

    @Test
    public void todayMissionListsTasksAndOpensTheAdjustment() throws Exception {
        open(HomeActivity.class, intent(HomeActivity.class)); // its check-in row reads home's resources, as when home opens it
        // listed returns only after the refresh spinner stops, so the task rows below have been
        // filled.
        TodayMissionActivity mission = listed(open(TodayMissionActivity.class, intent(TodayMissionActivity.class)));
        waitUntil(() -> texts(mission).contains("资源日学习目标 4 条")); // the header comes in its own answer
        assertTrue(rows(mission, R.id.rcy_mission) > 0);
        assertTrue(texts(mission), texts(mission).contains("资源日学习目标 4 条")); // the header: the stand-in's four open tasks
        String courses = "";
        // Concatenates every row's texts into one string, so the last-study label is found in
        // whichever row holds the enrolled course.
        for (int i = 0; i < rows(mission, R.id.rcy_mission); i++) courses += ListsOnServerTest.row(mission.findViewById(R.id.rcy_mission), i);
        assertTrue(courses, courses.contains("上次2025.12.14")); // an enrolled course's last study
        // The click must start the adjustment screen; the test then opens that screen with a fresh
        // intent rather than the started one.
        mission.findViewById(R.id.tv_public_right).performClick();
        assertEquals("TaskAdjustmentActivity", started(mission));
        TaskAdjustmentActivity adjustment = open(TaskAdjustmentActivity.class, intent(TaskAdjustmentActivity.class));
        // The adjustment's task list arrives asynchronously, so the test polls until at least four
        // rows exist before reading any.
        waitUntil(() -> rows(adjustment, R.id.recycler_view) >= 4);
        assertTrue(texts(adjustment).contains("[目标调整]"));
        assertTrue(rows(adjustment, R.id.recycler_view) >= 4); // each served task, under its kind's header
    }

    @Test
    public void studyDataShowsTheUsersFigures() throws Exception {
        StudyDataDetailActivity data = open(StudyDataDetailActivity.class, intent(StudyDataDetailActivity.class));
        waitUntil(() -> texts(data).contains("[累计120个积分]") && texts(data).contains("[排名第12]")); // the figures come in their own answers
        String shown = texts(data);
        assertTrue(shown, shown.contains("[累计120个积分]") && shown.contains("[排名第12]"));
    }

    @Test
    public void scoreDetailListsScoreRecords() throws Exception {
        StudyScoreDetailActivity scores = open(StudyScoreDetailActivity.class, intent(StudyScoreDetailActivity.class));
        // The result of rowsAtLeast is ignored; the call serves only as a wait before the exact
        // count of two is checked.
        Screens.rowsAtLeast(scores, R.id.rcv_score_detail, 2);
        assertEquals(2, rows(scores, R.id.rcv_score_detail));
        assertTrue(texts(scores).contains("[Daily check-in]"));
        assertTrue(texts(scores).contains("[2026年12月]"));
    }

    @Test
    public void sharingStudyDataWhenSignedOutAsksToSignIn() throws Exception {
        // Overwriting the token that the @Before hook set makes the screen treat the user as
        // signed out, so its share button routes to LoginActivity.
        BaseApplication.accessToken = "";
        StudyDataDetailActivity data = open(StudyDataDetailActivity.class, intent(StudyDataDetailActivity.class));
        data.findViewById(R.id.tv_right_data).performClick();
        assertEquals("LoginActivity", started(data));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aPlansResourceInTodaysMissionIsCheckedInByItsButtonOnThePublishingPage() throws Exception {
        TodayMissionActivity mission = mission();
        android.widget.TextView sign = missionRow(mission, 11, 0).findViewById(R.id.tv_sign_item_study); // 11: a plan's resource
        assertTrue(sign.isEnabled()); // the plan runs from yesterday to next week
        touch(sign); // not checked in yet: the app asks
        touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft)); // 确定
        // The intent is kept so that the page's result can be handed back to the mission against
        // the same intent, as the framework does on return.
        android.content.Intent publishing = org.robolectric.Shadows.shadowOf(mission).getNextStartedActivity();
        PublishingDynamicsActivity page = open(PublishingDynamicsActivity.class, publishing);
        ((android.widget.EditText) page.findViewById(R.id.et_va_dynamic)).setText("Read the first course");
        // Submitting posts the check-in; the loop that follows settles at most 20 times while
        // waiting for the page to finish.
        touch(page.findViewById(R.id.tv_va_submit));
        for (int i = 0; i < 20 && !page.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        // Delivers the page's result code and data to the mission, which starts the reload that
        // listed waits for.
        org.robolectric.Shadows.shadowOf(mission).receiveResult(publishing, org.robolectric.Shadows.shadowOf(page).getResultCode(), org.robolectric.Shadows.shadowOf(page).getResultIntent());
        listed(mission); // the mission reloads
        try {
            for (TodayMissionActivity shown : new TodayMissionActivity[] {mission, mission()}) { // reloaded, and on a new start
                // Both the reloaded screen and a freshly started one must show the plan row as
                // checked in and the kind-16 row's count as 1/3, so the check-in is read back from
                // the server rather than kept only in memory.
                assertEquals("打卡成功", ((android.widget.TextView) missionRow(shown, 11, 0).findViewById(R.id.tv_sign_item_study)).getText().toString());
                assertEquals("1/3", ((android.widget.TextView) missionRow(shown, 16, 0).findViewById(R.id.plan_num)).getText().toString());
            }
        } finally {
            // This runs even when the assertions fail. It deletes every record of plan 701 whose
            // checkin_source_id is 7011, so other tests find the resource not checked in, as this
            // test's isEnabled check expects.
            org.json.JSONArray kept = new org.json.JSONObject(Screens.get("/api/mobile/studyplan/my/activity/701/")).getJSONArray("results");
            for (int i = 0; i < kept.length(); i++) if (kept.getJSONObject(i).optInt("checkin_source_id") == 7011) Screens.send("DELETE", "/api/mobile/studyplan/activity/delete/" + kept.getJSONObject(i).getInt("id") + "/");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void theCheckInQuestionIsAWhiteCardWithItsButtonsSideBySide() throws Exception {
        // Touching the check-in button of a plan's resource that is not yet checked in opens the
        // question dialog examined below.
        touch(missionRow(mission(), 11, 0).findViewById(R.id.tv_sign_item_study));
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View message = asked.findViewById(R.id.tvMsg), ok = asked.findViewById(R.id.tvLeft), cancel = asked.findViewById(R.id.tvRight);
        // The opacity of the background behind the message is compared with OPAQUE, so the card
        // must be drawn solid rather than translucent.
        assertEquals(android.graphics.PixelFormat.OPAQUE, ((android.view.View) message.getParent()).getBackground().getOpacity());
        assertEquals("去打卡", ((android.widget.TextView) message).getText().toString());
        // In getLocationInWindow, index 0 is x and index 1 is y; the arrays receive the window
        // positions of the message and of both buttons.
        int[] m = new int[2], o = new int[2], c = new int[2];
        message.getLocationInWindow(m);
        ok.getLocationInWindow(o);
        cancel.getLocationInWindow(c);
        // The check requires three things: the message ends at or above the buttons' top, both
        // buttons share one row, and 确定 ends at or left of where 取消 starts.
        assertTrue(m[1] + message.getHeight() <= o[1] && o[1] == c[1] && o[0] + ok.getWidth() <= c[0]); // the message over 确定 beside 取消
        // density converts dp to pixels, so 48 dp means 48 times density pixels, for example 96 px
        // at density 2.
        float dp = ok.getResources().getDisplayMetrics().density;
        assertTrue(ok.getHeight() >= 48 * dp && ok.getWidth() >= 48 * dp && cancel.getWidth() == ok.getWidth()); // a finger's size
        // Cancel must dismiss the dialog without starting any page.
        touch(cancel);
        assertFalse(asked.isShowing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aPlansArticleInTodaysMissionOpensItsPage() throws Exception {
        TodayMissionActivity mission = mission();
        touch(missionRow(mission, 11, 1).findViewById(R.id.plan_container)); // the plan's article
        android.content.Intent page = org.robolectric.Shadows.shadowOf(mission).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is the server base from the valderia.server system property plus
        // the article's static path.
        assertEquals(System.getProperty("valderia.server") + "/static/article-401.html", page.getStringExtra("intent_key_webview_url"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aColumnsRowInTodaysMissionOpensItsResource() throws Exception {
        Screens.send("POST", "/api/get-task-adajust-list/?resource_id=11&is_open=1&resource_num=2"); // the column switched on
        // The finally block switches resource 11 back off with is_open=0, even when the test
        // fails, so other mission tests see their usual rows.
        try {
            TodayMissionActivity mission = mission();
            touch(missionRow(mission, 10, 0).findViewById(R.id.special_container)); // 10: a column's resource
            android.content.Intent page = org.robolectric.Shadows.shadowOf(mission).getNextStartedActivity();
            assertEquals(System.getProperty("valderia.server") + "/static/article-401.html", page.getStringExtra("intent_key_webview_url"));
        } finally {
            Screens.send("POST", "/api/get-task-adajust-list/?resource_id=11&is_open=0&resource_num=2");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aColumnsTitleRowInTodaysMissionOpensTheColumn() throws Exception {
        Screens.send("POST", "/api/get-task-adajust-list/?resource_id=11&is_open=1&resource_num=2"); // the column switched on
        try {
            TodayMissionActivity mission = mission();
            touch(missionRow(mission, 17, 0).findViewById(R.id.rl_article_container)); // 17: the column's title row
            // Opens the intent the title row's click started, so the column list gets whatever the
            // row put into it.
            ColumnListActivity column = open(ColumnListActivity.class, org.robolectric.Shadows.shadowOf(mission).getNextStartedActivity());
            // The column's title and description come in their own answer, so the test polls for
            // both before asserting.
            waitUntil(() -> texts(column).contains("[Recommended]") && texts(column).contains("[Picked for you this week.]"));
            assertTrue(texts(column), texts(column).contains("[Recommended]") && texts(column).contains("[Picked for you this week.]"));
        } finally {
            Screens.send("POST", "/api/get-task-adajust-list/?resource_id=11&is_open=0&resource_num=2");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void aCourseSwitchedOffInTheAdjustmentLeavesTodaysMission() throws Exception {
        try {
            TaskAdjustmentActivity adjustment = open(TaskAdjustmentActivity.class, intent(TaskAdjustmentActivity.class));
            android.support.v7.widget.RecyclerView tasks = adjustment.findViewById(R.id.recycler_view);
            waitUntil(() -> rows(adjustment, R.id.recycler_view) > 0);
            int at = 0;
            while (!ListsOnServerTest.row(tasks, at).contains("Basics of Home Gardening")) at++;
            tasks.scrollToPosition(at);
            Screens.settle();
            touch(tasks.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_adjust));
            // The adjust button opens a popup window, and its content view is taken from the
            // application's most recent popup.
            android.view.View pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            touch(pop.findViewById(R.id.toggleButton)); // off
            touch(pop.findViewById(R.id.tv_ok));
            waitUntil(() -> "saved".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // the server's answer: today's mission reads the change
            // A freshly opened mission reads the changed task set: the other course stays, and the
            // switched-off one is gone.
            String shown = texts(mission());
            assertTrue(shown, shown.contains("Reading Skills for Beginners") && !shown.contains("Basics of Home Gardening"));
        } finally {
            // Switches resource 103 back on, even when the test fails, so the course returns for
            // later tests.
            Screens.send("POST", "/api/get-task-adajust-list/?resource_id=103&is_open=1&resource_num=1");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void backFromACheckInTodaysMissionShowsItsFinishedTasksOnce() throws Exception {
        open(HomeActivity.class, intent(HomeActivity.class));
        // Built by hand rather than through open, so the test can step the activity's lifecycle
        // itself through pause, stop, restart and resume.
        org.robolectric.android.controller.ActivityController<TodayMissionActivity> opened = org.robolectric.Robolectric.buildActivity(TodayMissionActivity.class, intent(TodayMissionActivity.class)).setup();
        TodayMissionActivity mission = listed(opened.get());
        android.content.Intent publishing = new android.content.Intent(mission, PublishingDynamicsActivity.class);
        // Request code 103 is what the result below is matched against.
        mission.startActivityForResult(publishing, 103); // as a plan resource's check-in opens it
        // The mission is sent to the background, as it would be while the publishing page covers
        // it.
        opened.pause().stop().restart();
        // Delivering the result before resume reproduces a real return, where both the result's
        // reload and the resume's reload run.
        org.robolectric.Shadows.shadowOf(mission).receiveResult(publishing, android.app.Activity.RESULT_OK, null); // published
        opened.resume();
        listed(mission); // the reloads of the result and of the resume: the spinner stops when one has its finished tasks, which it asks for after its tasks
        android.support.v7.widget.RecyclerView list = mission.findViewById(R.id.rcy_mission);
        int finished = 0;
        // Counts rows of view type 23; if each of the two reloads added its own finished section,
        // this would give 2.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (list.getAdapter().getItemViewType(i) == 23) finished++;
        assertEquals(1, finished); // the 已完成 section
    }

    /** Today's mission, opened from home (its check-in row reads home's resources), as home opens it, once its list is in. */
    private static TodayMissionActivity mission() throws Exception {
        // Home is opened first and left open; the mission then opens and is waited on in the same
        // way in every test that uses this helper.
        open(HomeActivity.class, intent(HomeActivity.class));
        return listed(open(TodayMissionActivity.class, intent(TodayMissionActivity.class)));
    }

    /** The mission once its spinner stops: its tasks came, and the finished tasks that it asks for after them (else the list scrolls back to its top). */
    private static TodayMissionActivity listed(TodayMissionActivity mission) throws InterruptedException {
        android.support.v4.widget.SwipeRefreshLayout spinner = mission.findViewById(R.id.swipe_layout);
        // Returns the activity it was given, so calls nest as listed(open(...)).
        waitUntil(() -> !spinner.isRefreshing());
        return mission;
    }

    /** The mission list's row of this kind (the nth of them), scrolled into the window. */
    private static android.view.View missionRow(TodayMissionActivity mission, int kind, int nth) throws Exception {
        // nth counts down at each row of the wanted kind, so nth 0 gives the first match and 1 the
        // second.
        android.support.v7.widget.RecyclerView list = mission.findViewById(R.id.rcy_mission);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == kind && nth-- == 0) {
                // Scrolling and settling bind the row into the window; without them
                // findViewHolderForAdapterPosition could return null for a row off screen.
                list.scrollToPosition(i);
                Screens.settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Also thrown when fewer than nth plus one rows of that kind exist.
        throw new AssertionError("no row of kind " + kind);
    }
}
