/*
 * Base state for SchoolCircleFollowupBinding: the included head and footer bindings, fixed at
 * construction, plus the lifecycle owner, school source and title. The subclass setters store
 * those values and executeBindings reads them.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleBindingBase extends ViewDataBinding {

    @NonNull
    public final DynamicBaseBinding includedFooter;
    @NonNull
    public final SchoolCircleHeadBaseBinding includedHead;

    public LifecycleOwner lifecycleOwner;
	
    public         SchoolSourceBean schoolSource;
    public         String           title;

    /**
     * Takes the head before the footer, the reverse of the order in which the fields are declared.
     */
    public SchoolCircleBindingBase(Object bindingComponent, View root, int localFieldCount , SchoolCircleHeadBaseBinding includedHead ,  DynamicBaseBinding includedFooter) {
        super(bindingComponent, root, localFieldCount);
        this.includedHead = includedHead;
        this.includedFooter = includedFooter;
    }


    public abstract void setSchoolSource(@Nullable SchoolSourceBean schoolSource);
	public abstract void setText(@Nullable String title);


}
