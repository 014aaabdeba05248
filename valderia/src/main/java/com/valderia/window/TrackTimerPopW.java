/*
 * Shows a list of timer choices in a RecyclerView at the bottom of the screen and forwards item
 * taps to a TrackTimerAdapter.TrackTimerItemClick listener. The choice list and the adapter are
 * static, so check states survive from one popup instance to the next, and NotifyDataChange lets
 * other code refresh the list without holding an instance. Each construction builds a new adapter
 * over the shared list and replaces the static one, so setListener and getList work on whichever
 * adapter was built last. show() dims the Activity window, and onDismiss restores it.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valderia.R;
import com.valderia.adapter.TrackTimerAdapter;
import com.valderia.bean.TrackTimerBean;
import com.valderia.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑定时
 */

public class TrackTimerPopW implements PopupWindow.OnDismissListener {
    /**
     * getDataList builds this list once, and it is reused while it is non-empty, so edits to its
     * beans are seen by every later instance.
     */
    public static List<TrackTimerBean> list;
    private Context mContext;
    private PopupWindow mPopup;
    private View parent;
    LinearLayout container;
    private RecyclerView rcyMove;
    /**
     * Shared by all instances; setData replaces it, and desTroy clears it only if this instance's
     * RecyclerView still uses it.
     */
    private static TrackTimerAdapter trackTimerAdapter;


    public TrackTimerPopW(Context context, View parent) {
        this.mContext = context;
        this.parent = parent;
        // initView must run first, because setData, called from initData, binds the adapter to
        // rcyMove.
        initView();
        initData();
        initListener();
        initPopup();

    }

    public List<TrackTimerBean> getList() {
        return trackTimerAdapter.getList();
    }


    private void initPopup() {
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(mContext, 450), false);
        mPopup.setOutsideTouchable(true);//点击区域外
        mPopup.setOnDismissListener(this);//设置backgroud时，监听
    }

    public static void NotifyDataChange() {
        if (trackTimerAdapter != null) {
            trackTimerAdapter.notifyDataSetChanged();
        }
    }

    public void setData() {
        trackTimerAdapter = new TrackTimerAdapter(mContext);
        // A null or empty shared list is rebuilt with the seven default choices; otherwise the
        // existing beans and their check flags are kept.
        if (list == null || list.size() == 0) {
            list = getDataList();
        }
        trackTimerAdapter.setList(list);
        rcyMove.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcyMove.setAdapter(trackTimerAdapter);
    }

    private TrackTimerAdapter.TrackTimerItemClick listener;

    public void setListener(TrackTimerAdapter.TrackTimerItemClick listener) {
        this.listener = listener;
        // A null listener leaves the adapter's current click handler in place.
        if (this.listener != null) {
            trackTimerAdapter.setTrackTimerItemClick(listener);
        }
    }

    private void initListener() {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();

            }
        });
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    public void show() {
        if (mPopup == null) {
            initPopup();
        }
        // The adapter is refreshed before showing, so changes made to the shared list while the
        // popup was hidden are drawn.
        trackTimerAdapter.notifyDataSetChanged();
        setBackgroundAlpha(0.5f);
        if (!mPopup.isShowing()) {
            mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initData() {
        setData();
    }

    private List<TrackTimerBean> getDataList() {
        List<TrackTimerBean> timerBeans = new ArrayList<>();
        // Builds seven entries: index 0 has state 0 and the literal text shown, indexes 1 to 5
        // have state 3 with texts 10, 20, 30, 60 and 90, and index 6 has state 1 with text 0; all
        // start unchecked.
        for (int i = 0; i < 7; i++) {
            TrackTimerBean bean = new TrackTimerBean();
            if (i == 0) {
                bean.setState(0);
                bean.setCheck(false);
                bean.setTime("不开启");
            }
            if (i == 1) {
                bean.setState(3);
                bean.setCheck(false);
                bean.setTime("10");
            }
            if (i == 2) {
                bean.setState(3);
                bean.setCheck(false);
                bean.setTime("20");
            }
            if (i == 3) {
                bean.setState(3);
                bean.setCheck(false);
                bean.setTime("30");
            }
            if (i == 4) {
                bean.setState(3);
                bean.setCheck(false);
                bean.setTime("60");
            }
            if (i == 5) {
                bean.setState(3);
                bean.setCheck(false);
                bean.setTime("90");
            }
            if (i == 6) {
                bean.setState(1);
                bean.setCheck(false);
                bean.setTime("0");
            }
            timerBeans.add(bean);

        }
        return timerBeans;
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = ((Activity) mContext)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);

    }


    @SuppressLint("InflateParams")
    private void initView() {
        // The list sits inside the pop_move_resource layout; initListener makes a tap on the
        // container close the popup.
        container = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_move_resource, null);
        rcyMove = container.findViewById(R.id.rcy_move);

    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);

    }

    public void Dismiss() {
        if (mPopup != null)
            mPopup.dismiss();
    }

    /**
     * 释放静态适配器和上下文引用
     */
    public void desTroy() {
        // If the static adapter is this instance's own, NotifyDataChange does nothing after this.
        // The static list is kept for the next instance.
        if (rcyMove != null && rcyMove.getAdapter() == trackTimerAdapter) {
            trackTimerAdapter = null;
        }
        mContext = null;
    }


}
