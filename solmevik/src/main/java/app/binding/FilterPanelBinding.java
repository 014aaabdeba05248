/*
 * Binds an already inflated filter panel view, exposing its divider, two flow layouts and five
 * text views as final fields. bind takes the view from the caller and finds each child by id in a
 * fixed order. It returns the binding, or throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmevik.resource.widget.flowLayout.AutoFlowLayout;

import app.resource2.ResourceIds;

public final class FilterPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AutoFlowLayout flOther;

  @NonNull
  public final AutoFlowLayout flUnion;

  @NonNull
  public final TextView tvAllPlatForm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvUnion;

  /**
   * Assigns fields only; bind is what guarantees none are absent.
   */
  public FilterPanelBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull AutoFlowLayout flOther, @NonNull AutoFlowLayout flUnion,
      @NonNull TextView tvAllPlatForm, @NonNull TextView tvConfirm, @NonNull TextView tvOther,
      @NonNull TextView tvReset, @NonNull TextView tvUnion) {
    this.rootView = rootView;
    this.divider = divider;
    this.flOther = flOther;
    this.flUnion = flUnion;
    this.tvAllPlatForm = tvAllPlatForm;
    this.tvConfirm = tvConfirm;
    this.tvOther = tvOther;
    this.tvReset = tvReset;
    this.tvUnion = tvUnion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The order is divider, then the two flow layouts, then the text views. Example: a tree lacking
   * tvConfirm passes four lookups, breaks with id equal to ResourceIds.tvConfirm, and the message
   * names it; tvOther and the later views are never searched.
   */
  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.flOther;
      // A view under this id that is not an AutoFlowLayout fails with ClassCastException here
      // rather than through the missing-view path.
      AutoFlowLayout flOther = ViewBindings.findChildViewById(rootView, id);
      if (flOther == null) {
        break missingId;
      }

      id = ResourceIds.flUnion;
      AutoFlowLayout flUnion = ViewBindings.findChildViewById(rootView, id);
      if (flUnion == null) {
        break missingId;
      }

      id = ResourceIds.tvAllPlatForm;
      TextView tvAllPlatForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPlatForm == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = ResourceIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ResourceIds.tvUnion;
      TextView tvUnion = ViewBindings.findChildViewById(rootView, id);
      if (tvUnion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new FilterPanelBinding((FrameLayout) rootView, divider, flOther, flUnion,
          tvAllPlatForm, tvConfirm, tvOther, tvReset, tvUnion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
