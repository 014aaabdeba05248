/*
 * Binds the home resources layout, whose root is a MoocSwipeRefreshLayout, to typed fields. The
 * fields cover a child fragment container, an EmptyView, a head frame, a status bar view, a
 * TabLayout and a ViewPager2. inflate builds the tree from LayoutIds.home_fragment_home_resources
 * and hands it to bind. bind resolves the children in order, except the refresh layout, which is
 * the root itself, and throws at the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.google.android.material.tabs.TabLayout;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.StatusBarView;

public final class HomeFragmentResourcesBinding implements ViewBinding {
  @NonNull
  public final MoocSwipeRefreshLayout root;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flHead;

  /**
   * swipeRefresh and root always refer to the same object in a binding built by bind. Changes made
   * through either field affect the one root view.
   */
  @NonNull
  public final MoocSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpDiscover;

  /**
   * The constructor stores its arguments unchecked. Only bind guarantees that swipeRefresh equals
   * root and that the other views are children of it.
   */
  public HomeFragmentResourcesBinding(@NonNull MoocSwipeRefreshLayout root,
      @NonNull FrameLayout childFragmentContainer, @NonNull EmptyView emptyView,
      @NonNull FrameLayout flHead, @NonNull MoocSwipeRefreshLayout swipeRefresh,
      @NonNull StatusBarView statusBarView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpDiscover) {
    this.root = root;
    this.childFragmentContainer = childFragmentContainer;
    this.emptyView = emptyView;
    this.flHead = flHead;
    this.swipeRefresh = swipeRefresh;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.vpDiscover = vpDiscover;
  }

  @Override
  @NonNull
  public MoocSwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that parent only supplies layout params.
    // Attaching then happens by addView, so bind receives the inflated root.
    View root = inflater.inflate(LayoutIds.home_fragment_home_resources, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentResourcesBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The id constant here keeps underscores (child_fragment_container) while the field uses
      // camel case. The pairing exists only in these lines.
      id = ResourceIds.child_fragment_container;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, never the root itself, so the refresh
      // layout is taken by casting the root. For that reason id is not updated at this step, and
      // the cast throws ClassCastException if the root has another type.
      MoocSwipeRefreshLayout swipeRefresh = (MoocSwipeRefreshLayout) rootView;

      id = ResourceIds.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If vpDiscover is the one missing, the five earlier checks have already passed. id then
      // holds ResourceIds.vpDiscover when the break leaves the block.
      id = ResourceIds.vpDiscover;
      ViewPager2 vpDiscover = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscover == null) {
        break missingId;
      }

      return new HomeFragmentResourcesBinding((MoocSwipeRefreshLayout) rootView,
          childFragmentContainer, emptyView, flHead, swipeRefresh, statusBarView, tabLayout,
          vpDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
