/*
 * Abstract data-binding base that holds a GuessYouLike model and six views of an item layout,
 * which a subclass finds and passes in. The view fields are final and set once by the constructor.
 * The model field is public and mutable, and it is read when bindings execute.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.home.model.GuessYouLike;
import com.solmevik.resource.widget.MoocImageView;

public abstract class GuessYouLikeBaseBinding extends ViewDataBinding  {
    /**
     * Starts null. GuessYouLikeItemBinding then binds null text and a null picture URL, and stays
     * that way until a model is assigned and bindings are invalidated.
     */
    public GuessYouLike guessYouLike;
    public final MoocImageView image;
    public final TextView descView;
    public final TextView labelView;
    public final TextView orgView;
    public final TextView staffView;
    public final TextView titleView;

    public GuessYouLikeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solmevik.resource.widget.MoocImageView image, android.widget.TextView descView, android.widget.TextView labelView, android.widget.TextView orgView, android.widget.TextView staffView, android.widget.TextView titleView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.descView = descView;
        this.labelView = labelView;
        this.orgView = orgView;
        this.staffView = staffView;
        this.titleView = titleView;
    }
}
