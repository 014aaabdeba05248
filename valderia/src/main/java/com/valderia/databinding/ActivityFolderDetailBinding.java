/*
 * Abstract binding for the folder-detail layout: it exposes a list, tabs, a pager and the binding
 * of an included title layout as final fields, plus static inflate and bind factories. Every
 * factory ends in DataBindingUtil or ViewDataBinding.bind, which build the concrete subclass for
 * this layout id. Overloads without a component pass the default one.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderia.R;

/**
 * Typed view handles for R.layout.activity_folder_detail.
 */
public abstract class ActivityFolderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPublicTitleBinding publicTitle;

  @NonNull
  public final RecyclerView rcyFolder;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityFolderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutPublicTitleBinding publicTitle, RecyclerView rcyFolder, TabLayout tabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicTitle = publicTitle;
    // Makes this binding the container of the included title, so rebinds requested by the title
    // are routed through this one.
    setContainedBinding(this.publicTitle);
    this.rcyFolder = rcyFolder;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type; with attachToRoot the new
    // view is added to root.
    return (ActivityFolderDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_folder_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no container for the root's layout attributes.
    return (ActivityFolderDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_folder_detail, null, false, bindingComponent);
  }

  public static ActivityFolderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFolderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binding a view that was not inflated from this layout fails instead of returning a binding.
    return (ActivityFolderDetailBinding)bind(bindingComponent, view, R.layout.activity_folder_detail);
  }
}
