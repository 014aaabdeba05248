/*
 * Gives typed access to the layout_today_mission_title layout through static factories. Two
 * inflate overloads use the default binding component and two take one that is passed in, and each
 * asks DataBindingUtil to inflate the layout and casts the result to this type. bind attaches the
 * type to a view already inflated from the layout. No views with ids or variables are exposed, so
 * the class declares no fields, and LayoutTodayMissionTitleBindingImpl keeps the rebind state.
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
 * Typed view handles for R.layout.layout_today_mission_title.
 */
public abstract class LayoutTodayMissionTitleBinding extends ViewDataBinding {
  protected LayoutTodayMissionTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTodayMissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTodayMissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutTodayMissionTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_today_mission_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutTodayMissionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTodayMissionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing null and false leaves the root unattached and without layout parameters from a
    // parent.
    return (LayoutTodayMissionTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_today_mission_title, null, false, bindingComponent);
  }

  public static LayoutTodayMissionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTodayMissionTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout; the result is cast to this type.
    return (LayoutTodayMissionTitleBinding)bind(bindingComponent, view, R.layout.layout_today_mission_title);
  }
}
