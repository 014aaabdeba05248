/*
 * Holds final references to an image view and a text view of one layout, both stored through the
 * constructor after the data binding base class is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
  public final ImageView imgEmpty;

  public final TextView tvRefresh;

  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmpty, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.tvRefresh = tvRefresh;
  }
}
