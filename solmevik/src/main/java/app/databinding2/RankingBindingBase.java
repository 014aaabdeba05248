/*
 * Holds forty-five final view references for the layout that RankingBinding maps, from an
 * AppBarLayout and Toolbar through ConstraintLayout groups to a RecyclerView and the root
 * MoocSwipeRefreshLayout. The constructor first hands the component, root and observable-field
 * count to ViewDataBinding. It then copies each argument into the field of the same name, so the
 * views stay fixed for the life of the binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are listed in name order, which is also the constructor's parameter order; RankingBinding
 * relies on that order to pass each cast view.
 */
public abstract class RankingBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  /**
   * buttom1 to buttom3 are plain ImageViews taken from slots 40 to 42 of RankingBinding's array.
   */
  @NonNull
  public final android.widget.ImageView buttom1;
  @NonNull
  public final android.widget.ImageView buttom2;
  @NonNull
  public final android.widget.ImageView buttom3;
  /**
   * cLContainer comes from slot 1; its capital L places it ahead of clRankOne in character order.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout cLContainer;
  /**
   * clRankOne, clRankThree and clRankTwo sort as One, Three, Two, so the parameter after clRankOne
   * is clRankThree. An argument list written in numeric order would swap two ConstraintLayouts
   * without a compile error.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRankOne;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRankThree;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRankTwo;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTop;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout conShadowBottom;
  /**
   * The head containers, background images, head images, levels, names, score rows and scores each
   * come as a set numbered 1 to 3, and within each set the fields run in numeric order, unlike the
   * clRank trio.
   */
  @NonNull
  public final android.widget.FrameLayout flHeadContainer1;
  @NonNull
  public final android.widget.FrameLayout flHeadContainer2;
  @NonNull
  public final android.widget.FrameLayout flHeadContainer3;
  @NonNull
  public final android.widget.ImageView ivCloseFolder;
  @NonNull
  public final android.widget.ImageView ivRank1bg;
  @NonNull
  public final android.widget.ImageView ivRank2bg;
  @NonNull
  public final android.widget.ImageView ivRank3bg;
  @NonNull
  public final android.widget.ImageView ivRankHead1;
  @NonNull
  public final android.widget.ImageView ivRankHead2;
  @NonNull
  public final android.widget.ImageView ivRankHead3;
  /**
   * ivbgAbove sorts after ivRankHead3 because lower-case b follows upper-case R in character
   * order.
   */
  @NonNull
  public final android.widget.ImageView ivbgAbove;
  /**
   * llRefreshContainerFolder, llSeasonFold, ivCloseFolder and the two fields ending in Fold come
   * from slots 34 to 38 in RankingBinding.
   */
  @NonNull
  public final android.widget.LinearLayout llRefreshContainerFolder;
  @NonNull
  public final android.widget.LinearLayout llScore1;
  @NonNull
  public final android.widget.LinearLayout llScore2;
  @NonNull
  public final android.widget.LinearLayout llScore3;
  @NonNull
  public final android.widget.LinearLayout llSeasonFold;
  @NonNull
  public final android.widget.RelativeLayout rlPublicTitle;
  /**
   * rvRank and swipeRefreshLayout hold the highest and lowest slots, 44 and 0. swipeRefreshLayout
   * is the root view itself rather than a child found by id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRank;
  @NonNull
  public final com.solmevik.resource.widget.MoocSwipeRefreshLayout swipeRefreshLayout;
  /**
   * Typed as the appcompat Toolbar, not the platform class, so the layout must declare that class
   * or a subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbGameRank;
  @NonNull
  public final android.widget.ImageButton tvBack;
  @NonNull
  public final android.widget.TextView tvHistory;
  @NonNull
  public final android.widget.TextView tvLevel1;
  @NonNull
  public final android.widget.TextView tvLevel2;
  @NonNull
  public final android.widget.TextView tvLevel3;
  @NonNull
  public final android.widget.TextView tvMyRank;
  @NonNull
  public final android.widget.TextView tvPublicTitle;
  @NonNull
  public final android.widget.TextView tvRankName1;
  @NonNull
  public final android.widget.TextView tvRankName2;
  @NonNull
  public final android.widget.TextView tvRankName3;
  @NonNull
  public final android.widget.TextView tvScore1;
  @NonNull
  public final android.widget.TextView tvScore2;
  @NonNull
  public final android.widget.TextView tvScore3;
  @NonNull
  public final android.widget.TextView tvSeasonNameFold;
  @NonNull
  public final android.widget.TextView tvSeasonTimeFold;

  public RankingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBar
      , android.widget.ImageView buttom1
      , android.widget.ImageView buttom2
      , android.widget.ImageView buttom3
      , androidx.coordinatorlayout.widget.CoordinatorLayout cLContainer
      , androidx.constraintlayout.widget.ConstraintLayout clRankOne
      , androidx.constraintlayout.widget.ConstraintLayout clRankThree
      , androidx.constraintlayout.widget.ConstraintLayout clRankTwo
      , androidx.constraintlayout.widget.ConstraintLayout clTop
      , androidx.constraintlayout.widget.ConstraintLayout conShadowBottom
      , android.widget.FrameLayout flHeadContainer1
      , android.widget.FrameLayout flHeadContainer2
      , android.widget.FrameLayout flHeadContainer3
      , android.widget.ImageView ivCloseFolder
      , android.widget.ImageView ivRank1bg
      , android.widget.ImageView ivRank2bg
      , android.widget.ImageView ivRank3bg
      , android.widget.ImageView ivRankHead1
      , android.widget.ImageView ivRankHead2
      , android.widget.ImageView ivRankHead3
      , android.widget.ImageView ivbgAbove
      , android.widget.LinearLayout llRefreshContainerFolder
      , android.widget.LinearLayout llScore1
      , android.widget.LinearLayout llScore2
      , android.widget.LinearLayout llScore3
      , android.widget.LinearLayout llSeasonFold
      , android.widget.RelativeLayout rlPublicTitle
      , androidx.recyclerview.widget.RecyclerView rvRank
      , com.solmevik.resource.widget.MoocSwipeRefreshLayout swipeRefreshLayout
      , androidx.appcompat.widget.Toolbar tbGameRank
      , android.widget.ImageButton tvBack
      , android.widget.TextView tvHistory
      , android.widget.TextView tvLevel1
      , android.widget.TextView tvLevel2
      , android.widget.TextView tvLevel3
      , android.widget.TextView tvMyRank
      , android.widget.TextView tvPublicTitle
      , android.widget.TextView tvRankName1
      , android.widget.TextView tvRankName2
      , android.widget.TextView tvRankName3
      , android.widget.TextView tvScore1
      , android.widget.TextView tvScore2
      , android.widget.TextView tvScore3
      , android.widget.TextView tvSeasonNameFold
      , android.widget.TextView tvSeasonTimeFold
      ) {
    // Java requires this call before any field assignment; each final field below is then assigned
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttom1 = buttom1;
    this.buttom2 = buttom2;
    this.buttom3 = buttom3;
    this.cLContainer = cLContainer;
    this.clRankOne = clRankOne;
    this.clRankThree = clRankThree;
    this.clRankTwo = clRankTwo;
    this.clTop = clTop;
    this.conShadowBottom = conShadowBottom;
    this.flHeadContainer1 = flHeadContainer1;
    this.flHeadContainer2 = flHeadContainer2;
    this.flHeadContainer3 = flHeadContainer3;
    this.ivCloseFolder = ivCloseFolder;
    this.ivRank1bg = ivRank1bg;
    this.ivRank2bg = ivRank2bg;
    this.ivRank3bg = ivRank3bg;
    this.ivRankHead1 = ivRankHead1;
    this.ivRankHead2 = ivRankHead2;
    this.ivRankHead3 = ivRankHead3;
    this.ivbgAbove = ivbgAbove;
    this.llRefreshContainerFolder = llRefreshContainerFolder;
    this.llScore1 = llScore1;
    this.llScore2 = llScore2;
    this.llScore3 = llScore3;
    this.llSeasonFold = llSeasonFold;
    this.rlPublicTitle = rlPublicTitle;
    this.rvRank = rvRank;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbGameRank = tbGameRank;
    this.tvBack = tvBack;
    this.tvHistory = tvHistory;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvMyRank = tvMyRank;
    this.tvPublicTitle = tvPublicTitle;
    this.tvRankName1 = tvRankName1;
    this.tvRankName2 = tvRankName2;
    this.tvRankName3 = tvRankName3;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
    this.tvSeasonNameFold = tvSeasonNameFold;
    this.tvSeasonTimeFold = tvSeasonTimeFold;
  }
}
