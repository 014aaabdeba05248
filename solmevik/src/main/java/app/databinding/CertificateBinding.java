/*
 * Binds three text views found under a LinearLayout root and exposes them as final fields. bind
 * checks the ids in field order and stops at the first one that is absent. Only an already
 * inflated view can be bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;

@SuppressWarnings("unused")
public final class CertificateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView certificateType;

  @NonNull
  public final TextView priceType;

  @NonNull
  public final TextView type;

  public CertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateType, @NonNull TextView priceType, @NonNull TextView type) {
    this.rootView = rootView;
    this.certificateType = certificateType;
    this.priceType = priceType;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the exception message is built below it names whichever
    // view caused the break.
    int id;
    missingId: {
      id = ResourceIds.tvCertificateType;
      TextView certificateType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateType == null) {
        break missingId;
      }

      id = ResourceIds.tvPriceType;
      TextView priceType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      id = ResourceIds.tvType;
      TextView type = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new CertificateBinding((LinearLayout) rootView, certificateType, priceType, type);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
