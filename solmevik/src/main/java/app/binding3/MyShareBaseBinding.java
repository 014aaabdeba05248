/*
 * Abstract base that holds the share screen's included bottom binding as a final field, set once
 * in the constructor after the ViewDataBinding base is initialized.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyShareBaseBinding extends ViewDataBinding {
    @NonNull
    public final ItemShareBottomBinding bottomBinding;

    public MyShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemShareBottomBinding bottomBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBinding = bottomBinding;
    }

}
