/*
 * Binds a LinearLayout header holding two text views, tvNum and tvSort; inflate builds the layout
 * and bind resolves both children by id.
 */
package app.binding.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSort;

  public SortHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNum,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always passes false as attachToRoot so the inflater returns the header's own root, then adds
   * it to parent only when asked. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static SortHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_head_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires tvNum and tvSort, checked in that order. A missing one throws NullPointerException
   * with its resource name, and the root must be a LinearLayout.
   */
  @NonNull
  public static SortHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new SortHeaderBinding((LinearLayout) rootView, tvNum, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
