/*
 * Abstract data binding base that keeps an included SchoolCircleHeadBaseBinding and a line View,
 * plus public fields for a SchoolSourceBean, a text value and a LifecycleOwner.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleDetailBase extends ViewDataBinding {
  public final SchoolCircleHeadBaseBinding circleHead;

  public final View line;

  public SchoolSourceBean mSchoolSource;

  public String mText;

  public androidx.lifecycle.LifecycleOwner mLiveOwner;

  public SchoolCircleDetailBase(Object _bindingComponent, View _root, int _localFieldCount,
      SchoolCircleHeadBaseBinding circleHead, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleHead = circleHead;
    this.line = line;
  }

  /**
   * SchoolCircleDetailBinding implements both setters by storing the value, setting a dirty bit
   * and requesting a rebind.
   */
  public abstract void setSchoolSource(SchoolSourceBean schoolSource);

  public abstract void setText(String text);
}
