/*
 * Holds the state that QuestionDetailBinding works with: two included bindings and a divider view,
 * all fixed at construction, plus school source, lifecycle owner and content values. The subclass
 * setters store those values and executeBindings reads them.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class QuestionDetailBindingBase extends ViewDataBinding {

    /**
     * Typed as ContentTextBaseBinding, the content include, and filled by the subclass from slot
     * 2.
     */
    @NonNull
    public final ContentTextBaseBinding commonTitleLayout;
    @NonNull
    public final SchoolCircleHeadBaseBinding includedHead;
    @NonNull
    public final View divider;
    public SchoolSourceBean schoolSource;

    public LifecycleOwner lifecycleOwner;

    public String content;

    public QuestionDetailBindingBase(Object bindingComponent, View root, int localFieldCount , ContentTextBaseBinding commonTitleLayout , SchoolCircleHeadBaseBinding includedHead , View divider) {
        super(bindingComponent, root, localFieldCount);
        this.commonTitleLayout = commonTitleLayout;
        this.includedHead = includedHead;
        this.divider = divider;
    }


    public abstract void setSchoolSource(@Nullable SchoolSourceBean SchoolSourceBean);
    public abstract void setContent(@Nullable String appName);


}
