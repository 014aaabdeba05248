/*
 * Declares an abstract data-binding holder for a detail layout with a follow-up button, two
 * ConstraintLayout containers, a title bar, two image views, a cover image, a progress bar and
 * eight text views. LorroVioDetailBindingImpl resolves the views and passes them up through this
 * constructor. ViewDataBinding keeps the root and the local field count. This class declares no
 * binding variables and only stores the views in its fields.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocImageView;

public abstract class LorroVioDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btStartFollowup;

  /**
   * Holds the view passed as clBindRes, so the field name differs from both the parameter and the
   * view id.
   */
  @NonNull
  public final ConstraintLayout bindResLayout;

  @NonNull
  public final ConstraintLayout clStartRead;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final ImageView ivReading;

  @NonNull
  public final ImageView ivStartReading;

  @NonNull
  public final MoocImageView mivCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAllFinish;

  @NonNull
  public final TextView tvBindTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWriter;

  /**
   * Parameter order is fixed. LorroVioDetailBindingImpl passes views by position, so
   * reordering parameters of the same type, such as the many TextViews, swaps views silently
   * without a compile error.
   */
  public LorroVioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btStartFollowup, ConstraintLayout clBindRes, ConstraintLayout clStartRead,
      CommonTitleLayout commonTitle, ImageView ivReading, ImageView ivStartReading,
      MoocImageView mivCover, ProgressBar progressBar, TextView tvAllFinish, TextView tvBindTitle,
      TextView tvContent, TextView tvProgressTip, TextView tvTime, TextView tvTitle,
      TextView tvTotal, TextView tvWriter) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    // LorroVioDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btStartFollowup = btStartFollowup;
    this.bindResLayout = clBindRes;
    this.clStartRead = clStartRead;
    this.commonTitle = commonTitle;
    this.ivReading = ivReading;
    this.ivStartReading = ivStartReading;
    this.mivCover = mivCover;
    this.progressBar = progressBar;
    this.tvAllFinish = tvAllFinish;
    this.tvBindTitle = tvBindTitle;
    this.tvContent = tvContent;
    this.tvProgressTip = tvProgressTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvWriter = tvWriter;
  }
}
