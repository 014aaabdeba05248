/*
 * Abstract data-binding base for one resource item layout. It stores eight final view references
 * given by a concrete subclass such as ResourceItemBindingImpl, which finds the views and runs the
 * bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class ResourceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView column_name;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MoocImageView image;
    @NonNull
    public final View line;
    @NonNull
    public final TextView orgs;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    public ResourceItemBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , TextView column_name
            , ConstraintLayout container
            , MoocImageView image
            , View line, TextView orgs, TextView tag, TextView time, TextView title
    ) {
        // The root and local field count go straight to ViewDataBinding before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.column_name = column_name;
        // ResourceItemBindingImpl fills container from slot 0 of the mapped bindings and clears
        // its tag before calling setRootTag.
        this.container = container;
        this.image = image;
        this.line = line;
        this.orgs = orgs;
        this.tag = tag;
        this.time = time;
        this.title = title;
    }
}
