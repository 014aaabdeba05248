/*
 * Binds the rank screen layout to typed fields: a LinearLayout root that contains a RecyclerView
 * and a TabLayout. inflate builds the tree from LayoutIds.view_activity_rank and passes its root
 * to bind. bind looks up each child by id and either returns a filled binding or throws with the
 * name of the first id it could not find.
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

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final TabLayout tabLayout;

  public ActivityRankBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvListView,
      @NonNull TabLayout tabLayout) {
    this.root = root;
    this.rvListView = rvListView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a non-null parent only supplies layout
    // params. Attaching happens through addView afterwards, so bind always gets the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(LayoutIds.view_activity_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.rvListView;
      RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
      if (rvListView == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRankBinding((LinearLayout) rootView, rvListView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
