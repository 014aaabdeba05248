/*
 * Gives typed access to the views of the home_fragment_ai_learn layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and builds the binding
 * only when all four are found. Otherwise it throws a NullPointerException naming the first id it
 * could not find, so no half-filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class AiLearnFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind gets it by casting the view
     * it receives, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout childFragmentContainer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final LinearLayout topContainer;

    public AiLearnFragmentBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout childFragmentContainer,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusBarView statusBar,
            @NonNull LinearLayout topContainer) {
        this.root = root;
        this.childFragmentContainer = childFragmentContainer;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiLearnFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the layout's own root; with true the inflater would
        // return parent instead, and bind would search the wrong view. A non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(LayoutIds.home_fragment_ai_learn, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiLearnFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it. At
        // that point id still holds the id that just failed, so the message names the right view.
        missingId: {
            id = ResourceIds.child_fragment_container;
            FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (childFragmentContainer == null) {
                break missingId;
            }

            id = ResourceIds.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.statusBarView;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ResourceIds.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException if it is not.
            return new AiLearnFragmentBinding((ConstraintLayout) rootView, childFragmentContainer, refreshLayout,
                    statusBar, topContainer);
        }
        // Turns the numeric id into its resource name for the message; for example, if only
        // topContainer is absent, the three earlier lookups pass and its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
