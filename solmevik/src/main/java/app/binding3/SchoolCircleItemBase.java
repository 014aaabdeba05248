/*
 * Abstract data binding base that keeps an included SchoolCircleHeadBaseBinding and a
 * CourseItemBinding, plus public fields for a SchoolSourceBean, a LifecycleOwner and a text value.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.CourseItemBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleItemBase extends ViewDataBinding {
  public final SchoolCircleHeadBaseBinding circleHead;

  public final CourseItemBinding headInclude;

  public SchoolSourceBean mSchoolSource;

  public androidx.lifecycle.LifecycleOwner mLiveOwner;

  public String mText;

  /**
   * headInclude may be null; SchoolCircleItemBinding passes null when its slot 1 view is absent.
   */
  public SchoolCircleItemBase(Object _bindingComponent, View _root, int _localFieldCount,
      SchoolCircleHeadBaseBinding circleHead, CourseItemBinding headInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleHead = circleHead;
    this.headInclude = headInclude;
  }

  public abstract void setSchoolSource(SchoolSourceBean schoolSource);

  public abstract void setText(String text);
}
