/*
 * Binds a fragment layout whose SmartRefreshLayout root holds a MicroKnowFullView and a top
 * container. inflate creates the tree and calls bind. bind resolves the two children by id, reuses
 * the root as the refresh layout, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.home.ui.discover.microknow.revamp.MicroKnowFullView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class MicroKnowRevampBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final MicroKnowFullView discoverFullView;

    /**
     * Same object as rootView; bind fills both from the root view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout topContainer;

    public MicroKnowRevampBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull MicroKnowFullView discoverFullView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout topContainer
    ) {
        this.rootView = rootView;
        this.discoverFullView = discoverFullView;
        this.refreshLayout = refreshLayout;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MicroKnowRevampBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent supplies layout params only. attachToParent true adds the root afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_micro_know_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if the MicroKnowFullView is found but topContainer is not, id is
     * ResourceIds.topContainer at the break and the message names that view.
     */
    @NonNull
    public static MicroKnowRevampBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            // Looked up under discoverFullViewMircoKnow, a different id from the one
            // BookRevampBinding uses for its discoverFullView field.
            id = ResourceIds.discoverFullViewMircoKnow;
            MicroKnowFullView discoverFullView = ViewBindings.findChildViewById(rootView, id);
            if (discoverFullView == null) {
                break missingId;
            }

            // Taken from the root rather than searched for. id keeps the previous lookup's
            // constant until topContainer's is set next.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = ResourceIds.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            return new MicroKnowRevampBinding(
                    (SmartRefreshLayout) rootView,
                    discoverFullView,
                    refreshLayout,
                    topContainer
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
