/*
 * Handles media-notification button broadcasts by mapping each action string onto the shared
 * XmPlayerManager fetched from the context: previous, next, a play/pause toggle, and close. The
 * toggle pauses when the player is playing. Otherwise it first stops any voice clip playing
 * through AudioRecoderUtils, then starts the player. Close hands off to XiMaUtile and
 * ActivitysManager. An action matching none of the four strings is ignored.
 */
package com.valderia.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valderia.util.ActivitysManager;
import com.valderia.util.AudioRecoderUtils;
import com.valderia.util.XiMaUtile;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

/**
 * XiMaPlayer广播接收者，监听点击后的事件
 */
public class XiMaPlayerReceiver extends BroadcastReceiver {
    private int index = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("MyPlayerReceiver.onReceive   Xim");
        String action = intent.getAction();
        // These action strings must stay the same as the ones MyStartReciver puts on the
        // notification intents.
        if(action.equals("com.valderia.action_pre")){
            Log.i("TAG", "com.valderia.action_pre");
            XmPlayerManager.getInstance(context).playPre();
        }else if(action.equals("com.valderia.action_next")){
            Log.i("TAG", "com.valderia.action_next");
            XmPlayerManager.getInstance(context).playNext();
        }else if(action.equals("com.valderia.action_play_or_pause")){
            Log.i("TAG", "com.valderia.action_play_or_pause");
            //播放器
            if (XmPlayerManager.getInstance(context).isPlaying()){
                XmPlayerManager.getInstance(context).pause();
            }else {
                //语音
                if (AudioRecoderUtils.getInstance().isPlaying()) {
                    // A playing voice clip is stopped before the player starts, so the two do not
                    // sound together.
                    AudioRecoderUtils.getInstance().stopPlay();
                }
                XmPlayerManager.getInstance(context).play();
            }
        }else if(action.equals("com.valderia.action_close")){
            // Close releases the player and request client and turns off further playback, then
            // exits every activity.
            XiMaUtile.getInstance().release();
            // This runs after release, so the player is shut down before the activities are
            // closed.
            ActivitysManager.getInstance().AppExit();
        }

    }
}
