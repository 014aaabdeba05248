package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for a layout with certificate, cost and exam options. */
public final class CertCostBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final LinearLayout root;

  /** The root view itself, bound a second time. */
  public final LinearLayout rootLayout;

  /** Resource ID: {@code @id/tvCert}. */
  public final TextView tvCert;

  /** Resource ID: {@code @id/tvCost}. */
  public final TextView tvCost;

  /** Resource ID: {@code @id/tvExam}. */
  public final TextView tvExam;

  /** Resource ID: {@code @id/tvHaveCert}. */
  public final TextView tvHaveCert;

  /** Resource ID: {@code @id/tvHaveCost}. */
  public final TextView tvHaveCost;

  /** Resource ID: {@code @id/tvHaveExam}. */
  public final TextView tvHaveExam;

  /** Resource ID: {@code @id/tvNoCert}. */
  public final TextView tvNoCert;

  /** Resource ID: {@code @id/tvNoCost}. */
  public final TextView tvNoCost;

  /** Resource ID: {@code @id/tvNoExam}. */
  public final TextView tvNoExam;

  /** Resource ID: {@code @id/viewCertLine}. */
  public final View viewCertLine;

  /** Resource ID: {@code @id/viewCostLine}. */
  public final View viewCostLine;

  /** Resource ID: {@code @id/viewExamLine}. */
  public final View viewExamLine;

  /** Creates a new CertCostBinding instance. */
  public CertCostBinding(LinearLayout root, LinearLayout rootLayout, TextView tvCert,
      TextView tvCost, TextView tvExam, TextView tvHaveCert, TextView tvHaveCost,
      TextView tvHaveExam, TextView tvNoCert, TextView tvNoCost, TextView tvNoExam,
      View viewCertLine, View viewCostLine, View viewExamLine) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.tvCert = tvCert;
    this.tvCost = tvCost;
    this.tvExam = tvExam;
    this.tvHaveCert = tvHaveCert;
    this.tvHaveCost = tvHaveCost;
    this.tvHaveExam = tvHaveExam;
    this.tvNoCert = tvNoCert;
    this.tvNoCost = tvNoCost;
    this.tvNoExam = tvNoExam;
    this.viewCertLine = viewCertLine;
    this.viewCostLine = viewCostLine;
    this.viewExamLine = viewExamLine;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /** Binds the given root View to a new instance of CertCostBinding. */
  public static CertCostBinding bind(View root) {
    int id;
    // The cast runs before the labeled block. A root that is not a LinearLayout fails with
    // ClassCastException before any child lookup and never yields the missing-view message.
    LinearLayout rootLayout = (LinearLayout) root;

    // twelve lookups run in field order, each setting id first. A break therefore reports the
    // earliest missing one, even if later ones are missing too.
    missingId:
    {
      id = ResourceIds.tvCert;
      TextView tvCert = ViewBindings.findChildViewById(root, id);
      if (tvCert == null) {
        break missingId;
      }

      id = ResourceIds.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(root, id);
      if (tvCost == null) {
        break missingId;
      }

      id = ResourceIds.tvExam;
      TextView tvExam = ViewBindings.findChildViewById(root, id);
      if (tvExam == null) {
        break missingId;
      }

      id = ResourceIds.tvHaveCert;
      TextView tvHaveCert = ViewBindings.findChildViewById(root, id);
      if (tvHaveCert == null) {
        break missingId;
      }

      id = ResourceIds.tvHaveCost;
      TextView tvHaveCost = ViewBindings.findChildViewById(root, id);
      if (tvHaveCost == null) {
        break missingId;
      }

      id = ResourceIds.tvHaveExam;
      TextView tvHaveExam = ViewBindings.findChildViewById(root, id);
      if (tvHaveExam == null) {
        break missingId;
      }

      id = ResourceIds.tvNoCert;
      TextView tvNoCert = ViewBindings.findChildViewById(root, id);
      if (tvNoCert == null) {
        break missingId;
      }

      id = ResourceIds.tvNoCost;
      TextView tvNoCost = ViewBindings.findChildViewById(root, id);
      if (tvNoCost == null) {
        break missingId;
      }

      id = ResourceIds.tvNoExam;
      TextView tvNoExam = ViewBindings.findChildViewById(root, id);
      if (tvNoExam == null) {
        break missingId;
      }

      // The three line views are bound as plain View, so any view type under these IDs is
      // accepted.
      id = ResourceIds.viewCertLine;
      View viewCertLine = ViewBindings.findChildViewById(root, id);
      if (viewCertLine == null) {
        break missingId;
      }

      id = ResourceIds.viewCostLine;
      View viewCostLine = ViewBindings.findChildViewById(root, id);
      if (viewCostLine == null) {
        break missingId;
      }

      id = ResourceIds.viewExamLine;
      View viewExamLine = ViewBindings.findChildViewById(root, id);
      if (viewExamLine == null) {
        break missingId;
      }

      // rootLayout is passed for both root and rootLayout. The two fields are always the same
      // object when built through bind.
      return new CertCostBinding(rootLayout, rootLayout, tvCert, tvCost, tvExam, tvHaveCert,
          tvHaveCost, tvHaveExam, tvNoCert, tvNoCost, tvNoExam, viewCertLine, viewCostLine,
          viewExamLine);
    }
    // Reached only through a break. The message carries the full resource name of the first ID
    // that returned null.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
