/*
 * Gives typed access to a layout whose root is a LinearLayout holding a tip text and cancel,
 * middle and ok texts. The class offers no inflate, so the caller inflates the layout and passes
 * its root to bind. bind resolves the four children by id and throws on the first one missing.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip;

  public TipDialogBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvMiddle, @NonNull TextView tvOk, @NonNull TextView tvTip) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvMiddle = tvMiddle;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Example: if tvCancel is found but tvMiddle is not, the block ends with id equal to
   * ViewIds.tvMiddle, and tvOk and tv_tip are never checked.
   */
  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id still in "id".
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

      // The id is spelled tv_tip while the field is tvTip. Renaming one does not rename the other.
      id = ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // after the lookups pass.
      return new TipDialogBinding((LinearLayout) rootView, tvCancel, tvMiddle, tvOk, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
