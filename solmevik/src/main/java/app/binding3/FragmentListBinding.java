/*
 * Binds a list fragment layout: a LinearLayout root with a RecyclerView and a SmartRefreshLayout
 * found by id. The only inflate variant takes a parent; it inflates detached, optionally adds the
 * root to parent, and calls bind. bind throws a NullPointerException naming the first missing
 * child, checking rvListView before swipeLayoutList.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource.LayoutRes;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView rvListView;

    public final SmartRefreshLayout swipeLayoutList;

    public FragmentListBinding(LinearLayout rootView,
                               RecyclerView rvListView,
                               SmartRefreshLayout swipeLayoutList) {
        this.rootView = rootView;
        this.rvListView = rvListView;
        this.swipeLayoutList = swipeLayoutList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Callers with no container pass a null parent and false; passing true requires a non-null
     * parent for addView.
     */
    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.rvListView;
            RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
            if (rvListView == null) {
                break missingId;
            }

            id = ViewIds.swipeLayoutList;
            SmartRefreshLayout swipeLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayoutList == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type surfaces as ClassCastException only
            // after both children were found.
            return new FragmentListBinding((LinearLayout) rootView, rvListView, swipeLayoutList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
