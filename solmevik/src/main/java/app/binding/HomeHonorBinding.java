/*
 * Binds the LayoutIds.home_fragment_home_honor layout: a CoordinatorLayout root with an
 * AppBarLayout, a logo ImageView, a SimpleTabLayout and a ViewPager2. inflate builds the tree, and
 * bind resolves the four children in order, throwing with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.google.android.material.appbar.AppBarLayout;
import com.solmevik.resource.widget.SimpleTabLayout;

public final class HomeHonorBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final AppBarLayout appBar;

    /**
     * Looked up with ResourceIds.ivlogo.
     */
    public final ImageView logo;

    public final SimpleTabLayout simpleTabLayout;

    /**
     * Looked up with ResourceIds.viewPage2.
     */
    public final ViewPager2 viewPage;

    public HomeHonorBinding(CoordinatorLayout root, AppBarLayout appBar, ImageView logo, SimpleTabLayout simpleTabLayout, ViewPager2 viewPage) {
        this.root = root;
        this.appBar = appBar;
        this.logo = logo;
        this.simpleTabLayout = simpleTabLayout;
        this.viewPage = viewPage;
    }

    /**
     * Lookups run in the order app_bar, ivlogo, simpleTabLayout, viewPage2, each only after the
     * previous succeeded. Example: a missing ivlogo skips the last two lookups, and the exception
     * names ResourceIds.ivlogo. The root is cast to CoordinatorLayout only after all four are
     * found, so a wrong root type surfaces as ClassCastException at that point.
     */
    public static HomeHonorBinding bind(View view) {
        int i;
        i = ResourceIds.app_bar;
        View appbar = ViewBindings.findChildViewById(view, i);
        if (appbar != null) {
            com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) appbar;

            i = ResourceIds.ivlogo;
            View ivlogo = ViewBindings.findChildViewById(view, i);
            if (ivlogo != null) {
                android.widget.ImageView logo = (android.widget.ImageView) ivlogo;

                i = ResourceIds.simpleTabLayout;
                View simpletablayout = ViewBindings.findChildViewById(view, i);
                if (simpletablayout != null) {
                    com.solmevik.resource.widget.SimpleTabLayout simpleTabLayout = (com.solmevik.resource.widget.SimpleTabLayout) simpletablayout;

                    i = ResourceIds.viewPage2;
                    View viewpage = ViewBindings.findChildViewById(view, i);
                    if (viewpage != null) {
                        androidx.viewpager2.widget.ViewPager2 viewPage = (androidx.viewpager2.widget.ViewPager2) viewpage;

                        return new HomeHonorBinding((androidx.coordinatorlayout.widget.CoordinatorLayout)
                                view, appBar, logo, simpleTabLayout, viewPage);
                    }
                }
            }
        }
        // Reached only on a failed lookup; i still holds the ID that was not found.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static HomeHonorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.home_fragment_home_honor;
        ViewGroup root = parent;
        // The parent only supplies layout params; attaching happens afterwards, and a true
        // attachToParent needs a non-null parent.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
