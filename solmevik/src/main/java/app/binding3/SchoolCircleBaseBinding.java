/*
 * Data binding base for a layout that includes a head binding. It keeps that included binding, a
 * plain view, and the variables a subclass stores and pushes into its views. Subclasses implement
 * the two setters and pass views from their binding array into this constructor.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleBaseBinding extends ViewDataBinding {
  @NonNull
  public final SchoolCircleHeadBaseBinding circleHead;

  @NonNull
  public final View circleRoot;

  public LifecycleOwner mLifecycleOwner;

  public SchoolSourceBean mSchoolSource;

  public String mUserName;

  public SchoolCircleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SchoolCircleHeadBaseBinding circleHead, View circleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleHead = circleHead;
    this.circleRoot = circleRoot;
  }

  public abstract void setSchoolSource(@Nullable SchoolSourceBean schoolSource);

  public abstract void setUserName(@Nullable String userName);
}
