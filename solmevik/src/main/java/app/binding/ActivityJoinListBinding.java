/*
 * Holds typed references to the views of the LayoutIds.activity_join_list layout: a
 * CommonTitleLayout, a TabLayout and a ViewPager2 under a LinearLayout root. The inflate methods
 * build the view tree and hand it to bind, which looks up each required child by ID and throws as
 * soon as one is absent. Callers normally inflate once, then use the public fields, with getRoot
 * as the view to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.CommonTitleLayout;

public final class ActivityJoinListBinding implements ViewBinding {

    public final LinearLayout root;

    public final CommonTitleLayout commonTitle;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public ActivityJoinListBinding(LinearLayout rootView, CommonTitleLayout commonTitle, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = rootView;
        this.commonTitle = commonTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The three lookups are nested, so each runs only if the one before found its view, and i is
     * left holding the first missing ID. Example: if the title and tabs are found but vpView is
     * absent, i stays ResourceIds.vpView and the exception names that ID. The root is cast to
     * LinearLayout only after all three children are found.
     */
    public static ActivityJoinListBinding bind(View view) {
        int i;
        i = ResourceIds.commonTitleJoin;
        View commonTitlejoin = ViewBindings.findChildViewById(view, i);
        if (commonTitlejoin != null) {
            com.solmevik.resource.widget.CommonTitleLayout commonTitle = (com.solmevik.resource.widget.CommonTitleLayout) commonTitlejoin;

            i = ResourceIds.tabLayout;
            View tablayout = ViewBindings.findChildViewById(view, i);
            if (tablayout != null) {
                com.google.android.material.tabs.TabLayout tabLayout = (com.google.android.material.tabs.TabLayout) tablayout;

                i = ResourceIds.vpView;
                View vpview = ViewBindings.findChildViewById(view, i);
                if (vpview != null) {
                    androidx.viewpager2.widget.ViewPager2 viewPager = (androidx.viewpager2.widget.ViewPager2) vpview;

                    return new ActivityJoinListBinding((android.widget.LinearLayout)
                            view, commonTitle, tabLayout, viewPager);
                }
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ActivityJoinListBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActivityJoinListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.activity_join_list;
        ViewGroup root = parent;
        // attachToRoot is false so that bind receives the inflated root rather than the parent. A
        // true attachToParent therefore needs a non-null parent for addView.
        View view = inflater.inflate(i, root, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
