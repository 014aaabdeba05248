/*
 * Declares a school-circle header that holds one included SchoolCircleHeadBaseBinding together
 * with a lifecycle owner, a SchoolSourceBean and a header title meant for it. Subclasses must
 * supply the source and title setters, while lifecycleOwner stays a plain public field.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleHeaderBinding extends ViewDataBinding {
    public final SchoolCircleHeadBaseBinding headBinding;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public SchoolSourceBean schoolSource;
    public String headTitle;
    public SchoolCircleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SchoolCircleHeadBaseBinding headBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBinding = headBinding;
    }
    public abstract void setSchoolSource(SchoolSourceBean schoolSource);
    public abstract void setHeadTitle(String headTitle);
}
