/*
 * Abstract base for the school circle feed layout. It holds an included head binding and an
 * included dynamic detail binding, plus title, schoolSource and lifecycleOwner values that a
 * subclass forwards to the head. Both setters are left to the subclass.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleFeedBaseBinding extends ViewDataBinding {
    /**
     * Public fields with no dirty tracking of their own.
     */
    public String title;
    public SchoolSourceBean schoolSource;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    @NonNull
    public final SchoolCircleHeadBaseBinding headBinding;
    @NonNull
    public final ItemDynamicDetailBinding feedBinding;

    public SchoolCircleFeedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SchoolCircleHeadBaseBinding headBinding
        , ItemDynamicDetailBinding feedBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBinding = headBinding;
        this.feedBinding = feedBinding;
    }

    public abstract void setSchoolSource(@Nullable SchoolSourceBean feed);

    public abstract void setTitle(@Nullable String title);

}
