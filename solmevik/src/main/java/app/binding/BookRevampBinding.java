/*
 * Binds the book discover fragment layout, whose SmartRefreshLayout root wraps an app bar, a
 * collapsing toolbar and the discover views. inflate creates the tree and calls bind. bind looks
 * up five children by id and takes the refresh layout from the root itself. Either every field is
 * filled or bind throws with the name of the first id that was not found.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverBookFullView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class BookRevampBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final DiscoverBookFullView discoverFullView;

    @NonNull
    public final LinearLayout llDiscoverFullView;

    /**
     * Holds the same object as rootView; bind sets both from the root, so no separate child fills
     * this role.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout topContainer;

    /**
     * In bind, rootView and refreshLayout are passed the same view.
     */
    public BookRevampBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull DiscoverBookFullView discoverFullView,
            @NonNull LinearLayout llDiscoverFullView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout topContainer
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.discoverFullView = discoverFullView;
        this.llDiscoverFullView = llDiscoverFullView;
        this.refreshLayout = refreshLayout;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent lets layout params come from it. attachToParent true needs that parent to be
     * non-null, since addView is called on it.
     */
    @NonNull
    public static BookRevampBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.fragment_book_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: suppose appBarLayout and collapsingToolbarLayout are present but discoverFullView
     * is absent. id is then ResourceIds.discoverFullView at the break, the message names it, and
     * the later views are not searched.
     */
    @NonNull
    public static BookRevampBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = ResourceIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ResourceIds.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = ResourceIds.discoverFullView;
            DiscoverBookFullView discoverFullView = ViewBindings.findChildViewById(rootView, id);
            if (discoverFullView == null) {
                break missingId;
            }

            id = ResourceIds.llDiscoverFullView;
            LinearLayout llDiscoverFullView = ViewBindings.findChildViewById(rootView, id);
            if (llDiscoverFullView == null) {
                break missingId;
            }

            // Not a lookup, so id is not reassigned. This cast throws ClassCastException, not the
            // missing-view exception, if the root is another type. A failure of topContainer below
            // still reports its own id because id is set again first.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = ResourceIds.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new BookRevampBinding(
                    (SmartRefreshLayout) rootView,
                    appBarLayout,
                    collapsingToolbarLayout,
                    discoverFullView,
                    llDiscoverFullView,
                    refreshLayout,
                    topContainer
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the single failure signal for any missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
