/*
 * Shows a full-screen menu over the window that holds the given parent view. Each menu item closes
 * the popup and then reports one of the TRACK_* values to an optional TrackMenuClickListener. The
 * shield item is shown, and given its click handler, only when the permission string set before
 * show() equals "1". Callers should call setHas_permission and setTrackMenuClickListener before
 * show(), because show() checks the permission string again each time it opens.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valderia.R;

/**
 * 学习记录菜单
 */
public class TrackMenuPopupW implements PopupWindow.OnDismissListener {

    /**
     * Values passed to TrackMenuClickListener.menuClick to say which item was tapped.
     */
    public static final int TRACK_TIME = 0x1;
    public static final int TRACK_SHARE = 0x2;
    public static final int TRACK_DOWNLOAD = 0x3;
    public static final int TRACK_SPEED = 0x4;
    public static final int TRACK_SHIELD = 0x5;

    private Context mContext;
    View parent;
    private PopupWindow mPopup;
    private ConstraintLayout container;
    LinearLayout tvTimer;
    LinearLayout tvShare;
    LinearLayout tvDownload;
    LinearLayout tvSpeed;
    View viewShield;
    /**
     * Only the exact string "1" shows the shield item. A null, empty or any other value hides it.
     */
    private String has_permission;//屏蔽权限

    TrackMenuClickListener trackMenuClickListener;

    /**
     * The views are inflated first, so initListener can attach handlers to them and initPopup can
     * wrap the same container.
     */
    public TrackMenuPopupW(Context context, View v) {
        this.mContext = context;
        this.parent = v;
        initView();
        initData();
        initListener();
        initPopup();

    }


    /**
     * This is read only inside show(), so a change takes effect the next time the menu opens, not
     * while it is already showing.
     */
    public void setHas_permission(String has_permission){
        this.has_permission = has_permission;
    }

    private void initListener() {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDismiss here closes the popup itself. It is also registered as the popup's
                // dismiss listener, so closing invokes it a second time.
                TrackMenuPopupW.this.onDismiss();
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the listener runs. Without a listener, a tap only closes
                // it.
                TrackMenuPopupW.this.onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(TRACK_TIME);
                }
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackMenuPopupW.this.onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(TRACK_SHARE);
                }
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackMenuPopupW.this.onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(TRACK_DOWNLOAD);
                }
            }
        });
        tvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackMenuPopupW.this.onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(TRACK_SPEED);
                }
            }
        });
    }

    private void initData() {

    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_track_menu, null);

        tvTimer = container.findViewById(R.id.ll_timer);
        tvShare = container.findViewById(R.id.ll_share);
        tvDownload = container.findViewById(R.id.ll_down);
        tvSpeed = container.findViewById(R.id.ll_speed);

        // Unlike the other items, this view gets its click handler in show(), and only when
        // permission allows it.
        viewShield = container.findViewById(R.id.llShield);

    }

    private void initPopup() {
        // Full-screen and focusable, so taps on the container outside the items and the back key
        // both close it. Unlike the other popups, this one does not dim the Activity.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }


    @Override
    public void onDismiss() {
        if (null != mPopup)
            mPopup.dismiss();
    }

    public void show() {
        if (null == mPopup) {
            initPopup();
        }

        //根据是否有权限决定是否显示 “屏蔽”
        if (!TextUtils.isEmpty(has_permission)){
            // setOnClickListener replaces any earlier handler, so showing the menu many times with
            // permission "1" still leaves a single shield handler.
            if (has_permission.equals("1")) {
                viewShield.setVisibility(View.VISIBLE);
                viewShield.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackMenuPopupW.this.onDismiss();
                        if (trackMenuClickListener != null) {
                            trackMenuClickListener.menuClick(TRACK_SHIELD);
                        }
                    }
                });
            }else {
                // Hiding the view without clearing its handler is enough, because a view that is
                // GONE receives no taps.
                viewShield.setVisibility(View.GONE);
            }
        }else {
            viewShield.setVisibility(View.GONE);
        }

        // The popup is full-screen with zero offsets, so parent decides only which window it is
        // attached to, not where the menu appears.
        mPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public TrackMenuClickListener getTrackMenuClickListener() {
        return trackMenuClickListener;
    }

    /**
     * Each click handler reads this field when it is tapped, so setting or replacing the listener
     * works without rebuilding the menu. Passing null turns item taps into a plain close.
     */
    public void setTrackMenuClickListener(TrackMenuClickListener trackMenuClickListener) {
        this.trackMenuClickListener = trackMenuClickListener;
    }

    /**
     * menuClick is called after the popup has been asked to close, with a type from 1 (TRACK_TIME)
     * to 5 (TRACK_SHIELD).
     */
    public interface TrackMenuClickListener {
        void menuClick(int type);
    }
}
