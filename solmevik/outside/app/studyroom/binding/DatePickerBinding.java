/*
 * Holds typed references to a date picker layout's cancel and OK texts and its month and year
 * wheels, all found inside a root view the caller has already inflated. Only bind builds a binding
 * here. There is no inflate method, so the layout must be inflated first and its root passed in.
 */
package app.studyroom.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

public final class DatePickerBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final WheelView wvMonth;

  public final WheelView wvYear;

  public DatePickerBinding(LinearLayout root, TextView tvCancel, TextView tvOk, WheelView wvMonth,
      WheelView wvYear) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * All four children are required. bind either returns a binding whose fields are all non-null or
   * throws, so callers need no null checks.
   */
  public static DatePickerBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.solmevik.studyroom.ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.wv_month;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = com.solmevik.studyroom.ResourceIds.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root. Any other root type fails here, after all four
      // lookups have succeeded.
      return new DatePickerBinding((LinearLayout) rootView, tvCancel, tvOk, wvMonth, wvYear);
    }
    // This line is reached only through a break, so id still holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
