/*
 * Shows a full-screen popup menu at the top of the parent view's window with a share action and a
 * shield action. The shield action appears only when the permission string is exactly "1". Each
 * action closes the popup and then reports ALBUM_SHARE or ALBUM_SHIELD to the
 * TrackMenuPopupW.TrackMenuClickListener, if one is set. The constructor builds the views, then
 * the listeners, then the popup, so setHas_permission must be called before show() for the shield
 * row to reflect it.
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

public class AlbumMenuPopupW implements PopupWindow.OnDismissListener {

    /**
     * Action codes passed to menuClick; they share the listener type of TrackMenuPopupW, so
     * receivers tell menus apart only by these values.
     */
    public static final int ALBUM_SHARE = 2;
    public static final int ALBUM_SHIELD = 3;
    private Context mContext;
    private PopupWindow mPopup;
    private ConstraintLayout container;
    LinearLayout tvShare;
    View viewShield;
    View parent;
    /**
     * Read only inside show(); any value other than "1", including null or empty, hides the shield
     * row.
     */
    private String has_permission;
    TrackMenuPopupW.TrackMenuClickListener trackMenuClickListener;

    public AlbumMenuPopupW(Context context, View parentAlbum) {
        mContext = context;
        parent = parentAlbum;
        initView();
        initData();
        initListener();
        initPopup();
    }


    public void setHas_permission(String has_permission) {
        this.has_permission = has_permission;
    }

    private void initListener() {
        // The popup covers the whole screen, so taps on the container background act as taps
        // outside the menu and close it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the callback runs, so the listener always sees the menu
                // gone.
                onDismiss();
                if (trackMenuClickListener != null) {
                    trackMenuClickListener.menuClick(ALBUM_SHARE);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initView() {
        // Inflated with no parent, so the root's own layout params are dropped; the popup sizes it
        // MATCH_PARENT instead.
        container = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_album_menu, null);
        tvShare = container.findViewById(R.id.ll_share);
        viewShield = container.findViewById(R.id.llShield);
    }

    private void initData() {

    }


    private void initPopup() {
        // The last argument makes the popup focusable, so it takes key input such as back while
        // shown.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // Shield visibility and its click handler are set again on every show, so a changed
        // permission takes effect the next time the menu opens.
        if (!TextUtils.isEmpty(has_permission)) {
            if (has_permission.equals("1")) {
                viewShield.setVisibility(View.VISIBLE);
                viewShield.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDismiss();
                        if (trackMenuClickListener != null) {
                            trackMenuClickListener.menuClick(ALBUM_SHIELD);
                        }
                    }
                });
            } else {
                viewShield.setVisibility(View.GONE);
            }
        } else {
            viewShield.setVisibility(View.GONE);
        }

        mPopup.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public TrackMenuPopupW.TrackMenuClickListener getTrackMenuClickListener() {
        return trackMenuClickListener;
    }

    public void setTrackMenuClickListener(TrackMenuPopupW.TrackMenuClickListener trackMenuClickListener) {
        this.trackMenuClickListener = trackMenuClickListener;
    }
}
