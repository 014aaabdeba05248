/*
 * Gives typed access to a tab layout with an image on each side of a title. inflate creates the
 * view tree, optionally attaches it, then hands the root to bind. bind resolves the three children
 * and wraps them together with the LinearLayout root. A missing child ends the call with a
 * NullPointerException naming its id, so no partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for {@code R.layout.common_rank_tab}
 */
@SuppressWarnings("unused")
public final class CommonRankTabBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tabLeft;

  @NonNull
  public final ImageView tabRight;

  @NonNull
  public final TextView tabTitle;

  public CommonRankTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabLeft,
      @NonNull ImageView tabRight, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, but leaves attachment to the explicit
    // addView below, so bind receives the inflated root itself rather than parent.
    View root = inflater.inflate(LayoutIds.common_rank_tab, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRankTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tv_tab_left;
      // findChildViewById is generic, so a child under this id that is not an ImageView fails here
      // with ClassCastException, not with the missing-view error.
      ImageView tabLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = ResourceIds.tv_tab_right;
      ImageView tabRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = ResourceIds.tv_tab_title;
      TextView tabTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new CommonRankTabBinding((LinearLayout) rootView, tabLeft, tabRight, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
