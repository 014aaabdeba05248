/*
 * Gives typed access to three text views under a RelativeLayout root. Only bind is offered, so the
 * caller inflates the layout and passes its root. bind resolves the ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;

public final class PointSummaryBinding implements ViewBinding {
    /**
     * Root of the bound layout, taken by casting the view given to bind.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView pointTv;

    @NonNull
    public final TextView resTv;

    @NonNull
    public final TextView totalTv;

    public PointSummaryBinding(@NonNull RelativeLayout root, @NonNull TextView pointTv, @NonNull TextView resTv,
            @NonNull TextView totalTv) {
        this.root = root;
        this.pointTv = pointTv;
        this.resTv = resTv;
        this.totalTv = totalTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * rootView must already be inflated; its root must be a RelativeLayout, or the cast at the end
     * throws ClassCastException after the lookups succeed.
     */
    @NonNull
    public static PointSummaryBinding bind(@NonNull View rootView) {
        int id;
        // A failing lookup breaks out with id still set to its id, so if resTv and totalTv were
        // both absent, only resTv would be reported.
        missingId: {
            id = ResourceIds.pointTv;
            TextView pointTv = ViewBindings.findChildViewById(rootView, id);
            if (pointTv == null) {
                break missingId;
            }

            id = ResourceIds.resTv;
            TextView resTv = ViewBindings.findChildViewById(rootView, id);
            if (resTv == null) {
                break missingId;
            }

            id = ResourceIds.totalTv;
            TextView totalTv = ViewBindings.findChildViewById(rootView, id);
            if (totalTv == null) {
                break missingId;
            }

            return new PointSummaryBinding((RelativeLayout) rootView, pointTv, resTv, totalTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
