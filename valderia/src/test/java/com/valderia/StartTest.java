/*
 * Three start-up checks, each run against a fresh Application that Robolectric builds from the
 * manifest. The first follows the intents from the splash screen through the welcome pages to
 * home. The second drives a swipe on the last welcome page by hand. The third marks the start as a
 * later one through a stored preference, then leaves the splash screen early.
 */
package com.valderia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.valderia.base.BaseApplication;
import com.valderia.ui.HomeActivity;
import com.valderia.ui.SplashActivity;
import com.valderia.ui.WelcomeActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** The first start: the manifest's Application, the launch screen, the welcome pages, home's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartGoesThroughWelcomeToHomeTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Ten seconds of fake main-looper time let the splash screen's delayed start run. The
        // start is queued on the application, not on the splash activity.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity2.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity2 pages = Robolectric.buildActivity(WelcomeActivity2.class, welcome).setup().get();
        // The button is tapped while the first page is still showing; performClick calls the
        // listener whether or not the button is on screen.
        pages.findViewById(R.id.btn_into_app).performClick();
        Intent home = shadowOf(pages).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TabLayout tabs = homeScreen.findViewById(R.id.tab_home);
        // Home is expected to build five tabs with custom views, to have the second titled "发现",
        // and to open with the first tab selected.
        assertEquals(5, tabs.getTabCount());
        assertEquals("发现", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void swipingPastTheLastWelcomePageOpensHome() {
        // Built without an intent, as if the welcome screen were launched directly. The qualifiers
        // on this test give the pager a real width and height for the touch positions.
        WelcomeActivity2 pages = Robolectric.buildActivity(WelcomeActivity2.class).setup().get();
        ViewPager pager = pages.findViewById(R.id.viewpager_welcom);
        // The false argument jumps to the page without the smooth-scroll animation, and idle then
        // lets the posted layout work settle.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        float y = pager.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The finger goes down at 80% of the width, halfway down. On a pager W wide, the five
        // moves reach 0.7W, 0.6W, 0.5W, 0.4W and 0.3W, 20 ms apart. No ACTION_UP is sent, so the
        // drag alone has to start home.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.8f, y, 0));
        for (int step = 1; step <= 5; step++) { // a finger drawn to the left, as to the next page
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, pager.getWidth() * (0.8f - step * 0.1f), y, 0));
        }
        Intent home = shadowOf(pages).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aLaterStartLeftByBackOpensNoScreenAfterIt() {
        gallanix.utils.PreferenceUtils.setPrefLong(RuntimeEnvironment.getApplication(), "last_boot", 1L); // not the first start
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed(); // during the countdown
        // The splash is torn down before time advances. Idling 10 seconds afterwards would fire
        // any start still posted, and assertNull proves none was.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
