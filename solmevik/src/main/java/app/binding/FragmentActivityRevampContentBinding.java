/*
 * Binds a screen rooted at a SmartRefreshLayout that holds an app bar, a collapsing toolbar, tabs,
 * a top LinearLayout and a ViewPager2. It uses the same ids as FragmentActivityRevampBinding,
 * without the status bar and the title frame. inflate builds the tree and defers to bind, which
 * resolves the children in a fixed order and fails on the first absent one. The refresh layout is
 * not looked up, because it is the root.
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
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActivityRevampContentBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Holds the same object as root; bind fills both from rootView.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentActivityRevampContentBinding(@NonNull SmartRefreshLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
            @NonNull LinearLayout topContainer, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.topContainer = topContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentActivityRevampContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only supplies layout params. The view joins parent below only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(LayoutIds.fragment_activity_revamp_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityRevampContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Each lookup stores its id before searching, so a break carries the id of the view that
        // was not found to the throw below.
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

            // No id is set here because there is no search. A root that is not a
            // SmartRefreshLayout throws ClassCastException at this cast, before tabLayout is
            // looked up.
            SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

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

            // Searched with the same viewPageActivity id as in FragmentActivityRevampBinding.
            id = ResourceIds.viewPageActivity;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The second cast of rootView to SmartRefreshLayout cannot fail once the earlier cast
            // has passed.
            return new FragmentActivityRevampContentBinding((SmartRefreshLayout) rootView,
                    appBarLayout, collapsingToolbar, swipeRefreshLayout, tabLayout, topContainer,
                    viewPager);
        }
        // The message names the first missing id in lookup order, such as appBarLayout ahead of
        // tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
