/*
 * Provides a small anchored action menu for a list item, with archive, move, delete and choose
 * buttons. setResourceData stores the item's position, type and object. Each button passes those
 * three values unchanged to the registered listener and then closes the popup. show dims the host
 * window to half alpha and places the popup beside the anchor, flipping to the left near the right
 * edge. onDismiss restores full alpha. The button callbacks do nothing until setResourceData and a
 * listener have been supplied.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;

public class CustomStudyPopupW implements PopupWindow.OnDismissListener {

    private Context mContext;
    private PopupWindow mPopup;
    private TextView tvArchive, tvMove, tvDelete, divider1, tvChoose, divideChoose;
    private String strArchive, strMove, strDelete;
    private View container, rlBG;
    private View parent;
    private OnStudyPopClickListener listener;
    /**
     * Echoed back to the listener exactly as set; the popup itself never reads them.
     */
    private int position, type;
    private Object data;

    public void setResourceData(int position, int type, Object o) {
        this.position = position;
        this.type = type;
        this.data = o;
    }

    /**
     * 设置 归档 / 放归根目录
     * */
    public void setStrArchive(String strArchive) {
        this.strArchive = strArchive;
        if (!TextUtils.isEmpty(strArchive)) {
            tvArchive.setText(strArchive);
        }
    }

    /**
     * strArchive is stored before initView, because initView applies it to the archive label.
     */
    public CustomStudyPopupW(Context context, View view,String strArchive) {
        mContext = context;
        parent = view;
        this.strArchive = strArchive;
        initView();
        initData();
        initListener();
        initPopup();
    }

    public interface OnStudyPopClickListener {
        void onDeleteClick(int position, int type, Object o);

        void onMoveClick(int position, int type,Object o);

        void onArchiveClick(int position, int type, Object o,boolean isArchive);

        void onChooseClick(int position, int type,Object o);
    }


    private void initData() {
    }

    private void initListener() {
        // The listener runs before dismiss, so onDismiss restores alpha only after the callback
        // returns.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position,type,data);
                }
                if (mPopup != null && mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onMoveClick(position,type,data);
                }
                if (mPopup != null && mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        tvArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The flag is true only when the trimmed label equals the text_archive string;
                    // any other label, such as a move-to-root text, gives false.
                    if (mContext.getString(R.string.text_archive).equals(tvArchive.getText().toString().trim())){
                        listener.onArchiveClick(position,type,data,true);
                    } else {
                        listener.onArchiveClick(position,type,data,false);
                    }

                }
                if (mPopup != null && mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onChooseClick(position,type,data);
                }
                if (mPopup != null && mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        // An empty handler still makes the container clickable, so taps on its blank parts are
        // consumed without any action.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = LayoutInflater.from(mContext).inflate(R.layout.layout_study_popup_window, null);
        tvArchive = container.findViewById(R.id.tv_archive);
        tvMove = container.findViewById(R.id.tv_move);
        tvDelete = container.findViewById(R.id.tv_delete);
        rlBG = container.findViewById(R.id.ll_home_title_bar);
        tvChoose = container.findViewById(R.id.tv_choose);
        divideChoose = container.findViewById(R.id.divider3);
        divider1 = container.findViewById(R.id.divider1);
        if (!TextUtils.isEmpty(strArchive)) {
            tvArchive.setText(strArchive);
        }
    }

    private void initPopup() {
        // Fixed at 180 by 50 dp. Being focusable and outside-touchable, it closes on any outside
        // tap, which also triggers onDismiss.
        mPopup = new PopupWindow(container, Utils.dip2px(mContext, 180), Utils.dip2px(mContext, 50), true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    /**
     * An alternative to the default setup, with a caller-chosen width in dp and the choose button
     * and its divider hidden. Call it before show, because show builds the default popup only when
     * none exists yet.
     */
    public void initPopup(int x) {
        //去掉 选择
        mPopup = new PopupWindow(container, Utils.dip2px(mContext, x), Utils.dip2px(mContext, 50), true);
        tvChoose.setVisibility(View.GONE);
        divideChoose.setVisibility(View.GONE);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);
    }

    /**
     * 设置屏幕透明度
     */
    public void setBackgroundAlpha(float a) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = a;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        //文字为 归档 时，不显示归档的按钮
        if (mContext.getString(R.string.text_archive).equals(tvArchive.getText().toString())){
            tvArchive.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }

        // Measuring with unspecified specs gives the content's natural size, which drives the
        // offsets below. That size is separate from the window's fixed dp size.
        container.measure(0, 0);
        int height = container.getMeasuredHeight();
        int weight = container.getMeasuredWidth();

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        wm.getDefaultDisplay().getMetrics(dm);

        int[] location = new int[2];
        int x = location[0];
        int y = location[1];
        parent.getLocationOnScreen(location);
        setBackgroundAlpha(0.5f);
        //最右边的条目 popup显示在左边
        if ((dm.widthPixels - location[0]) > weight) {
            mPopup.showAtLocation(parent, 0, location[0] + parent.getWidth() - weight / 4 - Utils.dip2px(mContext,10),
                    location[1] + height * 2);//定在底部右边 减四分之一个popup的宽度
        } else {
            // Uses the right-pointing background for the left-side placement. Nothing here
            // switches it back for later right-side shows.
            rlBG.setBackgroundResource(R.mipmap.bg_study_popw_right);

            mPopup.showAtLocation(parent, 0, location[0] - parent.getWidth() - weight / 4 - Utils.dip2px(mContext,20),
                    location[1] + height * 2);//定在底部左边 减四分之一个popup的宽度
        }


    }

    public void setOnStudyPopClickListener(OnStudyPopClickListener listener) {
        this.listener = listener;
    }
}
