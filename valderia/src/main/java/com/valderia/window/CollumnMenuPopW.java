package com.valderia.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valderia.bean.MenuBean;
import com.valderia.adapter.CollumMenuAdapter;

import java.util.List;

/**
 * The drop-down under a column list's menu bar: its kinds or its sort orders (setMenuType), the
 * rows and their clicks being CollumMenuAdapter's.
 */
public class CollumnMenuPopW {
    private View parent;
    private PopupWindow mPopup;
    private CollumMenuAdapter adapter;

    @SuppressLint("InflateParams")
    public CollumnMenuPopW(Context context, View parent) {
        this.parent = parent;
        RecyclerView rcyMenu = new RecyclerView(context);
        rcyMenu.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollumMenuAdapter(context);
        rcyMenu.setAdapter(adapter);
        mPopup = new PopupWindow(rcyMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopup.setOutsideTouchable(true);
    }

    public void setListener(CollumMenuAdapter.MenuItemClick listener) {
        adapter.setMenuItemClick(listener);
    }

    /** true: the kinds menu; false: the sort menu. */
    public void setMenuType(boolean typeMenu) {
        adapter.setTypeMenu(typeMenu);
    }

    public void setData(List<MenuBean> list) {
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    /** Redraws the rows after their beans changed (a new check). */
    public void NotifyDataChange() {
        adapter.notifyDataSetChanged();
    }

    public void show() {
        mPopup.showAsDropDown(parent);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void Dismiss() {
        mPopup.dismiss();
    }
}
