/*
 * Gives typed access to the three views of the my_item_come_on layout, a LinearLayout holding a
 * MoocImageView, an ImageView and a name TextView. Only the three-argument inflate exists, so
 * callers always pass a parent and an attach flag; bind throws a NullPointerException naming the
 * first of the three IDs it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutRes;
import app.resource.ViewIds;

import com.solmevik.resource.widget.MoocImageView;

public final class ItemComeOnBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MoocImageView headImage;

  public final ImageView ivPrise;

  public final TextView tvName;

  /**
   * ivPrise precedes headImage here although headImage is declared first; bind passes them in this
   * parameter order.
   */
  public ItemComeOnBinding(LinearLayout rootView, ImageView ivPrise,
      MoocImageView headImage, TextView tvName) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivPrise = ivPrise;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemComeOnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.my_item_come_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemComeOnBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivPrise;
      ImageView ivPrise = ViewBindings.findChildViewById(rootView, id);
      if (ivPrise == null) {
        break missingId;
      }

      // The headImage field is resolved from ViewIds.mivHead.
      id = ViewIds.mivHead;
      MoocImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemComeOnBinding((LinearLayout) rootView, ivPrise, headImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
