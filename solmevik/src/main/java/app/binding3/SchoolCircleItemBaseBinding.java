/*
 * Data binding base holding eight views of an item: three ImageViews, three TextViews, a
 * LinearLayout container and a plain View. It declares no variables or setters. Its constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores the
 * views. The constructor's parameter order differs from the field order, so a subclass must pass
 * views in the constructor's order.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SchoolCircleItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout llContainer;

  public SchoolCircleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, ImageView ivClose, LinearLayout llContainer, TextView tvTitle,
      ImageView ivIcon, TextView tvContent, TextView tvFooter, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvFooter = tvFooter;
    this.vLine = vLine;
  }
}
