/*
 * Binds the study room layout, whose root is a MoocSwipeRefreshLayout, to typed fields. The fields
 * cover a container, a custom tab layout, two NoIntercepteRecyclerViews with matching TextViews,
 * and a ViewPager2. inflate builds the tree from LayoutIds.home_fragment_home_studyroom3 and
 * passes it to bind. bind resolves the children in order, taking the refresh layout from the root
 * itself, and throws at the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import com.solmevik.resource.widget.MCustomTablayout;
import com.solmevik.resource.widget.MoocSwipeRefreshLayout;
import com.solmevik.resource.widget.NoIntercepteRecyclerView;

public final class HomeFragmentStudyRoomBinding implements ViewBinding {
  @NonNull
  public final MoocSwipeRefreshLayout root;

  @NonNull
  public final LinearLayout cLContainer;

  @NonNull
  public final MCustomTablayout mctStudyRoom;

  /**
   * In a binding made by bind, swipeRefresh is the same object as root, so both fields address one
   * view.
   */
  @NonNull
  public final MoocSwipeRefreshLayout swipeRefresh;

  /**
   * Both lists are typed as the NoIntercepteRecyclerView subclass. A plain RecyclerView placed
   * under either id would fail with ClassCastException at its lookup rather than the null branch.
   */
  @NonNull
  public final NoIntercepteRecyclerView rvStudyList;

  @NonNull
  public final NoIntercepteRecyclerView rvStudyListShouCang;

  @NonNull
  public final TextView tvStudyWoChuangjian;

  @NonNull
  public final TextView tvStudyWoShoucang;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * The constructor stores the views without checks. Only bind ensures that swipeRefresh is root
   * and that the rest are its children.
   */
  public HomeFragmentStudyRoomBinding(@NonNull MoocSwipeRefreshLayout root,
      @NonNull LinearLayout cLContainer, @NonNull MCustomTablayout mctStudyRoom,
      @NonNull MoocSwipeRefreshLayout swipeRefresh,
      @NonNull NoIntercepteRecyclerView rvStudyList,
      @NonNull NoIntercepteRecyclerView rvStudyListShouCang, @NonNull TextView tvStudyWoChuangjian,
      @NonNull TextView tvStudyWoShoucang, @NonNull ViewPager2 viewPage2) {
    this.root = root;
    this.cLContainer = cLContainer;
    this.mctStudyRoom = mctStudyRoom;
    this.swipeRefresh = swipeRefresh;
    this.rvStudyList = rvStudyList;
    this.rvStudyListShouCang = rvStudyListShouCang;
    this.tvStudyWoChuangjian = tvStudyWoChuangjian;
    this.tvStudyWoShoucang = tvStudyWoShoucang;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public MoocSwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeFragmentStudyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that parent only sets layout params. The
    // addView below attaches it, leaving bind to receive the inflated root.
    View root = inflater.inflate(LayoutIds.home_fragment_home_studyroom3, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentStudyRoomBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Seven ids are checked here in order. For example, if mctStudyRoom is missing, the search
      // stops after two lookups, and the message names mctStudyRoom even if later views are also
      // missing.
      id = ResourceIds.cLContainer;
      LinearLayout cLContainer = ViewBindings.findChildViewById(rootView, id);
      if (cLContainer == null) {
        break missingId;
      }

      id = ResourceIds.mctStudyRoom;
      MCustomTablayout mctStudyRoom = ViewBindings.findChildViewById(rootView, id);
      if (mctStudyRoom == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the refresh layout comes from casting
      // the root. id keeps the previous value at this step, and a root of another type throws
      // ClassCastException.
      MoocSwipeRefreshLayout swipeRefresh = (MoocSwipeRefreshLayout) rootView;

      id = ResourceIds.rvStudyList;
      NoIntercepteRecyclerView rvStudyList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyList == null) {
        break missingId;
      }

      id = ResourceIds.rvStudyListShouCang;
      NoIntercepteRecyclerView rvStudyListShouCang = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyListShouCang == null) {
        break missingId;
      }

      id = ResourceIds.tvStudyWoChuangjian;
      TextView tvStudyWoChuangjian = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWoChuangjian == null) {
        break missingId;
      }

      id = ResourceIds.tvStudyWoShoucang;
      TextView tvStudyWoShoucang = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWoShoucang == null) {
        break missingId;
      }

      id = ResourceIds.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded. The root is cast again here for
      // the root field, so root and swipeRefresh end up holding the same reference.
      return new HomeFragmentStudyRoomBinding((MoocSwipeRefreshLayout) rootView, cLContainer,
          mctStudyRoom, swipeRefresh, rvStudyList, rvStudyListShouCang, tvStudyWoChuangjian,
          tvStudyWoShoucang, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
