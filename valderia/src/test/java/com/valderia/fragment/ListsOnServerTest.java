/*
 * Drives the app's screens under Robolectric against a StandInServer whose base URL is published
 * in the valderia.server property. Each test checks that lists, tabs and pagers fill from the
 * server's answers, and that a stopped server leads to error toasts, empty views or a page that is
 * retried. The server starts once per class and is restarted on the same port before each test, so
 * every test sees the same records at the address read at startup. Tests that stop it restart it
 * in finally. waitUntil sleeps and advances the main looper until a condition holds. fragment
 * searches the whole fragment tree, and row binds one adapter position into a fresh holder and
 * collects its texts.
 */
package com.valderia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixuea.android.downloader.DownloadService;
import com.ixuea.android.downloader.callback.DownloadManager;
import com.ixuea.android.downloader.domain.DownloadInfo;
import com.peldavan.mediaplayer.utils.SDUtils;
import com.valderia.R;
import com.valderia.adapter.MsgTabAdapter;
import com.valderia.base.BaseApplication;
import com.valderia.ui.CourseDetailActivity;
import com.valderia.ui.CourseWareActivity;
import com.valderia.ui.FolderDetailActivity;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.HotNewGuessActivity;
import com.valderia.ui.LearnAndRecordActivity;
import com.valderia.ui.MyDownloadActivity;
import com.valderia.ui.MyMedalActivity;
import com.valderia.ui.MyMsgActivity;
import com.valderia.ui.ResourceActivity;
import com.valderia.ui.ZHSPlayerActivity;

import com.valderia.ui.Screens;
import elearning.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The lists and tabs of the screens, loaded from the server stand-in, each fragment in the screen that the app puts it in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "global") // a sandbox of its own, so that global.Urls is read with this server's address
public class ListsOnServerTest {
    /**
     * Replaced on every restart. Its port must stay the same throughout, because the app holds the
     * address given in the property.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 picks a free port. Every later restart reuses the port chosen here.
        server = StandInServer.start(0);
        System.setProperty("valderia.server", server.baseUrl());
    }

    /** Each test starts from the stand-in's sample records (another test signs in on it or stops it), at the address the app read. */
    @Before
    public void freshServer() throws Exception {
        // The port is read before stopping so the new instance binds to the same address the app
        // already holds.
        int port = server.port();
        server.stop();
        server = StandInServer.start(port);
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the class. Clearing the property keeps this server's address from
        // reaching later test classes.
        server.stop();
        System.clearProperty("valderia.server");
    }

    /** The answers come on worker threads and are posted to the main thread. */
    static void waitForAnswers() {
        // The condition never holds, so this always runs all 8 rounds: about 0.8 s of real time
        // and 8 s of looper time.
        waitUntil(() -> false, 8);
    }

    /**
     * Each round sleeps 100 ms so worker threads can answer, then advances the main looper by one
     * second so posted and delayed work runs. It stops early once done holds and returns quietly
     * on timeout, so 100 rounds allow about ten seconds.
     */
    static void waitUntil(BooleanSupplier done, int tenthsOfSecond) {
        for (int i = 0; i < tenthsOfSecond && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        // A breadth-first search without recursion. The list grows while it is walked, since each
        // fragment's child fragments are appended, so nested pager pages are reached too. The
        // first instance of type in that order is returned.
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments()); // a pager's pages are its fragment's own
        }
        // Reached only when no attached fragment of the type exists at any depth.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The texts of one row as the adapter binds it. */
    public static List<String> row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Uses a fresh holder rather than one from the list, so rows that are off screen or not
        // yet laid out can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = new ArrayList<>();
        texts(holder.itemView, texts);
        return texts;
    }

    private static void texts(View v, List<String> out) {
        // Walks depth-first, so texts come in view order. Empty TextViews are skipped, so a row
        // can be checked with contains.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void discoverTabListsHotNewAndGuessedResources() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The discover pager holds three pages: hot, new and guessed.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vpDiscover)).getAdapter().getCount());
        // All three pages use the same list id, so one loop checks each of them.
        for (Class<? extends Fragment> page : new Class[]{HotMoreFragment.class, NewLineFragment.class, GuessLikeFragment.class}) {
            RecyclerView list = fragment(home, page).getView().findViewById(R.id.rcy_hot_more);
            waitUntil(() -> list.getAdapter().getItemCount() > 0, 100);
            // the three resources, each bound (no contest row this app can't show, no page twice), and the bottom row
            assertEquals(page.getSimpleName(), 4, list.getAdapter().getItemCount());
            assertTrue(row(list, 0).contains("Reading Skills for Beginners"));
            assertTrue(row(list, 1).contains("Ten minutes of reading a day"));
            assertTrue(row(list, 2).contains("How to plan a study week"));
        }
        RecyclerView hot = fragment(home, HotMoreFragment.class).getView().findViewById(R.id.rcy_hot_more);
        assertTrue(Screens.shown(hot.getChildAt(0).findViewById(R.id.tvTitle))); // the first course's title, at a phone's size
        RecyclerView.ViewHolder course = hot.getAdapter().createViewHolder(hot, hot.getAdapter().getItemViewType(0));
        hot.getAdapter().bindViewHolder(course, 0);
        // Drains any intents started earlier, so the next one read is the one this click starts.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // The click goes to the freshly bound holder for position 0, not to a child of the list.
        course.itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The course id travels as a string extra, and 101 belongs to the first hot course.
        assertEquals("101", detail.getStringExtra("intent_key_course_id"));
    }

    /** 加入学习 on a hot article, with no answer once a folder is chosen: the error is told and the folders stay open. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aHotArticleMoveThatGetsNoAnswerTellsTheErrorAndKeepsTheFolders() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
        // Saved so the finally block can restart the server on the same port even if an assertion
        // fails.
        int port = server.port();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView hot = fragment(home, HotMoreFragment.class).getView().findViewById(R.id.rcy_hot_more);
            waitUntil(() -> hot.getAdapter().getItemCount() > 1, 100);
            Screens.boundRow(hot, 1).findViewById(R.id.llAddStudy).performClick(); // Ten minutes of reading a day: the folders to keep it in
            // Waits until the folder popup is actually showing, not just created.
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 100);
            android.widget.PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView places = folders.getContentView().findViewById(R.id.rcy_move);
            // More than one row means the folders have arrived from the server.
            waitUntil(() -> places.getAdapter().getItemCount() > 1, 100);
            // Stopped after the folders have loaded and before one is chosen, so only the move
            // request goes unanswered.
            server.stop();
            for (int i = 0; i < places.getAdapter().getItemCount(); i++) {
                View place = Screens.boundRow(places, i);
                // Clicks the row's name view first. If that view has no click listener,
                // performClick returns false and the whole row is clicked instead.
                if (row(places, i).contains("My favourites") && !place.findViewById(R.id.tv_name).performClick()) place.performClick();
            }
            waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null, 100);
            assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
            // The message is read from the toast's custom layout, so the error must come through
            // the app's own toast view.
            assertEquals(home.getString(R.string.net_error), ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_message)).getText().toString());
            // The folder popup must remain open after the failed move.
            assertTrue(folders.isShowing());
        } finally {
            // Restarted on the saved port so the remaining tests find the server at the same
            // address.
            server = StandInServer.start(port);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aNewResourceThatGetsNoAnswerWhenMovedToTheStudyRoomSaysSo() throws Exception {
        HotNewGuessActivity screen = Robolectric.buildActivity(HotNewGuessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotNewGuessActivity.class).putExtra("resource_type", 33)).setup().get(); // 新鲜上线
        RecyclerView sections = screen.findViewById(R.id.rcy_recommend_choose);
        waitUntil(() -> sections.getAdapter().getItemCount() > 1, 100);
        RecyclerView fresh = null;
        // Takes the first section row that contains a nested list with id rcy, and stops the loop
        // as soon as one is found.
        for (int i = 0; i < sections.getAdapter().getItemCount() && fresh == null; i++) fresh = Screens.boundRow(sections, i).findViewById(R.id.rcy);
        Screens.boundRow(fresh, 0).findViewById(R.id.llAddStudy).performClick(); // 加入学习
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 100); // the folders come first
        RecyclerView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy_move);
        int port = server.port();
        // Stopped only after the folders are shown, so the one failing request is the move into a
        // folder.
        server.stop();
        try {
            // Clears earlier toasts so the wait below can only see one raised by the move.
            ShadowToast.reset();
            for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
                // Clicks every row whose texts include the root folder's label.
                if (row(folders, i).contains(screen.getString(R.string.text_root_folder))) Screens.boundRow(folders, i).performClick();
            }
            waitUntil(() -> ShadowToast.getLatestToast() != null, 100);
            assertEquals(screen.getString(R.string.net_error), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_message)).getText().toString());
        } finally {
            server = StandInServer.start(port);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void homeTabsShowTheirFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_home);
        // Selecting tab 1 creates the recommend header and its pages, so their fragments become
        // findable.
        tabs.getTabAt(1).select();
        waitForAnswers();
        TextView header = ((TabLayout) fragment(home, RecommendHomeFragment.class).getView().findViewById(R.id.tabs)).getTabAt(0).getCustomView().findViewById(R.id.tvTabTitle);
        assertEquals(0xFFFFFFFF, header.getCurrentTextColor()); // the discover header's tab, white on its dark header
        RecyclerView recommend = fragment(home, RecommendFragment.class).getView().findViewById(R.id.rlv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() > 1, 100);
        assertTrue(recommend.getAdapter().getItemCount() > 1);
        // Binding the banner row must not throw. Its texts are not checked.
        row(recommend, 0); // the banner row with the resource sorts
        // The subscriptions page has a view once tab 1 is shown, even though no one is signed in.
        assertNotNull(fragment(home, MyOrderFragment.class).getView());
        tabs.getTabAt(2).select();
        waitForAnswers();
        assertTrue(fragment(home, StudyFragment.class).isVisible());
        View study = fragment(home, StudyFragment.class).getView();
        assertTrue(Screens.shown(study.findViewById(R.id.rl_study_plan)) && Screens.shown(study.findViewById(R.id.tabs))); // at a phone's size
        tabs.getTabAt(3).select();
        waitForAnswers();
        assertTrue(fragment(home, SortFragment.class).isVisible());
        ViewPager ranks = fragment(home, SortFragment.class).getView().findViewById(R.id.viewpager_all_course);
        assertEquals(3, ranks.getAdapter().getCount());
        RecyclerView trophies = fragment(home, SortTrophyFragment.class).getView().findViewById(R.id.rcy_sort_trophy);
        waitUntil(() -> trophies.getAdapter() != null && trophies.getAdapter().getItemCount() > 0, 100);
        String wall = "";
        for (int i = 0; i < trophies.getAdapter().getItemCount(); i++) wall += row(trophies, i);
        assertTrue(wall, wall.contains("Read Together: Clear Writing")); // the honour wall's first page: the served plans
        RecyclerView today = fragment(home, RankDayIntegralFragment.class).getView().findViewById(R.id.rcy_integral_rank);
        waitUntil(() -> today.getAdapter().getItemCount() > 0, 100);
        // Today's points ranking has three rows, and the first shows 300.
        assertEquals(3, today.getAdapter().getItemCount());
        assertTrue(row(today, 0).contains("300"));
        TextView myRank = fragment(home, RankIntegralFragment.class).getView().findViewById(R.id.tv_my_rank);
        waitUntil(() -> myRank.getVisibility() == View.VISIBLE, 100);
        // 12 is the user's rank in the served data, formatted through the app's own string
        // resource.
        assertEquals(home.getString(R.string.my_rank_str, 12), myRank.getText().toString());
        // A ViewPager keeps only the pages next to the current one by default, so page 2, the
        // activity ranking, is created by moving to it.
        ranks.setCurrentItem(2);
        waitForAnswers();
        RecyclerView activities = fragment(home, RankActivityFragment.class).getView().findViewById(R.id.rcy_activity_rank);
        waitUntil(() -> activities.getAdapter().getItemCount() > 0, 100);
        assertEquals(2, activities.getAdapter().getItemCount());
        assertTrue(row(activities, 0).contains("Spring reading week"));
        tabs.getTabAt(4).select();
        waitForAnswers();
        assertTrue(fragment(home, MyFragment.class).isVisible());
        for (int row : new int[]{R.id.rl_app_share, R.id.rl_feedback, R.id.rl_medal, R.id.rl_question,
                R.id.rl_read, R.id.rl_school_circle, R.id.rl_setting, R.id.rl_update_log}) {
            assertTrue(Screens.shown(fragment(home, MyFragment.class).getView().findViewById(row))); // the my tab's rows, at a phone's size
        }
        assertEquals(View.GONE, fragment(home, MyFragment.class).getView().findViewById(R.id.llUserInfo).getVisibility()); // fans and follows: signed in only
    }

    @Test
    public void aFailedMoreOnTheHonourWallAsksForThatPageAgain() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(3).select();
        waitForAnswers();
        RecyclerView trophies = fragment(home, SortTrophyFragment.class).getView().findViewById(R.id.rcy_sort_trophy);
        waitUntil(() -> trophies.getAdapter() != null && trophies.getAdapter().getItemCount() > 0, 100);
        assertEquals(3, trophies.getAdapter().getItemCount()); // the first page of the four plans
        int port = server.port();
        // Stopped so the first more click gets no answer. After the restart, the second click must
        // ask for that same page again rather than skip past it.
        server.stop();
        Screens.boundRow(trophies, 2).findViewById(R.id.more).performClick(); // no answer
        waitForAnswers();
        server = StandInServer.start(port);
        Screens.boundRow(trophies, 2).findViewById(R.id.more).performClick();
        waitUntil(() -> trophies.getAdapter().getItemCount() > 3, 100);
        assertEquals(4, trophies.getAdapter().getItemCount()); // the second page: the fourth plan
    }

    @Test
    public void myMessagesShowOneTabPerKind() {
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        waitUntil(() -> ((ViewPager) screen.findViewById(R.id.vp_my_msg)).getAdapter() != null, 100);
        waitForAnswers();
        MsgTabAdapter pages = (MsgTabAdapter) ((ViewPager) screen.findViewById(R.id.vp_my_msg)).getAdapter();
        // There is one page per message kind: system, course and interaction, and page 1's title
        // is 课程消息.
        assertEquals(3, pages.getCount());
        assertEquals("课程消息", pages.getPageTitle(1));
        assertTrue(pages.getItem(0) instanceof SystemMsgFragment);
        assertTrue(pages.getItem(1) instanceof CourseMsgFragment);
        assertTrue(pages.getItem(2) instanceof InteractionMsgFragment);
        RecyclerView system = fragment(screen, SystemMsgFragment.class).getView().findViewById(R.id.rcv_system_msg);
        // Waits for at least two rows, then requires exactly two, so an extra row would fail the
        // test.
        waitUntil(() -> system.getAdapter().getItemCount() >= 2, 100);
        assertEquals(2, system.getAdapter().getItemCount());
        RecyclerView course = fragment(screen, CourseMsgFragment.class).getView().findViewById(R.id.rcv_course_msg);
        waitUntil(() -> course.getAdapter().getItemCount() > 0, 100);
        assertTrue(row(course, 0).contains("Chapter 2 is online"));
    }

    @Test
    public void downloadsAndRecordsShowTheirPages() {
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        assertNotNull(fragment(downloads, CourseDownLoadFragment.class).getView());
        assertNotNull(fragment(downloads, AlbumDownLoadFragment.class).getView());
        Robolectric.buildActivity(HomeActivity.class).setup(); // the records page posts its answer through home
        LearnAndRecordActivity records = Robolectric.buildActivity(LearnAndRecordActivity.class).setup().get();
        waitForAnswers();
        RecyclerView browsed = fragment(records, BrowseRecordFragment.class).getView().findViewById(R.id.rcv_record_list);
        waitUntil(() -> browsed.getAdapter().getItemCount() > 0, 100);
        assertTrue(row(browsed, 0).contains("Reading Skills for Beginners"));
        assertTrue(row(browsed, 0).toString(), row(browsed, 0).contains("2025-12-14")); // the record's day (learn_date in seconds)
        RecyclerView plans = fragment(records, StudyMyPlanFragment.class).getView().findViewById(R.id.rcv_plan_list);
        waitUntil(() -> plans.getAdapter().getItemCount() > 1, 100);
        assertEquals(3, plans.getAdapter().getItemCount()); // 701, 702 and ended 704
        assertTrue(row(plans, 0).contains("Read Together: Clear Writing"));
    }

    /** 我的下载: once a partner course's card is deleted, "used" counts each download of the course left once. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aDeletedPartnerCourseLeavesTheUsedSizeOfTheCourseLeft() throws Exception {
        DownloadManager manager = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        // Removes downloads left by earlier tests, so the used size counts only the three added
        // below.
        for (DownloadInfo done : manager.findAllDownloaded()) manager.remove(done);
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("mp4");
        // Each entry holds the file name stem, then the cover, title, course id and course name
        // that the id carries after /static/. Two videos belong to course 101 and one to course
        // 102.
        String[][] videos = {{"1101", "course-101.png,Reading the headings,101,Reading Skills for Beginners"},
                {"1121", "course-101.png,Skimming a page,101,Reading Skills for Beginners"},
                {"1201", "course-102.png,Averages,102,Everyday Statistics"}};
        for (String[] video : videos) {
            DownloadInfo info = new DownloadInfo.Builder().setUrl(server.baseUrl() + "/static/zhs-" + video[0] + ".mp4")
                    .setPath(new File(folder, video[0] + ".mp4").getPath()).build();
            info.setId(server.baseUrl() + "/static/" + video[1]); // cover,title,course id,course
            manager.download(info);
        }
        // Waits until all three downloads are finished.
        waitUntil(() -> manager.findAllDownloaded().size() == 3, 100);
        // One file's length stands for every video in the expected totals, so 3 * each holds only
        // if the server serves files of equal size.
        long each = new File(folder, "1101.mp4").length();
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        waitForAnswers();
        TextView used = downloads.findViewById(R.id.activity_download_storage_used);
        assertEquals("已用" + SDUtils.getSize(3 * each), used.getText().toString());

        Screens.touch(downloads.findViewById(R.id.tv_public_right)); // 编辑
        RecyclerView cards = fragment(downloads, CourseDownLoadFragment.class).getView().findViewById(R.id.rcy_course);
        // Deletes the card at position 1. One card is left and the used size drops by one video,
        // from 3 * each to 2 * each, so the card left is course 101 with its two videos.
        Screens.touch(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete));
        waitForAnswers();
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals("已用" + SDUtils.getSize(2 * each), used.getText().toString());
    }

    /** 学习记录: the track's row shows the track's title; a finger on it opens that track's player. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aTrackRecordShowsItsTitleAndOpensItsTrack() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup(); // the records page posts its answer through home
        LearnAndRecordActivity records = Robolectric.buildActivity(LearnAndRecordActivity.class).setup().get();
        RecyclerView browsed = fragment(records, BrowseRecordFragment.class).getView().findViewById(R.id.rcv_record_list);
        // More than one child means position 1 has been laid out, so its holder can be looked up
        // without getting null.
        waitUntil(() -> browsed.getChildCount() > 1, 100);
        View track = browsed.findViewHolderForAdapterPosition(1).itemView;
        TextView title = track.findViewById(R.id.tv_title_record);
        assertTrue(Screens.shown(title));
        // The record at position 1 is the served track, whose title is shown in full.
        assertEquals("Why the sky is blue", title.getText().toString());
        assertEquals("声音", ((TextView) track.findViewById(R.id.tv_type_record)).getText().toString());
        Screens.touch(track);
        Intent player = shadowOf(records).getNextStartedActivity();
        assertEquals(com.valderia.ui.TrackPlayActivity.class.getName(), player.getComponent().getClassName());
        // The track id reaches the player as a string extra.
        assertEquals("2011", player.getStringExtra("track_id"));
    }

    @Test
    public void mySubscriptionsEndLoadingMoreOnAShortPage() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
        // A token is set directly so the page loads as for a signed-in user. finally resets it to
        // null so later tests start signed out.
        BaseApplication.accessToken = "token";
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
            waitForAnswers();
            RecyclerView list = fragment(home, MyOrderFragment.class).getView().findViewById(R.id.rcy_my_order);
            waitUntil(() -> list.getAdapter().getItemCount() > 0, 100);
            assertEquals(3, list.getAdapter().getItemCount()); // the two subscribed columns of a page of 10, then the end row
            assertTrue(row(list, 0).contains("Ten minutes of reading a day"));
            assertTrue(row(list, 2).contains("没有更多数据"));
        } finally {
            BaseApplication.accessToken = null;
        }
    }

    @Test
    public void withNoAnswerTheListsShowTheirEmptyViews() throws Exception {
        int port = server.port();
        // Stopped before home is built, so every first request goes unanswered.
        server.stop();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View hot = fragment(home, HotMoreFragment.class).getView();
            waitUntil(() -> hot.findViewById(R.id.rl_hot_empty).getVisibility() == View.VISIBLE, 100);
            assertEquals(View.VISIBLE, hot.findViewById(R.id.rl_hot_empty).getVisibility());
            assertEquals(View.GONE, hot.findViewById(R.id.rcy_hot_more).getVisibility());
            // Set before tab 1 is selected, so the subscriptions list asks for its data as a
            // signed-in user would, and gets no answer.
            BaseApplication.accessToken = "token";
            ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
            waitForAnswers();
            RecyclerView orders = fragment(home, MyOrderFragment.class).getView().findViewById(R.id.rcy_my_order);
            waitUntil(() -> orders.getAdapter().getItemCount() > 0, 100);
            assertEquals(1, orders.getAdapter().getItemCount()); // the placeholder row, no load-more row
            assertEquals(3, orders.getAdapter().getItemViewType(0));
        } finally {
            BaseApplication.accessToken = null;
            server = StandInServer.start(port);
        }
    }
    @Test
    public void studyRoomListsEnrolledCoursesAndOpensAFolderWithItsPages() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
        BaseApplication.accessToken = "token";
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
            waitForAnswers();
            RecyclerView folders = fragment(home, StudyFragment.class).getView().findViewById(R.id.rv_study_folder);
            RecyclerView.Adapter strip = folders.getAdapter();
            waitUntil(() -> strip.getItemCount() > 1, 300); // the add tile, then the folders (the answer may come late under load)
            RecyclerView room = fragment(home, StudyFragment.class).getView().findViewById(R.id.rcy);
            waitUntil(() -> room.getAdapter().getItemViewType(0) != 1, 300); // 1: the empty row
            RecyclerView.ViewHolder mine = room.getAdapter().createViewHolder(room, room.getAdapter().getItemViewType(0));
            room.getAdapter().bindViewHolder(mine, 0);
            // The nested course list inside the room's first row must show the course at its
            // position 1.
            assertTrue(row(mine.itemView.findViewById(R.id.rcv_course), 1).contains("Reading Skills for Beginners"));
            // Binding position 1 of the strip and clicking it must start the folder's screen.
            RecyclerView.ViewHolder folder = strip.createViewHolder(folders, strip.getItemViewType(1));
            strip.bindViewHolder(folder, 1);
            folder.itemView.performClick();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(FolderDetailActivity.class.getName(), open.getComponent().getClassName());
            // The started intent is replayed into a real activity, so the folder's pages can be
            // checked.
            FolderDetailActivity screen = Robolectric.buildActivity(FolderDetailActivity.class, open).setup().get();
            assertEquals(3, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());
            // Takes the first fragment of the folder screen as its first page.
            RecyclerView courses = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv_course);
            RecyclerView.Adapter sections = courses.getAdapter();
            waitUntil(() -> sections.getItemViewType(0) == 0, 100); // the enrolled courses' section
            RecyclerView.ViewHolder section = sections.createViewHolder(courses, sections.getItemViewType(0));
            sections.bindViewHolder(section, 0);
            RecyclerView enrolled = section.itemView.findViewById(R.id.rcv_course);
            assertEquals(3, enrolled.getAdapter().getItemCount()); // the title row and the two enrolled courses
            assertTrue(row(enrolled, 1).contains("Reading Skills for Beginners"));
        } finally {
            BaseApplication.accessToken = null;
        }
    }
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void choosingInTheStudyRoomThenSelectingAllChecksTheShownCourses() throws Exception {
        Screens.signedInOnServer(); // else home's login status check signs the user out
        BaseApplication.accessToken = "token";
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitUntil(() -> !new com.valderia.util.SPUserUtils(home).getUserInfo().getIntroduction().isEmpty(), 100); // the user's info, whose answer sets the first tab again
            ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
            waitForAnswers();
            StudyFragment study = fragment(home, StudyFragment.class);
            RecyclerView room = study.getView().findViewById(R.id.rcy);
            waitUntil(() -> room.getAdapter().getItemViewType(0) != 1, 300); // 1: the empty row
            study.setDelEditeState(); // 选择, from a row's menu
            waitForAnswers(); // the rows bound again, each with its box
            study.getView().findViewById(R.id.cb_all_choose).performClick(); // 全选
            // Select-all checks both shown courses, so the counter reads 2 and delete becomes
            // enabled.
            assertEquals("已选2个", ((TextView) study.getView().findViewById(R.id.check_num)).getText().toString());
            assertTrue(study.getView().findViewById(R.id.btn_del).isEnabled());
        } finally {
            BaseApplication.accessToken = null;
        }
    }
    @Test
    public void pullingTheStudyRoomDownSignedOutStopsTheSpinner() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(2).select();
        waitForAnswers();
        StudyFragment study = fragment(home, StudyFragment.class);
        SwipeRefreshLayout pull = study.getView().findViewById(R.id.swipeStudy);
        pull.setRefreshing(true); // a pull shows the spinner, then asks the page to reload
        // Signed out, the reload must still end the refresh once the answers are processed.
        study.onRefresh();
        waitForAnswers();
        assertFalse(pull.isRefreshing());
    }
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theCourseListShowsTheSearchedCoursesInTheChosenOrder() throws Exception {
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        RecyclerView courses = fragment(screen, ResourceItemCourseFragment.class).getView().findViewById(R.id.rlv_course_search_result);
        waitUntil(() -> courses.getAdapter().getItemCount() > 1, 100); // one row says the list is empty
        assertEquals(4, courses.getAdapter().getItemCount()); // the started courses with an exam (有考试, as the filter opens), newest first
        assertTrue(row(courses, 0).contains("Sketching Everyday Objects"));
        for (int i = 0; i < 4; i++) assertTrue(row(courses, i).contains("有考试"));
        screen.findViewById(R.id.state_hot).performClick(); // 最热
        // Changing the order reloads the list. The wait is on the expected first row rather than
        // on a count, because the count stays 4.
        waitUntil(() -> row(courses, 0).contains("Everyday Statistics"), 100);
        assertTrue(row(courses, 0).contains("Everyday Statistics"));
        screen.findViewById(R.id.state_default).performClick(); // 默认
        waitUntil(() -> row(courses, 0).contains("Reading Skills for Beginners"), 100);
        assertTrue(row(courses, 0).contains("Reading Skills for Beginners"));
        Screens.touch(screen.findViewById(R.id.state_choose)); // 筛选
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rcy);
        Screens.touch(choices.getChildAt(0).findViewById(R.id.choose1)); // 有考试, chosen as it opens, let go
        Screens.touch(choices.getChildAt(2).findViewById(R.id.choose2)); // 付费
        // Touching the blank area under the choices applies them, which the wait for a one-row
        // list then confirms.
        Screens.touch(choices.getRootView().findViewById(R.id.space_area2)); // the blank under the choices
        // After the exam choice is released and paid is chosen, only one course matches.
        waitUntil(() -> courses.getAdapter().getItemCount() == 1, 100);
        assertTrue(row(courses, 0).toString(), row(courses, 0).containsAll(List.of("Basics of Home Gardening", "付费")) && courses.getAdapter().getItemCount() == 1);
        Screens.touch(screen.findViewById(R.id.state_choose));
        Screens.touch(choices.getChildAt(2).findViewById(R.id.choose1)); // 免费
        Screens.touch(choices.getRootView().findViewById(R.id.space_area2));
        // With free chosen instead, four courses match and none of them is the paid one.
        waitUntil(() -> courses.getAdapter().getItemCount() == 4, 100);
        for (int i = 0; i < 4; i++) assertTrue(row(courses, i).toString(), row(courses, i).contains("免费") && !row(courses, i).contains("Basics of Home Gardening"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theCourseListAsksForTheNextPageOnceAndNotPastTheEnd() {
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        ResourceItemCourseFragment list = fragment(screen, ResourceItemCourseFragment.class);
        RecyclerView courses = list.getView().findViewById(R.id.rlv_course_search_result);
        waitUntil(() -> courses.getAdapter().getItemCount() > 1, 100);
        for (int i = 0; i < 3; i++) list.loadMore(); // the scroll callbacks at the list's end, before the answer
        // isLoading turns false once the requested page has answered.
        waitUntil(() -> !list.isLoading, 100);
        for (int i = 0; i < 3; i++) list.loadMore(); // the next page came back empty: the list's end
        waitForAnswers();
        // The page counter ends at 2 and the rows stay at 4. So the repeated calls while loading,
        // and those after the empty page, asked for nothing more.
        assertEquals(2, list.page);
        assertEquals(4, courses.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aNextPageThatGetsNoAnswerKeepsTheCoursesShown() throws Exception {
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        ResourceItemCourseFragment list = fragment(screen, ResourceItemCourseFragment.class);
        RecyclerView courses = list.getView().findViewById(R.id.rlv_course_search_result);
        waitUntil(() -> courses.getAdapter().getItemCount() > 1, 100);
        int port = server.port();
        // Stopped after the first page has loaded, so only the next-page request fails.
        server.stop();
        try {
            list.loadMore();
            waitUntil(() -> !list.isLoading, 100);
            assertEquals(4, courses.getAdapter().getItemCount());
            assertTrue(row(courses, 0).contains("Sketching Everyday Objects"));
            assertEquals(1, list.page); // the page that failed is the one asked for next
        } finally {
            server = StandInServer.start(port);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aCategoryTileOfAllListsTheCoursesOfItsArea() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
        waitForAnswers();
        RecyclerView recommend = fragment(home, RecommendFragment.class).getView().findViewById(R.id.rlv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() > 1, 100);
        RecyclerView tiles = Screens.boundRow(recommend, 0).findViewById(R.id.resource_rcy);
        waitForTheAreasOf(tiles);
        // Drains intents started earlier, so the one read next comes from the tile touch.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        Screens.boundRow(tiles, 0).findViewById(R.id.rl_resource_sort).performClick(); // 军事
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView courses = fragment(screen, ResourceItemCourseFragment.class).getView().findViewById(R.id.rlv_course_search_result);
        waitUntil(() -> row(courses, 0).contains("First Aid in the Classroom"), 100);
        // The area holds a single course.
        assertEquals(1, courses.getAdapter().getItemCount());
        assertTrue(row(courses, 0).contains("First Aid in the Classroom"));
    }
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theScienceTileListsTheArticlesOfItsAreaInTheChosenOrder() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
        waitForAnswers();
        RecyclerView recommend = fragment(home, RecommendFragment.class).getView().findViewById(R.id.rlv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() > 1, 100);
        RecyclerView tiles = Screens.boundRow(recommend, 0).findViewById(R.id.resource_rcy);
        waitForTheAreasOf(tiles);
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // Finds the tile by its label rather than by its position.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (row(tiles, i).contains("科技")) Screens.boundRow(tiles, i).findViewById(R.id.rl_resource_sort).performClick();
        }
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView articles = fragment(screen, ResourceItemCourseFragment.class).getView().findViewById(R.id.rlv_course_search_result);
        waitUntil(() -> row(articles, 0).contains("Notes that you will read again"), 100);
        assertEquals(2, articles.getAdapter().getItemCount()); // the area's two articles, newest first
        assertTrue(row(articles, 0).contains("Notes that you will read again"));
        // The count label shows the total number of results for the area.
        assertEquals("2条", ((TextView) screen.findViewById(R.id.res_count)).getText().toString());
        screen.findViewById(R.id.state_hot).performClick(); // 最热
        waitUntil(() -> row(articles, 0).contains("How to plan a study week"), 100);
        assertTrue(row(articles, 0).contains("How to plan a study week"));
    }

    /** The areas that a touched tile looks its area up in come in their own answer. */
    static void waitForTheAreasOf(RecyclerView tiles) {
        // Reads the tile adapter's private areaBeans by reflection. Non-null means the areas
        // answer has been stored, so a touched tile can find its area. A missing field fails the
        // test.
        waitUntil(() -> {
            try {
                java.lang.reflect.Field areas = tiles.getAdapter().getClass().getDeclaredField("areaBeans");
                areas.setAccessible(true);
                return areas.get(tiles.getAdapter()) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 100);
    }

    /** 发现 › the 科技 tile, touched: its area's screen once it lists its two articles and holds its areas. */
    private static ResourceActivity scienceTile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Touches the second tab view inside the TabLayout's strip rather than selecting the tab
        // through its API.
        Screens.touch(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home)).getChildAt(0)).getChildAt(1)); // 发现
        RecyclerView recommend = fragment(home, RecommendFragment.class).getView().findViewById(R.id.rlv_recommend);
        waitUntil(() -> recommend.getAdapter().getItemCount() > 1, 100);
        // findViewHolderForAdapterPosition needs row 0 laid out, which the wait above gives time
        // for.
        RecyclerView tiles = recommend.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.resource_rcy);
        waitForTheAreasOf(tiles);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (row(tiles, i).contains("科技")) Screens.touch(tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_resource_sort));
        }
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the count reads 2条, which is the area's two articles.
        waitUntil(() -> "2条".equals(((TextView) screen.findViewById(R.id.res_count)).getText().toString()), 100);
        java.lang.reflect.Field areas = ResourceActivity.class.getDeclaredField("tempAreaList");
        areas.setAccessible(true);
        // The list reference is taken once and polled, so the wait ends only if that same list
        // object gets filled.
        List<?> loaded = (List<?>) areas.get(screen);
        waitUntil(() -> !loaded.isEmpty(), 100); // the areas come in their own answer; until then 领域 only asks for them
        return screen;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void twoAreasChosenTogetherListTheArticlesOfBoth() throws Exception {
        ResourceActivity screen = scienceTile();
        Screens.touch(screen.findViewById(R.id.ll_field)); // 领域
        ViewGroup areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.area_tag_layout);
        for (int i = 0; i < areas.getChildCount(); i++) {
            String name = ((TextView) areas.getChildAt(i)).getText().toString();
            // && binds tighter than ||, so the color check applies only to 科技. 文学历史 is always
            // touched, and 科技 only when it is not already shown as chosen in white.
            if (name.equals("文学历史") || name.equals("科技") && ((TextView) areas.getChildAt(i)).getCurrentTextColor() != android.graphics.Color.WHITE) Screens.touch(areas.getChildAt(i));
        }
        Screens.touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok_filter)); // 确定
        waitUntil(() -> !"2条".equals(((TextView) screen.findViewById(R.id.res_count)).getText().toString()), 100);
        assertEquals("3条", ((TextView) screen.findViewById(R.id.res_count)).getText().toString()); // area 1's article and area 2's two
        RecyclerView articles = fragment(screen, ResourceItemCourseFragment.class).getView().findViewById(R.id.rlv_course_search_result);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < articles.getAdapter().getItemCount(); i++) shown.addAll(row(articles, i));
        // The joined texts of every row must include an article from each of the two areas.
        assertTrue(shown.toString(), shown.contains("Ten minutes of reading a day") && shown.contains("How to plan a study week"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theAreaPopUpOfTheScienceTileShowsScienceChosenAndKeepsItsList() throws Exception {
        ResourceActivity screen = scienceTile();
        TextView count = screen.findViewById(R.id.res_count);
        Screens.touch(screen.findViewById(R.id.ll_field)); // 领域
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup areas = pop.findViewById(R.id.area_tag_layout);
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView area = (TextView) areas.getChildAt(i);
            // A white text color marks a chosen area.
            if (area.getCurrentTextColor() == android.graphics.Color.WHITE) chosen.add(area.getText().toString());
        }
        assertEquals("[科技]", chosen.toString());
        Screens.touch(pop.findViewById(R.id.btn_ok_filter)); // 确定
        // Gives the reload up to 30 rounds to change the count. The assertion then requires 2条, so
        // confirming must keep the science list.
        waitUntil(() -> !"2条".equals(count.getText().toString()), 30); // the list asked for again
        assertEquals("2条", count.getText().toString());
        RecyclerView articles = fragment(screen, ResourceItemCourseFragment.class).getView().findViewById(R.id.rlv_course_search_result);
        assertEquals(2, articles.getAdapter().getItemCount());
        assertTrue(row(articles, 0).contains("Notes that you will read again"));
        assertTrue(row(articles, 1).contains("How to plan a study week"));
    }

    @Test
    public void medalsListObtainedMedalsAndHideLockedSpecialOnes() {
        MyMedalActivity screen = Robolectric.buildActivity(MyMedalActivity.class).setup().get();
        assertNotNull(fragment(screen, HonorFragment.class).getView());
        RecyclerView kinds = fragment(screen, MyDedalFragment.class).getView().findViewById(R.id.rcv_medal);
        waitUntil(() -> kinds.getAdapter().getItemCount() > 1, 100);
        int checked = 0;
        for (int i = 0; i < kinds.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder kind = kinds.getAdapter().createViewHolder(kinds, kinds.getAdapter().getItemViewType(i));
            kinds.getAdapter().bindViewHolder(kind, i);
            List<String> texts = new ArrayList<>();
            texts(kind.itemView, texts);
            RecyclerView medals = kind.itemView.findViewById(R.id.rcv_public_recycler);
            // Kinds are told apart by their header text. The sign-in kind must list its obtained
            // medal first, and the special kind must have no rows.
            if (texts.contains(screen.getString(R.string.medal_str_sign))) {
                assertTrue(row(medals, 0).contains("First Check-in"));
                checked++;
            } else if (texts.contains(screen.getString(R.string.medal_str_special))) {
                assertEquals(0, medals.getAdapter().getItemCount()); // the one special medal is not obtained yet
                checked++;
            }
        }
        // Both kinds must be found, so a missing kind fails rather than passing unchecked.
        assertEquals(2, checked);
    }

    @Test
    public void aPullOnTheCertificatesWithNoNetworkStopsItsSpinner() throws Exception {
        MyMedalActivity screen = Robolectric.buildActivity(MyMedalActivity.class).setup().get();
        waitForAnswers();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null); // no network
        android.support.v4.widget.SwipeRefreshLayout pull = fragment(screen, HonorFragment.class).getView().findViewById(R.id.swipe_layout);
        // The listener is a private field of SwipeRefreshLayout, so it is fetched by reflection
        // and called as a pull would call it.
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true); // a pull: the spinner shows and the page is told
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // With no network, the refresh must end inside onRefresh itself, since no looper idling
        // happens between the call and this check.
        assertEquals(false, pull.isRefreshing());
    }
    @Test
    public void courseScreensShowTheirPages() {
        // The course screen takes its id under intent_key_course_id as a string.
        Intent ware = new Intent(RuntimeEnvironment.getApplication(), CourseWareActivity.class).putExtra("intent_key_course_id", "101");
        CourseWareActivity screen = Robolectric.buildActivity(CourseWareActivity.class, ware).setup().get();
        waitForAnswers();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.vp_course_detail_content)).getAdapter().getCount());
        assertNotNull(fragment(screen, CourseWareFragment.class).getView());
        assertNotNull(fragment(screen, ExamFragment.class).getView());
        assertNotNull(fragment(screen, AnnouncementFragment.class).getView());
        // This player takes the same course id under course_id instead.
        Intent zhs = new Intent(RuntimeEnvironment.getApplication(), ZHSPlayerActivity.class).putExtra("course_id", "101");
        ZHSPlayerActivity player = Robolectric.buildActivity(ZHSPlayerActivity.class, zhs).setup().get();
        assertNotNull(fragment(player, ZHSChapterFragment.class).getView());
        assertNotNull(fragment(player, ZHSExamFragment.class).getView());
    }
}
