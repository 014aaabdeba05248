/*
 * Supplies inflate and bind entry points for R.layout.item_question_list, a layout with no view
 * fields exposed. Each overload without a component adds DataBindingUtil.getDefaultComponent() and
 * forwards. The component-taking overloads call DataBindingUtil.inflate or ViewDataBinding.bind
 * with this layout id. The protected constructor passes its arguments straight to ViewDataBinding.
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
 * Typed view handles for R.layout.item_question_list.
 */
public abstract class ItemQuestionListBinding extends ViewDataBinding {
  /**
   * No fields to set, since the layout has no id'd views.
   */
  protected ItemQuestionListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The app-wide default component is used, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException unless the binding for this layout id is an
    // ItemQuestionListBinding.
    return (ItemQuestionListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_question_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent and attachToRoot false, so layout params are not resolved
    // against any parent.
    return (ItemQuestionListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_question_list, null, false, bindingComponent);
  }

  public static ItemQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuestionListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated R.layout.item_question_list.
    return (ItemQuestionListBinding)bind(bindingComponent, view, R.layout.item_question_list);
  }
}
