/*
 * Wraps a tab made of a title and a plain View drawn as its underline. inflate builds the tree
 * without attaching it, optionally adds it to parent, then calls bind. bind looks up the title
 * first and the line second, and throws on the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for {@code R.layout.common_tab_line}
 */
@SuppressWarnings("unused")
public final class CommonTabLineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabTitle;

  /**
   * Typed only as View, so any widget under that id is accepted without a cast failure.
   */
  @NonNull
  public final View viewTabLine;

  public CommonTabLineBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTitle,
      @NonNull View viewTabLine) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.viewTabLine = viewTabLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflated root, not parent, the binding's root; a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(LayoutIds.common_tab_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tvTabTitle;
      TextView tabTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewTabLine;
      View viewTabLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CommonTabLineBinding((LinearLayout) rootView, tabTitle, viewTabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
