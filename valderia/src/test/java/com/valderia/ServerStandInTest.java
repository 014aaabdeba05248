/*
 * Runs the app's screens and request classes under Robolectric against one StandInServer started
 * for the whole class. Screens are driven by advancing the main looper in short steps while the
 * test sleeps. Direct request calls hand their results to a BlockingQueue, which the test polls
 * with a 10-second limit.
 */
package com.valderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.bean.MySignBean;
import com.peldavan.net.bean.UserInfoBean;
import com.peldavan.net.factory.ExternalFactory;

import com.valderia.ui.HomeActivity;
import com.valderia.ui.UpdateUserSignActivity;
import com.valderia.util.UserUtils;

import elearning.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The app's screens and writes against the server stand-in (stubs/server), as its setting names it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // room below the home screen's stacked placeholder views for the list
public class ServerStandInTest {
    private static StandInServer server;

    /**
     * Runs once before any test, so the valderia.server property already holds the server's base
     * URL when a screen or request is built.
     */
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
    public void homeScreenListsTheHotCoursesTheServerServed() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The text is searched for through the list's children, so it can sit in any row's
        // TextView.
        assertTrue(waitForText(home, R.id.rcy_hot_more, "Reading Skills for Beginners"));
    }

    @Test
    public void aSignatureTheUserSendsIsInTheNextUserInfoRead() throws Exception {
        Intent edit = new Intent().putExtra("user_sign", "Learns a little every day.");
        UpdateUserSignActivity screen = Robolectric.buildActivity(UpdateUserSignActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.edt_update_sign)).setText("Reads every morning");
        screen.findViewById(R.id.tv_public_right).performClick();
        // Up to 100 rounds of 100 ms looper time and a 50 ms sleep, about 5 s of wall time, ending
        // early once the screen finishes after the send.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());

        final BlockingQueue<UserInfoBean> read = new LinkedBlockingQueue<>();
        // Reads the user info through a new request with the same access-token header, so the
        // check sees what the server returns, not the screen's state.
        ExternalFactory.getInstance().createUserInfo().getUserInfoData(UserUtils.getAccessTokenHeader(), null,
                new AbsUpdateUserInfoData() {
                    @Override
                    public void getUserInfoSucc(UserInfoBean data) {
                        read.add(data);
                    }
                });
        assertEquals("Reads every morning", read.poll(10, TimeUnit.SECONDS).getShuoshuo());
    }

    @Test
    public void aSecondCheckInOnOneDayIsRefusedWithTheServersCodeAndMessage() throws Exception {
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        AbsStudyStatusReqData callback = new AbsStudyStatusReqData() {
            @Override
            public void postSign(MySignBean bean) {
                answers.add("signed " + bean.isSuccess());
            }

            @Override
            public void getErrData(int code, String errMsg, String url) {
                answers.add(code + " " + errMsg);
            }
        };
        // The second postSign is sent only after the first answer is polled, so the queue holds
        // the answers in request order.
        ExternalFactory.getInstance().createStudyStatusReq().postSign(UserUtils.getAccessTokenHeader(), null, callback);
        assertEquals("signed true", answers.poll(10, TimeUnit.SECONDS));
        ExternalFactory.getInstance().createStudyStatusReq().postSign(UserUtils.getAccessTokenHeader(), null, callback);
        // The expected string is the error callback's code and message joined by a space.
        assertEquals("400 already checked in today", answers.poll(10, TimeUnit.SECONDS));
    }

    /** Runs the main looper while the request threads work, until the view shows the text. */
    static boolean waitForText(Activity screen, int id, String text) throws InterruptedException {
        // At most 100 rounds, each advancing the main looper 100 ms and sleeping 50 ms: 10 s of
        // looper time and about 5 s of wall time before giving up with false.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // The view is looked up again each round, and a missing view counts as not yet showing
            // the text.
            View view = screen.findViewById(id);
            if (view != null && shows(view, text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Depth-first search of the view tree; a TextView matches when its text contains the wanted
     * text, so longer labels still match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
