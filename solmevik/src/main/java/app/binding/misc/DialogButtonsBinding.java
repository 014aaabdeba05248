/*
 * Holds typed references to a LinearLayoutCompat dialog body: three buttons, a LinearLayout and a
 * content text view. bind takes an already inflated root, resolves each child by id and packs them
 * into final fields. getRoot returns that root so the caller can set it as the dialog content.
 */
package app.binding.misc;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btCancle;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btSingle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  public DialogButtonsBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btCancle,
      @NonNull Button btConfirm, @NonNull Button btSingle, @NonNull LinearLayout llBottom,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btCancle = btCancle;
    this.btConfirm = btConfirm;
    this.btSingle = btSingle;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Searches btCancle, btConfirm, btSingle, llBottom and tvContent in that order and stops at the
   * first null. For example, a layout lacking both btSingle and tvContent reports only btSingle.
   * All five are required, so a layout that hides a button must keep it in the tree rather than
   * remove it.
   */
  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btCancle;
      Button btCancle = ViewBindings.findChildViewById(rootView, id);
      if (btCancle == null) {
        break missingId;
      }

      id = ViewIds.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = ViewIds.btSingle;
      Button btSingle = ViewBindings.findChildViewById(rootView, id);
      if (btSingle == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogButtonsBinding((LinearLayoutCompat) rootView, btCancle, btConfirm, btSingle,
          llBottom, tvContent);
    }
    // Only reached through a break, when id holds the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
