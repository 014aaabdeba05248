/*
 * Abstract data-binding holder that exposes a fixed set of views, mostly TextViews, one
 * JustifyTextView and a plain View, as final fields. The concrete subclass finds the views and
 * passes them in, while ViewDataBinding manages the root and rebinding.
 */
package app.course.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.course.ui.widget.JustifyTextView;

public abstract class CourseDetailBinding2 extends ViewDataBinding {
    public final TextView desDescription;

    public final View middle;

    public final TextView textView;

    public final TextView textView3;

    public final JustifyTextView textView4;

    public final TextView tip5;

    public final TextView videoScore;

    public final TextView videoScore2;

    public final TextView videoScore3;

    public final TextView videoScore4;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observed fields; the view arguments are stored as given, with no null checks.
     */
    public CourseDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView desDescription,
            View middle, TextView textView, TextView textView3, JustifyTextView textView4, TextView tip5,
            TextView videoScore, TextView videoScore2, TextView videoScore3, TextView videoScore4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desDescription = desDescription;
        this.middle = middle;
        this.textView = textView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tip5 = tip5;
        this.videoScore = videoScore;
        this.videoScore2 = videoScore2;
        this.videoScore3 = videoScore3;
        this.videoScore4 = videoScore4;
    }
}
