/*
 * Holds typed references to the root and nine child views of an already inflated album item
 * layout, so callers can fill them without looking each one up again. The static bind method
 * searches the given root for each child by id, stops at the first one that is absent and reports
 * it, and otherwise builds the binding. The constructor only stores the references it is given,
 * and every field is final, so a binding never changes after it is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;

/**
 * Binding with no inflate method; the caller passes an already inflated root, which must be a
 * ConstraintLayout containing all nine views.
 */
@SuppressWarnings("unused")
public final class AlbumItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View albumLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final TextView prizeNum;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument as given, with no lookup or check, so code that calls this constructor
   * directly must pass the right views itself; bind is the path that verifies they exist.
   */
  public AlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull View albumLine,
      @NonNull ImageView image, @NonNull TextView collection, @NonNull TextView label,
      @NonNull TextView org, @NonNull TextView playNum, @NonNull TextView prizeNum,
      @NonNull TextView source, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumLine = albumLine;
    this.image = image;
    this.collection = collection;
    this.label = label;
    this.org = org;
    this.playNum = playNum;
    this.prizeNum = prizeNum;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, typed as ConstraintLayout rather than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // All nine lookups run in the order below, and id keeps the last one tried, so the error names
    // the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so every failure
    // reaches the single error path after it, and the only return is the success case inside.
    missingId: {
      id = ResourceIds.album_line;
      // albumLine accepts any View type, so there is no cast.
      View albumLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumLine == null) {
        break missingId;
      }

      id = ResourceIds.iv_img;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.tv_collection;
      TextView collection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = ResourceIds.tvLable;
      TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.tvOrg;
      TextView org = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = ResourceIds.tv_play_num;
      TextView playNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playNum == null) {
        break missingId;
      }

      id = ResourceIds.tvPriseNum;
      TextView prizeNum = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prizeNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_source;
      TextView source = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new AlbumItemBinding((ConstraintLayout) rootView, albumLine, image, collection, label,
          org, playNum, prizeNum, source, title);
    }
    // getResourceName turns the failing id into its full package:type/entry name, and it runs only
    // on failure, so a successful bind never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so bind never returns
    // null and callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
