/*
 * Moves a Material tab indicator between two tabs by easing its left and right edges along
 * different sine curves, so one edge leads and the other trails and the bar stretches while it
 * travels.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.animation.InterpolationUtils;

public class TabIndicatorAnimator extends TabIndicatorInterpolator {

    /**
     * Starts slowly and ends fast, mapping 0 to 0 and 1 to 1; at 0.5 it gives about 0.29.
     */
    public static float easeInSine(float input) {
        return (float) (1 - Math.cos((input * Math.PI) / 2));
    }

    /**
     * Starts fast and ends slowly, mapping 0 to 0 and 1 to 1; at 0.5 it gives about 0.71.
     */
    public static float easeOutSine(float input) {
        return (float) (Math.sin((input * Math.PI) / 2));
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable tabIndicator) {

        RectF currentIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF nextIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);

        float scaleLeft;
        float scaleRight;
        // The edge on the side of travel gets the fast-starting curve, so it leads. For a move to
        // the right at fraction 0.5, the right edge is weighted about 0.71 and the left about
        // 0.29.
        if (currentIndicator.left < nextIndicator.left) {
            scaleLeft = easeInSine(fraction);
            scaleRight = easeOutSine(fraction);
        } else {
            scaleLeft = easeOutSine(fraction);
            scaleRight = easeInSine(fraction);
        }

        // The float edges are truncated to whole pixels before blending.
        int left = InterpolationUtils.lerp((int) currentIndicator.left, (int) nextIndicator.left, scaleLeft);
        int right = InterpolationUtils.lerp((int) currentIndicator.right, (int) nextIndicator.right, scaleRight);
        // Only left and right change; top and bottom keep the drawable's current bounds.
        tabIndicator.setBounds(left, tabIndicator.getBounds().top, right, tabIndicator.getBounds().bottom);
    }
}
