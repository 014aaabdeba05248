/*
 * Shows a full-screen popup that reveals a medal image. show() inflates fresh views and asks
 * ImageLoader for the image at imageUrl. Only once that image has loaded does the medal play a
 * scale animation, after which a light image appears and spins with a linear rotation. While the
 * popup is shown, the host window is dimmed to half alpha. Dismissing it, by a tap anywhere on the
 * content, restores full alpha and then fires the optional ShowSignPop callback; the context must
 * be an Activity because the dimming casts it to one.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 展示勋章获得的结果的 popupwindow
 */

public class ShowMedalStudyPop implements PopupWindow.OnDismissListener{
    private Context mContext;
    private View parent;
    private RelativeLayout container;
    private ImageView ivMedalLight;
    private ImageView ivMedalContent;
    /**
     * Created on the first show() and reused afterwards; each later show() swaps in the newly
     * inflated container as its content.
     */
    private PopupWindow mPopup;
    private String imageUrl;

    public ShowMedalStudyPop(Context context, View parent) {
        mContext = context;
        this.parent = parent;
    }

    /**
     * initData reads this during show(), so it must be set before show(), and a change made
     * afterwards only takes effect on the next show().
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_show_study_medal, null);
        ivMedalLight = container.findViewById(R.id.iv_medal_study_light);
        ivMedalContent = container.findViewById(R.id.iv_medal_study_content);
    }

    /**
     * Called only from onLoadingComplete, so the scale always plays over a loaded bitmap. The
     * animation is attached with setAnimation rather than started, and fill-after holds its last
     * frame until the end handler clears it.
     */
    private void setTipsViewAnimation() {
        ivMedalContent.setVisibility(View.VISIBLE);
        Animation translateAnim= AnimationUtils.loadAnimation(mContext,R.anim.set_scale_animation);
        translateAnim.setFillAfter(true);
        ivMedalContent.setAnimation(translateAnim);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing drops the held final transform. The light is made visible only here, so
                // it cannot appear before the medal has finished scaling.
                ivMedalContent.clearAnimation();
                ivMedalContent.invalidate();
                ivMedalLight.setVisibility(View.VISIBLE);
                setRotateAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Chained from the end of the scale animation. The linear interpolator keeps the rotation
     * speed constant instead of easing in and out.
     */
    private void setRotateAnimation() {
        //通过AnimationUtils读取动画效果文件
        Animation animation = AnimationUtils.loadAnimation( mContext,R.anim.set_animation_image);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        animation.setFillAfter(true);
        ivMedalLight.startAnimation(animation);
        //为动画设置监听事件
        animation.setAnimationListener(new Animation.AnimationListener() {
            //动画开始
            @Override
            public void onAnimationStart(Animation animation) {
            }
            //动画重复
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            //动画结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the held rotation once the animation stops, returning the light to its
                // resting orientation.
                ivMedalLight.clearAnimation();
                ivMedalLight.invalidate();
            }
        });
    }

    private void initData(){
        // Display options come from BaseOptions. The failure and cancel callbacks only call the
        // base listener, so if loading never completes, neither animation runs.
        ImageLoader.getInstance().displayImage(imageUrl,
                ivMedalContent, BaseOptions.getInstance().getMedalOptions(), new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        super.onLoadingStarted(imageUri, view);

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        super.onLoadingCancelled(imageUri, view);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        setTipsViewAnimation();

                    }
                });

    }

    private void initListener(){
        // The container fills the screen, so a tap anywhere dismisses the popup, which in turn
        // runs onDismiss.
        container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }

            }
        });

    }

    private void initPopup() {
        // The popup is full-screen and focusable, and the transparent ColorDrawable gives it a
        // background with no visible colour.
        mPopup = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    public void show() {
        // Views must exist before initData and initListener use them, and a new container is
        // inflated on every call, so listeners and the image load target the fresh views.
        initView();
        initData();
        initListener();
        if (mPopup == null) {
            initPopup();
        } else {
            mPopup.setContentView(container);
        }
        // Dimming is applied on every show and undone in onDismiss.
        setBackgroundAlpha(0.5f);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        // Alpha is restored before the callback, so any popup the callback opens starts over an
        // undimmed window.
        setBackgroundAlpha(1.0f);
        if (showSignPop!=null){
            showSignPop.showSignPop();
        }
    }

    public ShowSignPop getShowSignPop() {
        return showSignPop;
    }

    public void setShowSignPop(ShowSignPop showSignPop) {
        this.showSignPop = showSignPop;
    }

    /**
     * Optional follow-up run after dismissal; when it is null, nothing is chained.
     */
    ShowSignPop showSignPop;

    public interface ShowSignPop {
        void showSignPop();
    }
}
