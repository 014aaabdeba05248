/*
 * Walks the app from its launch screen to its home screen inside Robolectric and follows each
 * started intent by building the activity it names. The main looper's fake clock is advanced so
 * delayed hand-offs fire. Each screen visited goes through print, which uses collect to gather its
 * visible texts, and the last screen is drawn into a PNG. The walk relies on
 * getNextStartedActivity removing the intent it returns, so a hop is never followed twice.
 */
package com.valderia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.ui.HomeActivity;
import com.valderia.ui.SplashActivity;
import com.valderia.ui.WelcomeActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the earlier app as a user would: the Application from the manifest, SplashActivity, then
 * the screens it opens, each printed with its texts, up to HomeActivity, whose picture goes to
 * target/home.png. Run with -Dtest=StartRun (not part of mvn test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartRun {

    /** The app's own server settings (valderia/pom.xml points the tests at no server), before the app reads them. */
    @BeforeClass
    public static void appSettings() {
        System.clearProperty("valderia.server");
        System.clearProperty("ximalaya.server");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most six hops are taken. If the sixth still has not reached HomeActivity, the loop
        // ends anyway and whatever screen it reached is printed and drawn below.
        for (int step = 0; step < 6 && !(screen instanceof HomeActivity); step++) {
            print(screen);
            // Runs every task posted to the main looper with a delay of up to 10 seconds of fake
            // time, such as a countdown before the next screen starts.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
            // A start made through the application context is queued on the application, so it is
            // checked before the activity's own queue.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The welcome pages start nothing on a timer, so the walk imitates the user instead of
            // giving up.
            if (next == null && screen instanceof WelcomeActivity2) {
                // The user pages to the last welcome page and taps its button into the app.
                ViewPager pages = screen.findViewById(R.id.viewpager_welcom);
                // The adapter is checked for null because the pager may have no pages set, and
                // then there is no last page to go to.
                if (pages.getAdapter() != null) {
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                }
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.btn_into_app).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("no next screen after " + screen.getClass().getSimpleName());
                return;
            }
            // This assumes an explicit intent with a component. asSubclass throws
            // ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The screen is built with the intent it was started by, so its extras reach it as
            // they would on a device.
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        // Lets the home screen's own posted work run for 2 seconds of fake time before it is
        // printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        print(screen);
        View root = screen.getWindow().getDecorView();
        // The picture is sized to the decor view, which the fixed w360dp-h760dp qualifiers lay out
        // at a set size. NATIVE graphics mode makes draw paint real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // This relative path resolves against the process's working directory.
        File out = new File("target/home.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("home screen: " + out.getAbsolutePath());
    }

    /**
     * Prints the screen's class name followed by every visible non-empty text, each in brackets,
     * on one line.
     */
    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Depth first in child order. A view that is INVISIBLE or GONE is skipped along with its whole
     * subtree, even if its children are set VISIBLE. Buttons are TextViews, so their labels are
     * collected too. For example, a visible layout holding a "Skip" button and an empty TextView
     * adds " [Skip]".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
