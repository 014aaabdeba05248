/*
 * Abstract data-binding base for one course item layout. It keeps ten final view references, each
 * stored once by the constructor. A concrete subclass such as CourseItemBindingImpl finds the
 * views, passes them in with the root and local field count, and runs the bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class CourseItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView before_time;
    @NonNull
    public final TextView column_name;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView count;
    @NonNull
    public final MoocImageView image;
    @NonNull
    public final View line;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView platform;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView title;
    public CourseItemBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , TextView before_time
            , TextView column_name
            , ConstraintLayout root1
            , TextView count
            , MoocImageView image
            , View line, TextView num, TextView platform, TextView tag, TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.before_time = before_time;
        this.column_name = column_name;
        // Here root names the View parameter already given to super, so the ConstraintLayout field
        // is filled from root1 through this.root.
        this.root = root1;
        this.count = count;
        this.image = image;
        this.line = line;
        this.num = num;
        this.platform = platform;
        this.tag = tag;
        this.title = title;
    }
}
