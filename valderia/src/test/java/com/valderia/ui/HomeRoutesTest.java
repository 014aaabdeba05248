/*
 * Opens HomeActivity as a signed-in user and follows routes the way a user would: select a tab,
 * let the page settle, tap an entry, then read which screen was started. A second test asks for
 * the manifest permissions through PermissionsManager and answers the recorded request directly.
 * The server starts once per class, and the sign-in is redone before each test.
 */
package com.valderia.ui;

import static com.valderia.ui.Screens.intent;
import static com.valderia.ui.Screens.open;
import static com.valderia.ui.Screens.settle;
import static com.valderia.ui.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;

import com.valderia.R;
import com.valderia.util.permission.PermissionsManager;
import com.valderia.util.permission.PermissionsResultAction;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens are reached from home as the app routes to them: a tab, then an entry of its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutesTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before any activity reads the server address.
        Screens.server();
    }

    @Before
    public void signIn() throws Exception {
        // Saves the user locally and also logs in on the server, so home's status check keeps the
        // user signed in.
        Screens.signedInOnServer();
    }

    @Test
    public void studyTabOpensTodaysMissionAndMyTabOpensSettings() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        TabLayout tabs = home.findViewById(R.id.tab_home);
        // Tab index 2 holds the study plan entry; settle() lets the page attach before its view is
        // looked up.
        tabs.getTabAt(2).select();
        settle();
        home.findViewById(R.id.rl_study_plan).performClick();
        // started() gives the short class name of the last activity home started.
        assertEquals("TodayMissionActivity", started(home));
        // Tab index 4 holds the settings entry.
        tabs.getTabAt(4).select();
        settle();
        home.findViewById(R.id.rl_setting).performClick();
        assertEquals("MySettingActivity", started(home));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp")
    public void theUsersAnswerToAPermissionRequestOnHomeReachesItsAction() throws Exception {
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class));
        final String[] heard = {"nothing"};
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(home, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                heard[0] = "granted";
            }

            @Override
            public void onDenied(String permission) {
                heard[0] = "denied";
            }
        });
        // The shadow records the last permission request, so its code and permissions can be
        // answered back.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // An int array starts filled with 0, which equals PackageManager.PERMISSION_GRANTED, so
        // every permission reads as granted.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // the user grants them all
        assertEquals("granted", heard[0]);
    }
}
