/*
 * Binds a tab whose title text sits with three images for background, filtering and underline, all
 * inside a LinearLayout root. inflate builds the tree from the layout resource without attaching
 * it, optionally adds it to parent, then delegates to bind. bind resolves the four children in
 * declaration order. The first absent child ends the call with a NullPointerException that carries
 * its resource name.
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
 * ViewBinding for {@code R.layout.common_tab}
 */
@SuppressWarnings("unused")
public final class CommonTabBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final ImageView tabFiltering;

  @NonNull
  public final ImageView tabLine;

  @NonNull
  public final TextView tabTitle;

  public CommonTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabBg,
      @NonNull ImageView tabFiltering, @NonNull ImageView tabLine, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabBg = tabBg;
    this.tabFiltering = tabFiltering;
    this.tabLine = tabLine;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root rather than parent,
    // and that root is what bind must receive.
    View root = inflater.inflate(LayoutIds.common_tab, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null, since only the inflate call above accepts a
      // null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ivTabBg;
      ImageView tabBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = ResourceIds.ivTabFiltering;
      ImageView tabFiltering = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabFiltering == null) {
        break missingId;
      }

      id = ResourceIds.ivTabLine;
      ImageView tabLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLine == null) {
        break missingId;
      }

      id = ResourceIds.tvTabTitle;
      TextView tabTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new CommonTabBinding((LinearLayout) rootView, tabBg, tabFiltering, tabLine, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
