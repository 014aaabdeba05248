/*
 * Gives typed access to the item_zhs_exam layout through static factories. Each inflate overload
 * either fills in the default binding component or takes one that is passed in, asks
 * DataBindingUtil to inflate the layout, and casts the result to this type. bind wraps a view that
 * was already inflated from the layout. The layout has no views with ids and no variables, so the
 * class declares no fields, and its subclass ItemZhsExamBindingImpl carries the rebind state.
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
 * Typed view handles for R.layout.item_zhs_exam.
 */
public abstract class ItemZhsExamBinding extends ViewDataBinding {
  protected ItemZhsExamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemZhsExamBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_zhs_exam, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemZhsExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root is not attached, and it takes no layout parameters from a parent.
    return (ItemZhsExamBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_zhs_exam, null, false, bindingComponent);
  }

  public static ItemZhsExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemZhsExamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout; the result is cast to this type.
    return (ItemZhsExamBinding)bind(bindingComponent, view, R.layout.item_zhs_exam);
  }
}
