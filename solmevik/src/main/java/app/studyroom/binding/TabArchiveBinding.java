/*
 * Holds typed references to one tab view inflated from tab_archive_view, with a LinearLayout root
 * holding a title text and a right-hand divider. Its only inflate takes a parent and an attach
 * flag and passes the root to bind. bind throws naming the first missing child.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.studyroom.R;

public final class TabArchiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewLineRight;

  public TabArchiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabTitle,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent. The view is added after inflation, so bind
   * always gets the tab's own root.
   */
  @NonNull
  public static TabArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_archive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.viewLineRight;
      View viewLineRight = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The cast throws if the tab root is not a LinearLayout.
      return new TabArchiveBinding((LinearLayout) rootView, tvTabTitle, viewLineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
