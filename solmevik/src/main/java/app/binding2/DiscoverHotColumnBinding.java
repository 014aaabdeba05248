/*
 * Wraps an inflated activity_discover_hotcolumn tree. inflate builds the tree and hands its root
 * to bind, which looks up the title bar, container frame and RecyclerView by id in that order and
 * passes them with the root to the constructor. The first view not found stops the lookups and is
 * named in a NullPointerException. On success the root is cast to FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.discover.R;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

/**
 * Holds the views of R.layout.activity_discover_hotcolumn. Each field is set once and never holds
 * null.
 */
public final class DiscoverHotColumnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView tvMain;

  public DiscoverHotColumnBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView tvMain) {
    this.root = rootView;
    this.commonTitle = commonTitle;
    this.flContainer = flContainer;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverHotColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverHotColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, rather than
    // parent. Attaching is done by hand below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_discover_hotcolumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverHotColumnBinding bind(@NonNull View rootView) {
    // each lookup keeps its id so that a missing view can be reported by name
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_main;
      RecyclerView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      return new DiscoverHotColumnBinding((FrameLayout) rootView, commonTitle, flContainer, tvMain);
    }
    // Reached only by break, so id still holds the failed lookup, e.g. ViewIds.tv_main when the
    // first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
