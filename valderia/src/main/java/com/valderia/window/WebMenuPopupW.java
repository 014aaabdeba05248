/*
 * Shows a full-screen, focusable popup menu at the top of the parent view's window and forwards
 * each item tap to a TrackMenuPopupW.TrackMenuClickListener as an int code. Every tap first closes
 * the popup through onDismiss, including a tap on the container around the items. For the item
 * taps it then reports WEB_SHARE or WEB_LOOK_ORG if a listener is set. hideOrgItem switches the
 * menu to the form with only the second share item.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valderia.R;

public class WebMenuPopupW implements PopupWindow.OnDismissListener {

    /**
     * These are the codes passed to menuClick; both share items send WEB_SHARE.
     */
    public static final int WEB_SHARE = 2;
    public static final int WEB_LOOK_ORG = 3;
    private Context mContext;
    private ConstraintLayout container;
    private PopupWindow mPopup;
    LinearLayout tvShare,tvShare2, tvLookOrg;
    View parent;
    TrackMenuPopupW.TrackMenuClickListener trackMenuClickListener;

    public WebMenuPopupW(Context context, View view) {
        mContext = context;
        parent = view;
        initView();
        initData();
        initListener();
        initPopup();
    }

    private void initListener() {
        // The container fills the screen, so a tap anywhere outside the items closes the menu
        // without reporting a code.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(WEB_SHARE);
                }
            }
        });

        tvShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(WEB_SHARE);
                }
            }
        });
        tvLookOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(WEB_LOOK_ORG);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_web_menu, null);
        tvShare = container.findViewById(R.id.ll_share);
        tvShare2 = container.findViewById(R.id.ll_share2);
        tvLookOrg = container.findViewById(R.id.ll_show_org);
    }

    /**
     * Leaves only tvShare2 visible; it sends the same WEB_SHARE code as tvShare.
     */
    public void hideOrgItem(){
        tvShare.setVisibility(View.GONE);
        tvShare2.setVisibility(View.VISIBLE);
        tvLookOrg.setVisibility(View.GONE);
    }

    private void initPopup() {
        // Focusable, so the popup takes key input while it is shown.
        mPopup = new PopupWindow(container, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        // onDismiss serves both as this dismiss listener and as the close call used by every click
        // handler.
        mPopup.setOnDismissListener(this);
    }

    private void initData() {

    }

    @Override
    public void onDismiss() {
        if (mPopup != null) mPopup.dismiss();
    }

    public void show() {
        if (mPopup == null) initPopup();
        // The popup is placed at the top of the window that holds parent.
        mPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public TrackMenuPopupW.TrackMenuClickListener getTrackMenuClickListener() {
        return trackMenuClickListener;
    }

    public void setTrackMenuClickListener(TrackMenuPopupW.TrackMenuClickListener trackMenuClickListener) {
        this.trackMenuClickListener = trackMenuClickListener;
    }
}
