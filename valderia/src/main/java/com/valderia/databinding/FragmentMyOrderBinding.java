/*
 * Exposes the two views of the fragment_my_order layout, a swipe refresh container and a
 * RecyclerView, as typed final fields. It also offers static inflate and bind entry points. Each
 * overload ends in DataBindingUtil with the fragment_my_order layout id, and the cast relies on
 * the library returning the binding class registered for that id.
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

public abstract class FragmentMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyMyOrder;

  @NonNull
  public final CustomSwipeRefreshLayout swipeLayout;

  /**
   * Views arrive already located by the subclass; localFieldCount is the number of observed fields
   * that the subclass tracks.
   */
  protected FragmentMyOrderBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerView rcyMyOrder, CustomSwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rcyMyOrder = rcyMyOrder;
    this.swipeLayout = swipeLayout;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root also supplies its
   * layout params.
   */
  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMyOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the view to a container.
   */
  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMyOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, null, false, bindingComponent);
  }

  public static FragmentMyOrderBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding class for an existing view.
   */
  public static FragmentMyOrderBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentMyOrderBinding)bind(bindingComponent, root, R.layout.fragment_my_order);
  }
}
