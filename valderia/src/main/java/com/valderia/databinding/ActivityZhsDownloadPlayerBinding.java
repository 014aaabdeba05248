/*
 * Gives callers a typed binding for the download-player layout, either by inflating the layout or
 * by attaching to a view already inflated from it. The overloads without a DataBindingComponent
 * fill in DataBindingUtil's default component and hand off to the overloads that take one. Those
 * inflate or bind by the layout's resource id and cast the result down to this type. The type
 * holds no view fields, only the root that ViewDataBinding keeps.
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
 * Typed view handles for R.layout.activity_zhs_download_player.
 */
public abstract class ActivityZhsDownloadPlayerBinding extends ViewDataBinding {
  /**
   * The local field count tells ViewDataBinding how many observable fields to watch; the subclass
   * below passes 0.
   */
  protected ActivityZhsDownloadPlayerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityZhsDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhsDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is also added to root; the returned binding is the
    // same either way.
    return (ActivityZhsDownloadPlayerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zhs_download_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityZhsDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhsDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the view comes back detached and without any parent's layout params
    // applied.
    return (ActivityZhsDownloadPlayerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zhs_download_player, null, false, bindingComponent);
  }

  public static ActivityZhsDownloadPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZhsDownloadPlayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls the protected ViewDataBinding.bind, keyed by this layout's id, so the view must have
    // been inflated from this layout.
    return (ActivityZhsDownloadPlayerBinding)bind(bindingComponent, view, R.layout.activity_zhs_download_player);
  }
}
