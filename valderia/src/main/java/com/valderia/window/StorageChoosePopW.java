/*
 * Shows a bottom-anchored popup for choosing between phone storage (type 0) and SD card (type 1)
 * and reports the tapped choice to a StorageChoose callback. show(type) records the current type,
 * marks it, dims the activity window and shows the popup unless it is already showing; dismissing
 * restores the window alpha. Tapping the content's background dismisses it, while tapping a choice
 * only reports it and leaves the popup open for the caller to close.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.bean.MoveArticleBean;

import java.util.List;

public class StorageChoosePopW implements PopupWindow.OnDismissListener {
    private PopupWindow mPopup;
    LinearLayout container;
    private Context mContext;
    private View parent;
    private RelativeLayout storageRl, sdRl;
    private TextView storageTv, sdTv;
    /**
     * May be null, in which case taps on the choices do nothing.
     */
    StorageChoose storageChoose;
    private ImageView storageImg, sdImg;

    public StorageChoose getStorageChoose() {
        return storageChoose;
    }

    public void setStorageChoose(StorageChoose storageChoose) {
        this.storageChoose = storageChoose;
    }

    public interface StorageChoose {
        /**
         * Receives 0 when phone storage is tapped and 1 when the SD card is tapped.
         */
        void storageChoose(int type);
    }

    //0 手机存储 1 sd卡
    int storageType = 0;

    /**
     * Context must be an Activity, because setBackgroundAlpha casts it to reach the window.
     */
    public StorageChoosePopW(Context context, View parent) {
        mContext = context;
        this.parent = parent;
        initView();
        initData();
        initListener();
        initPopup();
    }

    private void initPopup() {
        // Not focusable and full width, sized to its content.
        mPopup = new PopupWindow(container, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT,
                false);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    private void initListener() {
        // A click on the container itself, not on one of its child views that handles clicks,
        // closes the popup.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();
            }
        });
        storageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != storageChoose) {
                    storageChoose.storageChoose(0);
                }
            }
        });
        sdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != storageChoose) {
                    storageChoose.storageChoose(1);
                }
            }
        });
    }

    public void setData(List<MoveArticleBean> articleBeanList) {


    }

    private void initData() {

    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    /**
     * For type 0 the SD mark is shown and the phone storage mark hidden; any other type shows the
     * phone storage mark instead.
     */
    private void showChooseUi() {
        if (storageType == 0) {
            sdImg.setVisibility(View.VISIBLE);
            storageImg.setVisibility(View.GONE);
        } else {
            sdImg.setVisibility(View.GONE);
            storageImg.setVisibility(View.VISIBLE);
        }
    }

    public void show(int storageType) {
        if (mPopup == null) {
            initPopup();
        }
        this.storageType = storageType;
        showChooseUi();
        setBackgroundAlpha(0.5f);
        // The type and marks are updated even when the popup is already showing; only the
        // showAtLocation call is skipped.
        if (!mPopup.isShowing()) {
            mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_storage_choose, null);
        storageTv = container.findViewById(R.id.tv_phone_storage);
        sdTv = container.findViewById(R.id.tv_phone_sd);
        storageRl = container.findViewById(R.id.rl_storage);
        sdRl = container.findViewById(R.id.rl_sd);
        storageImg = container.findViewById(R.id.img_storge);
        sdImg = container.findViewById(R.id.img_sd);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    public void Dismiss() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }
}
