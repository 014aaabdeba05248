/*
 * Gives callers a typed binding for the empty_50 layout, either inflated fresh or attached to a
 * view already inflated from it. The component-free overloads substitute DataBindingUtil's default
 * component and hand off to the overloads that take one. Those inflate or bind by the layout's
 * resource id and cast the result. No view fields are declared; ViewDataBinding holds the root.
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
 * Typed view handles for R.layout.empty_50.
 */
public abstract class Empty50Binding extends ViewDataBinding {
  protected Empty50Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Empty50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Empty50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true also adds the inflated view to root.
    return (Empty50Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.empty_50, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Empty50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Empty50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent returns the view detached, with no parent layout params applied.
    return (Empty50Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.empty_50, null, false, bindingComponent);
  }

  public static Empty50Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Empty50Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Keyed by this layout's id, so the view must have been inflated from empty_50.
    return (Empty50Binding)bind(bindingComponent, view, R.layout.empty_50);
  }
}
