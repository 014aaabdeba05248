/*
 * Abstract data-binding base exposing the title layout and a frame container as final fields;
 * CommonTitleFragmentBinding finds those views and passes them in, along with the component, root
 * and observed-field count that go to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class TitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleLayout commonTitle;

  @NonNull
  public final FrameLayout fragment;

  public TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleLayout commonTitle, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.fragment = fragment;
  }
}
