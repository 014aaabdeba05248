/*
 * Gives typed access to the views of the activity_customer_service layout, whose root is a
 * LinearLayout. inflate creates the tree detached, optionally adds it to the given parent, and
 * hands the root to bind. bind resolves ten child views by ID, one after another, and throws a
 * NullPointerException naming the first ID it cannot find; otherwise it returns a binding whose
 * fields are all non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.resource.widget.CommonTitleLayout;

public final class CustomerServiceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CommonTitleLayout titleLayout;

  public final TextView tvDescOne;

  public final TextView tvDescOneTitle;

  public final TextView tvDescThree;

  public final TextView tvDescThreeTitle;

  public final TextView tvPhone;

  public final TextView tvTitle;

  public final TextView tvTwoTitle;

  public final TextView tvWxM;

  public final View viewTabLine;

  /**
   * Assigns the fields in parameter order without checks; a caller other than bind must supply
   * non-null views from the same tree.
   */
  public CustomerServiceBinding(LinearLayout rootView,
      CommonTitleLayout titleLayout, TextView tvDescOne,
      TextView tvDescOneTitle, TextView tvDescThree,
      TextView tvDescThreeTitle, TextView tvPhone, TextView tvTitle,
      TextView tvTwoTitle, TextView tvWxM, View viewTabLine) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvDescOne = tvDescOne;
    this.tvDescOneTitle = tvDescOneTitle;
    this.tvDescThree = tvDescThree;
    this.tvDescThreeTitle = tvDescThreeTitle;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTwoTitle = tvTwoTitle;
    this.tvWxM = tvWxM;
    this.viewTabLine = viewTabLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with no parent and no attach, so the caller decides where the root goes.
   */
  public static CustomerServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching; addView below does it instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomerServiceBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID of the view that
    // was missing.
    missingId: {
      // The title field is named titleLayout but is resolved from ViewIds.commonTitle.
      id = ViewIds.commonTitle;
      CommonTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.tvDescOne;
      TextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = ViewIds.tvDescOneTitle;
      TextView tvDescOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOneTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDescThree;
      TextView tvDescThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDescThree == null) {
        break missingId;
      }

      id = ViewIds.tvDescThreeTitle;
      TextView tvDescThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescThreeTitle == null) {
        break missingId;
      }

      id = ViewIds.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTwoTitle;
      TextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      id = ViewIds.tvWxM;
      TextView tvWxM = ViewBindings.findChildViewById(rootView, id);
      if (tvWxM == null) {
        break missingId;
      }

      id = ViewIds.viewTabLine;
      // Looked up as a plain View, so this check passes for any view type carrying that ID.
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CustomerServiceBinding((LinearLayout) rootView, titleLayout, tvDescOne,
          tvDescOneTitle, tvDescThree, tvDescThreeTitle, tvPhone, tvTitle, tvTwoTitle, tvWxM,
          viewTabLine);
    }
    // Only reached through a break; the resource name makes the failing ID readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
