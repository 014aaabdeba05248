/*
 * Builds one AnimatorSet from the property animators collected by its ViewAnimator children, and
 * plays them all together. Each call to with adds a ViewAnimator tied to this builder: its
 * property calls queue ObjectAnimators, and its timing calls write into this builder's fields.
 * start builds the set and runs it, either at once or on the next pre-draw of a view it waits on.
 * Builders linked through previous and next run one after another: the head of the chain starts
 * first, and each set's end starts the next one.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnimatorSetBuilder {
    /**
     * Holds every ViewAnimator created through with, in creation order. build flattens their
     * animators into one list.
     */
    public List<ViewAnimator> animators = new ArrayList();
    /**
     * Set on the whole AnimatorSet in build, so it overrides each child animator's own duration.
     * The default is 500 ms.
     */
    public long duration = 500L;
    public long startDelay = 0L;
    public Interpolator interpolator = null;
    public int repeatCount = 0;
    public int repeatMode;
    public View waitView;
    public AnimatorSetBuilder previous;
    public AnimatorSetBuilder next;
    public AnimatorSet animatorSet;

    public AnimatorSetBuilder() {
        this.repeatMode = ValueAnimator.RESTART;
        this.waitView = null;
        this.previous = null;
        this.next = null;
    }

    public static ViewAnimator createFor(View... views) {
        AnimatorSetBuilder builder = new AnimatorSetBuilder();
        return builder.with(views);
    }

    public ViewAnimator with(View... views) {
        ViewAnimator va = new ViewAnimator(this, views);
        animators.add(va);
        return va;
    }

    /**
     * Makes a fresh set from the current state on each call, so changes made after one start show
     * up in the next.
     */
    public AnimatorSet build() {
        List animatorList = new ArrayList();
        Iterator iterator = this.animators.iterator();

        List vanims;
        while (iterator.hasNext()) {
            ViewAnimator va = (ViewAnimator) iterator.next();
            vanims = va.getAnimators();
            Iterator animatorIterator;
            Animator animator;
            // A ViewAnimator's own interpolator, when it is non-null, goes only on that group's
            // animators. The builder-wide interpolator is set later on the whole set.
            if (va.getInterpolator() != null) {
                animatorIterator = vanims.iterator();

                while (animatorIterator.hasNext()) {
                    animator = (Animator) animatorIterator.next();
                    animator.setInterpolator(va.getInterpolator());
                }
            }

            animatorList.addAll(vanims);
        }

        iterator = this.animators.iterator();

        // Only the first started ViewAnimator counts. Its first view becomes the view to wait on
        // before the set starts.
        while (iterator.hasNext()) {
            ViewAnimator va = (ViewAnimator) iterator.next();
            if (va.isStarted()) {
                this.waitView = va.getFirstView();
                break;
            }
        }

        iterator = animatorList.iterator();

        while (iterator.hasNext()) {
            Animator animator = (Animator) iterator.next();
            // Repeat settings are applied to each animator, not to the set. With repeatCount 2,
            // each child plays three times.
            if (animator instanceof ValueAnimator) {
                ValueAnimator v = (ValueAnimator) animator;
                v.setRepeatCount(this.repeatCount);
                v.setRepeatMode(this.repeatMode);
            }
        }

        vanims = animatorList;
        AnimatorSet as = new AnimatorSet();
        as.playTogether(vanims);
        as.setDuration(this.duration);
        as.setStartDelay(this.startDelay);
        if (this.interpolator != null) {
            as.setInterpolator(this.interpolator);
        }

        as.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                // Starts the chained builder once this set has finished.
                if (AnimatorSetBuilder.this.next != null) {
                    // Cleared first because next.start() would otherwise see a previous builder
                    // and hand control back to this one, starting it again instead of the next.
                    AnimatorSetBuilder.this.next.previous = null;
                    AnimatorSetBuilder.this.next.start();
                }

            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        return as;
    }

    public AnimatorSetBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorSetBuilder setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AnimatorSetBuilder setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public AnimatorSetBuilder setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    /**
     * Walks back along the previous links to the head of the chain and starts only that builder.
     * The others follow through the end listener.
     */
    public void start() {
        if (this.previous != null) {
            this.previous.start();
        } else {
            this.animatorSet = this.build();
            if (this.waitView != null) {
                this.waitView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        AnimatorSetBuilder.this.animatorSet.start();
                        // The listener removes itself, so the set starts only once. Returning
                        // false cancels this draw pass, so the view is drawn in a later pass after
                        // the set has started.
                        AnimatorSetBuilder.this.waitView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });
            } else {
                this.animatorSet.start();
            }
        }

    }

}
