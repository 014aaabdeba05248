/*
 * Binds the LayoutIds.activity_hot_micro_know_list layout: a CoordinatorLayout root with a
 * CommonTitleLayout, two ImageViews, a RecyclerView, a StatusBarView and a SmartRefreshLayout.
 * inflate builds the tree, and bind resolves the six children in a fixed nested order, throwing
 * with the resource name of the first one missing. The one-argument inflate serves callers that
 * have no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HotMicroKnowListBinding implements ViewBinding {

    public final CoordinatorLayout root;

    /**
     * Looked up with ResourceIds.commonTitleRevampMicroRankNew.
     */
    public final CommonTitleLayout commonTitleLayout;

    public final ImageView ivFlameRevamp;

    public final ImageView ivTopBg;

    public final RecyclerView rvListView;

    public final StatusBarView statusBarView;

    /**
     * A child found by ID and distinct from the CoordinatorLayout root.
     */
    public final SmartRefreshLayout swipeListRevamp;

    /**
     * Stores the views as given; the two ImageView parameters share a type, so swapping
     * ivFlameRevamp and ivTopBg would still compile.
     */
    public HotMicroKnowListBinding(CoordinatorLayout root, CommonTitleLayout commonTitleLayout, ImageView ivFlameRevamp, ImageView ivTopBg, RecyclerView rvListView, StatusBarView statusBarView, SmartRefreshLayout swipeListRevamp) {
        this.root = root;
        this.commonTitleLayout = commonTitleLayout;
        this.ivFlameRevamp = ivFlameRevamp;
        this.ivTopBg = ivTopBg;
        this.rvListView = rvListView;
        this.statusBarView = statusBarView;
        this.swipeListRevamp = swipeListRevamp;
    }
    /**
     * Order: the title, ivFlameRevamp, ivTopBg, rvListView, statusBarView, then swipeListRevamp,
     * each only after the one before is found. Example: if ivTopBg is missing, the last three
     * lookups never run and i stays ResourceIds.ivTopBg, so the message names that ID. Each cast
     * throws ClassCastException if the found view has another class.
     */
    public static HotMicroKnowListBinding bind(View view) {
        int i;
        i = ResourceIds.commonTitleRevampMicroRankNew;
        View commonTitlerevampmicrorank__new = ViewBindings.findChildViewById(view, i);
        if (commonTitlerevampmicrorank__new != null) {
            com.solmevik.resource.widget.CommonTitleLayout commonTitleRevampMicroRankNew = (com.solmevik.resource.widget.CommonTitleLayout) commonTitlerevampmicrorank__new;

            i = ResourceIds.ivFlameRevamp;
            View ivFlamerevamp = ViewBindings.findChildViewById(view, i);
            if (ivFlamerevamp != null) {
                ImageView ivFlameRevamp = (ImageView) ivFlamerevamp;

                i = ResourceIds.ivTopBg;
                View ivTopbg = ViewBindings.findChildViewById(view, i);
                if (ivTopbg != null) {
                    ImageView ivTopBg = (ImageView) ivTopbg;

                    i = ResourceIds.rvListView;
                    View rvlistview = ViewBindings.findChildViewById(view, i);
                    if (rvlistview != null) {
                        androidx.recyclerview.widget.RecyclerView rvListView = (androidx.recyclerview.widget.RecyclerView) rvlistview;

                        i = ResourceIds.statusBarView;
                        View statusbarview = ViewBindings.findChildViewById(view, i);
                        if (statusbarview != null) {
                            com.solmevik.resource.widget.StatusBarView statusBarView = (com.solmevik.resource.widget.StatusBarView) statusbarview;

                            i = ResourceIds.swipeListRevamp;
                            View swipelistrevamp = ViewBindings.findChildViewById(view, i);
                            if (swipelistrevamp != null) {
                                com.scwang.smart.refresh.layout.SmartRefreshLayout swipeListRevamp = (com.scwang.smart.refresh.layout.SmartRefreshLayout) swipelistrevamp;

                                // The root is cast to CoordinatorLayout only after all six
                                // children are found, so a wrong root type shows up only then.
                                return new HotMicroKnowListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout)
                                        view, commonTitleRevampMicroRankNew, ivFlameRevamp, ivTopBg, rvListView, statusBarView, swipeListRevamp);
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches here; getResourceName gives the package:type/entry name of
        // the ID left in i.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static HotMicroKnowListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater cannot build layout params for the root, and no attach
        // is attempted.
        return inflate(inflater, null, false);
    }

    public static HotMicroKnowListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = LayoutIds.activity_hot_micro_know_list;
        ViewGroup root = parent;
        // attachToRoot is false so that bind receives the inflated root. A true attachToParent
        // requires a non-null parent for addView.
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
