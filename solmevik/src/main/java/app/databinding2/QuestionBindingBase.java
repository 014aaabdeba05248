/*
 * Declares ten final view fields, filled once by the constructor. Also offers static inflate
 * methods that build a binding from the layout LayoutIds.activity_skill_answer. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with no parent and without attaching, so the
 * caller must add the returned root view to a hierarchy itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class QuestionBindingBase extends ViewDataBinding {

  @NonNull
  public static QuestionBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the component set with DataBindingUtil.setDefaultComponent, which is null when
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal is generic, so the binding created for this layout must be a
    // QuestionBindingBase. The null parent and false attach flag mean the view is inflated
    // detached.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_skill_answer, null, false, component);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout llOptionContainer;
  @NonNull
  public final android.widget.RelativeLayout rlPublicTitle;
  @NonNull
  public final android.widget.ImageButton tvBack;
  @NonNull
  public final android.widget.TextView tvCutDown;
  @NonNull
  public final android.widget.TextView tvNext;
  @NonNull
  public final android.widget.TextView tvNum;
  @NonNull
  public final android.widget.TextView tvPublicTitle;
  @NonNull
  public final com.solmevik.resource.widget.expandabletextview.ExpandableTextView tvQuestionTitle;
  @NonNull
  public final android.widget.TextView tvQuestionType;
  @NonNull
  public final android.widget.TextView tvTotalNum;

  /**
   * Parameter order is alphabetical by field name and must match the order in which
   * QuestionBinding passes its cast views.
   */
  public QuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llOptionContainer
      , android.widget.RelativeLayout rlPublicTitle
      , android.widget.ImageButton tvBack
      , android.widget.TextView tvCutDown
      , android.widget.TextView tvNext
      , android.widget.TextView tvNum
      , android.widget.TextView tvPublicTitle
      , com.solmevik.resource.widget.expandabletextview.ExpandableTextView tvQuestionTitle
      , android.widget.TextView tvQuestionType
      , android.widget.TextView tvTotalNum
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOptionContainer = llOptionContainer;
    this.rlPublicTitle = rlPublicTitle;
    this.tvBack = tvBack;
    this.tvCutDown = tvCutDown;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPublicTitle = tvPublicTitle;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvQuestionType = tvQuestionType;
    this.tvTotalNum = tvTotalNum;
  }
}
