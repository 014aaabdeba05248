/*
 * Checks how `PlatFormPopW` handles choices in its own-platform tag row. Two helpers build the
 * beans for the own and other rows, and the popup is shown against a view attached to a real
 * activity. The second own tag is clicked twice and the confirm button once. The listener records
 * both lists it receives, so the test sees exactly one confirm callback with the final selection.
 * The expected result is that the initially selected first tag is cleared and the clicked tag
 * stays selected after the repeated click.
 */
package com.valderia.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.peldavan.net.bean.FilterCategoryBean;
import com.valderia.R;
import com.valderia.view.PlatformTagLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The platform filter: tags chosen in its tag rows reach the listener by the filter's rules. */
@RunWith(RobolectricTestRunner.class)
public class PlatFormPopWTest {

    /**
     * Builds an own-platform bean with its selected flag set, so the test can fix the starting
     * selection.
     */
    private static FilterCategoryBean.UnionPlatformsBean self(int code, String name, boolean selected) {
        FilterCategoryBean.UnionPlatformsBean bean = new FilterCategoryBean.UnionPlatformsBean();
        bean.setCode(code);
        bean.setName(name);
        bean.setSelected(selected);
        return bean;
    }

    /**
     * Builds an other-platform bean; it carries no selected flag here.
     */
    private static FilterCategoryBean.OtherPlatformsBean other(int code, String name) {
        FilterCategoryBean.OtherPlatformsBean bean = new FilterCategoryBean.OtherPlatformsBean();
        bean.setCode(code);
        bean.setName(name);
        return bean;
    }

    @Test
    public void choosingATagReplacesAllAndTheLastChoiceStays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anchor is added to the activity's content so the popup has a view in a window to
        // show against.
        View parent = new View(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(parent);
        PlatFormPopW pop = new PlatFormPopW(activity, parent);
        // Own row: code 0 starts selected, and codes 1 and 2 start unselected. Other row: code 0
        // and code 3.
        pop.setPlatformTagLayout(Arrays.asList(self(0, "全部", true), self(1, "A", false), self(2, "B", false)),
                Arrays.asList(other(0, "全部"), other(3, "C")));
        final List<List<FilterCategoryBean.PlatformBean>> chosen = new ArrayList<>();
        // Each confirm appends the own list and then the other list, so one confirm adds exactly
        // two entries.
        pop.setPlatFormItemClick(new PlatFormPopW.PlatFormItemClick() {
            @Override
            public void platFormOkClick(List<FilterCategoryBean.PlatformBean> selfList, List<FilterCategoryBean.PlatformBean> otherList) {
                chosen.add(selfList);
                chosen.add(otherList);
            }
        });
        pop.show();
        PopupWindow window = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        PlatformTagLayout selfTags = window.getContentView().findViewById(R.id.platform_tag_type_self);

        selfTags.getChildAt(1).performClick();
        // The second click on the same tag tests that a repeated choice is not undone.
        selfTags.getChildAt(1).performClick();
        window.getContentView().findViewById(R.id.btn_ok_filter).performClick();

        List<FilterCategoryBean.PlatformBean> selfList = chosen.get(0);
        assertFalse(selfList.get(0).isSelected());
        assertTrue(selfList.get(1).isSelected());
        assertFalse(selfList.get(2).isSelected());
        // Two entries mean the listener was called exactly once.
        assertEquals(2, chosen.size());
    }
}
