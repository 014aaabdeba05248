/*
 * Gives typed access to a layout with a title, two tip texts, two checkboxes, and cancel and
 * confirm texts. The tree is either inflated here or bound after being inflated elsewhere. Both
 * inflate overloads end in bind, which looks up the seven children by id and builds the holder.
 * The holder stores only final references and has no other state.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExchangeChooseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Cancel and confirm are TextView, not Button, so any lookup or cast for them must use TextView.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The two CheckBox views are plain widgets here. This class sets no listeners and does nothing
   * to coordinate their checked states.
   */
  @NonNull
  public final CheckBox cbExchangeCode;

  @NonNull
  public final CheckBox cbPoint;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvTitle;

  public ExchangeChooseBinding(@NonNull RelativeLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull CheckBox cbExchangeCode, @NonNull CheckBox cbPoint,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbExchangeCode = cbExchangeCode;
    this.cbPoint = cbPoint;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no container layout parameters. The
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so the parent only supplies layout parameters.
    // The explicit addView does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutResources.lorrovio_layout_exchange_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven children in field order and stops at the first one absent. Example: if
   * btnCancel and btnConfirm exist but cbExchangeCode does not, id holds ViewIds.cbExchangeCode
   * when the block ends, and cbPoint, tip1, tip2 and tvTitle are never looked up.
   */
  @NonNull
  public static ExchangeChooseBinding bind(@NonNull View rootView) {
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

      id = ViewIds.cbExchangeCode;
      CheckBox cbExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (cbExchangeCode == null) {
        break missingId;
      }

      id = ViewIds.cbPoint;
      CheckBox cbPoint = ViewBindings.findChildViewById(rootView, id);
      if (cbPoint == null) {
        break missingId;
      }

      id = ViewIds.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = ViewIds.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException even after every lookup succeeds.
      return new ExchangeChooseBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          cbExchangeCode, cbPoint, tip1, tip2, tvTitle);
    }
    // Turns the id into its resource name so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
