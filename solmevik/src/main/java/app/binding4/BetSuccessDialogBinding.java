/*
 * Wraps the view tree of one layout so callers get typed references to its fourteen child views
 * instead of looking each one up by id. Both inflate overloads build the tree from the layout
 * resource and hand it to bind. bind finds every child by id and constructs the holder, and it can
 * also be called on a tree inflated elsewhere. Once built, the holder keeps no state besides these
 * final references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.LayoutResources;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BetSuccessDialogBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts the view it receives to RelativeLayout,
   * so a tree with another root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView chengxinTv;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView end1;

  @NonNull
  public final TextView end2;

  @NonNull
  public final TextView getScoreTv;

  @NonNull
  public final TextView invitationTv;

  @NonNull
  public final RelativeLayout rlCheng;

  @NonNull
  public final RelativeLayout rlGet;

  @NonNull
  public final RelativeLayout rlInvitation;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvButtonOne;

  @NonNull
  public final TextView tvMsg;

  public BetSuccessDialogBinding(@NonNull RelativeLayout root, @NonNull TextView chengxinTv,
      @NonNull TextView end, @NonNull TextView end1, @NonNull TextView end2,
      @NonNull TextView getScoreTv, @NonNull TextView invitationTv, @NonNull RelativeLayout rlCheng,
      @NonNull RelativeLayout rlGet, @NonNull RelativeLayout rlInvitation, @NonNull TextView tip,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tvButtonOne,
      @NonNull TextView tvMsg) {
    this.root = root;
    this.chengxinTv = chengxinTv;
    this.end = end;
    this.end1 = end1;
    this.end2 = end2;
    this.getScoreTv = getScoreTv;
    this.invitationTv = invitationTv;
    this.rlCheng = rlCheng;
    this.rlGet = rlGet;
    this.rlInvitation = rlInvitation;
    this.tip = tip;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tvButtonOne = tvButtonOne;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BetSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. The addView below does the attaching, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.lorrovio_layout_bet_successs_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. A missing child therefore throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up the children in field order among rootView's descendants and stops at the first
   * missing one, so only one id is reported even when several are absent. Example: if chengxinTv,
   * end and end1 are found but end2 is not, the block ends with id equal to ViewIds.end2, and the
   * lookups for getScoreTv onward never run.
   */
  @NonNull
  public static BetSuccessDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = ViewIds.chengxinTv;
      TextView chengxinTv = ViewBindings.findChildViewById(rootView, id);
      if (chengxinTv == null) {
        break missingId;
      }

      id = ViewIds.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = ViewIds.end1;
      TextView end1 = ViewBindings.findChildViewById(rootView, id);
      if (end1 == null) {
        break missingId;
      }

      id = ViewIds.end2;
      TextView end2 = ViewBindings.findChildViewById(rootView, id);
      if (end2 == null) {
        break missingId;
      }

      id = ViewIds.getScoreTv;
      TextView getScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (getScoreTv == null) {
        break missingId;
      }

      id = ViewIds.invitationTv;
      TextView invitationTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationTv == null) {
        break missingId;
      }

      id = ViewIds.rlCheng;
      RelativeLayout rlCheng = ViewBindings.findChildViewById(rootView, id);
      if (rlCheng == null) {
        break missingId;
      }

      id = ViewIds.rlGet;
      RelativeLayout rlGet = ViewBindings.findChildViewById(rootView, id);
      if (rlGet == null) {
        break missingId;
      }

      id = ViewIds.rlInvitation;
      RelativeLayout rlInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rlInvitation == null) {
        break missingId;
      }

      id = ViewIds.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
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

      id = ViewIds.tvButtonOne;
      TextView tvButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonOne == null) {
        break missingId;
      }

      id = ViewIds.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root itself is never looked up, only
      // cast.
      return new BetSuccessDialogBinding((RelativeLayout) rootView, chengxinTv, end, end1, end2,
          getScoreTv, invitationTv, rlCheng, rlGet, rlInvitation, tip, tip1, tip2, tvButtonOne,
          tvMsg);
    }
    // Converts the numeric id into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code catching that type also catches a
    // layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
