/*
 * Turns fling gestures into left or right swipe events for an OnGestureFling listener. The
 * constructor derives distance thresholds from the screen size. onFling reports a direction only
 * for mostly horizontal flings longer than the width threshold; UP and DOWN are never reported
 * here.
 */
package com.valderia.x5browser;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {


    private int screenWidth = 0;
    private int screenHeight = 0;
    private int thresholdWidth = 0;
    private int thresholdHeight = 0;

    public WebViewGestureListener(int width, int height) {
        super();
        screenHeight = height;
        screenWidth = width;
        // Integer division runs first, so width 1080 gives 540, 1081 also gives 540, and height
        // 1920 gives 480.
        thresholdWidth = screenWidth/4*2;
        thresholdHeight = screenHeight/4;
    }

    private OnGestureFling mGesture = null;
    public interface OnGestureFling{
        public final static int LEFT = 0X01;
        public final static int RIGHT = 0X02;
        public final static int UP = 0X03;
        public final static int DOWN = 0X04;
        void onTowards(int towards);
    }

    public void setOnGestureFling(OnGestureFling gesture){
        mGesture = gesture;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Differences are start minus end, so a positive xDiff means the finger moved left.
        // Velocity is ignored and every fling returns true.
        float xDiff = e1.getX() - e2.getX();
        float yDiff = e1.getY() - e2.getY();
        if(xDiff > thresholdWidth && Math.abs(yDiff) < (thresholdHeight)) {
            if (null != mGesture)
                mGesture.onTowards(OnGestureFling.RIGHT); // 向左手势
        } else if(xDiff < -thresholdWidth && Math.abs(yDiff) < (thresholdHeight)){
            if (null != mGesture)
                mGesture.onTowards(OnGestureFling.LEFT); // 向右手势
        }
        return true;
    }
}
