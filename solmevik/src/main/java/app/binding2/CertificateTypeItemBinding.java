/*
 * Holds typed references to three TextViews under a ConstraintLayout root. Only bind is offered,
 * so the view must already be inflated elsewhere; bind checks the three children in order and
 * throws naming the first absent id, while the constructor alone checks nothing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

public final class CertificateTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCertificateType;

  @NonNull
  public final TextView tvExamType;

  @NonNull
  public final TextView tvPriceType;

  public CertificateTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCertificateType, @NonNull TextView tvExamType,
      @NonNull TextView tvPriceType) {
    this.rootView = rootView;
    this.tvCertificateType = tvCertificateType;
    this.tvExamType = tvExamType;
    this.tvPriceType = tvPriceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateTypeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = ViewIds.tvCertificateType;
      // Lookups run in field order, so when several views are missing, tvCertificateType is
      // reported before the other two.
      TextView tvCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateType == null) {
        break missingId;
      }

      id = ViewIds.tvExamType;
      TextView tvExamType = ViewBindings.findChildViewById(rootView, id);
      if (tvExamType == null) {
        break missingId;
      }

      id = ViewIds.tvPriceType;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast fails with ClassCastException rather than
      // the NullPointerException below.
      return new CertificateTypeItemBinding((ConstraintLayout) rootView, tvCertificateType,
          tvExamType, tvPriceType);
    }
    // Turns the numeric id into its resource name for the message; an id these resources do not
    // know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
