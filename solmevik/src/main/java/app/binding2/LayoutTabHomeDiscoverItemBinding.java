/*
 * Binds a tab item layout with a LinearLayout root holding a title TextView, an ImageView viewStar
 * and a plain View, all found by id. inflate creates the tree detached and hands it to bind, which
 * checks the three children in order and throws naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class LayoutTabHomeDiscoverItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final ImageView viewStar;

  @NonNull
  public final View viewTabLine;

  public LayoutTabHomeDiscoverItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull ImageView viewStar, @NonNull View viewTabLine) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewStar = viewStar;
    this.viewTabLine = viewTabLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabHomeDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; a true attachToParent then adds
    // that root to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_tab_home_discover1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabHomeDiscoverItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Only this binding needs this id. tvTabTitle and viewTabLine are also looked up by
      // LayoutTabHomeDiscoverBinding and LayoutTabMutualTaskBinding, so renaming those ids affects
      // all three.
      id = ViewIds.viewStar;
      ImageView viewStar = ViewBindings.findChildViewById(rootView, id);
      if (viewStar == null) {
        break missingId;
      }

      id = ViewIds.viewTabLine;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      return new LayoutTabHomeDiscoverItemBinding((LinearLayout) rootView, tvTabTitle, viewStar,
          viewTabLine);
    }
    // If the root has tvTabTitle but lacks viewStar, id is ViewIds.viewStar at this point and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
