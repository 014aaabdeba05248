/*
 * Binds the LayoutIds.home_fragment_home_discover layout: a MoocSwipeRefreshLayout root holding a
 * child fragment container, a DiscoverAcitivtyFloatView, an EmptyView, a head FrameLayout, a
 * StatusBarView, a TabLayout and a ViewPager2. inflate builds the tree, and bind resolves seven
 * children by ID in a fixed nested order, throwing on the first one absent. The root is cast once
 * and stored in both root and swipeRefresh, so the refresh layout and the binding root are one
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.google.android.material.tabs.TabLayout;
import com.solmevik.discover.view.DiscoverAcitivtyFloatView;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.StatusBarView;

public final class HomeDiscoverBinding implements ViewBinding {

    public final MoocSwipeRefreshLayout root;

    public final FrameLayout childFragmentContainer;

    /**
     * Looked up with ResourceIds.dafView.
     */
    public final DiscoverAcitivtyFloatView discoverFloatView;

    public final EmptyView emptyView;

    public final FrameLayout flHead;

    /**
     * Not found by ID: bind casts the root, so this is the same object as root.
     */
    public final MoocSwipeRefreshLayout swipeRefresh;

    public final StatusBarView statusBarView;

    public final TabLayout tabLayout;

    /**
     * Looked up with ResourceIds.vpDiscover.
     */
    public final ViewPager2 discoverPager;

    /**
     * Root and swipeRefresh share a type, so the argument order is not checked by the compiler;
     * bind passes the root in both places.
     */
    public HomeDiscoverBinding(MoocSwipeRefreshLayout root, FrameLayout childFragmentContainer, DiscoverAcitivtyFloatView discoverFloatView, EmptyView emptyView, FrameLayout flHead, MoocSwipeRefreshLayout swipeRefresh, StatusBarView statusBarView, TabLayout tabLayout, ViewPager2 discoverPager) {
        this.root = root;
        this.childFragmentContainer = childFragmentContainer;
        this.discoverFloatView = discoverFloatView;
        this.emptyView = emptyView;
        this.flHead = flHead;
        this.swipeRefresh = swipeRefresh;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.discoverPager = discoverPager;
    }
    /**
     * Each lookup runs only if the previous view was found, so i ends on the first missing ID.
     * Example: with the first four children present but statusBarView missing, i becomes
     * ResourceIds.statusBarView; the tab and pager lookups are skipped and the message names the
     * status bar ID. The root cast sits between the flHead and statusBarView lookups.
     */
    public static HomeDiscoverBinding bind(View view) {
        int i;
        i = ResourceIds.child_fragment_container;
        View childfragmentcontainer = ViewBindings.findChildViewById(view, i);
        if (childfragmentcontainer != null) {
            android.widget.FrameLayout childFragmentContainer = (android.widget.FrameLayout) childfragmentcontainer;

            i = ResourceIds.dafView;
            View dafview = ViewBindings.findChildViewById(view, i);
            if (dafview != null) {
                com.solmevik.discover.view.DiscoverAcitivtyFloatView discoverFloatView = (com.solmevik.discover.view.DiscoverAcitivtyFloatView) dafview;

                i = ResourceIds.emptyView;
                View emptyview = ViewBindings.findChildViewById(view, i);
                if (emptyview != null) {
                    com.solmevik.resource.widget.EmptyView emptyView = (com.solmevik.resource.widget.EmptyView) emptyview;

                    i = ResourceIds.flHead;
                    View flhead = ViewBindings.findChildViewById(view, i);
                    if (flhead != null) {
                        android.widget.FrameLayout flHead = (android.widget.FrameLayout) flhead;

                        // the root view is also the refresh layout
                        com.solmevik.resource.widget.MoocSwipeRefreshLayout swipeRefresh = (com.solmevik.resource.widget.MoocSwipeRefreshLayout) view;

                        // The root cast just above does not touch i. If the root has another type,
                        // bind stops with ClassCastException before this lookup runs.
                        i = ResourceIds.statusBarView;
                        View statusbarview = ViewBindings.findChildViewById(view, i);
                        if (statusbarview != null) {
                            com.solmevik.resource.widget.StatusBarView statusBarView = (com.solmevik.resource.widget.StatusBarView) statusbarview;

                            i = ResourceIds.tabLayout;
                            View tablayout = ViewBindings.findChildViewById(view, i);
                            if (tablayout != null) {
                                com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) tablayout;

                                i = ResourceIds.vpDiscover;
                                View vpdiscover = ViewBindings.findChildViewById(view, i);
                                if (vpdiscover != null) {
                                    androidx.viewpager2.widget.ViewPager2 discoverPager = (androidx.viewpager2.widget.ViewPager2) vpdiscover;

                                    // swipeRefresh is passed first and sixth, filling the root and
                                    // swipeRefresh parameters with the same instance.
                                    return new HomeDiscoverBinding(swipeRefresh, childFragmentContainer,
                                            discoverFloatView, emptyView, flHead, swipeRefresh, statusBarView, tabLayout, discoverPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches here; the message carries the package:type/entry name of
        // the ID in i.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static HomeDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.home_fragment_home_discover;
        ViewGroup root = parent;
        // attachToRoot is false, so bind always receives the inflated root. A true attachToParent
        // then calls addView and needs a non-null parent.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public MoocSwipeRefreshLayout getRoot() {
        // The same instance as swipeRefresh.
        return root;
    }
}
