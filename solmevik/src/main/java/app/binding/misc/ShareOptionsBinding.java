/*
 * Binds a LinearLayout of share choices: one image view and five text views, each looked up by id
 * and kept in a final field. There is no inflate method, so the caller inflates the layout
 * elsewhere and passes its root to bind. getRoot then returns that same root.
 */
package app.binding.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final TextView tvKcardJubaoCircle;

  @NonNull
  public final TextView tvKcardZhiNanCircle;

  @NonNull
  public final TextView tvShareSchoolCircle;

  @NonNull
  public final TextView tvShareWX;

  @NonNull
  public final TextView tvShareWxCircle;

  public ShareOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMiddle,
      @NonNull TextView tvKcardJubaoCircle, @NonNull TextView tvKcardZhiNanCircle,
      @NonNull TextView tvShareSchoolCircle, @NonNull TextView tvShareWX,
      @NonNull TextView tvShareWxCircle) {
    this.rootView = rootView;
    this.ivMiddle = ivMiddle;
    this.tvKcardJubaoCircle = tvKcardJubaoCircle;
    this.tvKcardZhiNanCircle = tvKcardZhiNanCircle;
    this.tvShareSchoolCircle = tvShareSchoolCircle;
    this.tvShareWX = tvShareWX;
    this.tvShareWxCircle = tvShareWxCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the six children in declaration order, ivMiddle first and tvShareWxCircle last, storing
   * each id just before its lookup. The first null breaks out of the labeled block with id still
   * set, so the exception names that view and the remaining ones are not searched. For example, if
   * only tvShareWX is missing, the first four lookups succeed and the message names tvShareWX.
   */
  @NonNull
  public static ShareOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivMiddle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = ViewIds.tvKcardJubaoCircle;
      TextView tvKcardJubaoCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvKcardJubaoCircle == null) {
        break missingId;
      }

      id = ViewIds.tvKcardZhiNanCircle;
      TextView tvKcardZhiNanCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvKcardZhiNanCircle == null) {
        break missingId;
      }

      id = ViewIds.tvShareSchoolCircle;
      TextView tvShareSchoolCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSchoolCircle == null) {
        break missingId;
      }

      id = ViewIds.tvShareWX;
      TextView tvShareWX = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWX == null) {
        break missingId;
      }

      id = ViewIds.tvShareWxCircle;
      TextView tvShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      // All six were found. The root cast is not checked, so the top element of the layout must be
      // a LinearLayout or this throws ClassCastException.
      return new ShareOptionsBinding((LinearLayout) rootView, ivMiddle, tvKcardJubaoCircle,
          tvKcardZhiNanCircle, tvShareSchoolCircle, tvShareWX, tvShareWxCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
