/*
 * Binds the hot album ranking screen's layout to one object that holds final, typed references to
 * its views. inflate builds the view tree from the layout resource and can attach it to a parent.
 * It then passes the root to bind, which looks up six required children by ID in a fixed order. If
 * a child is absent, bind throws an exception naming the first one it cannot find. Callers then
 * use the public fields, and getRoot returns the same CoordinatorLayout held in root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for layout {@code R.layout.activity_album_rank_hot_list}. */
public final class AlbumRankHotBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final CoordinatorLayout root;

  /** Resource ID: {@code @id/commonTitleAlbumRankHot}. */
  public final CommonTitleLayout commonTitle;

  /** Resource ID: {@code @id/ivFlameAlbumRankHot}. */
  public final ImageView ivFlame;

  /** Resource ID: {@code @id/ivTopBg}. */
  public final ImageView ivTopBg;

  /** Resource ID: {@code @id/rvListAlbumRankHot}. */
  public final RecyclerView rvList;

  /** Resource ID: {@code @id/statusBarView}. */
  public final StatusBarView statusBar;

  /** Resource ID: {@code @id/swipeListAlbumRankHot}. */
  public final SmartRefreshLayout swipeList;

  /** Creates a new AlbumRankHotBinding instance. */
  public AlbumRankHotBinding(CoordinatorLayout root, CommonTitleLayout commonTitle,
      ImageView ivFlame, ImageView ivTopBg, RecyclerView rvList, StatusBarView statusBar,
      SmartRefreshLayout swipeList) {
    // The constructor stores each reference as given and checks nothing, so fields are only known
    // to be non-null when the instance comes from bind.
    this.root = root;
    this.commonTitle = commonTitle;
    this.ivFlame = ivFlame;
    this.ivTopBg = ivTopBg;
    this.rvList = rvList;
    this.statusBar = statusBar;
    this.swipeList = swipeList;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of AlbumRankHotBinding without a parent. */
  public static AlbumRankHotBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root, and no parent is available to
    // supply its layout params.
    return inflate(inflater, null, false);
  }

  /** Inflates a new instance of AlbumRankHotBinding with the provided [parent](android.view.ViewGroup). */
  public static AlbumRankHotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself
    // rather than the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.activity_album_rank_hot_list, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent and happens before bind, so the root is already in
      // the parent when the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given root View to a new instance of AlbumRankHotBinding. */
  public static AlbumRankHotBinding bind(View root) {
    // Holds the ID currently being looked up; after a break it still names the view that was
    // missing.
    int id;
    missingId:
    {
      id = ResourceIds.commonTitleAlbumRankHot;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(root, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivFlameAlbumRankHot;
      ImageView ivFlame = ViewBindings.findChildViewById(root, id);
      if (ivFlame == null) {
        break missingId;
      }

      // For example, if ivTopBg is absent, commonTitle and ivFlame are found, id is left at
      // ResourceIds.ivTopBg, and the break skips the constructor call.
      id = ResourceIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(root, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ResourceIds.rvListAlbumRankHot;
      RecyclerView rvList = ViewBindings.findChildViewById(root, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.statusBarView;
      StatusBarView statusBar = ViewBindings.findChildViewById(root, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.swipeListAlbumRankHot;
      SmartRefreshLayout swipeList = ViewBindings.findChildViewById(root, id);
      if (swipeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, such as a view
      // inflated from a different layout.
      return new AlbumRankHotBinding((CoordinatorLayout) root, commonTitle, ivFlame, ivTopBg, rvList,
          statusBar, swipeList);
    }
    // getResourceName returns the full package:type/entry name for the message; only the first
    // missing view in lookup order is reported, even if several are absent.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
