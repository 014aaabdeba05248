/*
 * Abstract base for the school circle layout. It holds a divider View, a head BaikeBinding and an
 * included body binding, plus title, lifecycleOwner and schoolSource values that a subclass's
 * setters store and its binding pass forwards to the body. Subclasses must implement both setters.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.BaikeBinding;

import com.solmevik.my.model.SchoolSourceBean;

public abstract class SchoolCircleBaseBinding3 extends ViewDataBinding {
    /**
     * Plain public fields; writing them directly sets no dirty flag in this class.
     */
    public String title;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public SchoolSourceBean schoolSource;
    @NonNull
    public final BaikeBinding headBinding;
    @NonNull
    public final View root;
    @NonNull
    public final SchoolCircleHeadBaseBinding bodyBinding;

    public SchoolCircleBaseBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , View root
        , BaikeBinding headBinding
        , SchoolCircleHeadBaseBinding bodyBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.headBinding = headBinding;
        this.bodyBinding = bodyBinding;
    }

    public abstract void setSchoolSource(@Nullable SchoolSourceBean feed);

    public abstract void setTitle(@Nullable String title);

}
