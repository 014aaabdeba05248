/*
 * Drives the daily target popup through a real task screen built by Robolectric. A target with
 * count 4 is set at list position 2, the popup is anchored on the screen's list, and the plus,
 * minus and OK buttons are pressed by simulated clicks. The listener records what OK reports, so
 * one check on the recorded list covers both the position and the final count.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.peldavan.net.bean.TaskAdajustData;
import com.valderia.R;
import com.valderia.ui.TaskAdjustmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The daily target popup of the task screen: the count stays between 1 and 5, and OK hands it back. */
@RunWith(RobolectricTestRunner.class)
public class TaskAdajustPopWinowTest {

    @Test
    public void countStaysBetweenOneAndFiveAndOkHandsItBack() {
        TaskAdjustmentActivity screen = Robolectric.buildActivity(TaskAdjustmentActivity.class).setup().get();
        // Records the position and then the count, in the order the listener receives them, so the
        // final toString check covers both.
        final List<Integer> told = new ArrayList<>();
        TaskAdajustPopWinow pop = new TaskAdajustPopWinow(screen, new TaskAdajustPopWinow.DataChangeListener() {
            @Override
            public void hasChangedOkListener(TaskAdajustData.DataBean.SpecialStatusBean bean, int position) {
                told.add(position);
                told.add(bean.resource_num);
            }
        });
        TaskAdajustData.DataBean.SpecialStatusBean target = new TaskAdajustData.DataBean.SpecialStatusBean(6, "课程");
        target.resource_num = 4;
        // Position 2 is the value OK must report back unchanged.
        pop.setData(target, 2);
        pop.showPop(screen.findViewById(R.id.recycler_view));
        TextView count = pop.getContentView().findViewById(R.id.tv_count);

        // From 4, one press reaches the upper bound of 5, after which the plus button must be
        // disabled.
        pop.getContentView().findViewById(R.id.iv_add).performClick();
        assertEquals("5", count.getText().toString());
        assertFalse(pop.getContentView().findViewById(R.id.iv_add).isEnabled());
        // Four presses take 5 down to 1; the fifth checks that the count does not go below 1.
        for (int i = 0; i < 5; i++) {
            pop.getContentView().findViewById(R.id.iv_reduce).performClick();
        }
        assertEquals("1", count.getText().toString());
        assertFalse(pop.getContentView().findViewById(R.id.iv_reduce).isEnabled());
        assertTrue(pop.getContentView().findViewById(R.id.iv_add).isEnabled());

        // OK must both dismiss the popup and call the listener with the count the buttons left,
        // here 1.
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        assertFalse(pop.isShowing());
        assertEquals("[2, 1]", told.toString());
    }
}
