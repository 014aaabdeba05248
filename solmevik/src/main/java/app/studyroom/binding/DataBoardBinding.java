/*
 * Holds typed references to the views of the study data board screen, which is inflated from
 * studyroom_activity_databoard with a LinearLayout root. The inflate methods create the view tree
 * and always pass its root to bind. bind checks fifteen required views in a fixed order and wraps
 * the included stats section in its own StudyStatsBinding. The first missing id stops the process
 * with a NullPointerException that carries the id's resource name. Callers reach the views through
 * the final fields and the root through getRoot.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.studyroom.R;

public final class DataBoardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  /**
   * This is a binding for the included stats layout, not a raw view. Views inside the include are
   * reached through its own fields.
   */
  @NonNull
  public final StudyStatsBinding detailInclude;

  @NonNull
  public final LinearLayout llBtnScore;

  @NonNull
  public final ConstraintLayout rlStudyScore;

  @NonNull
  public final MoocSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCheckinCount;

  @NonNull
  public final TextView tvLookScoreDetail;

  @NonNull
  public final TextView tvLookScoreRule;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvStudyId;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvTodayScore;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Typed as a plain View because only its presence is checked. No widget methods are needed to
   * bind it.
   */
  @NonNull
  public final View viewLineStudy;

  public DataBoardBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleLayout commonTitle,
      @NonNull StudyStatsBinding detailInclude, @NonNull LinearLayout llBtnScore,
      @NonNull ConstraintLayout rlStudyScore,
      @NonNull MoocSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvCheckinCount,
      @NonNull TextView tvLookScoreDetail, @NonNull TextView tvLookScoreRule,
      @NonNull TextView tvMedalCount, @NonNull TextView tvStudyId, @NonNull TextView tvStudyTime,
      @NonNull TextView tvTodayScore, @NonNull TextView tvTotalScore,
      @NonNull View viewLineStudy) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.detailInclude = detailInclude;
    this.llBtnScore = llBtnScore;
    this.rlStudyScore = rlStudyScore;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCheckinCount = tvCheckinCount;
    this.tvLookScoreDetail = tvLookScoreDetail;
    this.tvLookScoreRule = tvLookScoreRule;
    this.tvMedalCount = tvMedalCount;
    this.tvStudyId = tvStudyId;
    this.tvStudyTime = tvStudyTime;
    this.tvTodayScore = tvTodayScore;
    this.tvTotalScore = tvTotalScore;
    this.viewLineStudy = viewLineStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container until
   * someone adds it to one.
   */
  @NonNull
  public static DataBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout params, while bind always receives the layout root rather than the parent.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.studyroom_activity_databoard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a break out of the labelled block leaves id set
   * to the first view found missing. Views checked earlier are simply dropped when that happens.
   */
  @NonNull
  public static DataBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.detailInclude;
      // Looked up as a plain View because the include's root is wrapped by StudyStatsBinding. The
      // null check comes first, so a missing include is reported here. Anything wrong inside the
      // include is left to StudyStatsBinding.bind.
      View detailInclude = ViewBindings.findChildViewById(rootView, id);
      if (detailInclude == null) {
        break missingId;
      }
      StudyStatsBinding detailIncludeBinding = StudyStatsBinding.bind(detailInclude);

      // Ids from here on mix snake_case and camelCase, while the fields stay camelCase. For
      // example, ll_btn_score fills llBtnScore.
      id = R.id.ll_btn_score;
      LinearLayout llBtnScore = ViewBindings.findChildViewById(rootView, id);
      if (llBtnScore == null) {
        break missingId;
      }

      id = R.id.rl_study_score;
      ConstraintLayout rlStudyScore = ViewBindings.findChildViewById(rootView, id);
      if (rlStudyScore == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      MoocSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCheckinCount;
      TextView tvCheckinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckinCount == null) {
        break missingId;
      }

      id = R.id.tvLookScoreDetail;
      TextView tvLookScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookScoreDetail == null) {
        break missingId;
      }

      id = R.id.tvLookScoreRule;
      TextView tvLookScoreRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLookScoreRule == null) {
        break missingId;
      }

      id = R.id.tvMedalCount;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tvStudyId;
      TextView tvStudyId = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyId == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_today_score;
      TextView tvTodayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayScore == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.view_line_study;
      View viewLineStudy = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStudy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new DataBoardBinding((LinearLayout) rootView, commonTitle, detailIncludeBinding,
          llBtnScore, rlStudyScore, swipeRefreshLayout, tvCheckinCount, tvLookScoreDetail,
          tvLookScoreRule, tvMedalCount, tvStudyId, tvStudyTime, tvTodayScore, tvTotalScore,
          viewLineStudy);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
