/*
 * Abstract binding for the all-column-menu layout: it exposes the layout's two id'd views as final
 * fields and offers static inflate and bind factories. Every factory ends in DataBindingUtil or
 * ViewDataBinding.bind, which build the concrete subclass for this layout id. The overloads
 * without a component pass the default one.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valderia.R;

/**
 * Typed view handles for R.layout.activity_all_column_menu.
 */
public abstract class ActivityAllColumnMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView finish;

  @NonNull
  public final RecyclerView rcy;

  /**
   * Called only by the concrete subclass with views it has already located; the count tells the
   * base class how many observable fields it tracks.
   */
  protected ActivityAllColumnMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView finish, RecyclerView rcy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.rcy = rcy;
  }

  @NonNull
  public static ActivityAllColumnMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllColumnMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type; attachToRoot decides
    // whether the new view is added to root.
    return (ActivityAllColumnMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_all_column_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAllColumnMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllColumnMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root's layout attributes have no container to apply to until the
    // caller adds the view to one.
    return (ActivityAllColumnMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_all_column_menu, null, false, bindingComponent);
  }

  public static ActivityAllColumnMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAllColumnMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAllColumnMenuBinding)bind(bindingComponent, view, R.layout.activity_all_column_menu);
  }
}
