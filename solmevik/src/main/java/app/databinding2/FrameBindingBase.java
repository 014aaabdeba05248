/*
 * Keeps the root FrameLayout passed in by FrameBinding as the final field frameContainer, after
 * giving ViewDataBinding the component, root and observable-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout frameContainer;

  public FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout frameContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
