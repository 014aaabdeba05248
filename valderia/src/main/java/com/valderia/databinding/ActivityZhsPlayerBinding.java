/*
 * Gives callers a typed binding for the course-player layout, with nine public final fields for
 * the action bar, cover image, start-play area, tabs, download icon and view pager. Callers reach
 * those views directly after inflate or bind. The inflate and bind overloads without a component
 * substitute DataBindingUtil's default component and hand off to the ones that take it. Those work
 * from the layout's resource id and cast the result to this type. The concrete subclass finds the
 * views and passes them up through the constructor.
 */
package com.valderia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;

/**
 * Typed view handles for R.layout.activity_zhs_player.
 */
public abstract class ActivityZhsPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final FrameLayout flCourseCover;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final RelativeLayout layoutActionbar;

  @NonNull
  public final LinearLayout llStartPlay;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView toDownload;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityZhsPlayerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView actionBack, TextView courseTitle, FrameLayout flCourseCover, ImageView ivCourseCover, RelativeLayout layoutActionbar, LinearLayout llStartPlay, TabLayout tabs, ImageView toDownload, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.courseTitle = courseTitle;
    this.flCourseCover = flCourseCover;
    this.ivCourseCover = ivCourseCover;
    this.layoutActionbar = layoutActionbar;
    this.llStartPlay = llStartPlay;
    this.tabs = tabs;
    this.toDownload = toDownload;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityZhsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated view is also added to root before the binding is
    // returned.
    return (ActivityZhsPlayerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zhs_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityZhsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent returns the view detached, without a parent's layout params applied.
    return (ActivityZhsPlayerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_zhs_player, null, false, bindingComponent);
  }

  public static ActivityZhsPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZhsPlayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout, because the lookup is keyed by its resource id.
    return (ActivityZhsPlayerBinding)bind(bindingComponent, view, R.layout.activity_zhs_player);
  }
}
