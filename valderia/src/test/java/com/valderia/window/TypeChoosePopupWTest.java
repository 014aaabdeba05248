/*
 * Opens the resource screen, lets the main looper run the work posted during setup, then taps the
 * type selector and gets its popup from the shadow application. The popup must first show its menu
 * part with the course part hidden. Choosing a type then closes the popup and writes that type's
 * string into the filter label, and the course state control is shown only for courses.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.ui.ResourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource screen's type popup: the chosen type names the filter; courses bring their state menu. */
@RunWith(RobolectricTestRunner.class)
public class TypeChoosePopupWTest {

    @Test
    public void chosenTypeNamesTheFilter() {
        ResourceActivity screen = Robolectric.buildActivity(ResourceActivity.class).setup().get();
        // Runs the work posted to the main looper during setup before anything is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_course).performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(types.isShowing());
        assertEquals(View.VISIBLE, types.getContentView().findViewById(R.id.ll_menu).getVisibility());
        assertEquals(View.GONE, types.getContentView().findViewById(R.id.ll_course_view).getVisibility());

        // Article is not a course, so the course state view must stay hidden.
        types.getContentView().findViewById(R.id.tv_article).performClick();
        assertFalse(types.isShowing());
        TextView filter = screen.findViewById(R.id.cb_course);
        assertEquals(screen.getString(R.string.text_article), filter.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.course_state).getVisibility());

        // The popup reference from the first tap is reused, so the second tap must show the same
        // window again.
        screen.findViewById(R.id.ll_course).performClick();
        types.getContentView().findViewById(R.id.tv_course).performClick();
        assertEquals(screen.getString(R.string.text_course), filter.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.course_state).getVisibility());
    }
}
