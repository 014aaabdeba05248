/*
 * Keeps the saved download location valid as SD cards are ejected or mounted. Either way it
 * rescans storage volumes and compares MyStorageManager.paths with the current_location value in
 * the settings preferences. On eject, a missing location falls back to the first listed path; on
 * mount, a saved location that is listed becomes MyStorageManager.currentPath again.
 */
package com.valderia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valderia.base.BaseApplication;
import com.valderia.util.MyStorageManager;
import com.valderia.util.PreferenceUtils;

import log.loghandler.Log;

public class SDMountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions are ignored; equals is called on the action itself, so the intent is
        // expected to carry one.
        if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
            // SD card is ejected
            switchDownLoadPath(context);
        } else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            // SD card is mounted
            setDownLoadPath(context);
        }

    }

    /**
     * sd卡挂载，重新设置保存路径
     * @param context
     */
    private void setDownLoadPath(Context context) {
        MyStorageManager scanner = new MyStorageManager();
        // getVolumePaths is called before the static paths list is read below.
        scanner.getVolumePaths();

        PreferenceUtils preferenceUtils = new PreferenceUtils(BaseApplication.mContext, "settings");
        String currentLocation = preferenceUtils.getPreference("current_location", "");
        if (MyStorageManager.paths.contains(currentLocation)) {
            MyStorageManager.currentPath = currentLocation;
            preferenceUtils.putPreference("current_location", currentLocation);
            Log.i("TAGG", "setDownLoadPath:"+currentLocation);
        }
    }

    /**
     * sd卡拔出，保存路径不可用时切换到第一个可用路径
     * @param context
     */
    private void switchDownLoadPath(Context context) {
        MyStorageManager scanner = new MyStorageManager();
        scanner.getVolumePaths();

        PreferenceUtils preferenceUtils = new PreferenceUtils(BaseApplication.mContext, "settings");
        String currentLocation = preferenceUtils.getPreference("current_location", "");

        // Example: the saved location was the removed card and paths now holds one internal path,
        // so that path becomes current and is saved; with an empty list nothing changes.
        if (!MyStorageManager.paths.contains(currentLocation) && MyStorageManager.paths.size() > 0) {
            MyStorageManager.currentPath = MyStorageManager.paths.get(0);
            preferenceUtils.putPreference("current_location", MyStorageManager.paths.get(0));
            Log.i("TAGG", "switch:"+MyStorageManager.currentPath);
        }

    }
}
