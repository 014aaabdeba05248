/*
 * Binds a screen whose root is a MoocSwipeRefreshLayout that contains an app bar, a collapsing
 * toolbar, a status bar view, tabs, a top LinearLayout, a FrameLayout and a ViewPager2. inflate
 * builds the tree and calls bind. bind finds each child by id in declaration order, except the
 * swipe refresh layout, which is the root itself. The first absent child stops binding with a
 * NullPointerException naming its id, and a root of another type fails the cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.StatusBarView;

public final class FragmentActivityRevampBinding implements ViewBinding {
    /**
     * The same object as swipeRefreshLayout: bind fills both fields from rootView, so a change
     * made through one is seen through the other.
     */
    @NonNull
    public final MoocSwipeRefreshLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final MoocSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final FrameLayout topTitleFrame;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentActivityRevampBinding(@NonNull MoocSwipeRefreshLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull MoocSwipeRefreshLayout swipeRefreshLayout, @NonNull StatusBarView statusBar,
            @NonNull TabLayout tabLayout, @NonNull LinearLayout topContainer,
            @NonNull FrameLayout topTitleFrame, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.topContainer = topContainer;
        this.topTitleFrame = topTitleFrame;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public MoocSwipeRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentActivityRevampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that parent only supplies layout params. Adding to parent
        // happens below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_activity_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityRevampBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Every lookup that can fail sets id first, and any failure breaks to the throw after this
        // block with id pointing at the missing view.
        missingId: {
            id = ResourceIds.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ResourceIds.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // There is no lookup here because the refresh layout is rootView itself. id is not
            // changed because this step has no failure branch. The cast throws ClassCastException
            // before any later lookup runs if rootView is another type.
            MoocSwipeRefreshLayout swipeRefreshLayout = (MoocSwipeRefreshLayout) rootView;

            id = ResourceIds.statusBarView;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = ResourceIds.topTitleFrameLayout;
            FrameLayout topTitleFrame = ViewBindings.findChildViewById(rootView, id);
            if (topTitleFrame == null) {
                break missingId;
            }

            // viewPageActivity is also the pager id used by FragmentActivityRevampContentBinding,
            // so both layouts expose their pager under the same resource name.
            id = ResourceIds.viewPageActivity;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This root cast repeats the earlier cast on the same object, so if execution gets
            // this far, it succeeds.
            return new FragmentActivityRevampBinding((MoocSwipeRefreshLayout) rootView, appBarLayout,
                    collapsingToolbar, swipeRefreshLayout, statusBar, tabLayout, topContainer,
                    topTitleFrame, viewPager);
        }
        // Reports the first missing id in lookup order. For example, if both statusBarView and
        // topContainer are absent, the message names statusBarView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
