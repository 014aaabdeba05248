/*
 * Gives typed access to the recommend-list layout: a LinearLayout root with a menu row, a
 * MoocSwipeRefreshLayout, a RecyclerView and five TextViews. Both inflate methods reach bind,
 * which looks up all eight children by id in constructor order and throws naming the first absent
 * one. A binding it returns therefore never has a null field. Unlike the refresh-rooted bindings,
 * every field here except the root comes from a lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class FragmentRecommendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rcvRecommendList;

  @NonNull
  public final MoocSwipeRefreshLayout swipeLayoutRecommend;

  @NonNull
  public final TextView tvMenuCount;

  @NonNull
  public final TextView tvMenuSort;

  @NonNull
  public final TextView tvMenuSortMoren;

  @NonNull
  public final TextView tvMenuSortZuire;

  @NonNull
  public final TextView tvMenuSortZuixin;

  /**
   * Assigns without checks; only bind guarantees that the views exist.
   */
  public FragmentRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenu, @NonNull RecyclerView rcvRecommendList,
      @NonNull MoocSwipeRefreshLayout swipeLayoutRecommend, @NonNull TextView tvMenuCount,
      @NonNull TextView tvMenuSort, @NonNull TextView tvMenuSortMoren,
      @NonNull TextView tvMenuSortZuire, @NonNull TextView tvMenuSortZuixin) {
    this.rootView = rootView;
    this.llMenu = llMenu;
    this.rcvRecommendList = rcvRecommendList;
    this.swipeLayoutRecommend = swipeLayoutRecommend;
    this.tvMenuCount = tvMenuCount;
    this.tvMenuSort = tvMenuSort;
    this.tvMenuSortMoren = tvMenuSortMoren;
    this.tvMenuSortZuire = tvMenuSortZuire;
    this.tvMenuSortZuixin = tvMenuSortZuixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so whoever adds it must set any layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root the layout's
    // own top view, which bind expects. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = ViewIds.rcv_recommend_list;
      RecyclerView rcvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rcvRecommendList == null) {
        break missingId;
      }

      // Here the swipe layout is a child found by id, not the root, so a missing one is reported
      // like any other view.
      id = ViewIds.swipe_layout_recommend;
      MoocSwipeRefreshLayout swipeLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutRecommend == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_count;
      TextView tvMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCount == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_sort;
      TextView tvMenuSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSort == null) {
        break missingId;
      }

      // The three sort TextViews are checked in the order moren, zuire, zuixin, so that order
      // decides which one a failure names when several are absent.
      id = ViewIds.tv_menu_sort_moren;
      TextView tvMenuSortMoren = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSortMoren == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_sort_zuire;
      TextView tvMenuSortZuire = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSortZuire == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_sort_zuixin;
      TextView tvMenuSortZuixin = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSortZuixin == null) {
        break missingId;
      }

      return new FragmentRecommendListBinding((LinearLayout) rootView, llMenu, rcvRecommendList,
          swipeLayoutRecommend, tvMenuCount, tvMenuSort, tvMenuSortMoren, tvMenuSortZuire,
          tvMenuSortZuixin);
    }
    // getResourceName raises Resources.NotFoundException for an id these resources do not know,
    // and that exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
