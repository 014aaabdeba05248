/*
 * Declares the views of a dynamic-detail item and its one variable, voiceVisible, for a subclass
 * that turns the flag into a layout's visibility. The constructor only stores the seven views
 * passed in, without touching them.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.commonbusiness.widget.VoicePlayerController;

public abstract class ItemDynamicDetailBinding extends ViewDataBinding {
    public final View line;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView labelView;
    public final TextView priseNumView;
    public final TextView voiceDelView;
    public final VoicePlayerController voicePlayer;
    /**
     * Boxed so it can be null; the subclass treats null as false.
     */
    public Boolean voiceVisible;
    public ItemDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , RecyclerView recyclerView
        , TextView titleView
        , TextView labelView
        , TextView priseNumView
        , TextView voiceDelView
        , VoicePlayerController voicePlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.labelView = labelView;
        this.priseNumView = priseNumView;
        this.voiceDelView = voiceDelView;
        this.voicePlayer = voicePlayer;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setVoiceVisible(Boolean voiceVisible);
}
