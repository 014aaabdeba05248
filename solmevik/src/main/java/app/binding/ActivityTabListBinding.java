package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.commonbusiness.widget.CommonTabRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for layout {@code R.layout.fragment_activity_tab_list}. */
public final class ActivityTabListBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final LinearLayout root;

  /** Resource ID: {@code @id/commonTabRecyclerView}. */
  public final CommonTabRecyclerView commonTabRecyclerView;

  /** Resource ID: {@code @id/rvListView}. */
  public final RecyclerView rvListView;

  /** Creates a new ActivityTabListBinding instance. */
  public ActivityTabListBinding(LinearLayout root, CommonTabRecyclerView commonTabRecyclerView,
      RecyclerView rvListView) {
    // bind always passes the root cast to LinearLayout and two children already checked for null.
    // Direct callers of this constructor get no such check.
    this.root = root;
    this.commonTabRecyclerView = commonTabRecyclerView;
    this.rvListView = rvListView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of ActivityTabListBinding with the provided [parent](android.view.ViewGroup). */
  public static ActivityTabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, so bind
    // searches and casts the right view. Attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.fragment_activity_tab_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given root View to a new instance of ActivityTabListBinding. */
  public static ActivityTabListBinding bind(View root) {
    int id;
    // id always holds the last ID looked up. After a break, the message names the first view not
    // found, checked in field order.
    missingId:
    {
      id = ResourceIds.commonTabRecyclerView;
      CommonTabRecyclerView commonTabRecyclerView = ViewBindings.findChildViewById(root, id);
      if (commonTabRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.rvListView;
      RecyclerView rvListView = ViewBindings.findChildViewById(root, id);
      if (rvListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException, and only after both
      // children were found.
      return new ActivityTabListBinding((LinearLayout) root, commonTabRecyclerView, rvListView);
    }
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
