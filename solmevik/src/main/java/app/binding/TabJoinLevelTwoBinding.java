/*
 * Binds the tab_join_level_two_view layout. inflate builds the tree, and bind finds its one
 * TextView by id and casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class TabJoinLevelTwoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvTabTitle;

  public TabJoinLevelTwoBinding(LinearLayout rootView, TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabJoinLevelTwoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since attaching is done by
    // parent.addView after unattached inflation.
    View root = inflater.inflate(LayoutIds.tab_join_level_two_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view, the labeled block either returns the binding or breaks with id equal
   * to ResourceIds.tvTabTitle. That is the only name the exception can report.
   */
  public static TabJoinLevelTwoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TabJoinLevelTwoBinding((LinearLayout) rootView, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
