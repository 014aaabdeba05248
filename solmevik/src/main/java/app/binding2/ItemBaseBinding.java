/*
 * Abstract data-binding base that stores ten typed view references for an item layout. A subclass
 * constructor, such as ItemMyorderBindingImpl, fills them from the slot array returned by
 * mapBindings. This class holds no binding logic; it only forwards the component, root and local
 * field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class ItemBaseBinding extends ViewDataBinding {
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
    public final View line;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView orgs;
    @NonNull
    public final TextView platform;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView title;
    /**
     * Arguments are matched by position, and most of them are TextViews. Swapping two of them in a
     * subclass would still compile but would bind the wrong views, so the order must match the
     * casts there.
     */
    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView beforeTime, TextView columnName, ConstraintLayout container
        , MoocImageView imageView, View line, TextView num
        , TextView orgs, TextView platform, TextView tag
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeTime = beforeTime;
        this.columnName = columnName;
        this.container = container;
        this.imageView = imageView;
        this.line = line;
        this.num = num;
        this.orgs = orgs;
        this.platform = platform;
        this.tag = tag;
        this.title = title;
    }
}
