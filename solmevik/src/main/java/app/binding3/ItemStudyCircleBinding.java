/*
 * Holds two included child bindings for a study-circle item, a share footer binding and a
 * DynamicBaseBinding, with no variables of its own; the constructor only stores them.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStudyCircleBinding extends ViewDataBinding {
    public final ItemShareBottomBinding followupItem;
    public final DynamicBaseBinding bottomItem;
    public ItemStudyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemShareBottomBinding followupItem
        , DynamicBaseBinding bottomItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followupItem = followupItem;
        this.bottomItem = bottomItem;
    }
}
