/*
 * Binds a tab item layout, a LinearLayout root with a title TextView and a right-hand line view,
 * to typed fields. inflate builds it from LayoutIds.tab_join_view and passes it to bind, which
 * returns a binding or throws naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class TabJoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * This field is typed as plain View, so any view class placed under viewLineRight satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLineRight;

  public TabJoinBinding(@NonNull LinearLayout root, @NonNull TextView tvTabTitle,
      @NonNull View viewLineRight) {
    this.root = root;
    this.tvTabTitle = tvTabTitle;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params. The addView below
    // attaches the view, and bind receives the inflated root.
    View root = inflater.inflate(LayoutIds.tab_join_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabJoinBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // This lookup runs only after tvTabTitle was found. If both children are missing, the
      // message names tvTabTitle.
      id = ResourceIds.viewLineRight;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout top element; any other type throws
      // ClassCastException.
      return new TabJoinBinding((LinearLayout) rootView, tvTabTitle, viewLineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
