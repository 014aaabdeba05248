/*
 * Abstract data-binding base holding a title bar and a text view set once by the subclass
 * constructor; AboutUsBinding passes in the views found in its id-mapped slots.
 */
package app.settings.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class TitleBinding extends ViewDataBinding {
    public final CommonTitleLayout commonTitle;
    public final TextView subtitle;

    public TitleBinding(Object component, View root, int flag, CommonTitleLayout commonTitle, TextView subtitle) {
        super(component, root, flag);
        this.commonTitle = commonTitle;
        this.subtitle = subtitle;
    }
}
