/*
 * Gives typed access to the layout_public_title layout: a left LinearLayout, a right TextView and
 * a title TextView. The inflate overloads fill in the default binding component or take a given
 * one, then inflate the layout through DataBindingUtil and cast the result to this type. bind
 * wraps a view already inflated from the layout. The subclass LayoutPublicTitleBindingImpl finds
 * the three views and passes them to the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderia.R;

/**
 * Typed view handles for R.layout.layout_public_title.
 */
public abstract class LayoutPublicTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPublicLeft;

  @NonNull
  public final TextView tvPublicRight;

  @NonNull
  public final TextView tvPublicTitle;

  protected LayoutPublicTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPublicLeft, TextView tvPublicRight, TextView tvPublicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPublicLeft = llPublicLeft;
    this.tvPublicRight = tvPublicRight;
    this.tvPublicTitle = tvPublicTitle;
  }

  @NonNull
  public static LayoutPublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutPublicTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_public_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPublicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root is not attached, and it takes no layout parameters from a parent.
    return (LayoutPublicTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_public_title, null, false, bindingComponent);
  }

  public static LayoutPublicTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPublicTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout; the result is cast to this type.
    return (LayoutPublicTitleBinding)bind(bindingComponent, view, R.layout.layout_public_title);
  }
}
