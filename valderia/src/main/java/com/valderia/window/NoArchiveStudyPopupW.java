/*
 * Builds a small focusable popup with move and delete entries and shows it just above an anchor
 * view, near that view's right edge. The caller stores the current item with setResourceData and
 * registers an OnStudyPopwClickListener. A tap on either entry reports the stored position, type
 * and data to that listener, then closes the popup. The constructor inflates the layout first
 * because the listener wiring and the PopupWindow both use the inflated container.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;

public class NoArchiveStudyPopupW implements PopupWindow.OnDismissListener{

    private Context mContext;
    private View parent;
    private PopupWindow mPopup;
    private OnStudyPopwClickListener listener;
    private String strMove;//移动
    private String strDelete;//删除
    private RelativeLayout container;
    private TextView tvMove;//移动
    private TextView tvDelete;//删除
    private String strArchive;
    private int position;
    private Object data;
    private int type;


    /**
     * The stored values are passed unchanged to whichever callback fires next. Until this is
     * called they are 0, 0 and null.
     */
    public void setResourceData(int position,int type,Object data) {
        this.position=position;
        this.type=type;
        this.data=data;
    }

    public NoArchiveStudyPopupW(Context context, View parent, String strArchive){

        this.mContext = context;
        this.parent = parent;
        this.strArchive=strArchive;
        initView();
        initData();
        initListener();
        initPopup();


    }

    private void initListener() {

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap still closes the popup.
                if (listener!=null){
                    listener.onDeleteClick(position,type,data);
                }
                if (mPopup!=null&&mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        tvMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onMoveClick(position,type,data);
                }
                if (mPopup!=null&&mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });



        // Giving the content root a click listener makes it clickable, so taps on the popup's
        // background are consumed there and do nothing.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_no_archive_popup_window, null);

        tvMove = container.findViewById(R.id.tv_move);
        tvDelete = container.findViewById(R.id.tv_delete);




    }

    private void initPopup() {
        // The size comes from Utils.dip2px(160) by Utils.dip2px(40), and the popup is focusable.
        // Outside touches are allowed, and the dismiss callback goes to this object.
        mPopup = new PopupWindow(container, Utils.dip2px(mContext, 160),
                Utils.dip2px(mContext, 40), true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);


    }

    private void initData() {


    }


    @Override
    public void onDismiss() {



    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }

        // Zero specs are UNSPECIFIED, so the container reports the size its content wants before
        // it is attached anywhere.
        container.measure(0, 0);
        int mPopupHeight = container.getMeasuredHeight();
        int mPopupWidth = container.getMeasuredWidth();
        int[] location = new int[2];
        int x = location[0];
        int y = location[1];
        parent.getLocationOnScreen(location);
        // The popup's right edge sits an inset to the left of the anchor's right edge, and its
        // bottom sits on the anchor's top. For example, an anchor at (100, 500) with width 300, a
        // 200 by 60 popup and a 20 px inset give (180, 440).
        mPopup.showAtLocation(parent,
                Gravity.NO_GRAVITY,
                location[0] + parent.getWidth() - mPopupWidth
                        - Utils.dip2px(mContext, 10), location[1] - mPopupHeight);




    }

    public void setOnStudyPopwClickListener(OnStudyPopwClickListener listener) {
        this.listener = listener;
    }

    public interface OnStudyPopwClickListener {
        void onMoveClick(int position,int type, Object data);//移动

        void onDeleteClick(int position,int type, Object data);//删除
    }

}
