/*
 * Abstract data-binding base holding typed references to an item header's views. Besides the
 * title, tag, orgs, time and column texts, it holds a Guideline and a tvTypeOrderCourse text. A
 * subclass constructor supplies each view, and this class passes the component, root and local
 * field count on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView beforeTime;
    @NonNull
    public final TextView columnName;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MoocImageView imageView;
    @NonNull
    public final TextView orgs;
    /**
     * Guideline is a ConstraintLayout helper that other views are positioned against. It is kept
     * here like any other view.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvTypeOrderCourse;
    /**
     * Parameters are positional and several share the TextView type, so a subclass must pass them
     * exactly in this order.
     */
    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView beforeTime, TextView columnName, ConstraintLayout container
        , MoocImageView imageView, TextView orgs, Guideline guideline
        , View line, TextView tag, TextView title
        , TextView tvTypeOrderCourse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeTime = beforeTime;
        this.columnName = columnName;
        this.container = container;
        this.imageView = imageView;
        this.orgs = orgs;
        this.guideline = guideline;
        this.line = line;
        this.tag = tag;
        this.title = title;
        this.tvTypeOrderCourse = tvTypeOrderCourse;
    }
}
