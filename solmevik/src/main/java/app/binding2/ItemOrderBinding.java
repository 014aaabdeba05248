/*
 * Abstract data-binding base storing nine view references for an order-style item.
 * ItemCommonKnowledgeBindingImpl extends it and fills these references from its mapped slot array.
 * It keeps no binding logic of its own and only forwards the component, root and local field count
 * to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class ItemOrderBinding extends ViewDataBinding {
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
    public final TextView orgs;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvTypeOrderCourse;
    /**
     * Order matters here. ItemCommonKnowledgeBindingImpl passes slots 7, 8, 0, 1, 9, 6, 4, 3 and 5
     * to these parameters in sequence.
     */
    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView beforeTime, TextView columnName, ConstraintLayout container
        , MoocImageView imageView, View line, TextView orgs
        , TextView tag, TextView title, TextView tvTypeOrderCourse
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beforeTime = beforeTime;
        this.columnName = columnName;
        this.container = container;
        this.imageView = imageView;
        this.line = line;
        this.orgs = orgs;
        this.tag = tag;
        this.title = title;
        this.tvTypeOrderCourse = tvTypeOrderCourse;
    }
}
