/*
 * Holds typed references to a dialog's RelativeLayout root and its six children, four TextViews
 * and two plain Views, so callers look each one up only once. bind searches below the given root
 * for each child by resource id in a fixed order. It stops at the first child that is absent and
 * throws an exception naming that id's resource. There is no inflate method, so the caller must
 * inflate the layout and pass its root view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;

public final class CancelMoreDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView cancelMore;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final TextView minimizeMore;

    @NonNull
    public final TextView quitMore;

    @NonNull
    public final TextView titleMore;

    public CancelMoreDialogBinding(@NonNull RelativeLayout root, @NonNull TextView cancelMore,
            @NonNull View lineOne, @NonNull View lineTwo, @NonNull TextView minimizeMore,
            @NonNull TextView quitMore, @NonNull TextView titleMore) {
        this.root = root;
        this.cancelMore = cancelMore;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.minimizeMore = minimizeMore;
        this.quitMore = quitMore;
        this.titleMore = titleMore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object that bind received as rootView, not a copy.
        return root;
    }

    @NonNull
    public static CancelMoreDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Each failed lookup breaks out of this block with id still holding the id of the missing
        // view. Only a complete set of six reaches the return inside the block.
        missingId: {
            // Lookups run in this order, so if several children are absent, the error names the
            // earliest one in this sequence.
            id = ResourceIds.layout_cancel_more;
            TextView cancelMore = ViewBindings.findChildViewById(rootView, id);
            if (cancelMore == null) {
                break missingId;
            }

            id = ResourceIds.layout_line_one_more;
            View lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = ResourceIds.layout_line_two_more;
            View lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = ResourceIds.layout_minimize_more;
            TextView minimizeMore = ViewBindings.findChildViewById(rootView, id);
            if (minimizeMore == null) {
                break missingId;
            }

            id = ResourceIds.layout_quit_more;
            TextView quitMore = ViewBindings.findChildViewById(rootView, id);
            if (quitMore == null) {
                break missingId;
            }

            id = ResourceIds.layout_title_more;
            TextView titleMore = ViewBindings.findChildViewById(rootView, id);
            if (titleMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // all six children were found.
            return new CancelMoreDialogBinding((RelativeLayout) rootView, cancelMore, lineOne,
                    lineTwo, minimizeMore, quitMore, titleMore);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
