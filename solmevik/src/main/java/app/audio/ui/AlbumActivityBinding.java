/*
 * Builds the album screen's view tree from the activity_album layout and keeps typed references to
 * 25 of its child views plus the root. The single-argument inflate hands off to the three-argument
 * inflate, which inflates the layout, attaches it to the parent when asked, and passes the root to
 * bind. bind looks up each child by its id under that root and calls the constructor only if every
 * lookup succeeds. If a view is missing, bind throws instead of returning, so callers never get a
 * partial binding. getRoot then gives callers the root to place on screen.
 */
package app.audio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.audio.LayoutResources;
import com.solmevik.audio.ViewIdResources;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the album screen layout, found once so callers need no more id lookups. Every
 * field is non-null after construction.
 */
public final class AlbumActivityBinding implements ViewBinding {
  /**
   * The layout root itself, taken from bind's argument and never looked up by id. getRoot returns
   * this same object every time.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A widget from the resource library, filled from the album_info id. bind's assignment fixes its
   * type, so the layout must use this class or a subclass.
   */
  @NonNull
  public final ExpandableTextView albumInfo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout biaoqianpingfen;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llContinuePlay;

  @NonNull
  public final LinearLayout llCoverContent;

  /**
   * This is the androidx appcompat Toolbar, not the framework android.widget.Toolbar. The view
   * with the mToolbar id must be that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final Toolbar mToolbar;

  /**
   * Declared as a plain View, so any view type with the mViewShadow id satisfies bind.
   */
  @NonNull
  public final View mViewShadow;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final NestedScrollView scrollRecommend;

  @NonNull
  public final MoocSwipeRefreshLayout swiperefreshLayout;

  @NonNull
  public final ConstraintLayout tabConstraint;

  @NonNull
  public final LinearLayout tuijianziyuan;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvAllExit;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvAudioCount;

  /**
   * Despite its prefix, this is a LinearLayout. The layout's view with this id must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvAudioList;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLoadSort;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvVoicer;

  /**
   * Takes views that are already found; use bind to get them from an inflated layout.
   */
  public AlbumActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableTextView albumInfo, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout biaoqianpingfen,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CommonTitleLayout commonTitle, @NonNull TextView introTitle,
      @NonNull ImageView ivCover, @NonNull LinearLayout llContinuePlay,
      @NonNull LinearLayout llCoverContent, @NonNull Toolbar mToolbar, @NonNull View mViewShadow,
      @NonNull RecyclerView rvAudioList, @NonNull NestedScrollView scrollRecommend,
      @NonNull MoocSwipeRefreshLayout swiperefreshLayout,
      @NonNull ConstraintLayout tabConstraint, @NonNull LinearLayout tuijianziyuan,
      @NonNull TextView tvAlbumTitle, @NonNull TextView tvAllExit, @NonNull TextView tvAllSelect,
      @NonNull TextView tvAudioCount, @NonNull LinearLayout tvAudioList,
      @NonNull TextView tvDownload, @NonNull TextView tvLoadSort, @NonNull TextView tvPlayCount,
      @NonNull TextView tvVoicer) {
    // The constructor makes no null checks of its own. The non-null promise holds because bind
    // passes only views it has already checked.
    this.rootView = rootView;
    this.albumInfo = albumInfo;
    this.appBarLayout = appBarLayout;
    this.biaoqianpingfen = biaoqianpingfen;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commonTitle = commonTitle;
    this.introTitle = introTitle;
    this.ivCover = ivCover;
    this.llContinuePlay = llContinuePlay;
    this.llCoverContent = llCoverContent;
    this.mToolbar = mToolbar;
    this.mViewShadow = mViewShadow;
    this.rvAudioList = rvAudioList;
    this.scrollRecommend = scrollRecommend;
    this.swiperefreshLayout = swiperefreshLayout;
    this.tabConstraint = tabConstraint;
    this.tuijianziyuan = tuijianziyuan;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvAllExit = tvAllExit;
    this.tvAllSelect = tvAllSelect;
    this.tvAudioCount = tvAudioCount;
    this.tvAudioList = tvAudioList;
    this.tvDownload = tvDownload;
    this.tvLoadSort = tvLoadSort;
    this.tvPlayCount = tvPlayCount;
    this.tvVoicer = tvVoicer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is narrowed to CoordinatorLayout, so callers need no cast. After inflate,
    // this is the inflated layout root, not the parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static AlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so
    // nothing is added to any view.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to supply layout params. The view is then added by hand, so the
   * result wraps the layout root, not the parent. parent must not be null when attachToParent is
   * true.
   */
  @NonNull
  public static AlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(LayoutResources.activity_album, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required id, and the view has then already been
    // added to the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Finds every required child of rootView and throws NullPointerException naming the first id
   * that is absent. rootView must itself be a CoordinatorLayout.
   */
  @NonNull
  public static AlbumActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a view is missing.
    int id;
    // When the block is left early, id still holds the id of the lookup that failed, and the
    // message below reports it.
    missingId: {
      // Each id comes from ViewIdResources. For example, if album_info is found but appBarLayout
      // is not, id holds appBarLayout's value when the break runs, and the message names
      // appBarLayout.
      id = ViewIdResources.album_info;
      // Lookups run in field order. If several views are absent, only the first one is reported.
      ExpandableTextView albumInfo = ViewBindings.findChildViewById(rootView, id);
      if (albumInfo == null) {
        break missingId;
      }

      id = ViewIdResources.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIdResources.biaoqianpingfen;
      LinearLayout biaoqianpingfen = ViewBindings.findChildViewById(rootView, id);
      if (biaoqianpingfen == null) {
        break missingId;
      }

      id = ViewIdResources.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = ViewIdResources.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = ViewIdResources.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIdResources.llContinuePlay;
      LinearLayout llContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (llContinuePlay == null) {
        break missingId;
      }

      id = ViewIdResources.llCoverContent;
      LinearLayout llCoverContent = ViewBindings.findChildViewById(rootView, id);
      if (llCoverContent == null) {
        break missingId;
      }

      id = ViewIdResources.mToolbar;
      Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = ViewIdResources.mViewShadow;
      // Typed as View, so this lookup can only fail because the id is absent, never because of a
      // type mismatch.
      View mViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (mViewShadow == null) {
        break missingId;
      }

      id = ViewIdResources.rvAudioList;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = ViewIdResources.scrollRecommend;
      NestedScrollView scrollRecommend = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecommend == null) {
        break missingId;
      }

      id = ViewIdResources.swiperefreshLayout;
      MoocSwipeRefreshLayout swiperefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tabConstraint;
      ConstraintLayout tabConstraint = ViewBindings.findChildViewById(rootView, id);
      if (tabConstraint == null) {
        break missingId;
      }

      // The name is used as it stands; like the others, the lookup only needs a LinearLayout with
      // this id somewhere under the root.
      id = ViewIdResources.tuijianziyuan;
      LinearLayout tuijianziyuan = ViewBindings.findChildViewById(rootView, id);
      if (tuijianziyuan == null) {
        break missingId;
      }

      id = ViewIdResources.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = ViewIdResources.tvAllExit;
      TextView tvAllExit = ViewBindings.findChildViewById(rootView, id);
      if (tvAllExit == null) {
        break missingId;
      }

      id = ViewIdResources.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = ViewIdResources.tvAudioCount;
      TextView tvAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCount == null) {
        break missingId;
      }

      id = ViewIdResources.tvAudioList;
      // The local is typed LinearLayout to match the field. A text view with this id would fail
      // the cast here rather than break to the error.
      LinearLayout tvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioList == null) {
        break missingId;
      }

      id = ViewIdResources.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = ViewIdResources.tvLoadSort;
      TextView tvLoadSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadSort == null) {
        break missingId;
      }

      id = ViewIdResources.tvPlayCount;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The last of the 25 lookups. Passing it means the constructor below gets a non-null view
      // for every field.
      id = ViewIdResources.tvVoicer;
      TextView tvVoicer = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicer == null) {
        break missingId;
      }

      // Reached only when all 25 children were found. The cast throws ClassCastException if the
      // layout root is some other type.
      return new AlbumActivityBinding((CoordinatorLayout) rootView, albumInfo, appBarLayout,
          biaoqianpingfen, collapsingToolbarLayout, commonTitle, introTitle, ivCover,
          llContinuePlay, llCoverContent, mToolbar, mViewShadow, rvAudioList, scrollRecommend,
          swiperefreshLayout, tabConstraint, tuijianziyuan, tvAlbumTitle, tvAllExit, tvAllSelect,
          tvAudioCount, tvAudioList, tvDownload, tvLoadSort, tvPlayCount, tvVoicer);
    }
    // Turns the numeric id into its resource name, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException, matching the non-null promise of the
    // fields. The message joins a fixed prefix with the resource name, so a missing appBarLayout
    // produces the prefix followed by that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
