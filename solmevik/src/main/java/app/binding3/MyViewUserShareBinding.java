/*
 * Data binding with no variables and no named views, exposing only its root; setVariable refuses
 * every id, and executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of my_view_user_share: its root only (the layout binds no variables and names no views). */
public class MyViewUserShareBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public MyViewUserShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot, the root, is mapped, with no includes or named views.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
