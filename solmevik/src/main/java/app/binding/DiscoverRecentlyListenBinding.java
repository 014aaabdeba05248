/*
 * Wraps a LinearLayout whose only required child is the RecyclerView under rvListRecentlyListen.
 * inflate creates the layout and delegates to bind, so a view created here and a view supplied
 * from elsewhere pass the same check and fail with the same message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class DiscoverRecentlyListenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public DiscoverRecentlyListenBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DiscoverRecentlyListenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false so that parent only supplies layout params. It is
        // added to parent below when attachToParent is true, and a null parent in that case fails
        // at addView.
        View root = inflater.inflate(LayoutIds.discover_recently_listen_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverRecentlyListenBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        missingId: {
            id = ResourceIds.rvListRecentlyListen;
            // The search runs below rootView's children, so the list may sit at any depth inside
            // the root.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new DiscoverRecentlyListenBinding((LinearLayout) rootView, recyclerView);
        }
        // The message carries the full resource name of rvListRecentlyListen, the only id this
        // method can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
