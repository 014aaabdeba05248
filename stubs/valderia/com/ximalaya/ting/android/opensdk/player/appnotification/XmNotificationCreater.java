// Stand-in for the Ximalaya open SDK (com.ximalaya.ting), not served by any registry:
// builds the player's notification: the app's player screen on tap, and previous, play/pause,
// next and close buttons with the pending intents that the app sets.
package com.ximalaya.ting.android.opensdk.player.appnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class XmNotificationCreater {
    private static final String CHANNEL_ID = "ximalaya_player";
    private static XmNotificationCreater instance;

    private PendingIntent prePendingIntent;
    private PendingIntent startOrPausePendingIntent;
    private PendingIntent nextPendingIntent;
    private PendingIntent closePendingIntent;

    private XmNotificationCreater() {
    }

    public static synchronized XmNotificationCreater getInstanse(Context context) {
        if (instance == null) {
            instance = new XmNotificationCreater();
        }
        return instance;
    }

    public void setPrePendingIntent(PendingIntent intent) {
        prePendingIntent = intent;
    }

    public void setStartOrPausePendingIntent(PendingIntent intent) {
        startOrPausePendingIntent = intent;
    }

    public void setNextPendingIntent(PendingIntent intent) {
        nextPendingIntent = intent;
    }

    public void setClosePendingIntent(PendingIntent intent) {
        closePendingIntent = intent;
    }

    @SuppressWarnings("deprecation")
    public Notification initNotification(Context context, Class<?> playerActivity) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        Intent open = new Intent(context, playerActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .setOngoing(true);
        if (prePendingIntent != null) {
            builder.addAction(android.R.drawable.ic_media_previous, "上一首", prePendingIntent);
        }
        if (startOrPausePendingIntent != null) {
            builder.addAction(android.R.drawable.ic_media_pause, "播放/暂停", startOrPausePendingIntent);
        }
        if (nextPendingIntent != null) {
            builder.addAction(android.R.drawable.ic_media_next, "下一首", nextPendingIntent);
        }
        if (closePendingIntent != null) {
            builder.setDeleteIntent(closePendingIntent);
            builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", closePendingIntent);
        }
        return builder.build();
    }
}
