/*
 * Abstract data binding base holding an included SchoolCircleHeadBaseBinding and three public
 * value fields; subclasses must implement setText and setSchoolSource.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleBaseBinding2 extends ViewDataBinding {
  public final SchoolCircleHeadBaseBinding circleHead;

  public String mText;

  public SchoolSourceBean mSchoolSource2;

  public androidx.lifecycle.LifecycleOwner mLiveOwner;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding and keeps
   * the head binding as given.
   */
  public SchoolCircleBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SchoolCircleHeadBaseBinding circleHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleHead = circleHead;
  }

  public abstract void setText(String text);

  public abstract void setSchoolSource(SchoolSourceBean schoolSource);
}
