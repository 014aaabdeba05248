/*
 * Binds the book discovery layout, whose root is a RelativeLayout, to twenty typed child fields.
 * These children include header views, list containers, several RecyclerViews, an EmptyView and
 * paired image and text rows. inflate builds the tree from LayoutIds.discover_book_full_view and
 * hands its root to bind. bind resolves the children one at a time in a fixed order and builds the
 * binding only when every lookup succeeds. The first failed lookup ends the search and produces a
 * NullPointerException that names that resource.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.home.widget.DiscoverCommonListHeadView;
import com.solmevik.home.widget.DiscoverMoocHeadView;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;

public final class DiscoverBookFullBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DiscoverCommonListHeadView discoverCommonSortHead;

  @NonNull
  public final LinearLayout discoverCommonSortMain;

  @NonNull
  public final DiscoverMoocHeadView discoverMoocHead;

  @NonNull
  public final LinearLayout ebookFlag;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flChildContainer;

  @NonNull
  public final FrameLayout flHorziontalContainer;

  @NonNull
  public final LinearLayout kanshu;

  @NonNull
  public final ImageView kanshuImg;

  @NonNull
  public final TextView kanshuText;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final RecyclerView rvContentList;

  /**
   * This field is typed as the NoIntercepteRecyclerView subclass rather than RecyclerView, so
   * callers can use that class's own members without casting.
   */
  @NonNull
  public final NoIntercepteRecyclerView rvHorziontalTab;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final LinearLayout tingshu;

  @NonNull
  public final ImageView tingshuImg;

  @NonNull
  public final TextView tingshuText;

  @NonNull
  public final LinearLayout tingshuzhanwei;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBookListen;

  /**
   * The constructor performs no lookup and no null check. A caller other than bind must pass the
   * matching children of root in the order the parameters are declared.
   */
  public DiscoverBookFullBinding(@NonNull RelativeLayout root,
      @NonNull DiscoverCommonListHeadView discoverCommonSortHead,
      @NonNull LinearLayout discoverCommonSortMain, @NonNull DiscoverMoocHeadView discoverMoocHead,
      @NonNull LinearLayout ebookFlag, @NonNull EmptyView emptyView,
      @NonNull FrameLayout flChildContainer, @NonNull FrameLayout flHorziontalContainer,
      @NonNull LinearLayout kanshu, @NonNull ImageView kanshuImg, @NonNull TextView kanshuText,
      @NonNull LinearLayout llBook, @NonNull RecyclerView rvContentList,
      @NonNull NoIntercepteRecyclerView rvHorziontalTab, @NonNull RecyclerView rvLeft,
      @NonNull LinearLayout tingshu, @NonNull ImageView tingshuImg, @NonNull TextView tingshuText,
      @NonNull LinearLayout tingshuzhanwei, @NonNull TextView tvBook,
      @NonNull TextView tvBookListen) {
    this.root = root;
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
    this.llBook = llBook;
    this.rvContentList = rvContentList;
    this.rvHorziontalTab = rvHorziontalTab;
    this.rvLeft = rvLeft;
    this.tingshu = tingshu;
    this.tingshuImg = tingshuImg;
    this.tingshuText = tingshuText;
    this.tingshuzhanwei = tingshuzhanwei;
    this.tvBook = tvBook;
    this.tvBookListen = tvBookListen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoverBookFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so a non-null parent only provides layout
    // params. Attaching is done separately below, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.discover_book_full_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBookFullBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // There are twenty lookups in this order, and id always holds the last one tried. For
      // example, if emptyView (the fifth) is absent, the remaining fifteen are never searched and
      // the message names emptyView's id.
      id = ResourceIds.discoverCommonSortHead;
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

      // Some resource ids keep underscores (ebook_flag, kanshu_img, tingshu_text) while the fields
      // use camel case. Each id constant and its field are paired only by these lines, so renaming
      // one side needs the other changed too.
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

      id = ResourceIds.llBook;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = ResourceIds.rvContentList;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = ResourceIds.rvHorziontalTab;
      // findChildViewById returns its result as the assigned type. A view of a different class
      // under this id therefore fails with ClassCastException here instead of taking the null
      // branch.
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

      id = ResourceIds.tvBook;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = ResourceIds.tvBookListen;
      TextView tvBookListen = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListen == null) {
        break missingId;
      }

      // This point is reached only when all twenty lookups returned a view. The root cast expects
      // the layout's top element to be a RelativeLayout.
      return new DiscoverBookFullBinding((RelativeLayout) rootView, discoverCommonSortHead,
          discoverCommonSortMain, discoverMoocHead, ebookFlag, emptyView, flChildContainer,
          flHorziontalContainer, kanshu, kanshuImg, kanshuText, llBook, rvContentList,
          rvHorziontalTab, rvLeft, tingshu, tingshuImg, tingshuText, tingshuzhanwei, tvBook,
          tvBookListen);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
