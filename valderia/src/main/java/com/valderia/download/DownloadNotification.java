/*
 * Builds and posts status-bar notifications for downloads through the application-wide context.
 * getNotification and updateNotification manage an ongoing notification with id 0 that opens the
 * download detail screen when tapped. For progress, startProgressNotification posts a builder at 0
 * of 100 under a caller-chosen id and returns it; the caller then passes that same builder and id
 * to updateProgressNotification for each new value.
 */
package com.valderia.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.ui.DownloadDetailActivity;

public class DownloadNotification {
    protected final int NOTIFICATION;

    protected final int PRG_NOTIFICATION;

    public static final String title = "梦课学堂正在下载视频";
    /**
     * The %s takes the count, e.g. String.format(content, 3) puts 3 in its place.
     */
    public static final String content = "有%s个视频正在下载";

    public DownloadNotification() {
        this.NOTIFICATION = 0;
        this.PRG_NOTIFICATION = 1;
    }

    /**
     * The parameters shadow the static title and content constants, so the passed strings are
     * used; callers wanting the defaults pass those constants. Being ongoing, the notification
     * cannot be swiped away by the user.
     */
    public Notification getNotification(String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);

        PendingIntent pIntent = PendingIntent.getActivity(BaseApplication.mContext, 0, setNotificationActivity(),
                0);

        builder.setOngoing(true);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pIntent);
        return builder.build();
    }

    public NotificationCompat.Builder getNotificationBuild(String title, String content, PendingIntent pIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.mContext);
        builder.setSmallIcon(R.mipmap.ic_launcher);

        builder.setOngoing(true);
        builder.setContentTitle(title);
        builder.setContentText(content);
        if (pIntent != null) {
            builder.setContentIntent(pIntent);
        }
        return builder;
    }

    public void updateNotification(String title, String content) {
        NotificationManager nm = (NotificationManager) BaseApplication.mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels id 0 before re-posting under the same id, so the old notification is removed
        // rather than updated in place.
        nm.cancel(0);
        nm.notify(0, getNotification(title, content));
    }

    public void cancleNotification() {
        NotificationManager nm = (NotificationManager) BaseApplication.mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(0);
    }

    protected Intent setNotificationActivity() {
        Intent intent = new Intent();
        intent.setClass(BaseApplication.mContext, DownloadDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing DownloadDetailActivity in the task,
        // delivering the intent to it instead of stacking a new copy; the extra lets it tell it
        // was opened from this notification.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from_download_notify", "from_download_notify");
        return intent;
    }

    public NotificationCompat.Builder startProgressNotification(String status, String text, int id) {
        Context context = BaseApplication.mContext;
        NotificationCompat.Builder builder = getNotificationBuild(status, text, null);
        builder.setProgress(100, 0, false);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, builder.build());
        return builder;
    }

    public void updateProgressNotification(NotificationCompat.Builder builder, String content, int pro, int id) {
        Context context = BaseApplication.mContext;
        builder.setContentText(content);
        // Below 100 the bar shows that value, e.g. 45 gives 45 of 100; at 100 or more, a max of 0
        // removes the bar and only the text remains.
        if (pro < 100) {
            builder.setProgress(100, pro, false);
        } else {
            builder.setProgress(0, 0, false);
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, builder.build());
    }
}
