/*
 * Shows a full-screen, centered popup with a daily reading image and a share button, dimming the
 * host activity window to half opacity while it is open. Callers set the image and share URLs,
 * then call show(), which loads the image, dims the window, stores today's date under
 * "readTimeLast" in shared preferences and displays the popup. Dismissal, triggered by the close
 * icon or an outside touch, restores full window opacity through onDismiss. The share button hands
 * the current share URL to the registered listener.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valderia.R;
import com.valderia.util.BaseOptions;
import com.valderia.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ShowEveryDayPop implements PopupWindow.OnDismissListener {

    private PopupWindow mPopup;

    private RelativeLayout container;

    private Context mContext;

    private RelativeLayout mReadLayout;

    private ImageView mReadClose;

    private ImageView mReadImage;

    private View btnShare;

    private View parent;

    /**
     * Read only when show() runs, so it must be set before show() for the image to appear.
     */
    private String imageUrl;

    /**
     * Read at click time, so it can be set any time before the share button is tapped.
     */
    private String shareUrl;

    private onShareClickListener listener;


    public interface onShareClickListener {
        void onShareClick(String url);
    }

    public ShowEveryDayPop(Context mContext, View parent) {
        this.mContext = mContext;
        this.parent = parent;

        initView();
        initListener();
        initPopup();
    }


    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_every_day, null);
        mReadClose = container.findViewById(R.id.iv_today_read);
        mReadImage = container.findViewById(R.id.iv_dayread_layout);
        mReadLayout = container.findViewById(R.id.dayread_layout);
        btnShare = container.findViewById(R.id.rl_btn_share);

    }

    private void initListener() {
        // An empty listener makes the root clickable, so taps on it are consumed rather than
        // dismissing anything.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mReadClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null) {
                    mPopup.dismiss();
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes shareUrl as currently stored, which is null if setShareUrl was never
                    // called.
                    listener.onShareClick(shareUrl);
                }
            }
        });
    }

    /**
     * Formats the current date as eight digits, year then month then day, in the default time
     * zone.
     */
    private String getTimeNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date());
    }

    private void initPopup() {
        // Full-screen and focusable with a transparent background; the dimming comes from lowering
        // the activity window alpha, not from this drawable.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mPopup.setOutsideTouchable(true);

        //设置popWin消失回调
        mPopup.setOnDismissListener(this);
    }


    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // Loads the image each time the popup is shown, using the shared everyday-read display
        // options.
        ImageLoader.getInstance().displayImage(imageUrl, mReadImage, BaseOptions.getInstance().getEverydayReadOption());

        setBackgroundAlpha(0.5f);
        String time = getTimeNow();
        // Records the date of this display, overwriting the previous value, so the stored key
        // always holds the last day shown.
        SharedPreferencesUtils.putString(mContext, "readTimeLast", time);
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * mContext must be an Activity, or the casts throw ClassCastException; the popup is dimmed at
     * 0.5 on show and restored to 1 on dismiss.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        params.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    public void setListener(onShareClickListener listener) {
        this.listener = listener;
    }

}
