/*
 * Binds ten child views of a score dialog rooted in a ConstraintLayout: three ImageViews and seven
 * TextViews. bind looks up each id under the given root in field order. Only when every lookup
 * succeeds does it build the binding; otherwise it throws a NullPointerException naming the first
 * id that is absent. Callers inflate the layout elsewhere and pass its root. The binding keeps no
 * state beyond these final view references.
 */
package app.binding.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

public final class ShareScoreDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivShareScoreClose;

  /**
   * Looked up by the id oval, not by an id matching the field name.
   */
  @NonNull
  public final ImageView ovalView;

  /**
   * This view and the six TextViews after it are found by snake_case ids such as tv_get and stored
   * under the camelCase form of the same name.
   */
  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvPlanBetScore;

  @NonNull
  public final TextView tvPlanExtraScore;

  @NonNull
  public final TextView tvPlanPopLookPoint;

  @NonNull
  public final TextView tvPlanPopTitle;

  @NonNull
  public final TextView tvPlanSuccess;

  @NonNull
  public final TextView tvYucun;

  /**
   * The parameter order matches the field order, and bind passes its locals in that same order.
   * Reordering either side would silently swap views of the same type, since seven parameters
   * share TextView and three share ImageView.
   */
  public ShareScoreDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivShareScoreClose, @NonNull ImageView ovalView, @NonNull TextView tvGet,
      @NonNull TextView tvPlanBetScore, @NonNull TextView tvPlanExtraScore,
      @NonNull TextView tvPlanPopLookPoint, @NonNull TextView tvPlanPopTitle,
      @NonNull TextView tvPlanSuccess, @NonNull TextView tvYucun) {
    this.root = root;
    this.ivBg = ivBg;
    this.ivShareScoreClose = ivShareScoreClose;
    this.ovalView = ovalView;
    this.tvGet = tvGet;
    this.tvPlanBetScore = tvPlanBetScore;
    this.tvPlanExtraScore = tvPlanExtraScore;
    this.tvPlanPopLookPoint = tvPlanPopLookPoint;
    this.tvPlanPopTitle = tvPlanPopTitle;
    this.tvPlanSuccess = tvPlanSuccess;
    this.tvYucun = tvYucun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There are ten lookups, each with its own early exit. With iv_bg and tv_yucun both absent, the
   * message names iv_bg because it is checked first.
   */
  @NonNull
  public static ShareScoreDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_share_score_close;
      ImageView ivShareScoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScoreClose == null) {
        break missingId;
      }

      // A missing oval view stops binding here, before any of the TextViews are searched.
      id = ViewIds.oval;
      ImageView ovalView = ViewBindings.findChildViewById(rootView, id);
      if (ovalView == null) {
        break missingId;
      }

      id = ViewIds.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = ViewIds.tv_plan_bet_score;
      TextView tvPlanBetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanBetScore == null) {
        break missingId;
      }

      id = ViewIds.tv_plan_extra_score;
      TextView tvPlanExtraScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExtraScore == null) {
        break missingId;
      }

      id = ViewIds.tv_plan_pop_look_point;
      TextView tvPlanPopLookPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPopLookPoint == null) {
        break missingId;
      }

      id = ViewIds.tv_plan_pop_title;
      TextView tvPlanPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPopTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_plan_success;
      TextView tvPlanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSuccess == null) {
        break missingId;
      }

      id = ViewIds.tv_yucun;
      TextView tvYucun = ViewBindings.findChildViewById(rootView, id);
      if (tvYucun == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // ten children were found.
      return new ShareScoreDialogBinding((ConstraintLayout) rootView, ivBg, ivShareScoreClose,
          ovalView, tvGet, tvPlanBetScore, tvPlanExtraScore, tvPlanPopLookPoint, tvPlanPopTitle,
          tvPlanSuccess, tvYucun);
    }
    // id holds the one lookup that failed, and getResourceName converts it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
