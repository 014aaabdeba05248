/*
 * Binds the discover_hot_micro_know_view layout: inflate builds the tree and bind finds a
 * NoIntercepteRecyclerView and a TextView under a LinearLayout root. If either is missing, bind
 * throws a NullPointerException naming that ID; a complete lookup yields an immutable holder of
 * the three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverHotMicroKnowViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoIntercepteRecyclerView listView;

  @NonNull
  public final TextView moreText;

  public DiscoverHotMicroKnowViewBinding(@NonNull LinearLayout rootView,
      @NonNull NoIntercepteRecyclerView listView, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.listView = listView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHotMicroKnowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though attaching happens separately;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.discover_hot_micro_know_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHotMicroKnowViewBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The field listView is filled from the ID rvListView, and moreText from tvMoreHotMicroKnow,
      // so field names do not match the IDs.
      id = ResourceIds.rvListView;
      NoIntercepteRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.tvMoreHotMicroKnow;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiscoverHotMicroKnowViewBinding((LinearLayout) rootView, listView, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
