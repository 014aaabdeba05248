package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.ResourceIds;

/**
 * Holds the image popup's close button, image and layout. It has no inflate, so callers must
 * supply an inflated root.
 */
public final class PopImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout popImageLayout;

    public PopImageBinding(@NonNull RelativeLayout root, @NonNull ImageView closeButton,
            @NonNull ImageView image, @NonNull ConstraintLayout popImageLayout) {
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        this.popImageLayout = popImageLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        missingId: {
            // All three views are required. The first one that is missing is named in the error.
            id = ResourceIds.ivClose;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ResourceIds.ivImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.ll_pop_image;
            ConstraintLayout popImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (popImageLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new PopImageBinding((RelativeLayout) rootView, closeButton, image, popImageLayout);
        }
        // Only a failed lookup gets here. id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
