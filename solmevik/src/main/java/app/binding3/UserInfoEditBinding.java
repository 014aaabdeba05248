/*
 * Binds the set_activity_userinfo_edit layout, a LinearLayout holding a title bar, nickname and
 * user head rows, a MoocImageView and two TextViews. The inflate overloads inflate that layout and
 * pass its root to bind. bind looks up six children by id in field order and returns a binding
 * only if all are found. Otherwise it throws a NullPointerException naming the first id that is
 * absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource.LayoutRes;
import app.resource.ViewIds;

public final class UserInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonTitleLayout commonTitle;

  /**
   * Typed and looked up as a TextView, so this binding exposes it only through TextView methods.
   */
  @NonNull
  public final TextView etNickname;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llUserHead;

  @NonNull
  public final MoocImageView mivUserHead;

  @NonNull
  public final TextView tvNicknameTitle;

  public UserInfoEditBinding(@NonNull LinearLayout root, @NonNull CommonTitleLayout commonTitle,
      @NonNull TextView etNickname, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llUserHead, @NonNull MoocImageView mivUserHead,
      @NonNull TextView tvNicknameTitle) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.etNickname = etNickname;
    this.llNickname = llNickname;
    this.llUserHead = llUserHead;
    this.mivUserHead = mivUserHead;
    this.tvNicknameTitle = tvNicknameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root. Adding it here needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.set_activity_userinfo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.etNickname;
      TextView etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = ViewIds.llNickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = ViewIds.llUserHead;
      LinearLayout llUserHead = ViewBindings.findChildViewById(rootView, id);
      if (llUserHead == null) {
        break missingId;
      }

      // The id is mivUesrHead, spelled differently from the field it fills.
      id = ViewIds.mivUesrHead;
      MoocImageView mivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mivUserHead == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname_title;
      TextView tvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which is checked only after
      // all six lookups have succeeded.
      return new UserInfoEditBinding((LinearLayout) rootView, commonTitle, etNickname, llNickname,
          llUserHead, mivUserHead, tvNicknameTitle);
    }
    // id is the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
