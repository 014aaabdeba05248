/*
 * A full-screen focusable pop-up built from pop_va_medal_big. setMedalBean fills the picture,
 * title and share button from a bean, and show centres the pop-up over parent. A tap on the
 * background closes it; the share button closes it and hands the current bean to the callback.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldavan.net.bean.MedalDataBean;
import com.valderia.R;
import com.valderia.util.BaseOptions;

/**
 * A medal shown large: its picture (the won or the grey one), its title, and for a won medal a
 * share button handed to the callback. A tap elsewhere closes it.
 */
public class ShowMedalBigPop {

    /**
     * Receives the bean last given to setMedalBean.
     */
    public interface MedalBigCallBack {
        void shareContent(MedalDataBean medalBean);
    }

    private View parent;
    private PopupWindow mPopup;
    private ImageView ivMedal;
    private TextView tvTitle;
    private View tvShare;
    private MedalDataBean medalBean;
    private MedalBigCallBack callBack;

    @SuppressLint("InflateParams")
    public ShowMedalBigPop(Context context, View parent) {
        this.parent = parent;
        View container = LayoutInflater.from(context).inflate(R.layout.pop_va_medal_big, null);
        ivMedal = container.findViewById(R.id.iv_va_medal);
        tvTitle = container.findViewById(R.id.tv_va_medal_title);
        tvShare = container.findViewById(R.id.tv_va_share);
        // Because the layout covers the whole screen, the container's own click listener acts as
        // the tap-elsewhere close.
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                // With no callback set, a share tap only closes the pop-up; if setMedalBean was
                // never called, the callback gets null.
                if (callBack != null) {
                    callBack.shareContent(medalBean);
                }
            }
        });
    }

    public void setMedalBean(MedalDataBean bean) {
        medalBean = bean;
        // Only is_obtain equal to 1 counts as won; any other value shows the grey picture and
        // hides the share button.
        boolean won = bean.getIs_obtain() == 1;
        ImageLoader.getInstance().displayImage(won ? bean.getAfter_img() : bean.getBefore_img(), ivMedal,
                BaseOptions.getInstance().getMedalOptions());
        tvTitle.setText(bean.getTitle());
        // GONE rather than INVISIBLE, so no space is kept for the button on an unwon medal.
        tvShare.setVisibility(won ? View.VISIBLE : View.GONE);
    }

    public void setCallBack(MedalBigCallBack callBack) {
        this.callBack = callBack;
    }

    public void show() {
        mPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
