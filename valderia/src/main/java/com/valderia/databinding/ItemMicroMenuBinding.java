/*
 * Gives typed access to the single title text view of R.layout.item_micro_menu, plus inflate and
 * bind entry points. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking overload. That overload calls DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id. The subclass supplies the title view once through the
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
 * Typed view handles for R.layout.item_micro_menu.
 */
public abstract class ItemMicroMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ItemMicroMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ItemMicroMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMicroMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when DataBindingUtil yields an ItemMicroMenuBinding for
    // R.layout.item_micro_menu.
    return (ItemMicroMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_micro_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMicroMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMicroMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout
    // params are not resolved against any parent.
    return (ItemMicroMenuBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_micro_menu, null, false, bindingComponent);
  }

  public static ItemMicroMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMicroMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root of an inflated R.layout.item_micro_menu, because this layout id chooses the
    // binding class.
    return (ItemMicroMenuBinding)bind(bindingComponent, view, R.layout.item_micro_menu);
  }
}
