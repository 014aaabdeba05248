/*
 * Drives `VideoPlayer` the way the video screens do. A player is built inside `LocalVideoActivity`
 * and given one lesson whose source is a video id. Starting it makes the player ask the server for
 * an address, and the shadow media player records every data source it is asked to open. Tests
 * then step the main looper until the player plays or shows its error hint. They check the address
 * chosen for the standard and the saved high quality, the hint shown when no server answers, and
 * that `PointSeekBar` measures like a plain `SeekBar`. One server is shared by the whole class,
 * and its base URL is published through a system property.
 */
package com.valderia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.peldavan.mediaplayer.view.PointSeekBar;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.bean.VerticalsChildrenBean;
import com.valderia.R;
import com.valderia.ui.LocalVideoActivity;

import elearning.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The video player as the video screens drive it: a lesson's video id resolved by the server, then played. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * Shared by all tests; the error test stops it and starts a new one on the same port.
     */
    private static StandInServer server;
    /**
     * Set by each `playLesson` call, so a test can find views in the layout of the player it just
     * built.
     */
    private static RelativeLayout playerViews;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        // Set before any player is built, so the server address is the local server's.
        System.setProperty("valderia.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aLessonsVideoIdIsResolvedByTheServerAndPlays() throws Exception {
        // Synchronized, so data sources added while the request thread runs are safely seen by the
        // assertion on the test thread.
        final List<DataSource> opened = Collections.synchronizedList(new ArrayList<DataSource>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            // Reports each source as a 60000 ms media with no preparation delay, so preparing
            // completes as soon as the looper runs.
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        VideoPlayer player = playLesson("v101");
        // The player's progress tick posts itself again at once, so the looper never idles: run
        // its tasks one at a time while the request thread works.
        for (int i = 0; i < 200 && !player.isPlaying(); i++) {
            runTasks();
        }
        assertTrue(player.isPlaying());
        // The address the server gave for the video id at the standard quality (10), on its port.
        assertTrue(opened.contains(DataSource.toDataSource(server.baseUrl() + "/static/video-v101-10.mp4")));
    }

    @Test
    public void aSavedHighQualityPlaysTheHighQualityAddress() throws Exception {
        final List<DataSource> opened = Collections.synchronizedList(new ArrayList<DataSource>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        // A saved `quality` flag of true makes the player request the 20 quality instead of 10.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("quality", true).commit();
        VideoPlayer player = playLesson("v101");
        for (int i = 0; i < 200 && !player.isPlaying(); i++) {
            runTasks();
        }
        assertTrue(player.isPlaying());
        assertTrue(opened.contains(DataSource.toDataSource(server.baseUrl() + "/static/video-v101-20.mp4")));
    }

    /** A player in the layout the video screens include, as LocalVideoActivity builds its own, started on one lesson. */
    private static VideoPlayer playLesson(String videoId) {
        // The activity gets course id `101`, the same id the player below is given.
        LocalVideoActivity screen = Robolectric.buildActivity(LocalVideoActivity.class,
                new Intent().putExtra("course_id", "101")).setup().get();
        RelativeLayout layout = new RelativeLayout(screen);
        LayoutInflater.from(screen).inflate(R.layout.layout_video_player_vui, layout, true);
        // The inflated player layout replaces the activity's content, so its views are attached to
        // a window.
        screen.setContentView(layout);
        playerViews = layout;
        VideoPlayer player = new VideoPlayer(screen, layout, "101", 0, true);

        // The lesson holds a single video whose source is the id under test.
        VerticalsChildrenBean video = new VerticalsChildrenBean();
        video.setStrDisplayName("Lesson 1");
        video.setStrSource(videoId);
        video.setIntLength(60);
        VerticalsBean lesson = new VerticalsBean();
        lesson.setVerticalsChildrenBeanList(new ArrayList<>(Collections.singletonList(video)));
        player.setVideosList(Collections.singletonList(lesson), 0, 0, "Reading Skills", "s1", 0);
        player.startVideo(true);

        return player;
    }

    /** Runs the main looper's tasks one at a time (the player's progress tick posts itself again at once). */
    private static void runTasks() throws InterruptedException {
        // Fifty single tasks per call keep a self-reposting tick from blocking the loop. The sleep
        // afterwards gives background threads time to deliver their results.
        for (int task = 0; task < 50; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Thread.sleep(20);
    }

    @Test
    public void aVideoWhoseAddressFindsNoServerShowsTheErrorHint() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The port is kept so the server can be restarted there. The system property set at class
        // start then still points at a live server for the other tests.
        int port = server.port();
        server.stop();
        try {
            VideoPlayer player = playLesson("v102");
            View hint = playerViews.findViewById(R.id.layout_videoplayer_error_hint);
            // Waits with the same bound as the play tests, this time for the hint to become
            // visible.
            for (int i = 0; i < 200 && hint.getVisibility() != View.VISIBLE; i++) {
                runTasks();
            }
            assertEquals(View.VISIBLE, hint.getVisibility());
            assertFalse(player.isPlaying());
        } finally {
            server = StandInServer.start(port);
        }
    }

    @Test
    public void theSeekBarMeasuresLikeAPlainSeekBar() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The width is exactly 300 and the height is at most 1000, so each bar picks its own
        // height.
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        SeekBar plain = new SeekBar(screen);
        plain.measure(width, height);
        PointSeekBar bar = new PointSeekBar(screen);
        bar.measure(width, height);
        assertEquals(300, bar.getMeasuredWidth());
        // The custom bar must pick the same height as a stock `SeekBar` under the same specs.
        assertEquals(plain.getMeasuredHeight(), bar.getMeasuredHeight());
    }
}
