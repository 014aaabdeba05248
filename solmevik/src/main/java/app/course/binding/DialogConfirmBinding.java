/*
 * Holds final references to a ConstraintLayout-rooted layout with a cancel button, a confirm
 * button and a message TextView. Only bind is offered, so the caller inflates the layout elsewhere
 * and passes its root. bind resolves the three children by id and throws a NullPointerException
 * naming the first one absent.
 */
package app.course.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceId;

public final class DialogConfirmBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btCancle;

    public final Button btConfirm;

    public final TextView tvMessage;

    public DialogConfirmBinding(ConstraintLayout root, Button btCancle, Button btConfirm, TextView tvMessage) {
        this.root = root;
        this.btCancle = btCancle;
        this.btConfirm = btConfirm;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups run btCancle, btConfirm, then tvMessage. Each stores its id before searching, so
     * after a break id names the missing view. For example, a layout with both buttons but no
     * tvMessage reports ResourceId.tvMessage.
     */
    public static DialogConfirmBinding bind(View rootView) {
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
            id = ResourceId.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException after all
            // lookups have succeeded.
            return new DialogConfirmBinding((ConstraintLayout) rootView, btCancle, btConfirm, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
