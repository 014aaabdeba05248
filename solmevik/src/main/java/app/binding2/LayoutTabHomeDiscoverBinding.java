/*
 * Binds a tab item layout: a FrameLayout root with a title TextView and a plain View, both found
 * by id. inflate creates the layout detached and passes it to bind, which throws naming tvTabTitle
 * or viewTabLine, whichever is the first missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class LayoutTabHomeDiscoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewTabLine;

  public LayoutTabHomeDiscoverBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View viewTabLine) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewTabLine = viewTabLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root only if asked; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_tab_home_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabHomeDiscoverBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = ViewIds.viewTabLine;
      // Typed as plain View, so a view of any class carrying this id is accepted without a cast
      // failure.
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // LayoutTabHomeDiscoverItemBinding looks up the same two ids under a LinearLayout root, so
      // handing that layout to this method fails at this cast if both ids are present.
      return new LayoutTabHomeDiscoverBinding((FrameLayout) rootView, tvTabTitle, viewTabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
