/*
 * Holds typed references to the subscribed columns card: two CommonMyOrderView children and a
 * TextView link under a LinearLayout root. inflate defers to bind, which checks the three children
 * in order and throws, naming the first one missing. No separate lookup is made for the content
 * layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.discover.R;
import com.solmevik.discover.view.CommonMyOrderView;

/**
 * Typed handle to the discover page's subscribed columns card (HomeMyOrderView): two columns and
 * the link to all of them. The root is the content layout that the card shows or hides.
 */
public final class MyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the root for both, so showing or
   * hiding one shows or hides the other.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonMyOrderView firstOrder;

  @NonNull
  public final CommonMyOrderView secondOrder;

  @NonNull
  public final TextView moreLink;

  public MyOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CommonMyOrderView firstOrder, @NonNull CommonMyOrderView secondOrder,
      @NonNull TextView moreLink) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstOrder = firstOrder;
    this.secondOrder = secondOrder;
    this.moreLink = moreLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_view_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so a null result breaks out with id naming the missing
    // view. Example: a missing first_order stops the checks at once and the message names
    // first_order.
    missingId: {
      id = R.id.first_order;
      CommonMyOrderView firstOrder = ViewBindings.findChildViewById(rootView, id);
      if (firstOrder == null) {
        break missingId;
      }

      id = R.id.second_order;
      CommonMyOrderView secondOrder = ViewBindings.findChildViewById(rootView, id);
      if (secondOrder == null) {
        break missingId;
      }

      id = R.id.more_link;
      TextView moreLink = ViewBindings.findChildViewById(rootView, id);
      if (moreLink == null) {
        break missingId;
      }

      // rootView is passed twice: the layout's root doubles as contentLayout, and both casts need
      // it to be a LinearLayout.
      return new MyOrderBinding((LinearLayout) rootView, (LinearLayout) rootView, firstOrder,
          secondOrder, moreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
