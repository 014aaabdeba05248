/*
 * Abstract binding type that exposes two included bindings, a line view and three bound variables.
 * It declares the setters that a concrete subclass must implement to store schoolSource and
 * sourceText and schedule a rebind.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolSourceBinding extends ViewDataBinding {
  public final ContentTextBaseBinding head;

  public final SchoolCircleHeadBaseBinding friendCircle;

  public final View line;

  public SchoolSourceBean mSchoolSource;

  /**
   * The constructor leaves this null; subclasses read it when forwarding to included bindings.
   */
  public LifecycleOwner mLifecycleOwner;

  public String mSourceText;

  public SchoolSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentTextBaseBinding head, SchoolCircleHeadBaseBinding friendCircle, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.friendCircle = friendCircle;
    this.line = line;
  }

  /**
   * Implementations are expected to set a dirty bit and request a rebind so the change reaches the
   * views.
   */
  public abstract void setSchoolSource(SchoolSourceBean schoolSource);

  public abstract void setSourceText(String sourceText);
}
