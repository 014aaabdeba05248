/*
 * Binds a settings row whose layout is inflated directly into a caller-supplied parent, so that
 * parent becomes the binding's root instead of a new view. bind finds the left and right texts and
 * the divider under the given root, and fails on the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * ViewBinding for {@code R.layout.common_view_setting_item}
 */
@SuppressWarnings("unused")
public final class CommonViewSettingItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate; bind applies no cast
   * to it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final View line;

  public CommonViewSettingItemBinding(@NonNull View rootView, @NonNull TextView left,
      @NonNull TextView right, @NonNull View line) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails fast with a message
    // naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent,
    // which is why bind is given parent.
    inflater.inflate(LayoutIds.common_view_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tvLeft;
      TextView left = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = ResourceIds.tvRight;
      TextView right = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = ResourceIds.viewLine;
      View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new CommonViewSettingItemBinding(rootView, left, right, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
