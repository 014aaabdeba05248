/*
 * Abstract data-binding base that holds a save button, a title bar and a container layout, all
 * passed in by a subclass constructor; the flag is handed unchanged to ViewDataBinding along with
 * the component and root.
 */
package app.settings.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.solmevik.resource.widget.CommonTitleLayout;

public abstract class SaveTitleBinding extends ViewDataBinding {
    public final Button saveButton;
    public final CommonTitleLayout commonTitle;
    public final RelativeLayout qrCodeContainer;

    public SaveTitleBinding(Object component, View root, int flag, Button saveButton, CommonTitleLayout commonTitle, RelativeLayout qrCodeContainer) {
        super(component, root, flag);
        this.saveButton = saveButton;
        this.commonTitle = commonTitle;
        this.qrCodeContainer = qrCodeContainer;
    }
}
