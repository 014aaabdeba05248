/*
 * Offers inflate and bind entry points for R.layout.item_question_list_all, which has no view
 * fields to expose. The overloads that lack a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it. Those overloads call
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id. The protected constructor
 * forwards everything to ViewDataBinding.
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

import com.valderia.R;

/**
 * Typed view handles for R.layout.item_question_list_all.
 */
public abstract class ItemQuestionListAllBinding extends ViewDataBinding {
  /**
   * Holds nothing of its own, because the layout exposes no id'd views.
   */
  protected ItemQuestionListAllBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemQuestionListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set app-wide, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Succeeds only if DataBindingUtil builds an ItemQuestionListAllBinding for this layout id;
    // otherwise the cast throws.
    return (ItemQuestionListAllBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_question_list_all, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemQuestionListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root whose layout params are not
    // resolved against any parent.
    return (ItemQuestionListAllBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_question_list_all, null, false, bindingComponent);
  }

  public static ItemQuestionListAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuestionListAllBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of an inflated R.layout.item_question_list_all.
    return (ItemQuestionListAllBinding)bind(bindingComponent, view, R.layout.item_question_list_all);
  }
}
