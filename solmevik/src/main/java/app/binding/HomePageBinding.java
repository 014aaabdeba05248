/*
 * Builds a typed holder for the eight child views of the home_fragment_home_page layout and its
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind finds each child by
 * id and either constructs the holder or throws a NullPointerException naming the first id it did
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.discover.view.DiscoverAcitivtyFloatView;
import com.solmevik.resource.widget.StatusBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

public final class HomePageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final DiscoverAcitivtyFloatView dafView;

  public final ImageButton ibdaka;

  public final StatusBarView statusBarView;

  public final TextView studylea;

  public final TabLayout tabLayout;

  public final LinearLayout tvLea;

  public final TextView tvSearch;

  public final ViewPager2 vpHomepage;

  public HomePageBinding(ConstraintLayout rootView,
      DiscoverAcitivtyFloatView dafView, ImageButton ibdaka,
      StatusBarView statusBarView, TextView studylea, TabLayout tabLayout,
      LinearLayout tvLea, TextView tvSearch, ViewPager2 vpHomepage) {
    this.rootView = rootView;
    this.dafView = dafView;
    this.ibdaka = ibdaka;
    this.statusBarView = statusBarView;
    this.studylea = studylea;
    this.tabLayout = tabLayout;
    this.tvLea = tvLea;
    this.tvSearch = tvSearch;
    this.vpHomepage = vpHomepage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating unattached and then calling
   * parent.addView keeps the view passed to bind as the new root rather than the parent.
   */
  public static HomePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.home_fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several ids are absent the message names the earliest
   * one. For instance, with both tv_lea and vp_homepage missing, id is tv_lea at the break.
   */
  public static HomePageBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.dafView;
      DiscoverAcitivtyFloatView dafView = ViewBindings.findChildViewById(rootView, id);
      if (dafView == null) {
        break missingId;
      }

      id = ResourceIds.ibdaka;
      ImageButton ibdaka = ViewBindings.findChildViewById(rootView, id);
      if (ibdaka == null) {
        break missingId;
      }

      id = ResourceIds.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = ResourceIds.studylea;
      TextView studylea = ViewBindings.findChildViewById(rootView, id);
      if (studylea == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The resource tv_lea is bound to a LinearLayout. Field types come from the layout, not from
      // the tv prefix.
      id = ResourceIds.tv_lea;
      LinearLayout tvLea = ViewBindings.findChildViewById(rootView, id);
      if (tvLea == null) {
        break missingId;
      }

      id = ResourceIds.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ResourceIds.vp_homepage;
      ViewPager2 vpHomepage = ViewBindings.findChildViewById(rootView, id);
      if (vpHomepage == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's top view is not a
      // ConstraintLayout, even when all eight child ids were found.
      return new HomePageBinding((ConstraintLayout) rootView, dafView, ibdaka,
          statusBarView, studylea, tabLayout, tvLea, tvSearch, vpHomepage);
    }
    // Converts the stored id into its resource name for the message; an id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
