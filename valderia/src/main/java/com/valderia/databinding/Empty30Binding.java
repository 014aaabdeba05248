/*
 * Gives callers a typed binding for the empty_30 layout, either freshly inflated or attached to a
 * view already inflated from it. The overloads without a component use DataBindingUtil's default
 * component and hand off to the overloads that take one. Those inflate or bind by the layout id
 * and cast the result to this type. There are no view fields; the root is what ViewDataBinding
 * keeps.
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
 * Typed view handles for R.layout.empty_30.
 */
public abstract class Empty30Binding extends ViewDataBinding {
  protected Empty30Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 local fields, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static Empty30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Empty30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is also added to root.
    return (Empty30Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.empty_30, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Empty30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Empty30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves the view detached, with no parent layout params applied.
    return (Empty30Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.empty_30, null, false, bindingComponent);
  }

  public static Empty30Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Empty30Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup is keyed by this layout's id, so the view must come from empty_30.
    return (Empty30Binding)bind(bindingComponent, view, R.layout.empty_30);
  }
}
