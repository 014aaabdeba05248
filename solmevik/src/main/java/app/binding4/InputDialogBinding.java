/*
 * Gives typed access to a layout with a title, a ClearEditText input, a count text, and cancel and
 * confirm texts. The inflate overloads create the tree from the layout resource and pass it to
 * bind. bind resolves the five children by id and throws if any is absent. After that, the holder
 * only exposes the references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.my.widget.ClearEditText;

import app.res2.LayoutResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The lookup result is assigned to a ClearEditText variable, so a view of another type under
   * this id fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText edtInputText;

  /**
   * Nothing here ties this text to the input's content, so callers must update it themselves.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  public InputDialogBinding(@NonNull RelativeLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ClearEditText edtInputText, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtInputText = edtInputText;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root is created detached and has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes layout parameters. Attaching
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResources.lorrovio_layout_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in field order and stops at the first one missing. Example: with tvCount
   * absent, the checks reach ViewIds.tvCount, break out with that id, and never look up tvTitle.
   */
  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = ViewIds.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.edtInputText;
      ClearEditText edtInputText = ViewBindings.findChildViewById(rootView, id);
      if (edtInputText == null) {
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

      // Reached only when all five lookups succeed. The root is cast rather than looked up.
      return new InputDialogBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          edtInputText, tvCount, tvTitle);
    }
    // Only the first missing id is named, so after adding it, other missing views show up one at a
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
