/*
 * Abstract holder for the dynamic item views: a bottom ConstraintLayout, a divider View, a
 * RecyclerView and four TextViews, each assigned once in the constructor and exposed as public
 * final fields. A subclass maps the inflated tree and passes the views in the order of the
 * constructor's parameters.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DynamicBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvDynamicTitle;
    @NonNull
    public final TextView tvFollowUpAudioExpand;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvPriseNum;

    public DynamicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayout
        , View line
        , RecyclerView recyclerView
        , TextView tvDynamicTitle
        , TextView tvFollowUpAudioExpand
        , TextView tvLabel
        , TextView tvPriseNum
        ) {
        // The base constructor receives the root and the count of observed fields before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvDynamicTitle = tvDynamicTitle;
        this.tvFollowUpAudioExpand = tvFollowUpAudioExpand;
        this.tvLabel = tvLabel;
        this.tvPriseNum = tvPriseNum;
    }

}
