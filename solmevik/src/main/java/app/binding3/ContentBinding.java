package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two nested bindings, header and body, which are fixed at construction.
 */
public abstract class ContentBinding extends ViewDataBinding {
  public final ItemShareBottomBinding header;

  public final MyIncludeItemUserinfoSpecialBinding body;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemShareBottomBinding header, MyIncludeItemUserinfoSpecialBinding body) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
  }
}
