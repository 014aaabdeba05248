/*
 * Holds typed references to the views of the activity_task_details_new layout. Control enters
 * through one of the inflate overloads, which builds the view tree and hands its root to bind, or
 * straight through bind when a caller already has the tree. bind resolves every required child by
 * its id from ViewIds and then either passes them all to the constructor or throws, naming the
 * first id it could not find. After that the object only stores references: it sets no listeners,
 * text or adapters, so all behaviour lives with whoever holds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.discover.view.TaskStartDayCutdownView;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

/**
 * Immutable once built: every field is final and assigned once in the constructor, so a binding
 * always describes the single view tree it was built from, and inflating the layout again yields a
 * new, unrelated binding.
 */
public final class TaskDetailsNewBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts whatever root it is given to ConstraintLayout, and
   * getRoot returns this same object.
   */
  public final ConstraintLayout root;

  public final Button btBottom;

  /**
   * Fields after root are ordered by name in plain character order, which is why
   * llmutualTaskContainer follows llWebContainer; the constructor parameters and the lookups in
   * bind use the same order, which makes a mismatch between the three easier to spot.
   */
  public final ConstraintLayout clProgress;

  public final ConstraintLayout clTaskDes;

  public final CommonTitleLayout commonTitle;

  public final EmptyView emptyView;

  public final FrameLayout flBottom;

  public final ImageView ivSuccessPrise;

  public final ImageView ivTaskDes;

  public final LinearLayout llAwardContainer;

  public final LinearLayout llBindCeshijuan;

  public final LinearLayout llBindStudyList;

  public final LinearLayout llCeshiJindu;

  public final LinearLayout llMutualBottom;

  public final LinearLayout llProgressContainer;

  public final LinearLayout llProgressSpace;

  public final LinearLayout llRuleContainer;

  public final LinearLayout llTaskContent;

  public final LinearLayout llTaskDesContainer;

  public final LinearLayout llTaskDetail;

  public final LinearLayout llTodayProgressContainer;

  public final LinearLayout llTotalProgress;

  public final LinearLayout llTotalProgressContainer;

  public final LinearLayout llWebContainer;

  public final LinearLayout llmutualTaskContainer;

  public final FrameLayout mWenjuan;

  public final NestedScrollView nestedScrollView;

  public final ProgressBar progressBar;

  /**
   * progressBarSpace, viewEmpty and viewUnAcceptSpace are typed as plain View, so only View
   * members are available on them without a cast.
   */
  public final View progressBarSpace;

  /**
   * Neither RecyclerView here, nor vpMutualTask, gets an adapter or layout manager in this class;
   * until the holder sets them they show no items.
   */
  public final RecyclerView rvChildResources;

  public final RecyclerView rvResources;

  public final MoocSwipeRefreshLayout swipeLayout;

  public final TabLayout tabLayout;

  public final TaskStartDayCutdownView taskCutdownView;

  /**
   * From here on most fields share the type TextView, so only the name tells them apart.
   */
  public final TextView tvAward;

  public final TextView tvAwardScore;

  public final TextView tvBindTip;

  public final TextView tvCeshiName;

  public final TextView tvCombinAward;

  public final TextView tvConfirm;

  public final TextView tvFailScore;

  public final TextView tvGetTime;

  public final TextView tvInputCeshijuanName;

  public final TextView tvInputStudyListName;

  public final TextView tvLookDetail;

  public final TextView tvMorningTimeDuration;

  public final TextView tvNoStudyListTip;

  public final TextView tvOpenTime;

  public final TextView tvPeopleNum;

  public final TextView tvRuleDetail;

  public final TextView tvTaskDes;

  public final TextView tvTaskEndAway;

  public final TextView tvTaskEndAway2;

  public final TextView tvTaskTime;

  public final TextView tvTaskTitle;

  public final TextView tvTip;

  public final TextView tvTodayRemain;

  public final TextView tvTodayTip;

  public final TextView tvTotalProgressTip;

  public final TextView txtCeshiJindu;

  public final TextView txtCeshiState;

  public final View viewEmpty;

  public final View viewUnAcceptSpace;

  public final ViewPager2 vpMutualTask;

  /**
   * Both WebView fields are handed over empty-handed: this class loads no content and changes no
   * settings on them.
   */
  public final WebView webDesc;

  public final WebView webRule;

  public TaskDetailsNewBinding(@NonNull ConstraintLayout root, @NonNull Button btBottom,
      @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clTaskDes,
      @NonNull CommonTitleLayout commonTitle, @NonNull EmptyView emptyView,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivSuccessPrise, @NonNull ImageView ivTaskDes,
      @NonNull LinearLayout llAwardContainer, @NonNull LinearLayout llBindCeshijuan,
      @NonNull LinearLayout llBindStudyList, @NonNull LinearLayout llCeshiJindu,
      @NonNull LinearLayout llMutualBottom, @NonNull LinearLayout llProgressContainer,
      @NonNull LinearLayout llProgressSpace, @NonNull LinearLayout llRuleContainer,
      @NonNull LinearLayout llTaskContent, @NonNull LinearLayout llTaskDesContainer,
      @NonNull LinearLayout llTaskDetail, @NonNull LinearLayout llTodayProgressContainer,
      @NonNull LinearLayout llTotalProgress, @NonNull LinearLayout llTotalProgressContainer,
      @NonNull LinearLayout llWebContainer, @NonNull LinearLayout llmutualTaskContainer,
      @NonNull FrameLayout mWenjuan, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull View progressBarSpace,
      @NonNull RecyclerView rvChildResources, @NonNull RecyclerView rvResources,
      @NonNull MoocSwipeRefreshLayout swipeLayout, @NonNull TabLayout tabLayout,
      @NonNull TaskStartDayCutdownView taskCutdownView, @NonNull TextView tvAward,
      @NonNull TextView tvAwardScore, @NonNull TextView tvBindTip, @NonNull TextView tvCeshiName,
      @NonNull TextView tvCombinAward, @NonNull TextView tvConfirm, @NonNull TextView tvFailScore,
      @NonNull TextView tvGetTime, @NonNull TextView tvInputCeshijuanName,
      @NonNull TextView tvInputStudyListName, @NonNull TextView tvLookDetail,
      @NonNull TextView tvMorningTimeDuration, @NonNull TextView tvNoStudyListTip,
      @NonNull TextView tvOpenTime, @NonNull TextView tvPeopleNum, @NonNull TextView tvRuleDetail,
      @NonNull TextView tvTaskDes, @NonNull TextView tvTaskEndAway, @NonNull TextView tvTaskEndAway2,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTaskTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTodayRemain, @NonNull TextView tvTodayTip,
      @NonNull TextView tvTotalProgressTip, @NonNull TextView txtCeshiJindu,
      @NonNull TextView txtCeshiState, @NonNull View viewEmpty, @NonNull View viewUnAcceptSpace,
      @NonNull ViewPager2 vpMutualTask, @NonNull WebView webDesc, @NonNull WebView webRule) {
    // Plain assignments in parameter order; no view is copied, re-parented or null-checked, so
    // each field is the very object that bind found in the tree.
    this.root = root;
    this.btBottom = btBottom;
    this.clProgress = clProgress;
    this.clTaskDes = clTaskDes;
    this.commonTitle = commonTitle;
    this.emptyView = emptyView;
    this.flBottom = flBottom;
    this.ivSuccessPrise = ivSuccessPrise;
    this.ivTaskDes = ivTaskDes;
    this.llAwardContainer = llAwardContainer;
    this.llBindCeshijuan = llBindCeshijuan;
    this.llBindStudyList = llBindStudyList;
    this.llCeshiJindu = llCeshiJindu;
    this.llMutualBottom = llMutualBottom;
    this.llProgressContainer = llProgressContainer;
    this.llProgressSpace = llProgressSpace;
    this.llRuleContainer = llRuleContainer;
    this.llTaskContent = llTaskContent;
    this.llTaskDesContainer = llTaskDesContainer;
    this.llTaskDetail = llTaskDetail;
    this.llTodayProgressContainer = llTodayProgressContainer;
    this.llTotalProgress = llTotalProgress;
    this.llTotalProgressContainer = llTotalProgressContainer;
    this.llWebContainer = llWebContainer;
    this.llmutualTaskContainer = llmutualTaskContainer;
    this.mWenjuan = mWenjuan;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarSpace = progressBarSpace;
    this.rvChildResources = rvChildResources;
    this.rvResources = rvResources;
    this.swipeLayout = swipeLayout;
    this.tabLayout = tabLayout;
    this.taskCutdownView = taskCutdownView;
    this.tvAward = tvAward;
    this.tvAwardScore = tvAwardScore;
    this.tvBindTip = tvBindTip;
    this.tvCeshiName = tvCeshiName;
    this.tvCombinAward = tvCombinAward;
    this.tvConfirm = tvConfirm;
    this.tvFailScore = tvFailScore;
    this.tvGetTime = tvGetTime;
    this.tvInputCeshijuanName = tvInputCeshijuanName;
    this.tvInputStudyListName = tvInputStudyListName;
    this.tvLookDetail = tvLookDetail;
    this.tvMorningTimeDuration = tvMorningTimeDuration;
    this.tvNoStudyListTip = tvNoStudyListTip;
    this.tvOpenTime = tvOpenTime;
    this.tvPeopleNum = tvPeopleNum;
    this.tvRuleDetail = tvRuleDetail;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskEndAway = tvTaskEndAway;
    this.tvTaskEndAway2 = tvTaskEndAway2;
    this.tvTaskTime = tvTaskTime;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTip = tvTip;
    this.tvTodayRemain = tvTodayRemain;
    this.tvTodayTip = tvTodayTip;
    this.tvTotalProgressTip = tvTotalProgressTip;
    this.txtCeshiJindu = txtCeshiJindu;
    this.txtCeshiState = txtCeshiState;
    this.viewEmpty = viewEmpty;
    this.viewUnAcceptSpace = viewUnAcceptSpace;
    this.vpMutualTask = vpMutualTask;
    this.webDesc = webDesc;
    this.webRule = webRule;
  }

  /**
   * Satisfies ViewBinding.getRoot; the covariant ConstraintLayout return type lets callers use
   * ConstraintLayout members without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes have no container to build
   * LayoutParams from; they take effect only once the view is added somewhere, for example as an
   * activity's content view.
   */
  @NonNull
  public static TaskDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the new tree is not added to any container.
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies the LayoutParams the root is built with even when attachToParent
   * is false, so the root measures correctly when it is added to a container later.
   */
  @NonNull
  public static TaskDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false because LayoutInflater.inflate returns the parent rather
    // than the new view when it attaches; passing false guarantees root is the layout's own top
    // view, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_task_details_new, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the root after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so lookups see the same tree either way; bind searches
    // only under root, never elsewhere in parent.
    return bind(root);
  }

  /**
   * Builds a binding for an already inflated tree, such as a view handed back by an adapter or
   * fragment; rootView must be this layout's ConstraintLayout root, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static TaskDetailsNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block is a jump target: each failed lookup breaks out past the return, leaving
    // id set to the view that was missing, and control falls through to the throw below.
    missingId: {
      // The id is stored before the search, so it already holds the right value if this lookup is
      // the one that fails.
      id = ViewIds.btBottom;
      // findChildViewById searches beneath rootView and returns null when no view carries this id;
      // its generic result is cast to the local's type at this assignment, so a different view
      // class under the same id throws ClassCastException here instead of giving null.
      Button btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = ViewIds.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if btBottom is found but clProgress is not, id now holds ViewIds.clProgress,
      // the break skips every later lookup, and the exception names clProgress even if other views
      // are missing as well.
      if (clProgress == null) {
        break missingId;
      }

      id = ViewIds.clTaskDes;
      ConstraintLayout clTaskDes = ViewBindings.findChildViewById(rootView, id);
      if (clTaskDes == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = ViewIds.ivSuccessPrise;
      ImageView ivSuccessPrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessPrise == null) {
        break missingId;
      }

      id = ViewIds.ivTaskDes;
      ImageView ivTaskDes = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDes == null) {
        break missingId;
      }

      id = ViewIds.llAwardContainer;
      LinearLayout llAwardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAwardContainer == null) {
        break missingId;
      }

      id = ViewIds.llBindCeshijuan;
      LinearLayout llBindCeshijuan = ViewBindings.findChildViewById(rootView, id);
      if (llBindCeshijuan == null) {
        break missingId;
      }

      id = ViewIds.llBindStudyList;
      LinearLayout llBindStudyList = ViewBindings.findChildViewById(rootView, id);
      if (llBindStudyList == null) {
        break missingId;
      }

      id = ViewIds.llCeshiJindu;
      LinearLayout llCeshiJindu = ViewBindings.findChildViewById(rootView, id);
      if (llCeshiJindu == null) {
        break missingId;
      }

      id = ViewIds.llMutualBottom;
      LinearLayout llMutualBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMutualBottom == null) {
        break missingId;
      }

      id = ViewIds.llProgressContainer;
      LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProgressContainer == null) {
        break missingId;
      }

      id = ViewIds.llProgressSpace;
      LinearLayout llProgressSpace = ViewBindings.findChildViewById(rootView, id);
      if (llProgressSpace == null) {
        break missingId;
      }

      id = ViewIds.llRuleContainer;
      LinearLayout llRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRuleContainer == null) {
        break missingId;
      }

      // Lookup order decides only which missing id gets reported first; a new view can be checked
      // anywhere in this block as long as the constructor call below passes it in the matching
      // position.
      id = ViewIds.llTaskContent;
      LinearLayout llTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (llTaskContent == null) {
        break missingId;
      }

      id = ViewIds.llTaskDesContainer;
      LinearLayout llTaskDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDesContainer == null) {
        break missingId;
      }

      id = ViewIds.llTaskDetail;
      LinearLayout llTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTaskDetail == null) {
        break missingId;
      }

      id = ViewIds.llTodayProgressContainer;
      LinearLayout llTodayProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTodayProgressContainer == null) {
        break missingId;
      }

      id = ViewIds.llTotalProgress;
      LinearLayout llTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTotalProgress == null) {
        break missingId;
      }

      id = ViewIds.llTotalProgressContainer;
      LinearLayout llTotalProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalProgressContainer == null) {
        break missingId;
      }

      id = ViewIds.llWebContainer;
      LinearLayout llWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWebContainer == null) {
        break missingId;
      }

      id = ViewIds.llmutualTaskContainer;
      LinearLayout llmutualTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (llmutualTaskContainer == null) {
        break missingId;
      }

      id = ViewIds.mWenjuan;
      FrameLayout mWenjuan = ViewBindings.findChildViewById(rootView, id);
      if (mWenjuan == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Even views typed as plain View are required: a missing progressBarSpace aborts the binding
      // just like a missing widget.
      id = ViewIds.progressBarSpace;
      View progressBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpace == null) {
        break missingId;
      }

      id = ViewIds.rvChildResources;
      RecyclerView rvChildResources = ViewBindings.findChildViewById(rootView, id);
      if (rvChildResources == null) {
        break missingId;
      }

      id = ViewIds.rvResources;
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = ViewIds.swipeLayout;
      MoocSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.taskCutdownView;
      TaskStartDayCutdownView taskCutdownView = ViewBindings.findChildViewById(rootView, id);
      if (taskCutdownView == null) {
        break missingId;
      }

      // Each TextView lookup accepts any subclass of TextView under its id, since the cast at the
      // assignment succeeds for subclasses as well.
      id = ViewIds.tvAward;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = ViewIds.tvAwardScore;
      TextView tvAwardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardScore == null) {
        break missingId;
      }

      id = ViewIds.tvBindTip;
      TextView tvBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = ViewIds.tvCeshiName;
      TextView tvCeshiName = ViewBindings.findChildViewById(rootView, id);
      if (tvCeshiName == null) {
        break missingId;
      }

      id = ViewIds.tvCombinAward;
      TextView tvCombinAward = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinAward == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvFailScore;
      TextView tvFailScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFailScore == null) {
        break missingId;
      }

      id = ViewIds.tvGetTime;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = ViewIds.tvInputCeshijuanName;
      TextView tvInputCeshijuanName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCeshijuanName == null) {
        break missingId;
      }

      id = ViewIds.tvInputStudyListName;
      TextView tvInputStudyListName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputStudyListName == null) {
        break missingId;
      }

      id = ViewIds.tvLookDetail;
      TextView tvLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookDetail == null) {
        break missingId;
      }

      id = ViewIds.tvMorningTimeDuration;
      TextView tvMorningTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningTimeDuration == null) {
        break missingId;
      }

      id = ViewIds.tvNoStudyListTip;
      TextView tvNoStudyListTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStudyListTip == null) {
        break missingId;
      }

      id = ViewIds.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = ViewIds.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = ViewIds.tvRuleDetail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      id = ViewIds.tvTaskDes;
      TextView tvTaskDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDes == null) {
        break missingId;
      }

      id = ViewIds.tvTaskEndAway;
      TextView tvTaskEndAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndAway == null) {
        break missingId;
      }

      id = ViewIds.tvTaskEndAway2;
      TextView tvTaskEndAway2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEndAway2 == null) {
        break missingId;
      }

      id = ViewIds.tvTaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = ViewIds.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tvTodayRemain;
      TextView tvTodayRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRemain == null) {
        break missingId;
      }

      id = ViewIds.tvTodayTip;
      TextView tvTodayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTip == null) {
        break missingId;
      }

      id = ViewIds.tvTotalProgressTip;
      TextView tvTotalProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgressTip == null) {
        break missingId;
      }

      id = ViewIds.txtCeshiJindu;
      TextView txtCeshiJindu = ViewBindings.findChildViewById(rootView, id);
      if (txtCeshiJindu == null) {
        break missingId;
      }

      id = ViewIds.txtCeshiState;
      TextView txtCeshiState = ViewBindings.findChildViewById(rootView, id);
      if (txtCeshiState == null) {
        break missingId;
      }

      id = ViewIds.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = ViewIds.viewUnAcceptSpace;
      View viewUnAcceptSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewUnAcceptSpace == null) {
        break missingId;
      }

      // These last three views are checked only after every earlier lookup has succeeded, so their
      // absence is reported only when nothing before them is missing.
      id = ViewIds.vpMutualTask;
      ViewPager2 vpMutualTask = ViewBindings.findChildViewById(rootView, id);
      if (vpMutualTask == null) {
        break missingId;
      }

      id = ViewIds.webDesc;
      WebView webDesc = ViewBindings.findChildViewById(rootView, id);
      if (webDesc == null) {
        break missingId;
      }

      id = ViewIds.webRule;
      WebView webRule = ViewBindings.findChildViewById(rootView, id);
      if (webRule == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null; the positional list
      // must match the constructor's parameter order exactly, because neighbours of the same type
      // can be swapped without a compile error.
      return new TaskDetailsNewBinding((ConstraintLayout) rootView, btBottom, clProgress, clTaskDes,
          commonTitle, emptyView, flBottom, ivSuccessPrise, ivTaskDes, llAwardContainer,
          llBindCeshijuan, llBindStudyList, llCeshiJindu, llMutualBottom, llProgressContainer,
          llProgressSpace, llRuleContainer, llTaskContent, llTaskDesContainer, llTaskDetail,
          llTodayProgressContainer, llTotalProgress, llTotalProgressContainer, llWebContainer,
          llmutualTaskContainer, mWenjuan, nestedScrollView, progressBar, progressBarSpace,
          rvChildResources, rvResources, swipeLayout, tabLayout, taskCutdownView, tvAward,
          tvAwardScore, tvBindTip, tvCeshiName, tvCombinAward, tvConfirm, tvFailScore, tvGetTime,
          tvInputCeshijuanName, tvInputStudyListName, tvLookDetail, tvMorningTimeDuration,
          tvNoStudyListTip, tvOpenTime, tvPeopleNum, tvRuleDetail, tvTaskDes, tvTaskEndAway,
          tvTaskEndAway2, tvTaskTime, tvTaskTitle, tvTip, tvTodayRemain, tvTodayTip,
          tvTotalProgressTip, txtCeshiJindu, txtCeshiState, viewEmpty, viewUnAcceptSpace, vpMutualTask,
          webDesc, webRule);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if id is not known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a half-filled binding; a layout
    // that lacks a required view fails at inflate or bind time rather than later, at the first use
    // of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
