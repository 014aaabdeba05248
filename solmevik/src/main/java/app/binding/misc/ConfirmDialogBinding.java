/*
 * Holds typed references to the views of a confirm dialog layout whose root is a LinearLayout.
 * bind builds one from a view tree the caller has already inflated. It looks up four children by
 * id and either returns a binding holding all of them or throws a NullPointerException naming the
 * first one it could not find.
 */
package app.binding.misc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView layoutDialogConfirmTitle;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final Button tvOk;

  public ConfirmDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView layoutDialogConfirmTitle, @NonNull Button tvCancel,
      @NonNull TextView tvCreateName, @NonNull Button tvOk) {
    this.root = root;
    this.layoutDialogConfirmTitle = layoutDialogConfirmTitle;
    this.tvCancel = tvCancel;
    this.tvCreateName = tvCreateName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in the order title, cancel, name, ok, so if both tvCancel and tvOk are absent,
   * only tvCancel is named in the exception.
   */
  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.layout_dialog_confirm_title;
      TextView layoutDialogConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogConfirmTitle == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvCreateName;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = ViewIds.tvOk;
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after all
      // four children were found.
      return new ConfirmDialogBinding((LinearLayout) rootView, layoutDialogConfirmTitle, tvCancel,
          tvCreateName, tvOk);
    }
    // id still holds the value of the failed lookup, so getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
