// Stand-in for the plug-in host SDK's loading dialog (no registry serves the SDK): the
// platform's progress dialog, showing the message it is given.
package mi;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
