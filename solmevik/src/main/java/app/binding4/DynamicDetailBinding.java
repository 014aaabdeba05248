/*
 * Declares typed view references for one layout handled through the data binding library. The
 * class is abstract, and a subclass that maps the inflated tree supplies every view to the
 * constructor. Its twenty-three fields are final and set once. The class declares no binding
 * variables and no logic of its own.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.widget.HeadView;
import com.solmevik.commonbusiness.widget.VoicePlayerController;

public abstract class DynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imgRcy;

  @NonNull
  public final ImageView ivFill;

  /**
   * HeadView comes from the common business widget package, and this class only exposes it.
   */
  @NonNull
  public final HeadView ivUser;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentDynamic;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llFill;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llStop;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Despite the rl prefix, this field is typed LinearLayout, so any cast that fills it must use
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlSignDynamic;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentTitleCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDynamicTop;

  @NonNull
  public final TextView tvFillCount;

  @NonNull
  public final TextView tvFollowUpAudioExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignDynamic;

  @NonNull
  public final TextView tvStopDynamic;

  @NonNull
  public final TextView tvTime;

  /**
   * VoicePlayerController is a custom widget that is only exposed here. Playback is driven
   * wherever callers use it.
   */
  @NonNull
  public final VoicePlayerController viewVoice;

  /**
   * The first three arguments go straight to ViewDataBinding: the binding component, the root view
   * and the number of observable local fields. The remaining views must arrive in exactly this
   * parameter order. Many share a type, so a swapped pair of LinearLayouts or TextViews would
   * still compile and silently bind the wrong views.
   */
  public DynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imgRcy, ImageView ivFill, HeadView ivUser, LinearLayout llComment,
      LinearLayout llCommentDynamic, LinearLayout llDel, LinearLayout llFill, LinearLayout llReport,
      LinearLayout llShare, LinearLayout llStop, LinearLayout llUser, LinearLayout rlSignDynamic,
      TextView tvCommentCount, TextView tvCommentTitleCount, TextView tvDetail,
      TextView tvDynamicTop, TextView tvFillCount, TextView tvFollowUpAudioExpand, TextView tvName,
      TextView tvSignDynamic, TextView tvStopDynamic, TextView tvTime,
      VoicePlayerController viewVoice) {
    // The superclass sets up the root before any field here is assigned. The field values
    // themselves are not checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRcy = imgRcy;
    this.ivFill = ivFill;
    this.ivUser = ivUser;
    this.llComment = llComment;
    this.llCommentDynamic = llCommentDynamic;
    this.llDel = llDel;
    this.llFill = llFill;
    this.llReport = llReport;
    this.llShare = llShare;
    this.llStop = llStop;
    this.llUser = llUser;
    this.rlSignDynamic = rlSignDynamic;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentTitleCount = tvCommentTitleCount;
    this.tvDetail = tvDetail;
    this.tvDynamicTop = tvDynamicTop;
    this.tvFillCount = tvFillCount;
    this.tvFollowUpAudioExpand = tvFollowUpAudioExpand;
    this.tvName = tvName;
    this.tvSignDynamic = tvSignDynamic;
    this.tvStopDynamic = tvStopDynamic;
    this.tvTime = tvTime;
    this.viewVoice = viewVoice;
  }
}
