package com.valderia.util.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the manifest lists that the user has not granted yet.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 0x5e;
    private static PermissionsManager instance;
    private PermissionsResultAction pendingAction;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * With every listed permission granted the action hears onGranted at once; otherwise the
     * missing ones are requested from the user, and the action hears the answer that the
     * screen's onRequestPermissionsResult passes to notifyPermissionsChange.
     */
    public void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            pendingAction = action;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Tells the waiting action of the user's answer: the first permission denied, or all granted. */
    public void notifyPermissionsChange(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsResultAction action = pendingAction;
        // An empty answer is a request cut short; the action keeps waiting for the next one.
        if (requestCode != REQUEST_CODE || action == null || grantResults.length == 0) {
            return;
        }
        pendingAction = null;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                action.onDenied(permissions[i]);
                return;
            }
        }
        action.onGranted();
    }
}
