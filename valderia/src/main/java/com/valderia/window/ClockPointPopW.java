/*
 * Runs a check-in popup: tapping the button spins an oval while the study-plan request fetches the
 * user's point result. On success the oval stops at a fixed angle for results 0 to 3, a toast
 * shows the result and the popup closes. isRun blocks new taps until a result or a failure has
 * been handled, and the network check runs before isRun is set. Every delayed step goes through
 * one Handler: 2000 ms to settle, then 2000 ms more to close, or for failures the path in
 * handleException.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.toast.XtDouToast;
import com.valderia.util.LogBeanUtil;
import com.valderia.util.SPUserUtils;
import com.valderia.util.UserUtils;
import com.valderia.util.Utils;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.factory.ExternalFactory;

public class ClockPointPopW {

    /**
     * Results 0 to 3 each pick a resting angle; any other value leaves the oval's rotation
     * unchanged.
     */
    private static final int POINT_ZERO = 0;
    private static final int POINT_ONE = 1;
    private static final int POINT_TWO = 2;
    private static final int POINT_THREE = 3;
    /**
     * Set on tap, cleared once the result or the failure is handled.
     */
    private boolean isRun = false;
    private RotateAnimation animation;
    private PopupWindow mPopupWindow;
    Context mContext;

    RelativeLayout container;
    private ImageView ivShutDown;
    private TextView tvClockPoint;
    private RelativeLayout rlOval;
    private Handler mHandler = new Handler();
    private OnPopDismissClickListener signSuccessClickListener;

    public ClockPointPopW(Context context) {
        mContext = context;
        isRun = false;
        initView();
        initData();
        initListener();
        initPop();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.random_point_choose, null);
        rlOval = container.findViewById(R.id.oval_round);
        tvClockPoint = container.findViewById(R.id.tv_clock_point);
        ivShutDown = container.findViewById(R.id.iv_shut_down);
    }

    private void initData() {
        // Turns 0 to 35900 degrees in 10000 ms, about 3.59 degrees per ms or almost 100 full turns
        // per cycle. The cycle repeats without end around the view's centre until cancelled.
        animation = new RotateAnimation(0, 35900f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setDuration(10000); // 设置动画持续时间
        animation.setInterpolator(lin);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setFillAfter(true);
    }

    private void initListener() {
        tvClockPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps while a request is already spinning.
                if (isRun) {
                    return;
                }
                // When the check returns true the tap is dropped before isRun is set, so a later
                // tap can try again.
                if (Utils.checkNoNetworkTips(mContext)) {
                    return;
                }
                isRun = true;
                rlOval.startAnimation(animation);
                getPoint();
            }
        });
        ivShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    // The close button notifies the listener before dismissing the popup.
                    if (signSuccessClickListener != null) {
                        signSuccessClickListener.onSignPopDismiss();
                    }
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Timeline from a successful reply: the oval settles and the toast shows at 2000 ms, and the
     * popup closes and notifies at 4000 ms.
     */
    private void refreshCirleAnimal(final int score) {
        // 延时refresh的时间
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延时执行的代码
                switch (score) {
                    //90 ,0,270,180
                    case POINT_ZERO:
                        rlOval.setRotation(90);
                        break;
                    case POINT_ONE:
                        rlOval.setRotation(0);
                        break;
                    case POINT_TWO:
                        rlOval.setRotation(270);
                        break;
                    case POINT_THREE:
                        rlOval.setRotation(180);
                        break;
                }
                // A check-in click is logged only on a successful reply.
                LogBeanUtil.getInstance().addClickLog("CHECKIN", "TO_CHECKIN", null, null, null, true);
                animation.cancel();
                isRun = false;
                tvClockPoint.setText(mContext.getResources().getString(R.string.clock_finish));
                // The button's listener is removed, so this popup cannot check in a second time.
                tvClockPoint.setOnClickListener(null);
                XtDouToast.makeTextWithH(mContext, score, 0).show();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时执行的代码
                        if (!mPopupWindow.isShowing()) {
                            return;
                        }
                        mPopupWindow.dismiss();
                        if (signSuccessClickListener != null) {
                            signSuccessClickListener.onSignPopDismiss();
                        }
                    }
                }, 2000);
            }
        }, 2000);
    }

    /**
     * Sends the access token header and the stored user ID. Only a reply with isSuccess true
     * reaches refreshCirleAnimal; every other callback goes to handleException.
     */
    private void getPoint() {
        ExternalFactory.getInstance().createStudyPlanRequest()
                .getUserPoint(UserUtils.getAccessTokenHeader(), SPUserUtils.getInstance().getUserId(), null, new AbsStudyPlanReqResultData() {
            @Override
            public void getUserPointSucc(boolean isSuccess, int result) {
                if (isSuccess) {
                    refreshCirleAnimal(result);
                } else {
                    handleException();
                }
            }

            @Override
            public void getErrData(int errCode, String errMsg, String requestUrl) {
                handleException();
            }

            @Override
            public void getParserErrData(int parserErrBack, String message, String requestUrl) {
                handleException();
            }

            @Override
            public void getExceptionData(int errPosition, String throwableCode, String s2) {
                handleException();
            }
        });

    }


    public void setPopDismissClickListener(OnPopDismissClickListener listener) {
        this.signSuccessClickListener = listener;
    }

    /**
     * A reply without success and all three error callbacks end here. After 1000 ms the spin
     * stops, taps are allowed again and a failure toast shows. delayDisMiss closes the popup
     * another 1000 ms later, without notifying the dismiss listener.
     */
    private void handleException() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animation.cancel();
                isRun = false;
                delayDisMiss();
                XtDouToast.getPointFail(mContext, 0).show();
            }
        }, 1000);
    }

    public void show() {
        if (mPopupWindow == null) {
            initPop();
        }
        // Centred on the screen; this class keeps no separate anchor view.
        mPopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
    }

    private void delayDisMiss() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        }, 1000);
    }

    private void initPop() {
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        mPopupWindow.setContentView(container);
        ColorDrawable drawable = (ColorDrawable) mContext.getResources().getDrawable(R.drawable.popupwindow_background);
        mPopupWindow.setBackgroundDrawable(drawable);
        mPopupWindow.setOutsideTouchable(true);
    }

    /**
     * Called after the popup closes, either from the close button or after a successful check-in.
     */
    public interface OnPopDismissClickListener {
        void onSignPopDismiss();
    }
}
