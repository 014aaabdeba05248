package com.valderia.videoplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The video player as the video screens drive it: a lesson's video id resolved by the server, then played. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("valderia.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aLessonsVideoIdIsResolvedByTheServerAndPlays() throws Exception {
        final List<DataSource> opened = Collections.synchronizedList(new ArrayList<DataSource>());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        LocalVideoActivity screen = Robolectric.buildActivity(LocalVideoActivity.class,
                new Intent().putExtra("course_id", "101")).setup().get();
        // A player in the layout the video screens include, as LocalVideoActivity builds its own.
        RelativeLayout layout = new RelativeLayout(screen);
        LayoutInflater.from(screen).inflate(R.layout.layout_videoplayer, layout, true);
        screen.setContentView(layout);
        VideoPlayer player = new VideoPlayer(screen, layout, "101", 0, true);

        VerticalsChildrenBean video = new VerticalsChildrenBean();
        video.setStrDisplayName("Lesson 1");
        video.setStrSource("v101");
        video.setIntLength(60);
        VerticalsBean lesson = new VerticalsBean();
        lesson.setVerticalsChildrenBeanList(new ArrayList<>(Collections.singletonList(video)));
        player.setVideosList(Collections.singletonList(lesson), 0, 0, "Reading Skills", "s1", 0);
        player.startVideo(true);

        // The player's progress tick posts itself again at once, so the looper never idles: run
        // its tasks one at a time while the request thread works.
        for (int i = 0; i < 200 && !player.isPlaying(); i++) {
            for (int task = 0; task < 50; task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(20);
        }
        assertTrue(player.isPlaying());
        // The address the server gave for the video id at the standard quality (10).
        assertTrue(opened.contains(DataSource.toDataSource("http://127.0.0.1:8089/static/video-v101-10.mp4")));
    }
}
