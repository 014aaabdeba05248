/*
 * Handles the system's broadcast for a finished download by looking the download up by id. A
 * download whose media type is an Android package clears the update's running flag, and if it
 * succeeded it opens the package installer. Any other download that succeeded is named in a short
 * toast. Failed downloads of other types pass silently.
 */
package com.valderia.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.valderia.R;
import com.valderia.util.ConstantUtils;

import gallanix.utils.PreferenceUtils;

/**
 * Told by the system's download manager that a download ended. The app's own package (the update
 * that ApkUpdateActivity asked for) ends the update's running flag and opens the installer; any
 * other finished file is named in a short message.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // This is -1 when the extra is missing. The query below then finds no row, and the
        // receiver returns.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Try-with-resources closes the cursor on every path, the early return included.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            boolean done = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            String type = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if (APK_TYPE.equals(type)) {
                // The flag is cleared whether the download succeeded or failed, so the update can
                // be asked for again after a failure.
                PreferenceUtils.setPrefBoolean(context, ConstantUtils.APK_UPDATE_DOWNLOADING, false);
                Uri apk = manager.getUriForDownloadedFile(id);
                if (done && apk != null) {
                    // NEW_TASK is needed because a receiver's context is not an activity. The read
                    // grant lets the installer open the content Uri.
                    Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_TYPE)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            } else if (done) {
                String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                Toast.makeText(context, context.getString(R.string.va_download_done, title), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
