/*
 * Holds fifteen final view references for the layout that OptionBinding maps, each set once by the
 * constructor from the argument in the same position. ViewDataBinding is first given the
 * component, root and observable-field count. Fields and parameters run in alphabetical order of
 * name, and OptionBinding passes its cast views in that same order.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OptionBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageButton ivLeft;
  @NonNull
  public final android.widget.ImageView ivMyHead;
  @NonNull
  public final android.widget.ImageView ivOtherHead;
  @NonNull
  public final android.widget.ImageButton ivRight;
  @NonNull
  public final android.widget.LinearLayout llOptionContainer;
  @NonNull
  public final android.widget.RelativeLayout rlPublicTitle;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOptions;
  @NonNull
  public final android.widget.ImageButton tvBack;
  @NonNull
  public final android.widget.TextView tvMyName;
  @NonNull
  public final android.widget.TextView tvMyScore;
  @NonNull
  public final android.widget.TextView tvNum;
  @NonNull
  public final android.widget.TextView tvOtherName;
  @NonNull
  public final android.widget.TextView tvOtherScore;
  @NonNull
  public final android.widget.TextView tvPublicTitle;
  /**
   * Typed as ExpandableTextView, so the layout's view at this id must be that class or a subclass,
   * or the cast in OptionBinding fails.
   */
  @NonNull
  public final com.solmevik.resource.widget.expandabletextview.ExpandableTextView tvQuestionTitle;

  /**
   * Parameters are positional. Adding a view means a new field, a new parameter here and a
   * matching argument in OptionBinding at the same position.
   */
  public OptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageButton ivLeft
      , android.widget.ImageView ivMyHead
      , android.widget.ImageView ivOtherHead
      , android.widget.ImageButton ivRight
      , android.widget.LinearLayout llOptionContainer
      , android.widget.RelativeLayout rlPublicTitle
      , androidx.recyclerview.widget.RecyclerView rvOptions
      , android.widget.ImageButton tvBack
      , android.widget.TextView tvMyName
      , android.widget.TextView tvMyScore
      , android.widget.TextView tvNum
      , android.widget.TextView tvOtherName
      , android.widget.TextView tvOtherScore
      , android.widget.TextView tvPublicTitle
      , com.solmevik.resource.widget.expandabletextview.ExpandableTextView tvQuestionTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivMyHead = ivMyHead;
    this.ivOtherHead = ivOtherHead;
    this.ivRight = ivRight;
    this.llOptionContainer = llOptionContainer;
    this.rlPublicTitle = rlPublicTitle;
    this.rvOptions = rvOptions;
    this.tvBack = tvBack;
    this.tvMyName = tvMyName;
    this.tvMyScore = tvMyScore;
    this.tvNum = tvNum;
    this.tvOtherName = tvOtherName;
    this.tvOtherScore = tvOtherScore;
    this.tvPublicTitle = tvPublicTitle;
    this.tvQuestionTitle = tvQuestionTitle;
  }
}
