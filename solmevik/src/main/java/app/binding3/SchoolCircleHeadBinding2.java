/*
 * Declares a school-circle header that wraps one included SchoolCircleHeadBaseBinding and keeps
 * three inputs for it: a lifecycle owner, a SchoolSourceBean and a header title. Only the source
 * and the title have setters. lifecycleOwner is a plain public field.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleHeadBinding2 extends ViewDataBinding {
    public final SchoolCircleHeadBaseBinding headBinding;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public SchoolSourceBean schoolSource;
    public String headTitle;
    public SchoolCircleHeadBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SchoolCircleHeadBaseBinding headBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBinding = headBinding;
    }
    public abstract void setSchoolSource(SchoolSourceBean schoolSource);
    public abstract void setHeadTitle(String headTitle);
}
