/*
 * Gives typed access to a LinearLayout-rooted list screen containing a RecyclerView, a
 * SmartRefreshLayout and a TabLayout. inflate builds the view tree and hands it to bind. bind
 * looks up the three children in the order list, refresh layout, tabs, and fails on the first one
 * that is absent. Both entry points return a binding whose root is the inflated or supplied view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActivityJoinListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The refresh container is a child found by its own id, not the root; compare the revamp
     * bindings, where the refresh layout is the root itself.
     */
    @NonNull
    public final SmartRefreshLayout swipeLayout;

    @NonNull
    public final TabLayout tabLayout;

    public FragmentActivityJoinListBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeLayout,
            @NonNull TabLayout tabLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentActivityJoinListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that parent, if given, only supplies layout params. The
        // view is attached on the next line when requested, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_activity_join_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityJoinListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // id is updated before each lookup, so when a break leaves this block, id names the view
        // that was not found.
        missingId: {
            id = ResourceIds.rvListView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If both the list and this layout are missing, only rvListView is reported, because
            // its lookup runs first.
            id = ResourceIds.swipeLayoutList;
            SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = ResourceIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, after all three
            // children have already been found.
            return new FragmentActivityJoinListBinding((LinearLayout) rootView, recyclerView,
                    swipeLayout, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
