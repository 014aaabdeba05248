// Stand-in for the plug-in host SDK's storage-permission dialog (no registry serves the SDK): asks
// for the storage permission and opens the app's settings on OK.
package mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.plugin3.PermissionUtil;

public class StorageDialog {
    public void show(final Activity activity, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Storage permission is needed to install the reader.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtil.openAppSettings(activity, activity.getPackageName());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(listener)
                .show();
    }
}
