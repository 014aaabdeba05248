/*
 * Binds the subject-all layout, a SmartRefreshLayout root that holds an app bar, a collapsing
 * toolbar, a HomeDiscoverColumnView1 and a top container. inflate creates the tree detached and
 * hands it to bind. bind verifies four children by id and takes the refresh layout from the root
 * itself, throwing on the first missing id in field order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmevik.discover.view.HomeDiscoverColumnView1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class FragmentSubjectAllBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final HomeDiscoverColumnView1 discoverColumnView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topContainer;

  public FragmentSubjectAllBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull HomeDiscoverColumnView1 discoverColumnView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.discoverColumnView = discoverColumnView;
    this.refreshLayout = refreshLayout;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // keeping it detached until the addView below; attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_subject_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.discoverColumnView;
      // The lookup's type is inferred from the variable, so a view with this id but of another
      // class throws ClassCastException here rather than being reported missing.
      HomeDiscoverColumnView1 discoverColumnView = ViewBindings.findChildViewById(rootView, id);
      if (discoverColumnView == null) {
        break missingId;
      }

      // Same object as rootView, cast instead of found, so it adds no null check and id still
      // holds discoverColumnView's value.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = ViewIds.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new FragmentSubjectAllBinding((SmartRefreshLayout) rootView, appBarLayout,
          collapsingToolbarLayout, discoverColumnView, refreshLayout, topContainer);
    }
    // For example, if appBarLayout and collapsingToolbarLayout are found but discoverColumnView is
    // not, id holds ViewIds.discoverColumnView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
