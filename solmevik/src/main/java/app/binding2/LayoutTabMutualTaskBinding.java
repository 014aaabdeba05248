/*
 * Binds the mutual-task tab layout: a RelativeLayout root with an ImageView ivSelect, a title
 * TextView and a plain View. Both paths end in bind, which looks the three up by id in that order
 * and throws naming the first one missing. Otherwise every field is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class LayoutTabMutualTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewTabLine;

  public LayoutTabMutualTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvTabTitle, @NonNull View viewTabLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTabTitle = tvTabTitle;
    this.viewTabLine = viewTabLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabMutualTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root, which bind needs;
    // when attachToParent is true the root is added here, and a null parent throws.
    View root = inflater.inflate(R.layout.layout_tab_mutual_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabMutualTaskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // ivSelect is checked first, so a layout that lacks it is reported under its id even if the
      // other two views are also absent.
      id = ViewIds.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = ViewIds.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = ViewIds.viewTabLine;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException, not with the
      // missing-view error.
      return new LayoutTabMutualTaskBinding((RelativeLayout) rootView, ivSelect, tvTabTitle,
          viewTabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
