package app.studyroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout with a title bar, commonTitle, over a container, flContainer. The
 * layout has no variables or observed fields, so nothing is set or watched.
 */
public abstract class CommonTitleFrameBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final com.solmevik.resource.widget.CommonTitleLayout commonTitle;
  @NonNull
  public final android.widget.FrameLayout flContainer;

  public CommonTitleFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , com.solmevik.resource.widget.CommonTitleLayout commonTitle
      , android.widget.FrameLayout flContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitle = commonTitle;
    this.flContainer = flContainer;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
