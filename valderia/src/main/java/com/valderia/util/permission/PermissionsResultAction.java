package com.valderia.util.permission;

/**
 * Told once the permissions asked for are all granted, or of the first one denied.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
