/*
 * Gives typed access to a layout rooted at a MoocSwipeRefreshLayout that holds a
 * SubscribeTipNewView, a CustomRecycleView and a NoScrollViewPager. bind checks those three by id
 * in order and throws naming the first absent one. The refresh layout is taken from the root
 * rather than looked up, so rootView and refreshLayout are the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.view.CustomRecycleView;
import com.solmevik.discover.view.SubscribeTipNewView;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.NoScrollViewPager;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class LayoutDiscoverMiddleBinding implements ViewBinding {
  @NonNull
  public final MoocSwipeRefreshLayout rootView;

  @NonNull
  public final SubscribeTipNewView gifOrder;

  @NonNull
  public final MoocSwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustomRecycleView topRcy;

  @NonNull
  public final NoScrollViewPager viewPager;

  public LayoutDiscoverMiddleBinding(@NonNull MoocSwipeRefreshLayout rootView,
      @NonNull SubscribeTipNewView gifOrder, @NonNull MoocSwipeRefreshLayout refreshLayout,
      @NonNull CustomRecycleView topRcy, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.gifOrder = gifOrder;
    this.refreshLayout = refreshLayout;
    this.topRcy = topRcy;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MoocSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoverMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; with attachToParent true the root
    // is added next, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_discover_middle1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoverMiddleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.gif_order;
      SubscribeTipNewView gifOrder = ViewBindings.findChildViewById(rootView, id);
      if (gifOrder == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here; no id is assigned, so id still
      // names gif_order, which has already been found.
      MoocSwipeRefreshLayout refreshLayout = (MoocSwipeRefreshLayout) rootView;

      id = ViewIds.top_rcy;
      CustomRecycleView topRcy = ViewBindings.findChildViewById(rootView, id);
      if (topRcy == null) {
        break missingId;
      }

      // viewPager is the last check, so reaching the constructor means all three lookups
      // succeeded.
      id = ViewIds.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutDiscoverMiddleBinding((MoocSwipeRefreshLayout) rootView, gifOrder,
          refreshLayout, topRcy, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
