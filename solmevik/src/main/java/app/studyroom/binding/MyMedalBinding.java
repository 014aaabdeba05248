/*
 * Binds a ConstraintLayout screen holding a RecyclerView and a MoocSwipeRefreshLayout. It is built
 * through bind, or through the single inflate method, which needs a parent argument. Both children
 * are required: bind returns a full binding or throws, naming the first missing id.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

public final class MyMedalBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final MoocSwipeRefreshLayout swipeLayout;

  public MyMedalBinding(ConstraintLayout root, RecyclerView recyclerView,
      MoocSwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MyMedalBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The list is looked up under the recyvlerView id exactly as written, so the layout must use
      // that same id.
      id = com.solmevik.studyroom.ResourceIds.recyvlerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.swipeLayout;
      MoocSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new MyMedalBinding((ConstraintLayout) rootView, recyclerView, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MyMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind gets the root itself. With attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(com.solmevik.studyroom.LayoutIds.studyroom_fragment_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
