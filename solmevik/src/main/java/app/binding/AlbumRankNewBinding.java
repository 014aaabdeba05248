/*
 * Binds the new album ranking screen's layout to one object with final, typed references to its
 * views. It shares the ivTopBg and statusBarView IDs with the hot ranking layout but uses its own
 * IDs for the title, flame, list and refresh views. inflate creates the tree from the layout
 * resource, attaches it to a parent if asked, and passes the root to bind. bind resolves each
 * child by ID in a fixed order and throws when one is missing.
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

/** Binding for layout {@code R.layout.activity_album_rank_new_list}. */
public final class AlbumRankNewBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final CoordinatorLayout root;

  /** Resource ID: {@code @id/commonTitleAlbumRankNew}. */
  public final CommonTitleLayout commonTitle;

  /** Resource ID: {@code @id/ivFlameAlbumRankNew}. */
  public final ImageView ivFlame;

  /** Resource ID: {@code @id/ivTopBg}. */
  public final ImageView ivTopBg;

  /** Resource ID: {@code @id/rvListAlbumRankNew}. */
  public final RecyclerView rvList;

  /** Resource ID: {@code @id/statusBarView}. */
  public final StatusBarView statusBar;

  /** Resource ID: {@code @id/swipeListAlbumRankNew}. */
  public final SmartRefreshLayout swipeList;

  /** Creates a new AlbumRankNewBinding instance. */
  public AlbumRankNewBinding(CoordinatorLayout root, CommonTitleLayout commonTitle,
      ImageView ivFlame, ImageView ivTopBg, RecyclerView rvList, StatusBarView statusBar,
      SmartRefreshLayout swipeList) {
    // Nothing is validated here; only bind ensures every reference points to a view that was
    // found.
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

  /** Inflates a new instance of AlbumRankNewBinding without a parent. */
  public static AlbumRankNewBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /** Inflates a new instance of AlbumRankNewBinding with the provided [parent](android.view.ViewGroup). */
  public static AlbumRankNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root instead of the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(LayoutIds.activity_album_rank_new_list, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent, so attachToParent true must not be combined with the
      // single-argument overload's null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the given root View to a new instance of AlbumRankNewBinding. */
  public static AlbumRankNewBinding bind(View root) {
    // Keeps the last ID tried so that the code after the labelled block can tell which lookup
    // failed.
    int id;
    missingId:
    {
      id = ResourceIds.commonTitleAlbumRankNew;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(root, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ResourceIds.ivFlameAlbumRankNew;
      ImageView ivFlame = ViewBindings.findChildViewById(root, id);
      if (ivFlame == null) {
        break missingId;
      }

      id = ResourceIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(root, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // If this lookup returns null, id stays at ResourceIds.rvListAlbumRankNew and control jumps
      // past the return to the exception; statusBar and swipeList are then never searched.
      id = ResourceIds.rvListAlbumRankNew;
      RecyclerView rvList = ViewBindings.findChildViewById(root, id);
      if (rvList == null) {
        break missingId;
      }

      id = ResourceIds.statusBarView;
      StatusBarView statusBar = ViewBindings.findChildViewById(root, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.swipeListAlbumRankNew;
      SmartRefreshLayout swipeList = ViewBindings.findChildViewById(root, id);
      if (swipeList == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded; the cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      return new AlbumRankNewBinding((CoordinatorLayout) root, commonTitle, ivFlame, ivTopBg, rvList,
          statusBar, swipeList);
    }
    // The resource name is resolved from the failed ID, so the message shows the full
    // package:type/entry of the first missing child.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
