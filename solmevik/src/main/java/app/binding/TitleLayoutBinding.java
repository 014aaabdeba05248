/*
 * Abstract data-binding base that keeps the CommonTitleLayout reference and forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    public final CommonTitleLayout commonTitleLayout;

    public TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleLayout commonTitleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleLayout = commonTitleLayout;
    }
}
