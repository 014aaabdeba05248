/*
 * Checks runtime permissions for an Activity, lists the ones not yet granted, and routes request
 * results to callbacks stored by request code. dispatchPermissionResult looks up the callback and
 * removes it, so each stored callback fires at most once, and a code with no callback is ignored.
 * openAppSettings sends the user to the app's system settings page.
 */
package app.plugin3;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Keyed by request code, and entries are removed when their result is dispatched.
     */
    public static final SparseArray<PermissionCallback> callbacks = new SparseArray<>();
    public interface PermissionCallback {
        void onResult(boolean allPermissionGranted);
    }

    public static synchronized void dispatchPermissionResult(int requestCode, int[] grantResults) {
        boolean allGranted = allGranted(grantResults);
        PermissionCallback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        notifyCallback(callback, allGranted);
    }

    /**
     * A null array counts as not granted, while an empty one counts as granted because no entry
     * fails.
     */
    public static boolean allGranted(int[] results) {
        if (results == null) {
            return false;
        }
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void notifyCallback(PermissionCallback callback, boolean allGranted) {
        if (callback != null) {
            callback.onResult(allGranted);
        }
    }

    public static boolean hasPermission(Activity activity, String permission) {
        if (!needsRuntimePermission()) {
            return true;
        }
        // A null or empty permission name is treated as granted.
        if (TextUtils.isEmpty(permission)) {
            return true;
        }
        int permissionState = PackageManager.PERMISSION_GRANTED;
        return activity.checkSelfPermission(permission) == permissionState;
    }

    /** Runtime permission checks always apply. */
    public static boolean needsRuntimePermission() {
        return true;
    }

    public static boolean isEmptyPermissionList(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)) {
                return false;
            }
        }
        return true;
    }

    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        // needsRuntimePermission always returns true, so null comes back only for a null, empty or
        // all-blank list; otherwise the result is an array that may be empty.
        if (!needsRuntimePermission() || isEmptyPermissionList(permissions)) {
            return null;
        }
        List<String> damiedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                damiedPermissions.add(permission);
            }
        }
        return damiedPermissions.toArray(new String[damiedPermissions.size()]);
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        // The new-task flag lets a non-Activity context start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
