/*
 * Typed handle on the activity_xiao_meng layout. It holds the included title binding, eight
 * TextViews and a plain View named viewTabLine. The TextViews are tvTitle, tvTwoTitle, tvPhone,
 * tvWxM, and tvDescOne and tvDescThree with their title views. Only the title is registered as a
 * contained binding, so it alone is rebound with this object; the rest are bare references. The
 * factory overloads without a component pass DataBindingUtil's default one and cast the result
 * built for this layout id.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderia.R;

public abstract class ActivityXiaoMengBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicTitleBinding includeTitle;

  @NonNull
  public final TextView tvDescOne;

  @NonNull
  public final TextView tvDescOneTitle;

  @NonNull
  public final TextView tvDescThree;

  @NonNull
  public final TextView tvDescThreeTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwoTitle;

  @NonNull
  public final TextView tvWxM;

  @NonNull
  public final View viewTabLine;

  /**
   * The eight TextView parameters are told apart only by position, in alphabetical field order, so
   * swapping two compiles but wires the wrong view. For example, the subclass passes tvPhone,
   * sixth among the views, from bindings[7].
   */
  protected ActivityXiaoMengBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutPublicTitleBinding includeTitle, TextView tvDescOne,
      TextView tvDescOneTitle, TextView tvDescThree, TextView tvDescThreeTitle, TextView tvPhone,
      TextView tvTitle, TextView tvTwoTitle, TextView tvWxM, View viewTabLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    // Must follow the field assignment it reads; it lets the base class cascade rebinds to the
    // title.
    setContainedBinding(this.includeTitle);
    this.tvDescOne = tvDescOne;
    this.tvDescOneTitle = tvDescOneTitle;
    this.tvDescThree = tvDescThree;
    this.tvDescThreeTitle = tvDescThreeTitle;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTwoTitle = tvTwoTitle;
    this.tvWxM = tvWxM;
    this.viewTabLine = viewTabLine;
  }

  @NonNull
  public static ActivityXiaoMengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiaoMengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityXiaoMengBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_xiao_meng, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityXiaoMengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXiaoMengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: there is no parent, so no parent layout params are applied.
    return (ActivityXiaoMengBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_xiao_meng, null, false, bindingComponent);
  }

  public static ActivityXiaoMengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityXiaoMengBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding type the library builds for the view, and the result is cast
    // to this class.
    return (ActivityXiaoMengBinding)bind(bindingComponent, view, R.layout.activity_xiao_meng);
  }
}
