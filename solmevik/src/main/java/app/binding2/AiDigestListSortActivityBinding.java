/*
 * Binds the sortable variant of the AI digest list screen. Besides the title, top image, status
 * bar and list, it holds a sort header, a FrameLayout container, a second list (rvTab) and a
 * SmartRefreshLayout. inflate builds the layout unattached and delegates to bind, which resolves
 * eight children in a fixed order and throws on the first absent one. Unlike
 * AiDigestListActivityBinding, swipeLayoutAiDigestList here is a SmartRefreshLayout, so code
 * written against one binding's refresh field does not carry over to the other.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.commonbusiness.widget.CommonHeadSortView;
import com.solmevik.resource.widget.CommonTitleLayout;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;
import com.solmevik.resource.widget.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources4.LayoutRes;
import app.resources4.ViewIds;

public final class AiDigestListSortActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CommonHeadSortView commonSortHead;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvListAiDigest;

  @NonNull
  public final NoIntercepteRecyclerView rvTab;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final SmartRefreshLayout swipeLayoutAiDigestList;

  public AiDigestListSortActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonHeadSortView commonSortHead, @NonNull CommonTitleLayout commonTitle,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvListAiDigest, @NonNull NoIntercepteRecyclerView rvTab,
      @NonNull StatusBarView statusBarView, @NonNull SmartRefreshLayout swipeLayoutAiDigestList) {
    this.rootView = rootView;
    this.commonSortHead = commonSortHead;
    this.commonTitle = commonTitle;
    this.flContainer = flContainer;
    this.ivTopBg = ivTopBg;
    this.rvListAiDigest = rvListAiDigest;
    this.rvTab = rvTab;
    this.statusBarView = statusBarView;
    this.swipeLayoutAiDigestList = swipeLayoutAiDigestList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDigestListSortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDigestListSortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is written with its fully qualified R class. attachToRoot is false, so root is
    // the layout's top view and not parent.
    View root = inflater.inflate(com.solmevik.discover.R.layout.activity_ai_digest_list_sort, parent, false);
    // Attachment is manual; a null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDigestListSortActivityBinding bind(@NonNull View rootView) {
    int id;
    // commonSortHead is checked first, so a layout missing both it and commonTitle reports
    // commonSortHead.
    missingId: {
      id = ViewIds.commonSortHead;
      CommonHeadSortView commonSortHead = ViewBindings.findChildViewById(rootView, id);
      if (commonSortHead == null) {
        break missingId;
      }

      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIds.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ViewIds.rvListAiDigest;
      RecyclerView rvListAiDigest = ViewBindings.findChildViewById(rootView, id);
      if (rvListAiDigest == null) {
        break missingId;
      }

      id = ViewIds.rvTab;
      // rvTab must be a NoIntercepteRecyclerView; findChildViewById returns it through a generic
      // type, so a plain RecyclerView under this ID throws ClassCastException at this assignment.
      NoIntercepteRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = ViewIds.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ViewIds.swipeLayoutAiDigestList;
      // The same applies here: the view under this ID has to be a SmartRefreshLayout.
      SmartRefreshLayout swipeLayoutAiDigestList = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayoutAiDigestList == null) {
        break missingId;
      }

      // rootView is cast, not searched; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new AiDigestListSortActivityBinding((CoordinatorLayout) rootView, commonSortHead,
          commonTitle, flContainer, ivTopBg, rvListAiDigest, rvTab, statusBarView,
          swipeLayoutAiDigestList);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
