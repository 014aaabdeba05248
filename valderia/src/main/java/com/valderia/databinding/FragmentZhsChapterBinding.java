/*
 * Exposes the two views of the fragment_zhs_chapter layout, a swipe refresh container and a
 * RecyclerView named rcy, as typed final fields. It also offers static inflate and bind entry
 * points. Every overload ends in DataBindingUtil with the fragment_zhs_chapter layout id, and the
 * cast relies on the library returning the binding class registered for that id.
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

import com.valderia.R;
import com.valderia.view.CustomSwipeRefreshLayout;

public abstract class FragmentZhsChapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final CustomSwipeRefreshLayout swipeLayout;

  /**
   * Views arrive already located by the subclass; localFieldCount is the number of observed fields
   * the subclass tracks.
   */
  protected FragmentZhsChapterBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView rcy, CustomSwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rcy = rcy;
    this.swipeLayout = swipeLayout;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root also supplies its
   * layout params.
   */
  @NonNull
  public static FragmentZhsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZhsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentZhsChapterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zhs_chapter, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the view to a container.
   */
  @NonNull
  public static FragmentZhsChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZhsChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentZhsChapterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_zhs_chapter, null, false, bindingComponent);
  }

  public static FragmentZhsChapterBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding class for an existing view.
   */
  public static FragmentZhsChapterBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentZhsChapterBinding)bind(bindingComponent, root, R.layout.fragment_zhs_chapter);
  }
}
