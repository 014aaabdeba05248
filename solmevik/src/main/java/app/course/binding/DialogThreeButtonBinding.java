/*
 * Binds a ConstraintLayout-rooted layout with three buttons and a message TextView, exposing them
 * as final fields. No inflate method is present, so callers inflate the layout themselves and give
 * its root to bind. bind requires all four children and throws a NullPointerException with the
 * first absent id's resource name otherwise.
 */
package app.course.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceId;

public final class DialogThreeButtonBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btCancle;

    public final Button btConfirm;

    public final Button btSingleConfirm;

    public final TextView tvMessage;

    public DialogThreeButtonBinding(ConstraintLayout root, Button btCancle, Button btConfirm, Button btSingleConfirm,
            TextView tvMessage) {
        this.root = root;
        this.btCancle = btCancle;
        this.btConfirm = btConfirm;
        this.btSingleConfirm = btSingleConfirm;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The four ids are checked in the order btCancle, btConfirm, btSingleConfirm, tvMessage. The
     * first null ends the labeled block with id still set to that view's id. If both paired
     * buttons exist but btSingleConfirm does not, the message names ResourceId.btSingleConfirm and
     * tvMessage is never searched. The search covers rootView's descendants, not rootView itself.
     */
    public static DialogThreeButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceId.btCancle;
            Button btCancle = ViewBindings.findChildViewById(rootView, id);
            if (btCancle == null) {
                break missingId;
            }
            id = ResourceId.btConfirm;
            Button btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }
            id = ResourceId.btSingleConfirm;
            Button btSingleConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btSingleConfirm == null) {
                break missingId;
            }
            id = ResourceId.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // Only reached when all four views exist; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new DialogThreeButtonBinding((ConstraintLayout) rootView, btCancle, btConfirm, btSingleConfirm, tvMessage);
        }
        // The message uses the resource name of the failed id rather than its raw integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
