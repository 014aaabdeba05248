/*
 * Drives two flows of the app against a local StandInServer whose address is put in a system
 * property before any test runs. The first test opens the certificate screen, checks which share
 * targets the share panel offers, and records the panel's listener calls when WeChat is tapped.
 * The second test fakes an installed WeChat, taps the login screen's button, and polls the main
 * looper until the screen finishes. It then checks the saved token and the success toast. The
 * server is shared by both tests and is stopped once after them.
 */
package com.valderia.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.CertificationActivity;
import com.valderia.ui.LoginActivity;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;

import elearning.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sdk.bean.SHARE_MEDIA;

/** Share and sign-in go through the stand-in SDK: a share is reported done, a WeChat sign-in agreed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "global", qualifiers = "w360dp-h760dp") // a sandbox of its own, so that global.Urls is read with this server's address
public class ShareAndSignInTest {
    /**
     * One server for the whole class, created before the first test and stopped after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so parallel runs do not collide.
        server = StandInServer.start(0);
        // Set before any activity is built, so the app's server address is read as this server's.
        System.setProperty("valderia.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Stops the server and removes the property so later test classes do not reach a closed
        // port.
        server.stop();
        System.clearProperty("valderia.server");
    }

    @Test
    public void certificateShareOpensThePanelAndThePlatformReportsItDone() {
        // The extras are read by the certificate screen when it is created, so they must be on the
        // intent before it is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class)
                .putExtra("image", "http://127.0.0.1:1/cert.png").putExtra("course_name", "Maps");
        // setup() runs create, start and resume, so the screen's click listeners are in place.
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();
        screen.findViewById(R.id.bt_certificate).performClick();

        // Assumes the latest popup is the share panel opened by the click; any other popup type
        // would fail the cast.
        SharePopupWindow panel = (SharePopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // On this screen the school-circle target shows while SMS is hidden.
        assertEquals(View.VISIBLE, panel.getContentView().findViewById(R.id.share_school_circle).getVisibility());
        assertEquals(View.GONE, panel.getContentView().findViewById(R.id.share_sms).getVisibility());
        // Records listener calls in order, so the test can check both the sequence and that no
        // error or circle call happened.
        final List<Object> told = new ArrayList<>();
        panel.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override public void onSchoolCircleCick() { told.add("circle"); }
            @Override public void onShareStart(SharePlatform platform) { told.add(platform); }
            @Override public void onShareError(SHARE_MEDIA platform, int errorCode) { told.add(platform + " error " + errorCode); }
            @Override public void onShareComplete(SHARE_MEDIA platform, int code) { told.add("done"); }
        });
        panel.getContentView().findViewById(R.id.share_wechat).performClick();

        assertFalse(panel.isShowing());
        // Exactly two entries, start then done, rule out any error or extra callback.
        assertEquals(2, told.size());
        assertEquals(SharePlatform.WECHAT, told.get(0));
        assertEquals("done", told.get(1));
    }

    /** The login screen's WeChat sign-in: the server turns the agreed auth into its user, whose token is kept. */
    @Test
    public void weChatSignInFromTheLoginScreenKeepsTheServersUser() throws Exception {
        try {
            // A package registered under WeChat's package name before the screen is built, so the
            // login screen can find it when it is created.
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            TextView button = screen.findViewById(R.id.tv_btn_login);
            assertEquals("微信登录", button.getText().toString());
            assertTrue(com.valderia.ui.Screens.shown(button));
            button.performClick();
            // Polls for at most 100 rounds of 100 ms, about 10 s, idling the main looper so the
            // sign-in callbacks run.
            for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(screen.isFinishing());
            // The token comes back from preferences, so it must have been saved from the server's
            // answer.
            assertEquals("stand-in-token-1", new SPUserUtils(screen).getUserInfo().getToken());
            // The toast uses a custom layout, so its text is read from the message view inside it.
            TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_message);
            assertEquals("登录成功", message.getText().toString());
        } finally {
            // Runs even when an assertion fails, so no saved user leaks into later tests.
            UserUtils.clearUserInfo(RuntimeEnvironment.getApplication());
        }
    }
}
