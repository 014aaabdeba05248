/*
 * Declares the state that FollowupBinding works with: the included head binding, fixed at
 * construction, plus school source, lifecycle owner and title values. The setters store those
 * values and executeBindings reads them.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class FollowupBindingBase extends ViewDataBinding {

    @NonNull
    public final SchoolCircleHeadBaseBinding includedHead;
    public SchoolSourceBean schoolSource;
    public LifecycleOwner lifecycleOwner;

    public String title;

    /**
     * Stores includedHead as soon as ViewDataBinding is set up, so a subclass can register it
     * right after calling super.
     */
    public FollowupBindingBase(Object bindingComponent, View root, int localFieldCount , SchoolCircleHeadBaseBinding includedHead) {
        super(bindingComponent, root, localFieldCount);
        this.includedHead = includedHead;
    }

    public abstract void setSchoolSource(@Nullable SchoolSourceBean schoolSource);
    public abstract void setTitle(@Nullable String title);

}
