/*
 * Builds endless linear rotations about a view's own centre: a clockwise full turn every five
 * seconds or a counterclockwise turn every two seconds. Each call returns a new animation, so
 * separate views do not share one animation object.
 */
package ui.animation2;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationFactory {

    public static RotateAnimation createClockwiseSpin() {
        // RELATIVE_TO_SELF with 0.5f puts the pivot at half the view's width and height, for
        // example (50, 30) for a 100 by 60 view.
        RotateAnimation rotate = new RotateAnimation(0,360 , Animation.RELATIVE_TO_SELF , 0.5f , Animation.RELATIVE_TO_SELF , 0.5f);
        rotate.setDuration(5000);
        rotate.setFillAfter(true);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        // The linear interpolator keeps each restart free of easing.
        rotate.setRepeatCount(Animation.INFINITE);
        return rotate;
    }

    public static RotateAnimation createCounterClockwiseSpin() {
        // The negative end angle turns the other way, and 2000 ms per turn makes this spin 2.5
        // times faster than the 5000 ms clockwise one.
        RotateAnimation rotate = new RotateAnimation(0,-360 , Animation.RELATIVE_TO_SELF , 0.5f , Animation.RELATIVE_TO_SELF , 0.5f);
        rotate.setDuration(2000);
        rotate.setFillAfter(true);
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        return rotate;
    }
}
