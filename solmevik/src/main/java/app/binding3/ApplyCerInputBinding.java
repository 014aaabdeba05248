/*
 * Gives typed access to the views of the activity_apply_cer_input layout. inflate builds the tree
 * from that layout without attaching it, adds the root to the parent itself when asked, and then
 * passes the root to bind. bind looks up ten child views by ID in a fixed order and stops at the
 * first one that is absent, naming that ID in a NullPointerException. A binding returned by bind
 * therefore holds only non-null views, all from the one tree under rootView, and has to be rebuilt
 * whenever that tree is inflated again.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;

public final class ApplyCerInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnCancel;

  public final TextView btnOk;

  public final CheckBox checkBox;

  public final CommonTitleLayout commonTitleLayout;

  public final EditText editNickName;

  public final LinearLayout llCheckBox;

  public final RelativeLayout rlDeleteEdit;

  public final TextView tip;

  public final TextView titleTip;

  public final TextView tvCheckBox;

  /**
   * Stores each view exactly as passed, with no null checks; only bind guarantees that none of
   * them is null.
   */
  public ApplyCerInputBinding(ConstraintLayout rootView, TextView btnCancel,
      TextView btnOk, CheckBox checkBox,
      CommonTitleLayout commonTitleLayout, EditText editNickName,
      LinearLayout llCheckBox, RelativeLayout rlDeleteEdit, TextView tip,
      TextView titleTip, TextView tvCheckBox) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.checkBox = checkBox;
    this.commonTitleLayout = commonTitleLayout;
    this.editNickName = editNickName;
    this.llCheckBox = llCheckBox;
    this.rlDeleteEdit = rlDeleteEdit;
    this.tip = tip;
    this.titleTip = titleTip;
    this.tvCheckBox = tvCheckBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no parent layout params and is
   * left detached.
   */
  public static ApplyCerInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplyCerInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for both
    // cases; when attachToParent is true the parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(LayoutRes.activity_apply_cer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplyCerInputBinding bind(View rootView) {
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out while id still holds
    // the ID just tried, so the code after the block can name the missing view.
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.commonTitleLayout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.edit_nick_name;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = ViewIds.ll_check_box;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = ViewIds.rl_delete_edit;
      RelativeLayout rlDeleteEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteEdit == null) {
        break missingId;
      }

      id = ViewIds.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = ViewIds.title_tip;
      TextView titleTip = ViewBindings.findChildViewById(rootView, id);
      if (titleTip == null) {
        break missingId;
      }

      id = ViewIds.tv_check_box;
      TextView tvCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBox == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ApplyCerInputBinding((ConstraintLayout) rootView, btnCancel, btnOk, checkBox,
          commonTitleLayout, editNickName, llCheckBox, rlDeleteEdit, tip, titleTip, tvCheckBox);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a failed btn_ok lookup
    // shows up with id/btn_ok in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
