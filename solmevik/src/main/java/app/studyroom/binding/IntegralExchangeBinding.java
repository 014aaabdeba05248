/*
 * Data-binding base for a screen with a title bar and a FrameLayout container. It is inflated from
 * the activity_integral_exchange layout with no parent.
 */
package app.studyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class IntegralExchangeBinding extends ViewDataBinding {
  public final CommonTitleLayout commonTitle;

  public final FrameLayout container;

  public IntegralExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitle, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.container = container;
  }

  public static IntegralExchangeBinding inflate(LayoutInflater inflater) {
    // Passes the globally set default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralExchangeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached with no parent. The generic return of inflateInternal gives this binding
    // type.
    return ViewDataBinding.inflateInternal(inflater, com.solmevik.studyroom.LayoutIds.activity_integral_exchange, null, false, component);
  }
}
