/*
 * Binds a fragment layout whose SmartRefreshLayout root holds an app bar, a collapsing toolbar, a
 * banner container, a DiscoverMoocFullView with its LinearLayout, and a type text view. inflate
 * creates the tree and passes it to bind. bind looks up six children by id in a fixed order and
 * takes the refresh layout from the root itself. It returns a complete binding or throws naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.home.ui.discover.mooc.revamp.DiscoverMoocFullView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class MoocRevampBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final DiscoverMoocFullView discoverFullView;

    @NonNull
    public final LinearLayout llDiscoverFullView;

    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTypeResource;

    /**
     * Assigns fields only; bind performs the existence checks before calling this.
     */
    public MoocRevampBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout bannerContainer,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull DiscoverMoocFullView discoverFullView,
            @NonNull LinearLayout llDiscoverFullView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvTypeResource
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bannerContainer = bannerContainer;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.discoverFullView = discoverFullView;
        this.llDiscoverFullView = llDiscoverFullView;
        this.refreshLayout = refreshLayout;
        this.tvTypeResource = tvTypeResource;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoocRevampBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is used for layout params while inflating. Attachment, if asked, is done by
        // addView and then needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_mooc_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if appBarLayout is found but bannerContainer is not, id is
     * ResourceIds.bannerContainer at the break and the message names it. collapsingToolbarLayout
     * and every later view are not searched.
     */
    @NonNull
    public static MoocRevampBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId:
        {
            id = ResourceIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ResourceIds.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = ResourceIds.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // Uses the same discoverFullView id as BookRevampBinding, so the view found here must
            // be a DiscoverMoocFullView or the assignment throws ClassCastException.
            id = ResourceIds.discoverFullView;
            DiscoverMoocFullView discoverFullView = ViewBindings.findChildViewById(rootView, id);
            if (discoverFullView == null) {
                break missingId;
            }

            id = ResourceIds.llDiscoverFullView;
            LinearLayout llDiscoverFullView = ViewBindings.findChildViewById(rootView, id);
            if (llDiscoverFullView == null) {
                break missingId;
            }

            // No lookup and no id change. A root that is not a SmartRefreshLayout throws
            // ClassCastException here rather than the missing-view exception.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = ResourceIds.tvTypeResource;
            TextView tvTypeResource = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeResource == null) {
                break missingId;
            }

            return new MoocRevampBinding(
                    (SmartRefreshLayout) rootView,
                    appBarLayout,
                    bannerContainer,
                    collapsingToolbarLayout,
                    discoverFullView,
                    llDiscoverFullView,
                    refreshLayout,
                    tvTypeResource
            );
        }
        // Only reached by a break, with id naming the lookup that returned null. getResourceName
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
