package com.valderia.ui;

import static com.valderia.ui.Screens.boundRow;
import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.fragment.ListsOnServerTest;
import com.valderia.fragment.RankIntegralFragment;
import com.valderia.fragment.RankWeekIntegralFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Screens and controls that the stand-in's answers lead to (issue 92), at a phone's size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class V12ReachedPartsTest {

    @BeforeClass
    public static void server() throws Exception {
        Screens.server();
    }

    @Before
    public void signIn() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
    }

    /** Today's mission, opened from home (its rows read home's resources), and the first of its rows of this kind, bound. */
    private static View missionRow(int kind, List<TodayMissionActivity> opened) throws Exception {
        open(HomeActivity.class, intent(HomeActivity.class));
        TodayMissionActivity mission = open(TodayMissionActivity.class, intent(TodayMissionActivity.class));
        opened.add(mission);
        RecyclerView list = mission.findViewById(R.id.rcy_mission);
        for (int i = 0; i < rows(mission, R.id.rcy_mission); i++) if (list.getAdapter().getItemViewType(i) == kind) return boundRow(list, i);
        throw new AssertionError("no row of kind " + kind);
    }

    /** The screens (or other intents) that the activity started, in order. */
    private static String startedBy(Activity activity) {
        StringBuilder names = new StringBuilder();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) names.append(next.getComponent() != null ? next.getComponent().getClassName() : next.toString()).append(' ');
        return names.toString();
    }

    @Test
    public void todaysMissionShowsTheSwitchedOnCheckInWhoseButtonOpensTheSignPage() throws Exception {
        List<TodayMissionActivity> mission = new ArrayList<>();
        missionRow(9, mission).findViewById(R.id.tv_sign_item_study).performClick(); // 9: the check-in row
        assertEquals("MySignActivity", Screens.started(mission.get(0)));
    }

    @Test
    public void todaysMissionShowsTheSwitchedOnPlanWhoseRowOpensIt() throws Exception {
        List<TodayMissionActivity> mission = new ArrayList<>();
        View plan = missionRow(16, mission); // 16: a plan's row, above its resources
        assertEquals("Read Together: Clear Writing", ((TextView) plan.findViewById(R.id.tv_plan_title)).getText().toString());
        plan.findViewById(R.id.rl_article_container).performClick();
        Intent opened = shadowOf(mission.get(0)).getNextStartedActivity();
        assertEquals(StudyPlanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(701, opened.getIntExtra("intent_study_plan_id", 0));
    }

    @Test
    public void aPeriodicalAddedFromItsSearchIsKeptInTheStudyRoom() throws Exception {
        SearchPeriodicalListActivity search = open(SearchPeriodicalListActivity.class, intent(SearchPeriodicalListActivity.class,
                "intent_key_search_keyword", "calendar", "intent_key_search_precise", false, "intent_key_periodical_total", 3));
        boundRow(search.findViewById(R.id.rcv_periodical_list), 0).findViewById(R.id.llAddStudy).performClick();
        Screens.settle(); // the folders to choose from
        RecyclerView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move);
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            View folder = boundRow(folders, i);
            if (ListsOnServerTest.row(folders, i).contains(search.getString(R.string.text_root_folder))) folder.performClick(); // 加入学习室
        }
        Screens.settle();
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
        Screens.settle();
        RecyclerView room = home.findViewById(R.id.rcy);
        String kept = "";
        for (int i = 0; i < 10 && !kept.contains("A short history of the calendar"); i++, Screens.settle()) {
            for (int k = 0; k < room.getAdapter().getItemCount(); k++) {
                RecyclerView periodicals = boundRow(room, k).findViewById(R.id.rcv_periodical); // the periodicals' section
                for (int j = 0; periodicals != null && periodicals.getAdapter() != null && j < periodicals.getAdapter().getItemCount(); j++) kept += ListsOnServerTest.row(periodicals, j);
            }
        }
        assertTrue(kept, kept.contains("A short history of the calendar"));
    }

    @Test
    public void aCourseMessageOpensThatCoursesMessages() throws Exception {
        MyMsgActivity messages = open(MyMsgActivity.class, intent(MyMsgActivity.class));
        ((TabLayout) messages.findViewById(R.id.tab_my_msg)).getTabAt(1).select();
        for (int i = 0; i < 20 && (messages.findViewById(R.id.rcv_course_msg) == null || rows(messages, R.id.rcv_course_msg) < 1); i++) Screens.settle();
        boundRow(messages.findViewById(R.id.rcv_course_msg), 0).performClick();
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals("101", opened.getStringExtra("intent_key_course_id"));
        CourseMsgDetailActivity course = open(CourseMsgDetailActivity.class, opened);
        assertTrue(Screens.rowsAtLeast(course, R.id.rcv_system_msg, 1));
        String shown = String.valueOf(ListsOnServerTest.row(course.findViewById(R.id.rcv_system_msg), 0));
        assertTrue(shown, shown.contains("Chapter 2")); // course 101's update
    }

    @Test
    public void thePointsRanksWeekTabShowsTheWeeksBoardAndTheUsersPlaceInIt() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(3).select();
        Screens.settle();
        View ranks = fragment(home, RankIntegralFragment.class).getView();
        ((TabLayout) ranks.findViewById(R.id.tab_integral_rank)).getTabAt(1).select();
        Screens.settle(); // the user's place in the week
        RecyclerView week = fragment(home, RankWeekIntegralFragment.class).getView().findViewById(R.id.rcy_integral_rank);
        for (int i = 0; i < 20 && (week.getAdapter() == null || week.getAdapter().getItemCount() == 0); i++) Screens.settle();
        assertTrue(ListsOnServerTest.row(week, 0).toString(), ListsOnServerTest.row(week, 0).contains("1250")); // not the day's 300
        assertEquals(home.getString(R.string.my_rank_str, 9), ((TextView) ranks.findViewById(R.id.tv_my_rank)).getText().toString());
    }

    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> kind) {
        List<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (kind.isInstance(all.get(i))) return kind.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void aNicknameWithASensitiveWordIsSentBackToBeChanged() throws Exception {
        UpdateNicknameActivity edit = open(UpdateNicknameActivity.class, intent(UpdateNicknameActivity.class));
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("Spam Reader");
        edit.findViewById(R.id.tv_public_right).performClick();
        for (int i = 0; i < 20 && !edit.isFinishing(); i++) Screens.settle(); // it closes on the server's answer
        try {
            HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
            String started = startedBy(home);
            assertTrue(started, started.contains(NameNoLegalActivity.class.getName())); // home's check of the user's details
        } finally {
            Screens.send("POST", "/api/mobile/student/info/?name=Learner+One"); // the name as it was
        }
    }

    @Test
    public void aCompletedPlanShowsItsPointsThenItsMedal() throws Exception {
        open(StudyPlanActivity.class, intent(StudyPlanActivity.class, "intent_study_plan_id", 701));
        PopupWindow points = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(points.isShowing());
        assertEquals("50", ((TextView) points.getContentView().findViewById(R.id.tv_plan_bet_score)).getText().toString());
        points.dismiss();
        PopupWindow medal = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(points, medal);
        assertTrue(medal.isShowing());
    }

    @Test
    public void theLaunchPicturesEventOpensItsSignUpPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(); // the launch's answer
        splash.findViewById(R.id.launch).performClick();
        String started = startedBy(splash);
        assertTrue(started, started.contains(ActActivity.class.getName()));
    }
}
