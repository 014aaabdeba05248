/*
 * Binds the album section of the revamped discover screen to an object holding typed references to
 * its views. The layout's root is a SmartRefreshLayout, and that same object is exposed twice:
 * once as root and once as refreshLayout. inflate creates the tree, optionally adds it to a
 * parent, and calls bind. bind finds six children by ID in a fixed order and throws, naming the
 * ID, as soon as one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.home.ui.discover.audio.revamp.DiscoverFullView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for layout {@code R.layout.fragment_album_revamp}. */
public final class AlbumRevampBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final SmartRefreshLayout root;

  /** Resource ID: {@code @id/appBarLayout}. */
  public final AppBarLayout appBar;

  /** Resource ID: {@code @id/bannerContainer}. */
  public final LinearLayout bannerContainer;

  /** Resource ID: {@code @id/collapsingToolbarLayout}. */
  public final CollapsingToolbarLayout collapsingToolbar;

  /** Resource ID: {@code @id/discoverFullView}. */
  public final DiscoverFullView discoverFullView;

  /** Resource ID: {@code @id/llDiscoverFullView}. */
  public final LinearLayout llDiscoverFullView;

  /** The root view itself, bound as the refresh layout. */
  public final SmartRefreshLayout refreshLayout;

  /** Resource ID: {@code @id/tvTypeResource}. */
  public final TextView tvTypeResource;

  /** Creates a new AlbumRevampBinding instance. */
  public AlbumRevampBinding(SmartRefreshLayout root, AppBarLayout appBar,
      LinearLayout bannerContainer, CollapsingToolbarLayout collapsingToolbar,
      DiscoverFullView discoverFullView, LinearLayout llDiscoverFullView,
      SmartRefreshLayout refreshLayout, TextView tvTypeResource) {
    // root and refreshLayout are stored separately but, when built by bind, refer to the same
    // SmartRefreshLayout instance.
    this.root = root;
    this.appBar = appBar;
    this.bannerContainer = bannerContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.discoverFullView = discoverFullView;
    this.llDiscoverFullView = llDiscoverFullView;
    this.refreshLayout = refreshLayout;
    this.tvTypeResource = tvTypeResource;
  }

  @Override
  public SmartRefreshLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of AlbumRevampBinding with the provided [parent](android.view.ViewGroup). */
  public static AlbumRevampBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout root; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_album_revamp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the view is added before bind, so a missing child throws only
      // after the root is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given root View to a new instance of AlbumRevampBinding. */
  public static AlbumRevampBinding bind(View root) {
    // Updated before each lookup so that, after a break, it still identifies the child that was
    // not found.
    int id;
    missingId:
    {
      // The lookups run in declaration order, which decides the one missing ID that gets reported
      // when several are absent.
      id = ResourceIds.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.bannerContainer;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(root, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = ResourceIds.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(root, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ResourceIds.discoverFullView;
      DiscoverFullView discoverFullView = ViewBindings.findChildViewById(root, id);
      if (discoverFullView == null) {
        break missingId;
      }

      id = ResourceIds.llDiscoverFullView;
      LinearLayout llDiscoverFullView = ViewBindings.findChildViewById(root, id);
      if (llDiscoverFullView == null) {
        break missingId;
      }

      // refreshLayout is the root cast rather than a looked-up child, so it has no ID check and
      // cannot cause a break; a non-SmartRefreshLayout root throws ClassCastException here, before
      // tvTypeResource is searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;

      // The id value left by llDiscoverFullView is simply overwritten here, because the
      // refreshLayout step never reads or changes it.
      id = ResourceIds.tvTypeResource;
      TextView tvTypeResource = ViewBindings.findChildViewById(root, id);
      if (tvTypeResource == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; it is the same object as refreshLayout.
      return new AlbumRevampBinding((SmartRefreshLayout) root, appBar, bannerContainer,
          collapsingToolbar, discoverFullView, llDiscoverFullView, refreshLayout, tvTypeResource);
    }
    // For example, if bannerContainer is absent, the break leaves id at
    // ResourceIds.bannerContainer, and its full resource name is appended to the message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
