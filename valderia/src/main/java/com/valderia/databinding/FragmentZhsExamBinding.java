/*
 * Gives callers a typed binding for the exam fragment layout, exposing its RecyclerView and
 * SwipeRefreshLayout as public final fields. Callers reach both views directly after inflate or
 * bind. The component-free overloads use DataBindingUtil's default component and hand off to the
 * overloads that take one. Those inflate or bind by the layout's resource id and cast the result.
 * The subclass finds the two views and passes them up through the constructor.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;

/**
 * Typed view handles for R.layout.fragment_zhs_exam.
 */
public abstract class FragmentZhsExamBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Assigns the two views in parameter order; they differ in type, so a swapped argument fails to
   * compile rather than mislabelling a field.
   */
  protected FragmentZhsExamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcy, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcy = rcy;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true also adds the inflated view to root before returning the binding.
    return (FragmentZhsExamBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_zhs_exam, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentZhsExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZhsExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent gives a detached view with no parent layout params applied, as a fragment
    // needs when its container attaches the view later.
    return (FragmentZhsExamBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_zhs_exam, null, false, bindingComponent);
  }

  public static FragmentZhsExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZhsExamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup uses this layout's id, so the view must come from fragment_zhs_exam.
    return (FragmentZhsExamBinding)bind(bindingComponent, view, R.layout.fragment_zhs_exam);
  }
}
