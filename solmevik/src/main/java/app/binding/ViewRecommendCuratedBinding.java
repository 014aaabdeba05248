/*
 * Binds the view_recommend_curated layout: inflate builds the tree, and bind finds one
 * RecyclerView under a LinearLayout root. If that view is missing, bind throws a
 * NullPointerException that names rvListView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRecommendCuratedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Assigns both references unchecked; bind is the route that ensures listView exists.
   */
  public ViewRecommendCuratedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendCuratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params; attachToParent true needs a non-null parent
    // because of the addView call.
    View root = inflater.inflate(LayoutIds.view_recommend_curated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendCuratedBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup the failure path can only ever report rvListView.
    missingId: {
      // The field is called listView but the ID is rvListView; the same ID is used by several
      // other bindings, each under its own root.
      id = ResourceIds.rvListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewRecommendCuratedBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
