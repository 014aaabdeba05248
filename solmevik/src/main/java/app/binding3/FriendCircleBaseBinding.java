/*
 * Abstract data-binding base holding two included layout bindings, a share-bottom section and a
 * dynamic-detail section, which subclasses obtain from their own layouts and pass in.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 朋友圈底部分享view绑定
 */
public abstract class FriendCircleBaseBinding extends ViewDataBinding {
    public final ItemShareBottomBinding firstInclude;
    public final ItemDynamicDetailBinding secondInclude;

    public FriendCircleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemShareBottomBinding firstInclude
        , ItemDynamicDetailBinding secondInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
    }

}
