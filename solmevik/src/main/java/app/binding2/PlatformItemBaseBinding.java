/*
 * Holds the views of a platform list item as final fields on a ViewDataBinding. A subclass finds
 * the views and supplies them, and this class only stores them and forwards the root and field
 * count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.MoocImageView;

public abstract class PlatformItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView beforeTime;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final MoocImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final TextView platform;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public PlatformItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beforeTime, TextView columnName, ConstraintLayout rootLayout, TextView count,
      MoocImageView image, View line, TextView platform, TextView tag, TextView time,
      TextView title) {
    // _localFieldCount tells ViewDataBinding how many observable fields are tracked;
    // PlatformItemBinding passes 0, and each final view field below is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeTime = beforeTime;
    this.columnName = columnName;
    this.rootLayout = rootLayout;
    this.count = count;
    this.image = image;
    this.line = line;
    this.platform = platform;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }
}
