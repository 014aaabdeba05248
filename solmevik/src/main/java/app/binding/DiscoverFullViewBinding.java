/*
 * Gives typed access to the views of the discover_full_view layout so callers need no ID lookups
 * of their own. inflate builds the view tree from that layout and passes its root to bind. bind
 * finds seventeen child views by ID under a RelativeLayout root and hands them, with the root, to
 * the constructor. A binding comes into being only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the ID it could not find. Every field is final, so the
 * references never change after construction.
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

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.home.widget.DiscoverCommonListHeadView;
import com.solmevik.home.widget.DiscoverMoocHeadView;
import com.solmevik.resource.widget.EmptyView;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverFullViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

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

  /**
   * kanshu, kanshuImg and kanshuText are looked up separately by their own IDs; bind does not
   * check how they nest, and the tingshu group below works the same way.
   */
  @NonNull
  public final LinearLayout kanshu;

  @NonNull
  public final ImageView kanshuImg;

  @NonNull
  public final TextView kanshuText;

  @NonNull
  public final RecyclerView rvContentList;

  /**
   * Unlike rvContentList and rvLeft this one is typed as NoIntercepteRecyclerView; if the element
   * with its ID is of another class, the assignment in bind throws ClassCastException instead of
   * taking the null path.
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

  /**
   * Stores the views exactly as given and checks none of them; only bind guarantees each one was
   * found, so a direct caller must supply the matching non-null views itself.
   */
  public DiscoverFullViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscoverCommonListHeadView discoverCommonSortHead,
      @NonNull LinearLayout discoverCommonSortMain, @NonNull DiscoverMoocHeadView discoverMoocHead,
      @NonNull LinearLayout ebookFlag, @NonNull EmptyView emptyView,
      @NonNull FrameLayout flChildContainer, @NonNull FrameLayout flHorziontalContainer,
      @NonNull LinearLayout kanshu, @NonNull ImageView kanshuImg, @NonNull TextView kanshuText,
      @NonNull RecyclerView rvContentList, @NonNull NoIntercepteRecyclerView rvHorziontalTab,
      @NonNull RecyclerView rvLeft, @NonNull LinearLayout tingshu, @NonNull ImageView tingshuImg,
      @NonNull TextView tingshuText, @NonNull LinearLayout tingshuzhanwei) {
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

  /**
   * Returns the root as its concrete RelativeLayout type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it, and binds it; the binding and the view tree share
   * the same view objects.
   */
  @NonNull
  public static DiscoverFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent produce the root's layout
    // params, and attaching is done by hand just below.
    View root = inflater.inflate(LayoutIds.discover_full_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing child ID fails here even
    // after the view has been added to parent.
    return bind(root);
  }

  @NonNull
  public static DiscoverFullViewBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still holding the ID
    // that failed; only a full pass reaches the return.
    missingId: {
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

      // The order of these checks decides which ID is named when several are missing: with both
      // kanshu_img and tingshu_text absent, the message names kanshu_img.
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

      // All seventeen lookups have succeeded by this point, so every constructor argument is
      // non-null.
      return new DiscoverFullViewBinding((RelativeLayout) rootView, discoverCommonSortHead,
          discoverCommonSortMain, discoverMoocHead, ebookFlag, emptyView, flChildContainer,
          flHorziontalContainer, kanshu, kanshuImg, kanshuText, rvContentList, rvHorziontalTab,
          rvLeft, tingshu, tingshuImg, tingshuText, tingshuzhanwei);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
