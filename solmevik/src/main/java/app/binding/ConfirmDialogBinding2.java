/*
 * Binds a LinearLayout-rooted dialog view to typed fields: four TextViews and a WebView, each
 * found by resource id. bind checks the ids in turn and throws a NullPointerException naming the
 * first view that is absent. Otherwise it wraps rootView itself as root. Only bind is offered, so
 * the caller must already have inflated the layout.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;

public final class ConfirmDialogBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView okView;

    @NonNull
    public final TextView singleConfirmView;

    @NonNull
    public final TextView titleView;

    /**
     * Typed as WebView, so the view under webDes must be a WebView; otherwise the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final WebView webDesc;

    public ConfirmDialogBinding2(@NonNull LinearLayout root, @NonNull TextView cancelView,
            @NonNull TextView okView, @NonNull TextView singleConfirmView,
            @NonNull TextView titleView, @NonNull WebView webDesc) {
        this.root = root;
        this.cancelView = cancelView;
        this.okView = okView;
        this.singleConfirmView = singleConfirmView;
        this.titleView = titleView;
        this.webDesc = webDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // A break leaves this block with id set to the lookup that failed, and the code after the
        // block turns that id into the error. The return inside the block is reached only when all
        // five lookups succeed.
        missingId: {
            id = ResourceIds.tvCancel;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = ResourceIds.tvOk;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            id = ResourceIds.tvSingleConfirm;
            TextView singleConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (singleConfirmView == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.webDes;
            WebView webDesc = ViewBindings.findChildViewById(rootView, id);
            if (webDesc == null) {
                break missingId;
            }

            // The root cast requires rootView to be a LinearLayout. The five children were
            // searched for below this same view, so root and children belong to one hierarchy.
            return new ConfirmDialogBinding2((LinearLayout) rootView, cancelView, okView,
                    singleConfirmView, titleView, webDesc);
        }
        // Reached only through a break. The resource name of the first missing id goes into the
        // message, for example a missing tvOk is reported even if webDes is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
