package com.valderia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.adapter.MsgTabAdapter;
import com.valderia.base.BaseApplication;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.LearnAndRecordActivity;
import com.valderia.ui.MyDownloadActivity;
import com.valderia.ui.MyMsgActivity;

import elearning.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The lists and tabs of the screens, loaded from the server stand-in, each fragment in the screen that the app puts it in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "global") // a sandbox of its own, so that global.Urls is read with this server's address
public class ListsOnServerTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("valderia.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("valderia.server");
    }

    /** The answers come on worker threads and are posted to the main thread. */
    static void waitForAnswers() {
        for (int i = 0; i < 8; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The texts of one row as the adapter binds it. */
    static List<String> row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = new ArrayList<>();
        texts(holder.itemView, texts);
        return texts;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void discoverTabListsHotNewAndGuessedResources() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForAnswers();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vpDiscover)).getAdapter().getCount());
        for (Class<? extends Fragment> page : new Class[]{HotMoreFragment.class, NewLineFragment.class, GuessLikeFragment.class}) {
            RecyclerView list = fragment(home, page).getView().findViewById(R.id.rcy_hot_more);
            assertEquals(page.getSimpleName(), 4, list.getAdapter().getItemCount()); // 3 resources and the bottom row
            assertTrue(row(list, 0).contains("Reading Skills for Beginners"));
            assertTrue(row(list, 1).contains("Ten minutes of reading a day"));
        }
    }

    @Test
    public void homeTabsShowTheirFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_home);
        tabs.getTabAt(1).select();
        waitForAnswers();
        RecyclerView recommend = fragment(home, RecommendFragment.class).getView().findViewById(R.id.rlv_recommend);
        assertTrue(recommend.getAdapter().getItemCount() > 1);
        row(recommend, 0); // the banner row with the resource sorts
        assertNotNull(fragment(home, MyOrderFragment.class).getView());
        tabs.getTabAt(2).select();
        waitForAnswers();
        assertTrue(fragment(home, StudyFragment.class).isVisible());
        tabs.getTabAt(3).select();
        waitForAnswers();
        assertTrue(fragment(home, SortFragment.class).isVisible());
        ViewPager ranks = fragment(home, SortFragment.class).getView().findViewById(R.id.viewpager_all_course);
        assertEquals(3, ranks.getAdapter().getCount());
        tabs.getTabAt(4).select();
        waitForAnswers();
        assertTrue(fragment(home, MyFragment.class).isVisible());
    }

    @Test
    public void myMessagesShowOneTabPerKind() {
        MyMsgActivity screen = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        waitForAnswers();
        MsgTabAdapter pages = (MsgTabAdapter) ((ViewPager) screen.findViewById(R.id.vp_my_msg)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Courses", pages.getPageTitle(1));
        assertTrue(pages.getItem(0) instanceof SystemMsgFragment);
        assertTrue(pages.getItem(1) instanceof CourseMsgFragment);
        assertTrue(pages.getItem(2) instanceof InteractionMsgFragment);
        RecyclerView system = fragment(screen, SystemMsgFragment.class).getView().findViewById(R.id.rcv_system_msg);
        assertEquals(2, system.getAdapter().getItemCount());
        RecyclerView course = fragment(screen, CourseMsgFragment.class).getView().findViewById(R.id.rcv_course_msg);
        assertTrue(row(course, 0).contains("Chapter 2 is online"));
    }

    @Test
    public void downloadsAndRecordsShowTheirPages() {
        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        assertNotNull(fragment(downloads, CourseDownLoadFragment.class).getView());
        assertNotNull(fragment(downloads, AlbumDownLoadFragment.class).getView());
        LearnAndRecordActivity records = Robolectric.buildActivity(LearnAndRecordActivity.class).setup().get();
        waitForAnswers();
        assertNotNull(fragment(records, BrowseRecordFragment.class).getView());
        assertNotNull(fragment(records, StudyMyPlanFragment.class).getView());
    }
    @Test
    public void mySubscriptionsEndLoadingMoreOnAShortPage() {
        BaseApplication.accessToken = "token";
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
            waitForAnswers();
            RecyclerView list = fragment(home, MyOrderFragment.class).getView().findViewById(R.id.rcy_my_order);
            assertEquals(2, list.getAdapter().getItemCount()); // one column of a page of 10, then the end row
            assertTrue(row(list, 0).contains("Ten minutes of reading a day"));
            assertTrue(row(list, 1).contains("没有更多数据"));
        } finally {
            BaseApplication.accessToken = null;
        }
    }

    @Test
    public void withNoAnswerTheListsShowTheirEmptyViews() throws Exception {
        int port = server.port();
        server.stop();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitForAnswers();
            View hot = fragment(home, HotMoreFragment.class).getView();
            assertEquals(View.VISIBLE, hot.findViewById(R.id.rl_hot_empty).getVisibility());
            assertEquals(View.GONE, hot.findViewById(R.id.rcy_hot_more).getVisibility());
            BaseApplication.accessToken = "token";
            ((TabLayout) home.findViewById(R.id.tab_home)).getTabAt(1).select();
            waitForAnswers();
            RecyclerView orders = fragment(home, MyOrderFragment.class).getView().findViewById(R.id.rcy_my_order);
            assertEquals(1, orders.getAdapter().getItemCount()); // the placeholder row, no load-more row
            assertEquals(3, orders.getAdapter().getItemViewType(0));
        } finally {
            BaseApplication.accessToken = null;
            server = StandInServer.start(port);
        }
    }
}
