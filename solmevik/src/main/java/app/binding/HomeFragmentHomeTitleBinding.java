/*
 * Binds the home_fragment_home_title layout, a LinearLayout holding eight child views. inflate
 * builds the tree and passes the root to bind, which finds each child by ID and hands them to the
 * constructor. If a child is missing, bind throws a NullPointerException naming the first absent
 * ID, in the order clHead, ibQrScan, ibdaka, ibxiaoxi, studylea, tv_lea, tvMessageNum, tvSearch.
 * Every field is final, so the references are fixed once bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource2.LayoutIds;
import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentHomeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout despite its name; the type here must match the layout element, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clHead;

  /**
   * ibQrScan, ibdaka and ibxiaoxi are all ImageButtons, each found by an ID of the same name.
   */
  @NonNull
  public final ImageButton ibQrScan;

  @NonNull
  public final ImageButton ibdaka;

  @NonNull
  public final ImageButton ibxiaoxi;

  @NonNull
  public final TextView studylea;

  /**
   * Filled from the ID tv_lea and typed LinearLayout, not TextView, so text calls are not
   * available on it.
   */
  @NonNull
  public final LinearLayout tvLea;

  /**
   * A separate TextView next to the ImageButtons; nothing here links its content to any button.
   */
  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the references without checks; use bind to get the guarantee that all eight were found.
   */
  public HomeFragmentHomeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clHead, @NonNull ImageButton ibQrScan, @NonNull ImageButton ibdaka,
      @NonNull ImageButton ibxiaoxi, @NonNull TextView studylea, @NonNull LinearLayout tvLea,
      @NonNull TextView tvMessageNum, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.ibQrScan = ibQrScan;
    this.ibdaka = ibdaka;
    this.ibxiaoxi = ibxiaoxi;
    this.studylea = studylea;
    this.tvLea = tvLea;
    this.tvMessageNum = tvMessageNum;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIds.home_fragment_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeTitleBinding bind(@NonNull View rootView) {
    // Each child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup jumps to the throw with id still set, so a layout missing both ibdaka and
    // tvSearch reports ibdaka.
    missingId: {
      id = ResourceIds.clHead;
      LinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = ResourceIds.ibQrScan;
      ImageButton ibQrScan = ViewBindings.findChildViewById(rootView, id);
      if (ibQrScan == null) {
        break missingId;
      }

      id = ResourceIds.ibdaka;
      ImageButton ibdaka = ViewBindings.findChildViewById(rootView, id);
      if (ibdaka == null) {
        break missingId;
      }

      id = ResourceIds.ibxiaoxi;
      ImageButton ibxiaoxi = ViewBindings.findChildViewById(rootView, id);
      if (ibxiaoxi == null) {
        break missingId;
      }

      id = ResourceIds.studylea;
      TextView studylea = ViewBindings.findChildViewById(rootView, id);
      if (studylea == null) {
        break missingId;
      }

      // The ID is tv_lea while the field is tvLea; renaming either side breaks this lookup.
      id = ResourceIds.tv_lea;
      LinearLayout tvLea = ViewBindings.findChildViewById(rootView, id);
      if (tvLea == null) {
        break missingId;
      }

      id = ResourceIds.tvMessageNum;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = ResourceIds.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new HomeFragmentHomeTitleBinding((LinearLayout) rootView, clHead, ibQrScan, ibdaka,
          ibxiaoxi, studylea, tvLea, tvMessageNum, tvSearch);
    }
    // The message carries the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
