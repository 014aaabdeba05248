/*
 * Abstract holder for the four TextViews of the content text layout, each assigned once in the
 * constructor. A subclass finds the views and passes them in, along with the count of observed
 * fields for the ViewDataBinding base.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPriseNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView type;

    public ContentTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvContent
        , TextView tvPriseNum
        , TextView tvTitle
        , TextView type
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvPriseNum = tvPriseNum;
        this.tvTitle = tvTitle;
        this.type = type;
    }

}
