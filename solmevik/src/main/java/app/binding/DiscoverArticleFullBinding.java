/*
 * Holds typed references to the views of the discover_article_full_view layout so callers can
 * reach them without repeated lookups. inflate creates the view tree and passes its root to bind.
 * bind looks up each of seventeen child views by resource id, then hands them, with the root cast
 * to RelativeLayout, to the constructor. A missing id stops bind with a NullPointerException
 * naming that id, so an instance exists only when every view was found. All fields are final and
 * set once, so later changes to the tree do not update them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.home.widget.DiscoverCommonListHeadView;
import com.solmevik.home.widget.DiscoverMoocHeadView;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resource2.LayoutIds;
import app.resource2.ResourceIds;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Once built by bind,
 * every field is non-null, because the constructor runs only after all lookups succeed.
 */
public final class DiscoverArticleFullBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. bind casts the root to RelativeLayout, so binding a
   * tree whose root has another type fails with ClassCastException.
   */
  public final RelativeLayout rootView;

  public final DiscoverCommonListHeadView discoverCommonSortHead;

  public final LinearLayout discoverCommonSortMain;

  public final DiscoverMoocHeadView discoverMoocHead;

  public final LinearLayout ebookFlag;

  public final EmptyView emptyView;

  public final FrameLayout flChildContainer;

  public final FrameLayout flHorziontalContainer;

  public final LinearLayout kanshu;

  public final ImageView kanshuImg;

  public final TextView kanshuText;

  public final RecyclerView rvContentList;

  public final NoIntercepteRecyclerView rvHorziontalTab;

  public final RecyclerView rvLeft;

  public final LinearLayout tingshu;

  public final ImageView tingshuImg;

  public final TextView tingshuText;

  public final LinearLayout tingshuzhanwei;

  /**
   * Stores the given views as they are, without checking for null. Only bind guarantees that all
   * arguments are non-null, so direct callers of this constructor must keep that rule themselves.
   */
  public DiscoverArticleFullBinding(RelativeLayout rootView,
      DiscoverCommonListHeadView discoverCommonSortHead,
      LinearLayout discoverCommonSortMain,
      DiscoverMoocHeadView discoverMoocHead, LinearLayout ebookFlag,
      EmptyView emptyView, FrameLayout flChildContainer,
      FrameLayout flHorziontalContainer, LinearLayout kanshu,
      ImageView kanshuImg, TextView kanshuText,
      RecyclerView rvContentList, NoIntercepteRecyclerView rvHorziontalTab,
      RecyclerView rvLeft, LinearLayout tingshu, ImageView tingshuImg,
      TextView tingshuText, LinearLayout tingshuzhanwei) {
    this.rootView = rootView;
    this.discoverCommonSortHead = discoverCommonSortHead;
    this.discoverCommonSortMain = discoverCommonSortMain;
    this.discoverMoocHead = discoverMoocHead;
    this.ebookFlag = ebookFlag;
    this.emptyView = emptyView;
    this.flChildContainer = flChildContainer;
    this.flHorziontalContainer = flHorziontalContainer;
    this.kanshu = kanshu;
    this.kanshuImg = kanshuImg;
    this.kanshuText = kanshuText;
    this.rvContentList = rvContentList;
    this.rvHorziontalTab = rvHorziontalTab;
    this.rvLeft = rvLeft;
    this.tingshu = tingshu;
    this.tingshuImg = tingshuImg;
    this.tingshuText = tingshuText;
    this.tingshuzhanwei = tingshuzhanwei;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is attached with
   * parent.addView. When attachToParent is false, parent may be null and the root is returned
   * unattached.
   */
  public static DiscoverArticleFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent still supplies
    // layout params, and inflate returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(LayoutIds.discover_article_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and assigns id before each lookup. When a lookup
   * returns null and control leaves the labeled block early, id therefore still holds the missing
   * id. For example, if ebook_flag is absent, the first three lookups succeed, id is
   * ResourceIds.ebook_flag at the break, and the exception names that resource.
   */
  public static DiscoverArticleFullBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.discoverCommonSortHead;
      // findChildViewById searches below rootView, not rootView itself. It returns null when
      // rootView is not a ViewGroup, which sends control straight to the exception with the first
      // id.
      DiscoverCommonListHeadView discoverCommonSortHead = ViewBindings.findChildViewById(rootView, id);
      if (discoverCommonSortHead == null) {
        break missingId;
      }

      id = ResourceIds.discoverCommonSortMain;
      LinearLayout discoverCommonSortMain = ViewBindings.findChildViewById(rootView, id);
      if (discoverCommonSortMain == null) {
        break missingId;
      }

      id = ResourceIds.discoverMoocHead;
      DiscoverMoocHeadView discoverMoocHead = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoocHead == null) {
        break missingId;
      }

      id = ResourceIds.ebook_flag;
      LinearLayout ebookFlag = ViewBindings.findChildViewById(rootView, id);
      if (ebookFlag == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.flChildContainer;
      FrameLayout flChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChildContainer == null) {
        break missingId;
      }

      id = ResourceIds.flHorziontalContainer;
      FrameLayout flHorziontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHorziontalContainer == null) {
        break missingId;
      }

      id = ResourceIds.kanshu;
      LinearLayout kanshu = ViewBindings.findChildViewById(rootView, id);
      if (kanshu == null) {
        break missingId;
      }

      id = ResourceIds.kanshu_img;
      ImageView kanshuImg = ViewBindings.findChildViewById(rootView, id);
      if (kanshuImg == null) {
        break missingId;
      }

      id = ResourceIds.kanshu_text;
      TextView kanshuText = ViewBindings.findChildViewById(rootView, id);
      if (kanshuText == null) {
        break missingId;
      }

      id = ResourceIds.rvContentList;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = ResourceIds.rvHorziontalTab;
      NoIntercepteRecyclerView rvHorziontalTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHorziontalTab == null) {
        break missingId;
      }

      id = ResourceIds.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = ResourceIds.tingshu;
      LinearLayout tingshu = ViewBindings.findChildViewById(rootView, id);
      if (tingshu == null) {
        break missingId;
      }

      id = ResourceIds.tingshu_img;
      ImageView tingshuImg = ViewBindings.findChildViewById(rootView, id);
      if (tingshuImg == null) {
        break missingId;
      }

      id = ResourceIds.tingshu_text;
      TextView tingshuText = ViewBindings.findChildViewById(rootView, id);
      if (tingshuText == null) {
        break missingId;
      }

      id = ResourceIds.tingshuzhanwei;
      LinearLayout tingshuzhanwei = ViewBindings.findChildViewById(rootView, id);
      if (tingshuzhanwei == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views.
      return new DiscoverArticleFullBinding((RelativeLayout) rootView,
          discoverCommonSortHead, discoverCommonSortMain, discoverMoocHead, ebookFlag, emptyView,
          flChildContainer, flHorziontalContainer, kanshu, kanshuImg, kanshuText, rvContentList,
          rvHorziontalTab, rvLeft, tingshu, tingshuImg, tingshuText, tingshuzhanwei);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // entry is absent. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
