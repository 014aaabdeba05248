/*
 * Collects ObjectAnimators for a group of views and hands them to its parent AnimatorSetBuilder,
 * which plays them all together. Each property call, such as translateX or alpha, adds one
 * animator per view. Values are converted from dp to pixels when useDp was called earlier. Timing
 * calls (duration, startDelay, setInterpolator and the repeat settings) are forwarded to the
 * parent, so they affect the whole set, including the animators of other ViewAnimators.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    public final AnimatorSetBuilder parent;
    public final View[] views;
    public final List<Animator> animators;
    /**
     * When true, the builder waits for this group's first view to reach pre-draw before it starts
     * the set.
     */
    public boolean started;
    /**
     * Must be set before the property calls, because conversion happens when each animator is
     * created, not at build time.
     */
    public boolean dpScaled;
    public Interpolator interpolator;

    public ViewAnimator(AnimatorSetBuilder parent, View... views) {
        this.animators = new ArrayList();
        this.dpScaled = false;
        this.interpolator = null;
        this.parent = parent;
        this.views = views;
    }

    /**
     * Starts 228 units left of and above the resting place and moves to zero offset. Units are
     * pixels unless useDp came first; at density 2 the start is then 456 px away.
     */
    public ViewAnimator slideFromTopLeft() {
        this.translateX(new float[]{-228.0F, 0.0F});
        this.translateY(new float[]{-228.0F, 0.0F});
        return this;
    }

    public ViewAnimator slideFromBottomRight() {
        this.translateX(new float[]{228.0F, 0.0F});
        this.translateY(new float[]{228.0F, 0.0F});
        return this;
    }


    public ViewAnimator fadeInFromLeft() {
        translateX(-300.0F, 0.0F);
        alpha(0.0F, 1.0F);
        return this;
    }

    public ViewAnimator fadeInFromRight() {
        translateX(300.0F, 0.0F);
        alpha(0.0F, 1.0F);
        return this;
    }

    public ViewAnimator shake() {
        translateX(new float[]{0.0F, -25.0F, 25.0F, 0.0F});
        // Goes to the parent, so the 4000 ms duration and the cycle interpolator apply to every
        // animator in the set, not just this shake.
        duration(4000L);
        setInterpolator(new CycleInterpolator(1.0F));
        return this;
    }

    public ViewAnimator wobble() {
        translateX(new float[]{0.0F, 25.0F, -25.0F, 0.0F});
        duration(4000L);
        setInterpolator(new CycleInterpolator(1.0F));
        return this;
    }

    public ViewAnimator pulse() {
        // The seven keyframes are spread evenly over the duration. At the default 500 ms, each of
        // the six steps takes about 83 ms.
        scaleX(new float[]{1.0F, 1.25F, 0.85F, 1.15F, 0.85F, 1.15F, 1.0F});
        scaleY(new float[]{1.0F, 1.25F, 0.85F, 1.15F, 0.85F, 1.15F, 1.0F});
        return this;
    }

    public ViewAnimator slideFadeInOffset(int offset) {
        translateX(offset, 0.0F);
        alpha(0.0F, 1.0F);
        return this;
    }

    public ViewAnimator slideFadeInX(int offset) {
        translateX(offset, 0.0F);
        alpha(0.0F, 1.0F);
        return this;
    }

    /**
     * The int arguments widen to float, so the offsets are whole pixels, or whole dp after useDp.
     */
    public ViewAnimator translate(int x1, int x2, int y1, int y2) {
        translateX(x1, x2);
        translateY(y1, y2);
        return this;
    }

    public ViewAnimator translateX(float... x) {
        return animate("translationX", x);
    }

    public ViewAnimator translateY(float... y) {
        return animate("translationY", y);
    }

    /**
     * The same array feeds both axes, which keeps the scaling uniform.
     */
    public ViewAnimator scale(float... s) {
        scaleX(s);
        scaleY(s);
        return this;
    }

    public ViewAnimator scaleX(float... x) {
        return animate("scaleX", x);
    }

    public ViewAnimator scaleY(float... y) {
        return animate("scaleY", y);
    }

    public ViewAnimator alpha(float... alpha) {
        return animate("alpha", alpha);
    }

    /**
     * Each view gets its own animator with the same values, and with no views nothing is added. A
     * single value animates from the property's current value to that value.
     */
    public ViewAnimator animate(String propertyName, float... values) {
        View[] targets = this.views;
        int count = targets.length;

        for (int index = 0; index < count; ++index) {
            View view = targets[index];
            this.animators.add(ObjectAnimator.ofFloat(view, propertyName, this.convertDp(values)));
        }

        return this;
    }

    /**
     * Returns a new ViewAnimator in the same builder, so later calls act on the new views while
     * everything still plays together.
     */
    public ViewAnimator addViews(View... views) {
        return this.parent.with(views);
    }

    public List<Animator> getAnimators() {
        return this.animators;
    }

    public AnimatorSetBuilder startAndReturnParent() {
        this.parent.start();
        return this.parent;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the group has no views.
     */
    public View getFirstView() {
        return this.views[0];
    }

    public ViewAnimator startDelay(long startDelay) {
        this.parent.setStartDelay(startDelay);
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.parent.setDuration(duration);
        return this;
    }

    public ViewAnimator useDp() {
        this.dpScaled = true;
        return this;
    }

    public ViewAnimator setInterpolator(Interpolator interpolator) {
        this.parent.setInterpolator(interpolator);
        return this;
    }

    public ViewAnimator repeatCount(int count) {
        this.parent.setRepeatCount(count);
        return this;
    }

    public ViewAnimator repeatMode(int mode) {
        this.parent.setRepeatMode(mode);
        return this;
    }

    public Interpolator getInterpolator() {
        return this.interpolator;
    }

    /**
     * Returns the given array unchanged when scaling is off. Otherwise it returns a new array; for
     * example, 300 at density 1.5 becomes 450.
     */
    public float[] convertDp(float... values) {
        if (!this.dpScaled) {
            return values;
        } else {
            float[] converted = new float[values.length];

            for (int i = 0; i < values.length; ++i) {
                converted[i] = this.dpToPx(values[i]);
            }

            return converted;
        }
    }

    /**
     * Uses the first view's display density for every view in the group.
     */
    public float dpToPx(float dp) {
        DisplayMetrics displayMetrics = this.views[0].getContext().getResources().getDisplayMetrics();
        float px = dp * displayMetrics.density;
        return px;
    }


}
