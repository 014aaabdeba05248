/*
 * Drives the music player's sleep timer through a real player screen opened with a resource id. A
 * click on the track menu opens a popup, and a click on its timer entry opens the timer list;
 * Robolectric's shadow application returns the most recently shown popup, so each lookup must come
 * right after the click that opened it. The main looper is advanced by hand so the countdown can
 * tick. The second test opens the timer on a second player screen after an earlier one has been
 * destroyed.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.MusicPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** The player's menu opens the sleep timer: a chosen time counts down, "off" stops it. */
@RunWith(RobolectricTestRunner.class)
public class TrackTimerPopWTest {

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * before a row is looked up; without this, findViewHolderForAdapterPosition returns null. The
     * 20000-pixel height leaves room for the rows to be laid out.
     */
    private static View row(PopupWindow pop, int position) {
        RecyclerView rows = pop.getContentView().findViewById(R.id.rcy_move);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chosenSleepTimeCountsDownAndOffStopsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayActivity.class).putExtra("resource_id", "1");
        MusicPlayActivity screen = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
        screen.findViewById(R.id.track_menu).performClick();
        // The latest popup here is the menu opened by the click above.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_timer).performClick();
        PopupWindow timer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(timer.isShowing());

        // Picking row 1 closes the popup and starts a countdown shown in tv_time_count.
        row(timer, 1).performClick();
        assertFalse(timer.isShowing());
        // After two seconds of main-looper time, a countdown that began at ten minutes reads
        // something like 09:58, so only the prefix is checked; the text is passed as the failure
        // message.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        TextView count = screen.findViewById(R.id.tv_time_count);
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("09:5"));

        // The menu and timer references from the first round are reused, so the test relies on the
        // same windows being shown again.
        screen.findViewById(R.id.track_menu).performClick();
        menu.getContentView().findViewById(R.id.ll_timer).performClick();
        // Row 0 is the off choice, and after it the countdown text must be empty.
        row(timer, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("", count.getText().toString());
    }

    @Test
    public void theTimerOpensAfterAnEarlierPlayerScreenIsClosed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayActivity.class).putExtra("resource_id", "1");
        // Both screens are built from the same intent. The earlier one is destroyed only after the
        // second is set up, so its teardown must not keep the second screen's timer from opening.
        ActivityController<MusicPlayActivity> earlier = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup();
        MusicPlayActivity screen = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
        earlier.pause().stop().destroy();
        screen.findViewById(R.id.track_menu).performClick();
        // Opens the menu's timer entry; the timer popup is then the latest window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_timer).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
