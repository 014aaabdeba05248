/*
 * Exposes the five text views of R.layout.header_zhs_exam as typed fields and offers the usual
 * ways to get a binding for that layout. The three-argument and one-argument inflate overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take an explicit
 * component. Those overloads call DataBindingUtil.inflate with this layout id, and bind goes
 * through ViewDataBinding.bind the same way. A subclass sets the final view fields once via the
 * protected constructor.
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

/**
 * Typed view handles for R.layout.header_zhs_exam.
 */
public abstract class HeaderZhsExamBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView videoScore;

  @NonNull
  public final TextView videoScore2;

  @NonNull
  public final TextView videoScore3;

  @NonNull
  public final TextView videoScore4;

  protected HeaderZhsExamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView desTv, TextView videoScore, TextView videoScore2, TextView videoScore3, TextView videoScore4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTv = desTv;
    this.videoScore = videoScore;
    this.videoScore2 = videoScore2;
    this.videoScore3 = videoScore3;
    this.videoScore4 = videoScore4;
  }

  @NonNull
  public static HeaderZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component falls back to the app-wide default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding built for R.layout.header_zhs_exam is not a
    // HeaderZhsExamBinding.
    return (HeaderZhsExamBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_zhs_exam, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderZhsExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent and attachToRoot false leave the root detached. The caller adds it to a
    // container later, and its layout params are not resolved against any parent.
    return (HeaderZhsExamBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_zhs_exam, null, false, bindingComponent);
  }

  public static HeaderZhsExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderZhsExamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated R.layout.header_zhs_exam, since that layout id
    // selects the binding class that is created.
    return (HeaderZhsExamBinding)bind(bindingComponent, view, R.layout.header_zhs_exam);
  }
}
