/*
 * Exposes the four views of the fragment_recommend_home layout as typed final fields: a title bar,
 * a tab strip, a menu image and a ViewPager. It offers static ways to inflate the layout or attach
 * to an inflated view. Every overload ends in DataBindingUtil with the fragment_recommend_home
 * layout id, and the cast relies on the library returning the binding class registered for that
 * id.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valderia.R;

public abstract class FragmentRecommendHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuOrder;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive already located by the subclass in this argument order; localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected FragmentRecommendHomeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView menuOrder, RelativeLayout rlTitle, TabLayout tabs,
      ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.menuOrder = menuOrder;
    this.rlTitle = rlTitle;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, and root supplies its layout
   * params.
   */
  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRecommendHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_home, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the view in a container.
   */
  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRecommendHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_home, null, false, bindingComponent);
  }

  public static FragmentRecommendHomeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library pick the binding class for a view already inflated from
   * fragment_recommend_home.
   */
  public static FragmentRecommendHomeBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRecommendHomeBinding)bind(bindingComponent, root, R.layout.fragment_recommend_home);
  }
}
