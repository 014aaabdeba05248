/*
 * Holds typed references to the hot column layout: a FrameLayout root with one RecyclerView child.
 * inflate builds the view tree and hands it to bind, which looks up the required child and throws
 * at once if it is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;

/**
 * Typed handle to the discover page's hot columns row (HomeHotColumnView): one list of columns.
 */
public final class HotColumnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rankList;

  public HotColumnBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params; it
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_view_hotcolumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotColumnBinding bind(@NonNull View rootView) {
    int id = R.id.rank_list;
    RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails here with the resource name of its id, rather than leaving a null
    // field.
    if (rankList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new HotColumnBinding((FrameLayout) rootView, rankList);
  }
}
