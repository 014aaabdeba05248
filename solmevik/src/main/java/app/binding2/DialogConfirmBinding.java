/*
 * Wraps an already-inflated confirm dialog view whose root is a ConstraintLayout, giving typed
 * access to a message text, cancel and confirm texts, and a middle divider view. No inflate method
 * exists here, so the caller must create the view and pass it to bind. bind checks the four
 * children in order and throws, naming the first one it cannot find.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvMessage;

    /**
     * This is typed as a plain View, so bind accepts any view class stored under the
     * viewLineMiddle id.
     */
    @NonNull
    public final View viewLineMiddle;

    public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvMessage,
            @NonNull View viewLineMiddle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.viewLineMiddle = viewLineMiddle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast to ConstraintLayout happens only after all four lookups succeed. A missing child is
     * therefore reported before a wrong root type would be.
     */
    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = ViewIds.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = ViewIds.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = ViewIds.viewLineMiddle;
            View viewLineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMiddle == null) {
                break missingId;
            }

            return new DialogConfirmBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
                    tvMessage, viewLineMiddle);
        }
        // id holds whichever lookup broke out, and getResourceName gives its full name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
