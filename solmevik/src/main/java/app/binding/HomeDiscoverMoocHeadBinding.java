/*
 * Gives typed access to the home_view_discover_mooc_head layout: a ConstraintLayout holding three
 * text views. inflate creates the view tree, optionally attaches it to the given parent, and
 * passes the root to bind. bind requires all three text views and throws a NullPointerException
 * naming the first absent id. Unlike the activity bindings, there is no parent-less inflate
 * overload, so callers always pass a parent argument, which may be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class HomeDiscoverMoocHeadBinding implements ViewBinding {
    /**
     * Root view, obtained by casting in bind and exposed by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvPlatform;

    @NonNull
    public final TextView tvState;

    public HomeDiscoverMoocHeadBinding(@NonNull ConstraintLayout root, @NonNull TextView tvFilter,
            @NonNull TextView tvPlatform, @NonNull TextView tvState) {
        this.root = root;
        this.tvFilter = tvFilter;
        this.tvPlatform = tvPlatform;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passing a parent without attaching lets the root take layout params suited to that parent
     * while the caller decides where to add it; with attachToParent true, parent must be non-null.
     */
    @NonNull
    public static HomeDiscoverMoocHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root and not the parent,
        // which bind relies on.
        View root = inflater.inflate(LayoutIds.home_view_discover_mooc_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDiscoverMoocHeadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tvFilter, tvPlatform, tvState; a break leaves id set to the one
        // that failed.
        missingId: {
            id = ResourceIds.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = ResourceIds.tvPlatform;
            TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatform == null) {
                break missingId;
            }

            id = ResourceIds.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Reached only when all three text views were found; the root must be a
            // ConstraintLayout or the cast throws.
            return new HomeDiscoverMoocHeadBinding((ConstraintLayout) rootView, tvFilter, tvPlatform, tvState);
        }
        // The reported name is the failing id's resource name, for example tvState's when the
        // first two lookups succeed and only it is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
