/*
 * Builds a focusable popup of actions for one item and shows it near an anchor view while dimming
 * the host window. Its archive button can mean archive, unarchive or move, depending on its label.
 * The caller stores the item with setResourceData and registers an OnStudyPopClickListener; each
 * wired tap reports the stored position, type and data, then dismisses the popup. Dimming and
 * undimming cast the context to Activity, so the popup must be built from an Activity. The
 * constructor inflates the views before wiring listeners and building the PopupWindow.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valderia.R;
import com.valderia.util.Utils;

public class NoMoveStudyPopupW implements PopupWindow.OnDismissListener{

    private Context mContext;
    private View parent;
    private PopupWindow mPopup;
    private OnStudyPopClickListener listener;
    private String strArchive;//归档
    private String strDelete;//删除
    private View container;
    private TextView tvArchive;//归档
    private TextView tvChoose;//选择
    private TextView tvMove;//移动
    private TextView tvDelete;//删除
    private TextView tvDivideLine;//分割线
    private int position;
    private Object data;
    private int type;


    /**
     * Whatever is stored here goes to the next callback. The defaults are 0, 0 and null.
     */
    public void setResourceData(int position,int type,Object data) {
        this.position=position;
        this.type=type;
        this.data=data;
    }

    /**
     * Sets the archive button's label; an empty or null label keeps the current text.
     */
    public void setStrArchive(String strArchive) {
        this.strArchive = strArchive;
        if (!TextUtils.isEmpty(strArchive)) {
            // The label set here decides which callback the archive button fires and whether show
            // hides it.
            tvArchive.setText(strArchive);
        }
    }

    public NoMoveStudyPopupW(Context context, View parent, String strArchive){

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
                if (listener!=null){
                   listener.onDeleteClick(position,type,data);
                }
                if (mPopup!=null&&mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });

        tvArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // The trimmed label picks the callback. The archive string gives
                    // onArchiveClick with true, and the move string gives onMoveClick. Any other
                    // label, including a custom one from the constructor, gives onArchiveClick
                    // with false.
                    if (mContext.getString(R.string.text_archive).equals(tvArchive.getText().toString().trim())){
                        listener.onArchiveClick(position ,type,data,true);
                    }else if (mContext.getResources().getString(R.string.text_move).equals(tvArchive.getText().toString().trim())){
                         listener.onMoveClick(position,type,data);
                    }else{
                        listener.onArchiveClick(position ,type,data,false);

                    }
                }
                if (mPopup!=null&&mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });



        // A click listener makes the root clickable, so taps on empty parts of the popup are
        // absorbed without acting.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onChooseClick(position,type,data);
                }
                if (mPopup!=null&&mPopup.isShowing()){
                    mPopup.dismiss();
                }
            }
        });



    }

    @SuppressLint("InflateParams")
    private void initView() {
        container = LayoutInflater.from(mContext).inflate(R.layout.layout_no_move_popup_window, null);
        tvArchive = container.findViewById(R.id.tv_archive);
        tvMove = container.findViewById(R.id.tv_move);
        tvDelete = container.findViewById(R.id.tv_delete);
        tvChoose=container.findViewById(R.id.tv_choose);
        tvDivideLine = container.findViewById(R.id.tv_devide_line_popw);
        // A null or empty label keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(strArchive)){
           tvArchive.setText(strArchive);

        }


    }

    private void initPopup() {
        // The size comes from Utils.dip2px(125) by Utils.dip2px(50). The popup is focusable with
        // outside touches allowed, and this object receives the dismiss callback.
        mPopup = new PopupWindow(container, Utils.dip2px(mContext, 125),
                Utils.dip2px(mContext, 50), true);
        mPopup.setContentView(container);
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(this);


    }

    private void initData() {


    }

    public void setBackgroundAlpha(float alpha) {
        // Setting alpha on the window attributes fades the whole Activity window, not only the
        // popup. 0.5 is used while shown, and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) this.mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) this.mContext).getWindow().setAttributes(lp);
    }
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);


    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // This comparison has no trim, unlike the click handler. Visibility is set before
        // measuring so the GONE views add no size. Nothing here makes these views VISIBLE again,
        // so they stay hidden on later shows.
        if (mContext.getString(R.string.text_archive).equals(tvArchive.getText().toString())){
            tvArchive.setVisibility(View.GONE);
            tvDivideLine.setVisibility(View.GONE);
        }
        tvChoose.setVisibility(View.GONE);

        container.measure(0, 0);
        int mPopupHeight = container.getMeasuredHeight();
        int mPopupWidth = container.getMeasuredWidth();
        int[] location = new int[2];
        int x = location[0];
        int y = location[1];
        parent.getLocationOnScreen(location);
        setBackgroundAlpha(0.5f);
        // The popup's left edge sits an inset to the left of the anchor's right edge, and its top
        // is twice the popup's height below the anchor's top. For example, an anchor at (100, 500)
        // with width 300, a 120 px inset and a popup height of 50 gives (280, 600).
        mPopup.showAtLocation(parent,
                Gravity.NO_GRAVITY,
                location[0] + parent.getWidth() - Utils.dip2px(mContext, 60),
                location[1] + mPopupHeight*2);


    }

    public void setOnStudyPopClickListener(OnStudyPopClickListener listener) {
        this.listener = listener;
    }

    public interface OnStudyPopClickListener {

        void onArchiveClick(int position,int type,Object data,boolean archive);

        void onChooseClick(int position,int type,Object data);

        void onMoveClick(int position,int type, Object data);//移动

        void onDeleteClick(int position,int type, Object data);//删除
    }

}
