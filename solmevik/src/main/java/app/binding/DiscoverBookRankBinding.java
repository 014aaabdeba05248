/*
 * Binds the book ranking layout to typed fields: a LinearLayout root holding three RecyclerViews
 * for the hot, listen and new ranks, each paired with a "more" TextView. inflate builds the tree
 * from LayoutIds.discover_book_rank and passes it to bind. bind resolves the six children in order
 * and throws as soon as one is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class DiscoverBookRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvHotRank;

  @NonNull
  public final RecyclerView rvListenRank;

  @NonNull
  public final RecyclerView rvNewRank;

  @NonNull
  public final TextView tvMoreHotRank;

  @NonNull
  public final TextView tvMoreListenRank;

  @NonNull
  public final TextView tvMoreNewRank;

  /**
   * The constructor stores the views without checking them. bind is the path that guarantees each
   * one is a real child of root.
   */
  public DiscoverBookRankBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvHotRank,
      @NonNull RecyclerView rvListenRank, @NonNull RecyclerView rvNewRank,
      @NonNull TextView tvMoreHotRank, @NonNull TextView tvMoreListenRank,
      @NonNull TextView tvMoreNewRank) {
    this.root = root;
    this.rvHotRank = rvHotRank;
    this.rvListenRank = rvListenRank;
    this.rvNewRank = rvNewRank;
    this.tvMoreHotRank = tvMoreHotRank;
    this.tvMoreListenRank = tvMoreListenRank;
    this.tvMoreNewRank = tvMoreNewRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverBookRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that parent, when given, only shapes the
    // layout params. Attaching is done by addView instead, so bind receives the inflated root.
    View root = inflater.inflate(LayoutIds.discover_book_rank, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBookRankBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The three lists are looked up before the three text views. For example, if rvNewRank is
      // missing, none of the text views are searched, and the message names rvNewRank even if a
      // text view is also absent.
      id = ResourceIds.rvHotRank;
      RecyclerView rvHotRank = ViewBindings.findChildViewById(rootView, id);
      if (rvHotRank == null) {
        break missingId;
      }

      id = ResourceIds.rvListenRank;
      RecyclerView rvListenRank = ViewBindings.findChildViewById(rootView, id);
      if (rvListenRank == null) {
        break missingId;
      }

      id = ResourceIds.rvNewRank;
      RecyclerView rvNewRank = ViewBindings.findChildViewById(rootView, id);
      if (rvNewRank == null) {
        break missingId;
      }

      id = ResourceIds.tvMoreHotRank;
      TextView tvMoreHotRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreHotRank == null) {
        break missingId;
      }

      id = ResourceIds.tvMoreListenRank;
      TextView tvMoreListenRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreListenRank == null) {
        break missingId;
      }

      id = ResourceIds.tvMoreNewRank;
      TextView tvMoreNewRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNewRank == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException instead of NullPointerException.
      return new DiscoverBookRankBinding((LinearLayout) rootView, rvHotRank, rvListenRank,
          rvNewRank, tvMoreHotRank, tvMoreListenRank, tvMoreNewRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
