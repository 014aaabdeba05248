/*
 * Binds the all-column subscription screen, whose LinearLayout root holds a title bar and one
 * RecyclerView. inflate creates it unattached and calls bind, which requires both children and
 * throws a NullPointerException naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.CommonTitleLayout;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

/**
 * Each field is final and set once in the constructor; the constructor does no checks, so it can
 * also be called with views obtained elsewhere.
 */
public final class AllColumnSubscribeActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public AllColumnSubscribeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleLayout commonTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllColumnSubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllColumnSubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the LinearLayout itself; a non-null parent still lets the
    // inflater generate its layout parameters.
    View root = inflater.inflate(R.layout.activity_allcolumn_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllColumnSubscribeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run, commonTitle and then recyclerView; id keeps whichever was being looked
    // up when the block is left.
    missingId: {
      id = ViewIds.commonTitle;
      CommonTitleLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AllColumnSubscribeActivityBinding((LinearLayout) rootView, commonTitle,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
