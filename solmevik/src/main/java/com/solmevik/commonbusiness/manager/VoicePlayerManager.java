/*
 * Lets only one VoicePlayerController play at a time. register stops the audio service obtained
 * through ARouter and every previously registered controller, clears the list, then adds the new
 * one.
 */
package com.solmevik.commonbusiness.manager;

import com.solmevik.commonbusiness.route.routeservice.AudioPlayService;
import com.solmevik.commonbusiness.widget.VoicePlayerController;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class VoicePlayerManager {
    public static ArrayList<VoicePlayerController> controllers = new ArrayList<>();
    public static void register(VoicePlayerController controller){
        stopAll();
        controllers.add(controller);
    }

    public static void stopAll(){
        ARouter.getInstance().navigation(AudioPlayService.class).stopPlay();
        for (VoicePlayerController controller : controllers){
            controller.stop();
        }
        // Clearing after the loop, not inside it, avoids changing the list while iterating, which
        // would throw ConcurrentModificationException.
        controllers.clear();
    }
}
