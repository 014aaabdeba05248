/*
 * Binds a three-choice dialog rooted in a LinearLayout, with cancel, middle and ok controls that
 * are all TextViews. bind finds the three ids in that order under the given root. It returns a
 * binding, or throws a NullPointerException naming the first missing id.
 */
package app.binding.misc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

public final class ThreeButtonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvOk;

  /**
   * All three arguments share the TextView type, so swapping two of them would still compile and
   * would mislabel the controls.
   */
  public ThreeButtonDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvMiddle, @NonNull TextView tvOk) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvMiddle = tvMiddle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeButtonDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ThreeButtonDialogBinding((LinearLayout) rootView, tvCancel, tvMiddle, tvOk);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
