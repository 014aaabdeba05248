/*
 * The list from the pop_move_resource layout sits in a focusable full-width pop-up shown at the
 * bottom of parent's window. The adapter holds the rows and passes clicks to the listener, so
 * setListener and setData can be called before or after show.
 */
package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valderia.R;
import com.valderia.adapter.MoveResourceAdapter;
import com.valderia.bean.MoveArticleBean;

import java.util.List;

/**
 * Bottom sheet listing where a resource can be moved (folders, a new folder, the study room, the
 * collection, back one level). The rows and their clicks are MoveResourceAdapter's; the listener
 * is the screen that does the move.
 */
public class MoveResourcePopW {
    private Context mContext;
    private View parent;
    private PopupWindow mPopup;
    private MoveResourceAdapter adapter;

    @SuppressLint("InflateParams")
    public MoveResourcePopW(Context context, View parent) {
        mContext = context;
        // parent only gives the window the pop-up is shown in.
        this.parent = parent;
        LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pop_move_resource, null);
        RecyclerView rcyMove = container.findViewById(R.id.rcy_move);
        rcyMove.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MoveResourceAdapter(context);
        rcyMove.setAdapter(adapter);
        mPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touches allowed, a tap outside the pop-up closes it.
        mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopup.setOutsideTouchable(true);
    }

    public void setListener(MoveResourceAdapter.MoveArticleClickListener listener) {
        adapter.setListener(listener);
    }

    public void setData(List<MoveArticleBean> list) {
        adapter.setList(list);
        // notifyDataSetChanged redraws every row, since the adapter is handed a whole new list.
        adapter.notifyDataSetChanged();
    }

    public void show() {
        // The isShowing checks make a repeated show or Dismiss do nothing.
        if (!mPopup.isShowing()) {
            mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void Dismiss() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
}
