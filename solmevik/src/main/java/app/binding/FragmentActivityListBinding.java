/*
 * Binds a LinearLayout-rooted list screen holding a CommonTabRecyclerView and a plain
 * RecyclerView. inflate creates the tree and passes it to bind. bind finds the tab view first and
 * the list second, and throws with the name of the first id it cannot find.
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

import com.solmevik.commonbusiness.widget.CommonTabRecyclerView;

public final class FragmentActivityListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Found under rvListView; the constructor takes this view as its last argument, after the tab
     * view, which is the reverse of field order.
     */
    @NonNull
    public final RecyclerView rvListView;

    @NonNull
    public final CommonTabRecyclerView tabRecyclerView;

    /**
     * Argument order is tab view then list, matching the lookup order in bind rather than the
     * order of the fields.
     */
    public FragmentActivityListBinding(@NonNull LinearLayout root,
            @NonNull CommonTabRecyclerView tabRecyclerView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.tabRecyclerView = tabRecyclerView;
        this.rvListView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentActivityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so that parent only contributes layout params. Attaching happens
        // below only when attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        missingId: {
            // The tab view is checked first, so a layout missing both children reports
            // commonTabRecyclerView.
            id = ResourceIds.commonTabRecyclerView;
            CommonTabRecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tabRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.rvListView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root type.
            return new FragmentActivityListBinding((LinearLayout) rootView, tabRecyclerView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
