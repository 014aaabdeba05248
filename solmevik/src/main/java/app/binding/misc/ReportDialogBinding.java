/*
 * Binds a FrameLayout report dialog that contains a RecyclerView and a ViewStub, and exposes the
 * root a second time as contentFrame. inflate builds the layout, detached or attached, and passes
 * the root to bind, which requires both the list and the stub.
 */
package app.binding.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final ViewStub vsReportDetail;

  public ReportDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView rvReportType,
      @NonNull ViewStub vsReportDetail) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.rvReportType = rvReportType;
    this.vsReportDetail = vsReportDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so bind gets the layout root; any attaching is done afterwards by
   * addView.
   */
  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.common_activity_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentFrame is the cast root itself, taken before any lookup, so it needs no id and
      // cannot cause the missing-view exception. A root that is not a FrameLayout fails here with
      // ClassCastException before any child is searched.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = ViewIds.rvReportType;
      RecyclerView rvReportType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportType == null) {
        break missingId;
      }

      // bind should run before the stub is inflated, since an inflated ViewStub removes itself
      // from its parent.
      id = ViewIds.vsReportDetail;
      ViewStub vsReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (vsReportDetail == null) {
        break missingId;
      }

      return new ReportDialogBinding((FrameLayout) rootView, contentFrame, rvReportType,
          vsReportDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
