package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource2.ResourceIds;
import com.solmevik.resource.widget.MoocImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for a layout with a close button, a middle image and a share text. */
public final class ShareDialogBinding implements ViewBinding {
  /** Root view; implements [ViewBinding.getRoot] to expose the inflated root. */
  public final ConstraintLayout root;

  /** Resource ID: {@code @id/ibClose}. */
  public final ImageButton ibClose;

  /** Resource ID: {@code @id/mivMiddle}. */
  public final MoocImageView mivMiddle;

  /** Resource ID: {@code @id/tvShare}. */
  public final TextView tvShare;

  /** Creates a new ShareDialogBinding instance. */
  public ShareDialogBinding(ConstraintLayout root, ImageButton ibClose, MoocImageView mivMiddle,
      TextView tvShare) {
    this.root = root;
    this.ibClose = ibClose;
    this.mivMiddle = mivMiddle;
    this.tvShare = tvShare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Binds the given root View to a new instance of ShareDialogBinding. */
  public static ShareDialogBinding bind(View root) {
    // id is reassigned before each lookup, so the thrown message names the first view not found,
    // checked in the order ibClose, mivMiddle, tvShare.
    int id;
    missingId:
    {
      id = ResourceIds.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(root, id);
      if (ibClose == null) {
        break missingId;
      }

      id = ResourceIds.mivMiddle;
      MoocImageView mivMiddle = ViewBindings.findChildViewById(root, id);
      if (mivMiddle == null) {
        break missingId;
      }

      id = ResourceIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(root, id);
      if (tvShare == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout. Otherwise ClassCastException is thrown after all three
      // children are found.
      return new ShareDialogBinding((ConstraintLayout) root, ibClose, mivMiddle, tvShare);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name for the message.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
