/*
 * Binds six child views of an input dialog whose root is a FrameLayout: an EditText, a delete
 * ImageButton and four TextViews. bind searches the given root for each id in turn. It either
 * returns a binding holding every view or throws a NullPointerException naming the first id not
 * found. The caller supplies an already inflated root, since the class offers only bind.
 */
package app.binding.misc;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

public final class EditInputDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The only editable view in this binding; the cancel and confirm controls are plain TextViews
   * rather than buttons.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public EditInputDialogBinding(@NonNull FrameLayout root, @NonNull EditText editText,
      @NonNull ImageButton ibDelete, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.root = root;
    this.editText = editText;
    this.ibDelete = ibDelete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The search order is editText, ibDelete, tvCancel, tvConfirm, tvCount, tvTitle. When several
   * views are absent, the exception names the earliest one in this list.
   */
  @NonNull
  public static EditInputDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, which is checked only after
      // all six lookups have succeeded.
      return new EditInputDialogBinding((FrameLayout) rootView, editText, ibDelete, tvCancel,
          tvConfirm, tvCount, tvTitle);
    }
    // Turns the int id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
