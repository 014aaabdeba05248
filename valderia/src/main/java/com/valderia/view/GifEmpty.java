/*
 * Vertical layout holding one GIF view that shows either an empty-state or a network-error
 * animation. It checks BaseApplication.netCanUse once at creation and then polls it on a Timer
 * thread, posting each image update to a main-thread handler. Detaching cancels the timer and
 * drops pending posts; attaching again starts a new timer.
 */
package com.valderia.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valderia.R;
import com.valderia.base.BaseApplication;
import com.valderia.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import log.loghandler.Log;

import pl.droidsonroids.gif.GifImageView;

public class GifEmpty extends LinearLayout {
    Context mContent;

    public GifEmpty(Context context) {
        super(context);
        mContent = context;
        init();
    }

    public GifEmpty(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContent = context;
        init();
    }

    public GifEmpty(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContent = context;
        init();
    }

    GifImageView gifImageView;
    Timer timer;
    Handler mainHandler;

    /**
     * 初始化
     */
    private void init() {
        // The timer starts at construction, not at attach, so polling runs from the moment the
        // view is built.
        timer = new Timer();
        mainHandler = getMainHandler();
        setOrientation(LinearLayout.VERTICAL);
        // The image is 180 dp in both width and height, converted to pixels for the layout params.
        int imgHeight = Utils.dip2px(mContent, 180);
        gifImageView = new GifImageView(mContent);
        gifImageView.setLayoutParams(new ViewGroup.LayoutParams(imgHeight, imgHeight));
        // Picks the right image at once instead of waiting for the first timer tick.
        if (BaseApplication.netCanUse) {
            gifImageView.setImageResource(R.drawable.gif_empty);
        } else {
            gifImageView.setImageResource(R.drawable.gif_net_error);
        }

        setNetListener();

        addView(gifImageView);
    }

    private void setNetListener() {
        // The first check runs after 200 ms and then every 500 ms; Timer runs the task on its own
        // thread, so the image change is posted to the main looper.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.i("TAG", "cccccccccccccc");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (BaseApplication.netCanUse) {
                            gifImageView.setImageResource(R.drawable.gif_empty);
                        } else {
                            gifImageView.setImageResource(R.drawable.gif_net_error);
                        }
                    }
                });
            }
        }, 200, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null only after a detach, so the first attach does not schedule a second
        // task next to the one from init.
        if (timer == null) {
            timer = new Timer();
            setNetListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops updates already posted, so the image does not change after the view leaves the
        // window.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取主线程handler
     *
     * @return
     */
    private Handler getMainHandler() {
        // Still null during init, so the first call creates a handler bound to the main looper.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
