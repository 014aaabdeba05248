/*
 * Holds the message dialog's root ConstraintLayout and its message and OK TextViews using the view
 * binding library. bind looks each child up by id in turn. The first one not found breaks out of
 * the labeled block, its resource name is resolved and a NullPointerException naming it is thrown.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class MessageDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvMessage;

    public final TextView tvOk;

    public MessageDialogBinding(ConstraintLayout rootView,
            TextView tvMessage, TextView tvOk) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MessageDialogBinding bind(View rootView) {
        int id;
        // id always holds the last id tried, so the error names the view that was missing.
        missingId: {
            id = ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = ViewIds.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a ConstraintLayout fails with
            // ClassCastException.
            return new MessageDialogBinding((ConstraintLayout) rootView, tvMessage, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
