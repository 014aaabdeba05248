/*
 * Binds the discover_recent_update_article_view layout: inflate builds the tree, and bind looks up
 * a RecyclerView and a TextView under a LinearLayout root. Success gives an immutable holder of
 * the three views. A missing child makes bind throw a NullPointerException that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverRecentUpdateArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView moreText;

  public DiscoverRecentUpdateArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull TextView moreText) {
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
  public static DiscoverRecentUpdateArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params while attaching stays manual; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.discover_recent_update_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverRecentUpdateArticleBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.rvListView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // moreText is read from the ID tvMoreRevamp, and listView above from rvListView.
      id = ResourceIds.tvMoreRevamp;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiscoverRecentUpdateArticleBinding((LinearLayout) rootView, listView, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
