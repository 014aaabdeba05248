/*
 * On any broadcast, and only in a process whose name contains ":player", builds four broadcast
 * PendingIntents aimed at XiMaPlayerReceiver and hands them to the Ximalaya notification creator
 * for its close, play/pause, next and previous buttons. Each intent carries its own action, so the
 * system keeps four separate PendingIntents even though all use request code 0.
 */
package com.valderia.reciever;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;

/**
 * 在播放器进程中为通知栏的各按钮设置发往XiMaPlayerReceiver的pendingIntent
 */
public class MyStartReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        getSelfNotifycation(context);
    }

    private void getSelfNotifycation(Context context) {
        String processName = BaseUtil.getCurProcessName(context);
        // Receivers running in any other process do nothing, since the notification buttons are
        // set up inside the player process.
        if (processName.contains(":player")) {
            XmNotificationCreater notificationCreater = XmNotificationCreater.getInstanse(context);
            //接收系列操作的action
            Intent closeIntent = new Intent("com.valderia.action_close");
            // The explicit class makes the broadcast go only to XiMaPlayerReceiver, which tells
            // the buttons apart by the action string.
            closeIntent.setClass(context, XiMaPlayerReceiver.class);
            //创建关闭播放器的pendingIntent,通知栏的部分
            PendingIntent closePendIntent = PendingIntent.getBroadcast(context, 0, closeIntent,0);
            notificationCreater.setClosePendingIntent(closePendIntent);

            Intent startOrPauseIntent = new Intent("com.valderia.action_play_or_pause");
            startOrPauseIntent.setClass(context, XiMaPlayerReceiver.class);
            PendingIntent startOrPausePendIntent = PendingIntent.getBroadcast(context, 0, startOrPauseIntent,0);
            notificationCreater.setStartOrPausePendingIntent(startOrPausePendIntent);


            Intent nextPauseIntent = new Intent("com.valderia.action_next");
            nextPauseIntent.setClass(context, XiMaPlayerReceiver.class);
            PendingIntent nextPausePendIntent = PendingIntent.getBroadcast(context, 0, nextPauseIntent,0);
            notificationCreater.setNextPendingIntent(nextPausePendIntent);

            Intent prePauseIntent = new Intent("com.valderia.action_pre");
            prePauseIntent.setClass(context, XiMaPlayerReceiver.class);
            PendingIntent prePausePendIntent = PendingIntent.getBroadcast(context, 0, prePauseIntent,0);
            notificationCreater.setPrePendingIntent(prePausePendIntent);
        }
    }
}
