/*
 * Binds a quick-entry RecyclerView whose layout is inflated directly into a caller's container.
 * inflate attaches the layout to the parent and then binds the parent itself, so the binding's
 * root is the caller's ViewGroup, not a view from the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import app.resources4.ViewIds;

public final class HomeDiscoverQuickEntryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rcyQuickEntry;

  public HomeDiscoverQuickEntryBinding(@NonNull View rootView,
      @NonNull RecyclerView rcyQuickEntry) {
    this.rootView = rootView;
    this.rcyQuickEntry = rcyQuickEntry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added straight into it; a null parent
    // fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.home_view_discover_quick_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeDiscoverQuickEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.rcy_quick_entry;
      RecyclerView rcyQuickEntry = ViewBindings.findChildViewById(rootView, id);
      if (rcyQuickEntry == null) {
        break missingId;
      }

      return new HomeDiscoverQuickEntryBinding(rootView, rcyQuickEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
